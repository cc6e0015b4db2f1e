/*
 * Keeps LayoutType values in a text column by name and turns that name back into the enum when
 * reading.
 */
package com.caltario.ocaso.database.converter

import androidx.room.TypeConverter
import com.caltario.ocaso.model.constantenum.LayoutType

class LayoutTypeConverter {

    @TypeConverter
    fun fromLayoutType(layoutType: LayoutType): String {
        return layoutType.name
    }

    @TypeConverter
    fun toLayoutType(value: String): LayoutType {
        // Unknown or differently cased text makes valueOf throw IllegalArgumentException.
        return LayoutType.valueOf(value)
    }
}
