/*
 * Holds a user-created chat entry as four strings and converts them to and from org.json JSON and
 * an Android Parcel. Three JSON keys differ from the field names: essentialinformation maps to
 * nameStart, name to nameEnd and content to latStart, while modelType keeps its own name. Renaming
 * a key in toJSON without also changing it in fromJSON breaks reading JSON written with the old
 * key.
 */
package com.cynemex.ai24.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCreateChatBean implements Parcelable {
    public String essentialinformation;
    public String name;   //名字
    public String content;
    public String modelType; //模型类型

    /**
     * optString turns a missing key into an empty string, so fromJSON never throws for absent
     * fields, and a field that was null before toJSON comes back as an empty string.
     */
    public void fromJSON(JSONObject jsonObject) {
        essentialinformation = jsonObject.optString("nameStart");
        name = jsonObject.optString("nameEnd");//名字
        content = jsonObject.optString("latStart");
        modelType = jsonObject.optString("modelType");//模型类型

    }

    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("nameStart", essentialinformation);
        jsonObject.put("nameEnd", name);  //名字
        jsonObject.put("latStart", content);
        jsonObject.put("modelType",modelType);//模型类型
        return jsonObject;
    }


    /**
     * Falls back to Object's default text when building the JSON fails.
     */
    @Override
    public String toString() {
        try {
            return toJSON().toString();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes the four strings in field order, and the Parcel constructor reads them back in that
     * same order; any new field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(essentialinformation);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(modelType);

    }
    //CREATOR以固定格式创建的Parcelable.Creator成员变量不能改变变量名
    public static final Creator<MyCreateChatBean> CREATOR = new Creator<MyCreateChatBean>() {
        //重写接口方法，从序列化后的对象中创建原始对象
        public MyCreateChatBean createFromParcel(Parcel source) {
            return new MyCreateChatBean(source);
        }
        //创建指定长度的原始对象数组
        public MyCreateChatBean[] newArray(int size) {
            return new MyCreateChatBean[size];
        }
    };

    public MyCreateChatBean(){

    }


    public MyCreateChatBean(String essentialinformation, String name, String content, String modelType) {
        this.essentialinformation = essentialinformation;
        this.name = name;
        this.content = content;
        this.modelType = modelType;
    }


    //通过读序列化的对象进行内容填充
    public MyCreateChatBean(Parcel parcel){
        essentialinformation = parcel.readString();
        name = parcel.readString();
        content = parcel.readString();
        modelType = parcel.readString();

    }
}
