/*
 * Extracts a machine id, box code and cube id from a scanned QR code URI, where everything after a
 * single "?" must be four underscore-separated parts. parse returns null for any other shape.
 * isEmpty and toMap then let callers check the result and pass it on as a string map.
 */
package com.miribex.model.entity;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Gather information from scanning QRCode.
 */
public class GoodsScanInfo {
    @Expose
    @SerializedName("machineId")
    public String machineId;

    @Expose
    @SerializedName("boxCode")
    public String boxCode;

    @Expose
    @SerializedName("cubeId")
    public String cubeId;

    public static GoodsScanInfo parse(Uri uri) {
        // This call sits outside the try block, so a null uri throws NullPointerException instead
        // of returning null.
        String scanRet = uri.toString();
        GoodsScanInfo scanInfo = null;
        try {
            // Split takes a regex, so "?" is escaped. A URI with no "?" or with more than one
            // yields a length other than 2, and parse returns null.
            String[] pos = scanRet.split("\\?");
            if (pos.length == 2) {
                String qrCode = pos[1];
                String[] content = qrCode.split("_");
                // The query must be exactly four parts with no "=". For example "x?m1_b2_c3_d4"
                // gives machineId m1, boxCode b2 and cubeId c3, and the fourth part is ignored.
                if (content.length == 4 && qrCode.indexOf("=") == -1) {
                    scanInfo = new GoodsScanInfo();
                    scanInfo.machineId = content[0];
                    scanInfo.boxCode = content[1];
                    scanInfo.cubeId = content[2];
                }
            }
        } catch (Exception ex) {
            // Any failure during parsing is only printed, and the method returns whatever scanInfo
            // holds at that point.
            ex.printStackTrace();
        }
        return scanInfo;
    }

    /**
     * True only when all three fields are null or empty, so a single non-empty field makes the
     * info non-empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(machineId)
                && TextUtils.isEmpty(boxCode)
                && TextUtils.isEmpty(cubeId);
    }

    /**
     * Null fields are stored as null values, which HashMap accepts, so every call returns all
     * three keys.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("machineId", machineId);
        map.put("boxCode", boxCode);
        map.put("cubeId", cubeId);
        return map;
    }

    @Override
    public String toString() {
        return "GoodsScanInfo{" +
                "machineId='" + machineId + '\'' +
                ", boxCode='" + boxCode + '\'' +
                ", cubeId='" + cubeId + '\'' +
                '}';
    }
}
