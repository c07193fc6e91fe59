/*
 * Room row for table creationRecordInfo that is also Parcelable. Fields are written in declaration
 * order with id appended, and the Parcel constructor reads them back in that same order. Adding or
 * moving a field means changing both.
 */
package com.cynemex.ai24.database.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "creationRecordInfo")
data class CreationRecordInfo(
    @ColumnInfo var groupId: Int,
    @ColumnInfo var title: String,
    @ColumnInfo var sendData: String,
    @ColumnInfo var result: String,
    @ColumnInfo var time: Long,
    @ColumnInfo var userName: String,
    @ColumnInfo var img: String
) : Parcelable {
    /**
     * Zero and empty defaults. An id of 0 lets Room assign the key on insert.
     */
    constructor() : this(
        0,
        "",
        "",
        "",
        0,
        "",
        "",
    ) {
        id = 0
    }
    /**
     * A null written for title, sendData, result, userName or img throws at the !! here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
        // Read last, matching its position in writeToParcel.
        id = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groupId)
        parcel.writeString(title)
        parcel.writeString(sendData)
        parcel.writeString(result)
        parcel.writeLong(time)
        parcel.writeString(userName)
        parcel.writeString(img)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Outside the primary constructor, so data-class equality and copy ignore it.
     */
    @ColumnInfo
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    companion object CREATOR : Parcelable.Creator<CreationRecordInfo> {
        override fun createFromParcel(parcel: Parcel): CreationRecordInfo {
            return CreationRecordInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreationRecordInfo?> {
            return arrayOfNulls(size)
        }
    }

}
