/*
 * Describes one scenic spot, with its title, links, VIP flag, open type and map position, and
 * converts it to and from JSON.
 */
package com.cynemex.ai24.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowseScenicSpotVOEntity implements Serializable {
    public String title;
    public String url;
    public String poster;
    public boolean vip;
    public int openType;

    public double longitude;
    public double latitude;
    public String panoId;

    public void fromJSON(JSONObject member) {
         title = member.optString("title");
         url = member.optString("url");
         poster = member.optString("poster");

         vip = member.optBoolean("vip");

         // getInt, getDouble and getString throw on a missing or unconvertible key, and the shared
         // try stops at the first throw. For example, JSON without "latitude" sets openType and
         // longitude but leaves latitude and panoId unchanged.
         try{
             openType = member.getInt("openType");

             longitude = member.getDouble("longitude");
             latitude = member.getDouble("latitude");
             panoId = member.getString("panoId");

         }catch (JSONException e){

         }

    }
    public JSONObject toJSON() throws JSONException {
        JSONObject objBrowseScenicSpot = new JSONObject();
        objBrowseScenicSpot.put("title", title);
        objBrowseScenicSpot.put("url", url);
        objBrowseScenicSpot.put("poster", poster);
        objBrowseScenicSpot.put("vip", vip);

        objBrowseScenicSpot.put("openType", openType);

        // put throws JSONException if a coordinate is NaN or infinite.
        objBrowseScenicSpot.put("longitude", longitude);
        objBrowseScenicSpot.put("latitude", latitude);
        objBrowseScenicSpot.put("panoId", panoId);
        return objBrowseScenicSpot;
    }


}
