/*
 * Parcelable result of text-to-image generation: an id, an object label, a creation time and a
 * list of images, each with a base64 string, an object label and an index. Each class writes its
 * fields in a fixed order, and its Parcel constructor reads them back in that same order. Any
 * field added or moved must change both sides together. The outer list is written as a typed list
 * and rebuilt through the inner CREATOR.
 */
package com.cynemex.ai24.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TextGeneratePicBean implements Parcelable {

    public String id;
    public String object;
    public long created;
    public List<TGPInnerBean> data;

    public TextGeneratePicBean(Parcel in) {
        id = in.readString();
        object = in.readString();
        created = in.readLong();
        // Rebuilds the list with TGPInnerBean.CREATOR, matching writeTypedList in writeToParcel.
        data = in.createTypedArrayList(TGPInnerBean.CREATOR);
    }

    public static final Creator<TextGeneratePicBean> CREATOR = new Creator<TextGeneratePicBean>() {
        @Override
        public TextGeneratePicBean createFromParcel(Parcel in) {
            return new TextGeneratePicBean(in);
        }

        @Override
        public TextGeneratePicBean[] newArray(int size) {
            return new TextGeneratePicBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(object);
        parcel.writeLong(created);
        parcel.writeTypedList(data);

    }

    public static class TGPInnerBean implements Parcelable {

        public String b64_image;

        /**
         * Reads object, b64_image and index in the order writeToParcel writes them.
         */
        public TGPInnerBean(Parcel in) {
            object = in.readString();
            b64_image = in.readString();
            index = in.readInt();
        }

        public static final Creator<TGPInnerBean> CREATOR = new Creator<TGPInnerBean>() {
            @Override
            public TGPInnerBean createFromParcel(Parcel in) {
                return new TGPInnerBean(in);
            }

            @Override
            public TGPInnerBean[] newArray(int size) {
                return new TGPInnerBean[size];
            }
        };

        public String object;
        public int index;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(object);
            parcel.writeString(b64_image);
            parcel.writeInt(index);

        }

    }
}
