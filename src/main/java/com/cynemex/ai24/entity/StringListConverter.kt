/*
 * Room type converter that writes a list as a Gson JSON string and reads the string back as a list
 * of strings.
 */
package com.cynemex.ai24.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverter {
    @TypeConverter
    fun objectToString(list: List<Any>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun stringToObject(value: String): List<String> {
        val listType = object : TypeToken<List<String>>() {

        }.type

        return Gson().fromJson(value, listType)
    }
}
