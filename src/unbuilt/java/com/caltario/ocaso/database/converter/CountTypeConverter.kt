/*
 * Stores a CountType as its constant name and rebuilds it from that name.
 */
package com.caltario.ocaso.database.converter

import androidx.room.TypeConverter
import com.caltario.ocaso.database.entity.CountType

class CountTypeConverter {

    @TypeConverter
    fun fromCountType(countType: CountType): String {
        return countType.name
    }

    @TypeConverter
    fun toCountType(value: String): CountType {
        // valueOf throws for text that matches no constant, so renaming a constant breaks reads of
        // existing rows.
        return CountType.valueOf(value)
    }
}
