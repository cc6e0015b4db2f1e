/*
 * Converts a list of PostPanel objects to JSON text and back with Gson, so Room can store the
 * whole list in a single column.
 */
package com.caltario.ocaso.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.caltario.ocaso.database.entity.PostPanel

class Converters {
    private val gson = Gson()

    @TypeConverter
    fun fromPostPanelList(list: List<PostPanel>?): String {
        // Gson writes a null list as the text "null".
        return gson.toJson(list)
    }

    @TypeConverter
    fun toPostPanelList(json: String?): List<PostPanel>? {
        // Esta es una técnica común para 'reificar' el tipo genérico
        val type = object : TypeToken<List<PostPanel>>() {}.type
        // A null or "null" input gives back null instead of an empty list.
        return gson.fromJson(json, type)
    }
}
