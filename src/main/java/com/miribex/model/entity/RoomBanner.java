/*
 * Maps one banner from JSON: its image, link, event type and a nested parameter object under the
 * key parameterList, which is read as a single object rather than an array. toString labels fields
 * with names that differ from both the Java fields and the JSON keys, so log text does not match
 * the payload keys one to one.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoomBanner {

    @SerializedName(value = "id")
    @Expose
    public int bannerId;

    @SerializedName(value = "imageUrl")
    @Expose
    public String imageUrl;

    @SerializedName(value = "interfaceServers")
    @Expose
    public String interfaceServers;

    @SerializedName(value = "eventType")
    @Expose
    public int eventType;

    @SerializedName(value = "linkUrl")
    @Expose
    public String linkUrl;

    @SerializedName(value = "parameterList")
    @Expose
    public BannerParameter parameters;

    /**
     * Null strings print as null inside the quotes, and parameters is printed through
     * BannerParameter.toString.
     */
    @Override
    public String toString() {
        return "RoomBanner{" +
                "roomBannerId=" + bannerId +
                ", bannerImage='" + imageUrl + '\'' +
                ", interfaceServers='" + interfaceServers + '\'' +
                ", eventType=" + eventType +
                ", linkUrl='" + linkUrl + '\'' +
                ", parameters=" + parameters +
                '}';
    }

    /**
     * The JSON keys SEX and ID are upper case while the Java fields are sex and targetId; renaming
     * these fields leaves the JSON unchanged because SerializedName fixes the keys.
     */
    public static class BannerParameter {
        @SerializedName(value = "search")
        @Expose
        public String search;

        @SerializedName(value = "route")
        @Expose
        public String route;

        /**
         * An int, so a payload without this key leaves 0.
         */
        @SerializedName(value = "function")
        @Expose
        public int function;

        @SerializedName(value = "SEX")
        @Expose
        public String sex;

        @SerializedName(value = "ID")
        @Expose
        public String targetId;

        @Override
        public String toString() {
            return "Parameter{" +
                    "search='" + search + '\'' +
                    ", route='" + route + '\'' +
                    ", function=" + function +
                    ", SEX='" + sex + '\'' +
                    ", ID='" + targetId + '\'' +
                    '}';
        }
    }
}
