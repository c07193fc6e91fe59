/*
 * Describes one item of a multi-type list, with its view type in itemType, and can be passed
 * through a Parcel. The secondary constructor reads fields in exactly the order writeToParcel
 * writes them, so a new field must go at the same position in both. Booleans travel as one byte, 1
 * or 0.
 */
package com.cynemex.ai24.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

class CreationContentInfo(

    override val itemType: Int,
    var title: String,
    var spanCount: Int =4,
    var data: MutableList<String>? = null,
    var inputPrompt:String?=null,//提示
    var notNull:Boolean =false,//不能为空
    var showNumType3:Boolean = false,//图片数量
    var showNumType2:Boolean = false,//字符数量
    var height:Int = 0,
    var minType2:Int = -1,
    var minType3:Int = -1,
    var maxType3:Int = -1,
    var maxType2:Int = -1,
    var showClearTextType2:Boolean
): Parcelable,MultiItemEntity {
    /**
     * readString()!! throws if title was written as null; data can come back null, since
     * createStringArrayList returns null for a list written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(itemType)
        parcel.writeString(title)
        parcel.writeInt(spanCount)
        parcel.writeStringList(data)
        parcel.writeString(inputPrompt)
        parcel.writeByte(if (notNull) 1 else 0)
        parcel.writeByte(if (showNumType3) 1 else 0)
        parcel.writeByte(if (showNumType2) 1 else 0)
        parcel.writeInt(height)
        parcel.writeInt(minType2)
        parcel.writeInt(minType3)
        parcel.writeInt(maxType3)
        parcel.writeInt(maxType2)
        parcel.writeByte(if (showClearTextType2) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<CreationContentInfo> {
        override fun createFromParcel(parcel: Parcel): CreationContentInfo {
            return CreationContentInfo(parcel)
        }

        override fun newArray(size: Int): Array<CreationContentInfo?> {
            return arrayOfNulls(size)
        }
    }


}
