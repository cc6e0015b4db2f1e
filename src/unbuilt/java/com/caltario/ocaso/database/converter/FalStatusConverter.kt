/*
 * Saves each FalStatus as its enum name and turns stored names back into the enum.
 */
package com.caltario.ocaso.database.converter

import androidx.room.TypeConverter
import com.caltario.ocaso.model.FalStatus

class FalStatusConverter {

    @TypeConverter
    fun fromFalStatus(falStatus: FalStatus): String {
        return falStatus.name
    }

    @TypeConverter
    fun toFalStatus(value: String): FalStatus {
        // Stored text must match a constant name exactly, including case.
        return FalStatus.valueOf(value)
    }
}
