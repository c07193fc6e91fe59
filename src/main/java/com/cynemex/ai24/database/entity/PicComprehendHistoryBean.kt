/*
 * Room entity storing one picture record: a timestamp, context text, the image as a Base64 string,
 * the result text and other1.
 */
package com.cynemex.ai24.database.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "PicComprehendHistoryBean")
class PicComprehendHistoryBean(

    time: Long,
    context: String,
    imgBase64: String,
    result: String,
    other1: String

) {

    /**
     * Starts at 0 so Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    var index = 0
    @ColumnInfo
    var time = time
    @ColumnInfo
    var context = context
    @ColumnInfo
    var imgBase64 = imgBase64
    @ColumnInfo
    var result = result

    @ColumnInfo
    var other1 = other1

}
