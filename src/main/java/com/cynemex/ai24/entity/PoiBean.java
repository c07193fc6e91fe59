/*
 * Holds one place record (names, address, region and type codes, free text, position and accuracy,
 * and two flags) and moves it between objects, JSON and Android Parcels. toJSON and fromJSON use
 * the same key names. writeToParcel and the Parcel constructor must handle the fields in the same
 * order. toJSON leaves out isWorld and isCheck, so only the Parcel path carries them. equals and
 * hashCode look at latitude and longitude alone, so hashed collections treat records at the same
 * point as one.
 */
package com.cynemex.ai24.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cynemex.ai24.net.CacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 位置信息
 */
public class PoiBean implements Parcelable {

    private String name;
    private String address;
    private String uid;
    private String city;
    private String adcode;
    private String typeCode;
    private String typeDes;
    private String info;
    private double accuracy;
    private double altitude;
    private double latitude;
    private double longitude;
    private boolean isWorld;
    /**
     * Nullable; a null value is written to a Parcel as -1 and left out of the JSON.
     */
    private TypePoi typePoi;
    private boolean isCheck;
    private String newName;

    public PoiBean() {
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public String getAdcode() {
        TextUtils.isEmpty(adcode);
        return adcode;
    }

    public PoiBean setAdcode(String adcode) {
        this.adcode = adcode;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    /**
     * Falls back in three steps: a non-empty city wins, else a non-empty name, else the cached
     * city from CacheUtils. For example, city "" and name "Park" returns "Park".
     */
    public String getCity() {
        if (TextUtils.isEmpty(city)) {
            if (TextUtils.isEmpty(name)) {
                return CacheUtils.getCity();
            } else {
                return name;
            }
        }
        return city;
    }

    /**
     * Unlike getCity, this skips the name and goes straight from an empty city to the cached city.
     */
    public String getCity2() {
        if (TextUtils.isEmpty(city)) {
            return CacheUtils.getCity();
        }
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public PoiBean setTypeCode(String typeCode) {
        this.typeCode = typeCode;
        return this;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public PoiBean setTypeDes(String typeDes) {
        this.typeDes = typeDes;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public TypePoi getTypePoi() {
        return typePoi;
    }

    public void setTypePoi(TypePoi typePoi) {
        this.typePoi = typePoi;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isWorld() {
        return isWorld;
    }

    public PoiBean setWorld(boolean world) {
        isWorld = world;
        return this;
    }

    public String getNewName() {
        return newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    /**
     * JSONObject.put with a null value removes the key, so unset string fields are absent here.
     * fromJSON then reads them back as empty strings, not null. Putting a NaN double throws
     * JSONException.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("typeDes", typeDes);
        jsonObject.put("typeCode", typeCode);
        jsonObject.put("address", address);
        jsonObject.put("uid", uid);
        jsonObject.put("city", city);
        jsonObject.put("adcode", adcode);
        jsonObject.put("info", info);
        jsonObject.put("accuracy", accuracy);
        jsonObject.put("altitude", altitude);
        jsonObject.put("latitude", latitude);
        jsonObject.put("longitude", longitude);
        // typePoi is stored as its getInt code, which fromJSON maps back through TypePoi.fromInt.
        if (typePoi != null) {
            jsonObject.put("typePoi", typePoi.getInt());
        }
        jsonObject.put("newName", newName);
        return jsonObject;
    }

    @Override
    public String toString() {
        // If building the JSON throws, for instance because a coordinate is NaN, the result falls
        // back to Object.toString.
        try {
            return toJSON().toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return super.toString();
        }
    }

    /**
     * Missing keys give defaults rather than errors: empty strings for text, NaN for the four
     * doubles, and 0 passed to TypePoi.fromInt. isWorld and isCheck keep whatever they held
     * before.
     */
    public void fromJSON(JSONObject jsonObject) {
        name = jsonObject.optString("name");
        typeCode = jsonObject.optString("typeCode");
        typeDes = jsonObject.optString("typeDes");
        address = jsonObject.optString("address");
        uid = jsonObject.optString("uid");
        city = jsonObject.optString("city");
        adcode = jsonObject.optString("adcode");
        info = jsonObject.optString("info");
        accuracy = jsonObject.optDouble("accuracy");
        altitude = jsonObject.optDouble("altitude");
        latitude = jsonObject.optDouble("latitude");
        longitude = jsonObject.optDouble("longitude");
        typePoi = TypePoi.fromInt(jsonObject.optInt("typePoi"));
        newName = jsonObject.optString("newName");
    }

    /**
     * No file descriptors are written, so the flag mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format. The Parcel constructor reads in exactly this order,
     * so adding or moving a field means changing both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.uid);
        dest.writeString(this.city);
        dest.writeString(this.adcode);
        dest.writeString(this.typeCode);
        dest.writeString(this.typeDes);
        dest.writeString(this.info);
        dest.writeDouble(this.accuracy);
        dest.writeDouble(this.altitude);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeByte((byte) (this.isWorld ? 1 : 0));
        // Writes the enum ordinal, or -1 for null, so the reader depends on the same TypePoi
        // declaration order.
        dest.writeInt(this.typePoi == null ? -1 : this.typePoi.ordinal());
        dest.writeByte((byte) (this.isCheck ? 1 : 0));
        dest.writeString(this.newName);
    }

    /**
     * Two points are equal when latitude and longitude match exactly, whatever their names;
     * hashCode is built from the same two values.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof PoiBean) {
            PoiBean other = (PoiBean) obj;
            // Uses primitive !=, so a NaN coordinate, as fromJSON produces for a missing key,
            // never matches; such a bean equals only itself.
            if (other.getLatitude()!= this.getLatitude()) {
                return false;
            }
            if (other.getLongitude()!= this.getLongitude()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals: the latitude hash times 31, plus the longitude
        // hash.
        return 31 * Double.hashCode(getLatitude()) + Double.hashCode(getLongitude());
    }

    public PoiBean(Parcel in) {
        this.name = in.readString();
        this.address = in.readString();
        this.uid = in.readString();
        this.city = in.readString();
        this.adcode = in.readString();
        this.typeCode = in.readString();
        this.typeDes = in.readString();
        this.info = in.readString();
        this.accuracy = in.readDouble();
        this.altitude = in.readDouble();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.isWorld = in.readByte() != 0;
        int tmpTypePoi = in.readInt();
        // -1 restores null; any other value indexes TypePoi.values().
        this.typePoi = tmpTypePoi == -1 ? null : TypePoi.values()[tmpTypePoi];
        this.isCheck = in.readByte() != 0;
        this.newName = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild single beans and arrays when unparcelling.
     */
    public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
        @Override
        public PoiBean createFromParcel(Parcel source) {
            return new PoiBean(source);
        }

        @Override
        public PoiBean[] newArray(int size) {
            return new PoiBean[size];
        }
    };
}
