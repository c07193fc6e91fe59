/*
 * Carries one model entry's settings (title, model type, two greeting strings, system text, an
 * image string and two int flags) and moves them between Android components through a Parcel.
 * writeToParcel, readFromParcel and the Parcel constructor all walk the fields in one fixed order:
 * title, modelType, greeting, system, flagIsCreate, img, isCollect, greeting2. Adding or moving a
 * field means changing all three together, or every later field is read from the wrong position.
 */
package com.cynemex.ai24.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelInfo implements Parcelable {
    private String title;
    private String modelType;
    private String greeting;
    private String system;

    private int flagIsCreate;

    private String img;
    private int isCollect;

    private String greeting2;

    public String getGreeting2() {
        return greeting2;
    }

    public void setGreeting2(String greeting2) {
        this.greeting2 = greeting2;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getFlagIsCreate() {
        return flagIsCreate;
    }

    public void setFlagIsCreate(int flagIsCreate) {
        this.flagIsCreate = flagIsCreate;
    }


    /**
     * The parameter order matches the Parcel order, so the same sequence can be followed when
     * building an instance by hand.
     */
    public ModelInfo(String title, String modelType, String greeting, String system,int flagIsCreate, String img, int isCollect, String greeting2) {
        this.title = title;
        this.modelType = modelType;
        this.greeting = greeting;
        this.system = system;
        this.flagIsCreate = flagIsCreate;
        this.img = img;
        this.isCollect = isCollect;
        this.greeting2 = greeting2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }



    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }



    /**
     * Returning 0 declares that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go through writeString, which accepts null, and ints through writeInt. Because the
     * ints sit at the fifth and seventh positions, the readers must call readInt exactly there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(modelType);
        dest.writeString(greeting);
        dest.writeString(system);
        dest.writeInt(flagIsCreate);
        dest.writeString(img);
        dest.writeInt(isCollect);
        dest.writeString(greeting2);

    }
    //CREATOR以固定格式创建的Parcelable.Creator成员变量不能改变变量名
    public static final Creator<ModelInfo> CREATOR = new Creator<ModelInfo>() {
        //重写接口方法，从序列化后的对象中创建原始对象
        public ModelInfo createFromParcel(Parcel source) {
            return new ModelInfo(source);
        }
        //创建指定长度的原始对象数组
        public ModelInfo[] newArray(int size) {
            return new ModelInfo[size];
        }
    };
    //通过读序列化的对象进行内容填充
    public void readFromParcel(Parcel source){
        title = source.readString();
        modelType = source.readString();
        greeting = source.readString();
        system = source.readString();
        flagIsCreate = source.readInt();
        img = source.readString();
        isCollect = source.readInt();
        greeting2 = source.readString();


    }
    //构造方法->为Creator服务
    public ModelInfo(Parcel parcel){
        title = parcel.readString();
        modelType = parcel.readString();
        greeting = parcel.readString();
        system = parcel.readString();
        flagIsCreate = parcel.readInt();
        img = parcel.readString();
        isCollect = parcel.readInt();
        greeting2 = parcel.readString();

    }
}
