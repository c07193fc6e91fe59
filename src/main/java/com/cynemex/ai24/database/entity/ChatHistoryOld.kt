package com.cynemex.ai24.database.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The summary row of one modelType's chat: its title, icon, last message and time.
 */
@Keep
@Entity(tableName = "chatHistoryOld")
class ChatHistoryOld(
    @ColumnInfo var modelType: String,
    @ColumnInfo var time: Long,
    @ColumnInfo var title: String,
    @ColumnInfo var context: String,
    @ColumnInfo var iconRes: Int
) {
    /**
     * With autoGenerate, Room treats 0 as unset on insert and stores the row ID the database
     * assigns.
     */
    @ColumnInfo
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
