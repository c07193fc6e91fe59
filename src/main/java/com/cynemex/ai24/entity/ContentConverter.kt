/*
 * Room type converter that stores a list of CreationContentInfo as one JSON string via Gson and
 * parses it back into a list on read.
 */
package com.cynemex.ai24.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ContentConverter {
    @TypeConverter
    fun contentToString(list: List<CreationContentInfo>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun stringToContent(data: String): List<CreationContentInfo> {
        val itemType = object : TypeToken<List<CreationContentInfo>>() {

        }.type
        return Gson().fromJson(data, itemType)
    }
}
