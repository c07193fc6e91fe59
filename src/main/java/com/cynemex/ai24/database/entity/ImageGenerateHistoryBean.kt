/*
 * Room row for table ImageGenerateHistoryBean, which stores mImgList through StringListConverter.
 */
package com.cynemex.ai24.database.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.cynemex.ai24.entity.StringListConverter

@Keep
@Entity(tableName = "ImageGenerateHistoryBean")
@TypeConverters(StringListConverter::class)
class ImageGenerateHistoryBean(
    @ColumnInfo var time: Long,
    @ColumnInfo var context: String,
    @ColumnInfo var mImgList: MutableList<String>,
    @ColumnInfo var other1: String,
) {
    /**
     * Generated key named index. As a plain class, instances compare by identity, not by fields.
     */
    @ColumnInfo
    @PrimaryKey(autoGenerate = true)
    var index = 0
}
