/*
 * Holds a model collect entry and converts it both to org.json JSON and to an Android Parcel. The
 * JSON keys do not all match the field names: title is stored under typeStart. JSON and Parcel use
 * different field orders, and only each writer must agree with its own reader. Three fields are
 * marked deprecated but still take part in both formats.
 */
package com.cynemex.ai24.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelJsonCollectBean implements Parcelable {
    @Deprecated
    public String title;//标题
    public String modelType;//模型名称
    @Deprecated
    public String context;//问候语

    @Deprecated
    public int img;

    public int isCollect;//1 已收藏 0 未收藏


    public ModelJsonCollectBean(String title) {
        this.title = title;
    }

    /**
     * Uses opt getters, so a missing key leaves strings empty and ints at 0 instead of throwing. A
     * null field is dropped by JSONObject.put in toJSON and therefore reads back as an empty
     * string, not null.
     */
    public void fromJSON(JSONObject jsonObject) {
        title = jsonObject.optString("typeStart"); //标题
        context = jsonObject.optString("context");
        img = jsonObject.optInt("img");//图片
        modelType = jsonObject.optString("modelType");//模型类型
        isCollect = jsonObject.optInt("isCollect");//1 已收藏 0 未收藏


    }

    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("typeStart", title);//标题
        jsonObject.put("context", context);//问候语
        jsonObject.put("img",img);//图片
        jsonObject.put("modelType",modelType);//模型类型
        jsonObject.put("isCollect",isCollect);//1 已收藏 0 未收藏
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
     * Order here is title, context, img, modelType, isCollect, and the Parcel constructor reads
     * the same sequence; the JSON order differs and does not matter.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(context);
        dest.writeInt(img);
        dest.writeString(modelType);
        dest.writeInt(isCollect);

    }
    //CREATOR以固定格式创建的Parcelable.Creator成员变量不能改变变量名
    public static final Creator<ModelJsonCollectBean> CREATOR = new Creator<ModelJsonCollectBean>() {
        //重写接口方法，从序列化后的对象中创建原始对象
        public ModelJsonCollectBean createFromParcel(Parcel source) {
            return new ModelJsonCollectBean(source);
        }
        //创建指定长度的原始对象数组
        public ModelJsonCollectBean[] newArray(int size) {
            return new ModelJsonCollectBean[size];
        }
    };


    public ModelJsonCollectBean(){

    }

    /**
     * modelType comes last in the parameter list, after isCollect, so callers must pass it in that
     * position even though the field is declared second.
     */
    public ModelJsonCollectBean(String title, String context, int img, int isCollect ,String modelType) {
        this.title = title;
        this.modelType = modelType;
        this.context = context;
        this.img = img;
        this.isCollect = isCollect;
    }


    //通过读序列化的对象进行内容填充
    public ModelJsonCollectBean(Parcel parcel){
        title = parcel.readString();
        context = parcel.readString();
        img = parcel.readInt();
        modelType = parcel.readString();
        isCollect = parcel.readInt();

    }

}
