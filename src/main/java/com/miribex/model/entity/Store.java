/*
 * Describes a store decoded by Gson, with location, region names and banners. Phone numbers arrive
 * as one string that getPhoneNumberList splits into a list. createDefaultStores supplies a
 * one-entry placeholder list built in code.
 */
package com.miribex.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Store {

    @Expose
    @SerializedName(value = "storeId")
    public long storeId;

    @Expose
    @SerializedName(value = "mchId")
    public int merchantId;

    @Expose
    @SerializedName(value = "storeName")
    public String storeName;

    @Expose
    @SerializedName(value = "logoImage")
    public String logoImage;

    @Expose
    @SerializedName(value = "address")
    public String address;

    @Expose
    @SerializedName(value = "phoneNumber")
    public String phoneNumber;

    @Expose
    @SerializedName(value = "lon")
    public float longitude;

    @Expose
    @SerializedName(value = "lat")
    public float latitude;

    @Expose
    @SerializedName(value = "provinceId")
    public int provinceId;

    @Expose
    @SerializedName(value = "provinceName")
    public String provinceName;

    @Expose
    @SerializedName(value = "cityId")
    public int cityId;

    @Expose
    @SerializedName(value = "cityName")
    public String cityName;

    @Expose
    @SerializedName(value = "districtId")
    public int districtId;

    @Expose
    @SerializedName(value = "districtName")
    public String districtName;

    @Expose
    @SerializedName(value = "status")
    public int status;

    @Expose
    @SerializedName(value = "createdTime")
    public long createdTime;

    @Expose
    @SerializedName(value = "updatedTime")
    public long updatedTime;

    @Expose
    @SerializedName(value = "bannerList")
    public List<RoomBanner> bannerList;

    /**
     * Leaves out the phone number and the province, city and district fields.
     */
    @Override
    public String toString() {
        return "KtvStore{" +
                "storeId=" + storeId +
                ", mchId=" + merchantId +
                ", storeName='" + storeName + '\'' +
                ", logoImage='" + logoImage + '\'' +
                ", address='" + address + '\'' +
                ", lon=" + longitude +
                ", lat=" + latitude +
                ", status=" + status +
                ", createdTime=" + createdTime +
                ", updatedTime=" + updatedTime +
                ", bannerList=" + bannerList +
                '}';
    }

    /**
     * Returns a new list holding one placeholder store with only name, address, coordinates and
     * phone set; storeId stays 0 and bannerList stays null.
     */
    public static List<Store> createDefaultStores() {
        List<Store> stores = new ArrayList<>();
        Store store = new Store();
        store.storeName = "示例歌厅";
        store.address = "示例省示例市示例区示例路1号";
        store.longitude = 104.047110f;
        store.latitude = 30.653492f;
        store.phoneNumber = "000-00000000";
        stores.add(store);
        return stores;
    }

    /**
     * Returns an empty list for a null or empty phoneNumber, otherwise the parts in their original
     * order, untrimmed.
     */
    public List<String> getPhoneNumberList() {
        List<String> phoneNumberList = new ArrayList<>();
        if (!TextUtils.isEmpty(phoneNumber)) {
            String[] phoneNumbers = null;
            // An ASCII comma takes precedence, and the full-width comma is tried only when none is
            // present, so with mixed separators the full-width ones stay inside parts.
            // String.split drops trailing empty parts, e.g. a, gives just a.
            if (phoneNumber.indexOf(",") > -1) {
                phoneNumbers = phoneNumber.split(",");
            } else {
                if (phoneNumber.indexOf("，") > -1) {
                    phoneNumbers = phoneNumber.split("，");
                } else {
                    phoneNumbers = new String[] {phoneNumber};
                }
            }
            if (phoneNumbers != null) {
                for (String phone : phoneNumbers) {
                    phoneNumberList.add(phone);
                }
            }
        }

        return phoneNumberList;
    }
}
