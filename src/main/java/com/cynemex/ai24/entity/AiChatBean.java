/*
 * Holds four strings for one AI chat entry and moves them either as JSON or through an Android
 * Parcel. The JSON keys differ from the field names: essentialinformation goes under "nameStart",
 * name under "nameEnd" and content under "latStart", while only modelType keeps its own name.
 * fromJSON and toJSON use the same mapping, so a bean keeps its values through a JSON round trip.
 */
package com.cynemex.ai24.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class AiChatBean implements Parcelable {
    public String essentialinformation;
    public String name;
    public String content;
    public String modelType;

    /**
     * optString gives "" for a missing key, so absent keys leave empty strings in the fields
     * rather than null.
     */
    public void fromJSON(JSONObject jsonObject) {
        this.essentialinformation = jsonObject.optString("nameStart");
        this.name = jsonObject.optString("nameEnd");
        this.content = jsonObject.optString("latStart");
        this.modelType = jsonObject.optString("modelType");
    }

    /**
     * put drops a key whose value is null, so a null field is left out here and fromJSON later
     * reads it back as "".
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject =new JSONObject();
        jsonObject.put("nameStart",essentialinformation);
        jsonObject.put("nameEnd",name);
        jsonObject.put("latStart",content);
        jsonObject.put("modelType",modelType);
        return jsonObject;
    }

    public AiChatBean(){

    }
    public AiChatBean(String essentialinformation, String name,
                      String content,String modelType){
        this.essentialinformation = essentialinformation;
        this.name = name;
        this.content = content;
        this.modelType = modelType;
    }

    @Override
    public String toString() {
        // Falls back to Object's default text only when toJSON throws.
        try {
            return toJSON().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.toString();
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them, so the two methods
     * must change together.
     */
    public AiChatBean(Parcel in) {
        essentialinformation = in.readString();
        name = in.readString();
        content = in.readString();
        modelType  = in.readString();
    }

    public static final Creator<AiChatBean> CREATOR = new Creator<AiChatBean>() {
        @Override
        public AiChatBean createFromParcel(Parcel in) {
            return new AiChatBean(in);
        }

        @Override
        public AiChatBean[] newArray(int size) {
            return new AiChatBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(essentialinformation);
        parcel.writeString(name);
        parcel.writeString(content);
        parcel.writeString(modelType);
    }

}
