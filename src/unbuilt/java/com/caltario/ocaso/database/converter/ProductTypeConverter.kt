/*
 * Maps ProductType to its name for storage and parses the name back when reading.
 */
package com.caltario.ocaso.database.converter

import androidx.room.TypeConverter
import product.ProductType

class ProductTypeConverter {

    @TypeConverter
    fun fromProductType(productType: ProductType): String {
        return productType.name
    }

    @TypeConverter
    fun toProductType(value: String): ProductType {
        // Any stored name without a matching constant raises an exception here.
        return ProductType.valueOf(value)
    }
}
