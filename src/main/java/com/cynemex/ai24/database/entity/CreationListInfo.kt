/*
 * Room row for table creationListInfo that can also travel inside an Android Parcel. writeToParcel
 * and the Parcel constructor must keep the same field order, with id last, because the reader
 * takes values by position. ContentConverter lets Room store the content list as a column. id sits
 * outside the primary constructor, so each secondary constructor sets it on its own.
 */
package com.cynemex.ai24.database.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.cynemex.ai24.entity.ContentConverter
import com.cynemex.ai24.entity.CreationContentInfo

@Keep
@Entity(tableName = "creationListInfo")
@TypeConverters(ContentConverter::class)
data class CreationListInfo(
    @ColumnInfo var title2: String,
    @ColumnInfo var title: String,          //  标题
    @ColumnInfo var introduction: String,   //  简介
    @ColumnInfo var messageContent: String?,
    @ColumnInfo var collectTime: Long = 0,  //  收藏时间
    @ColumnInfo var historyTime: Long = 0,  //  历史时间
    @ColumnInfo var image: String,
    @ColumnInfo var backImage: String,
    @ColumnInfo var content: List<CreationContentInfo>,
    @ColumnInfo var isCollect: Boolean = false,      //  是否被收藏
    @ColumnInfo var isHistory: Boolean = false,      //  是否历史
    @ColumnInfo var isSeleted: Boolean = false       //  是否被选中
) : Parcelable {
    /**
     * Fills empty strings, zero times, an empty list and false flags. An id of 0 leaves the key
     * for Room to generate on insert.
     */
    constructor() : this("", "", "",  "", 0, 0, "", "", listOf(), false, false ,false) {
        id = 0
    }


    /**
     * Reads values in write order. A null written for any non-null string throws at its !!, and
     * each flag byte maps to true when it is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(CreationContentInfo.CREATOR)!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
        // Read last because writeToParcel writes it last.
        id = parcel.readInt()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title2)
        parcel.writeString(title)
        parcel.writeString(introduction)
        parcel.writeString(messageContent)
        parcel.writeLong(collectTime)
        parcel.writeLong(historyTime)
        parcel.writeString(image)
        parcel.writeString(backImage)
        // Read back with createTypedArrayList(CreationContentInfo.CREATOR) on the other side.
        parcel.writeTypedList(content)
        parcel.writeByte(if (isCollect) 1 else 0)
        parcel.writeByte(if (isHistory) 1 else 0)
        parcel.writeByte(if (isSeleted) 1 else 0)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it. Two rows that differ
     * only by id compare equal.
     */
    @ColumnInfo
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * Named CREATOR, the name the Parcelable framework looks up when it rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<CreationListInfo> {
        override fun createFromParcel(parcel: Parcel): CreationListInfo {
            return CreationListInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreationListInfo?> {
            return arrayOfNulls(size)
        }
    }
}
