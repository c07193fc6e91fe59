/*
 * Carries one image-generation request and its result: text content, size, count, degree and
 * style, local and remote image paths, and the task and request IDs returned by the service. It is
 * copied in two ways that must stay in step with the fields: fromJSON and toJSON match values by
 * key, while the Parcel constructor and writeToParcel match them by position. While generating,
 * DrawingViewModel fills imageUrl, imageUrl2, time, Task_id and request_id. It then copies each
 * result through toJSON and fromJSON before storing it.
 */
package com.cynemex.ai24.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawBean implements Parcelable {
    // 属性数据
    private String title;
    private String content;

    /**
     * The defaults below (720 x 1280, count 1, degree 0.5) apply only to the no-argument
     * constructor; fromJSON replaces them with 0, or NaN for degree, when a key is absent.
     */
    private int res;
    /**
     * 宽
     */
    private int width = 720;
    /**
     * 高
     */
    private int height = 1280;
    /**
     * 出图数量
     */
    private int count = 1;
    /**
     * Local file of the source image before generation. DrawingViewModel later sets it to the
     * cache path of each saved result.
     */
    private String imagePath;
    /**
     * DrawingViewModel first sets this to the public URL of the uploaded source image, then
     * overwrites it with each generated image's URL.
     */
    private String imageUrl;
    /**
     * Public URL of the uploaded second image.
     */
    private String imageUrl2;
    /**
     * optDouble in fromJSON yields NaN when "degree" is missing, and toJSON then throws when it
     * puts that NaN.
     */
    private float degree = 0.5f;
    /**
     * 画面风格
     */
    private String style;
    /**
     * 图片生成接口
     */
    private String interfaceType = "";
    /**
     * 第二张图片的本地路径
     */
    private String imagePath2 = "";
    /**
     * 图片高宽比
     */
    private String widthBHeight = "";
    /**
     * 时间戳
     */
    private long time;
    /**
     * Task and request IDs taken from the generation response and carried into every stored copy.
     */
    private String Task_id;
    private String request_id;

    /**
     * Identity is imageUrl when it is non-empty, otherwise imagePath; a bean with both empty
     * equals only itself. For example, a bean with imageUrl "" and imagePath p equals any DrawBean
     * whose imagePath is p, whatever that other bean's imageUrl is.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DrawBean) {
            DrawBean otherDrawBean = (DrawBean) other;
            if(!TextUtils.isEmpty(getImageUrl())) {
            return getImageUrl().equals(otherDrawBean.getImageUrl());
            } else if(!TextUtils.isEmpty(getImagePath())) {
                return getImagePath().equals(otherDrawBean.getImagePath());
            } else {
                return false;
            }
        }
        return false;
    }

    public DrawBean(){}
    /**
     * Leaves title, imageUrl and imageUrl2 null and interfaceType, imagePath2 and widthBHeight as
     * ""; res and time stay 0.
     */
    public DrawBean(String content, int width, int height, int count, String imagePath, float degree, String style,
                    String task_id, String request_id) {
        this.content = content;
        this.width = width;
        this.height = height;
        this.count = count;
        this.imagePath = imagePath;
        this.degree = degree;
        this.style = style;
        Task_id = task_id;
        this.request_id = request_id;
    }
    /**
     * Same as the nine-argument form, but also sets interfaceType.
     */
    public DrawBean(String content, int width, int height, int count, String imagePath, float degree, String style,
                    String interface_type, String task_id, String request_id) {
        this.content = content;
        this.width = width;
        this.height = height;
        this.count = count;
        this.imagePath = imagePath;
        this.degree = degree;
        this.style = style;
        this.interfaceType = interface_type;
        Task_id = task_id;
        this.request_id = request_id;
    }

    /**
     * Missing string keys become "" and missing int and long keys become 0, so the 720 x 1280
     * defaults are lost when those keys are absent.
     */
    public void fromJSON(JSONObject jsonObject) {
        this.title = jsonObject.optString("title");
        this.content = jsonObject.optString("content");
        this.res = jsonObject.optInt("res");
        this.width = jsonObject.optInt("width");
        this.height = jsonObject.optInt("height");
        this.count = jsonObject.optInt("count");
        this.imagePath = jsonObject.optString("imagePath");
        this.imageUrl = jsonObject.optString("imageUrl");
        this.imageUrl2 = jsonObject.optString("imageUrl2");
        this.degree = (float) jsonObject.optDouble("degree");
        this.style =jsonObject.optString("style");
        this.interfaceType =jsonObject.optString("interfaceType");
        this.imagePath2 =jsonObject.optString("imagePath2");
        this.widthBHeight =jsonObject.optString("widthBHeight");
        this.time = jsonObject.optLong("time");
        this.Task_id = jsonObject.optString("Task_id");
        this.request_id = jsonObject.optString("request_id");
    }

    /**
     * Null string fields drop out of the JSON, so a copy built with fromJSON holds "" where the
     * source held null.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("title", this.title);
        jsonObject.put("content", this.content);
        jsonObject.put("res", this.res);
        jsonObject.put("width", this.width);
        jsonObject.put("height", this.height);
        jsonObject.put("count", this.count);
        jsonObject.put("imagePath", this.imagePath);
        jsonObject.put("imageUrl", this.imageUrl);
        jsonObject.put("imageUrl2", this.imageUrl2);
        jsonObject.put("degree", this.degree);
        jsonObject.put("style", this.style);
        jsonObject.put("interfaceType",interfaceType);
        jsonObject.put("imagePath2",imagePath2);
        jsonObject.put("widthBHeight",widthBHeight);
        jsonObject.put("time",time);
        jsonObject.put("Task_id",Task_id);
        jsonObject.put("request_id",request_id);
        return jsonObject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * Returns this for chaining, unlike the other setters.
     */
    public DrawBean setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * Must read all 17 values in the order writeToParcel writes them, with the int, float and long
     * reads at the same positions as their writes.
     */
    public DrawBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        res = in.readInt();
        width = in.readInt();
        height = in.readInt();
        count = in.readInt();
        imagePath = in.readString();
        imageUrl = in.readString();
        imageUrl2 = in.readString();
        degree = in.readFloat();
        style = in.readString();
        interfaceType = in.readString();
        imagePath2 = in.readString();
        widthBHeight = in.readString();
        time = in.readLong();
        Task_id = in.readString();
        request_id = in.readString();
    }

    public static final Creator<DrawBean> CREATOR = new Creator<DrawBean>() {
        @Override
        public DrawBean createFromParcel(Parcel in) {
            return new DrawBean(in);
        }

        @Override
        public DrawBean[] newArray(int size) {
            return new DrawBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added to the bean needs a write here and a read at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeInt(this.res);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.count);
        parcel.writeString(this.imagePath);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.imageUrl2);
        parcel.writeFloat(this.degree);
        parcel.writeString(this.style);
        parcel.writeString(this.interfaceType);
        parcel.writeString(this.imagePath2);
        parcel.writeString(this.widthBHeight);
        parcel.writeLong(this.time);
        parcel.writeString(this.Task_id);
        parcel.writeString(this.request_id);
    }

    public String getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public String getImagePath2() {
        return imagePath2;
    }

    public void setImagePath2(String imagePath2) {
        this.imagePath2 = imagePath2;
    }

    public String getWidthBHeight() {
        return widthBHeight;
    }

    public void setWidthBHeight(String widthBHeight) {
        this.widthBHeight = widthBHeight;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTask_id() {
        return Task_id;
    }

    public void setTask_id(String task_id) {
        Task_id = task_id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }


    public String getImageUrl2() {
        return imageUrl2;
    }

    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }
}
