package com.cynemex.ai24.database.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.cynemex.ai24.entity.StringListConverter

/**
 * Room row for one text-generation record; mImgList is stored through StringListConverter as a JSON
 * string.
 */
@Keep
@Entity(tableName = "textGenerateHistoryBean")
@TypeConverters(StringListConverter::class)
class TextGenerateHistoryBean(

    time: Long,
    context: String,
    mImgList: List<String> ,
    other1: String

) {

    /**
     * Left at 0, Room treats the key as unset and generates it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    var index = 0
    @ColumnInfo
    var time = time
    @ColumnInfo
    var context = context
    @ColumnInfo
    var mImgList = mImgList

    @ColumnInfo
    var other1 = other1

}
