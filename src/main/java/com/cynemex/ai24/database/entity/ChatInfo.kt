package com.cynemex.ai24.database.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One chat message of one modelType. role: 0 AI, 1 user, 2 the waiting placeholder; isIgnore
 * marks greeting rows that are shown but never stored.
 */
@Keep
@Entity(tableName = "chatInfo")
class ChatInfo(
    @ColumnInfo var modelType: String,
    @ColumnInfo var role: Int,
    @ColumnInfo var time: Long,
    @ColumnInfo var showTime: String,
    @ColumnInfo var content: String,
    @Ignore var isIgnore: Boolean,
    @ColumnInfo var flagIsCreate: Int
) {
    /**
     * isIgnore is not a column, so it is never stored. This constructor starts it at false, with
     * empty strings and zero numbers.
     */
    constructor() : this("", 0, 0, "", "", false, 0)

    /**
     * 0 until inserted; the database assigns it.
     */
    @ColumnInfo
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
