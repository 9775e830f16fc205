/*
 * Holds a brand logo as an int alongside its name, with both fields exposed to Gson under the keys
 * logo and name.
 */
package com.miribex.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandLogo {
    @Expose
    @SerializedName(value = "logo")
    public int logo;

    @Expose
    @SerializedName(value = "name")
    public String name;

    public BrandLogo(int logo, String name) {
        this.logo = logo;
        this.name = name;
    }
}
