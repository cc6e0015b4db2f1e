package com.caltario.ocaso.database.converter

import androidx.room.TypeConverter
import com.caltario.ocaso.database.entity.CountType

class CountTypeConverter {

    @TypeConverter
    fun fromProductType(productType: CountType): String {
        return productType.name
    }

    @TypeConverter
    fun toProductType(value: String): CountType {
        // valueOf throws IllegalArgumentException for any stored text that is not an exact
        // constant name.
        return CountType.valueOf(value)
    }
}
