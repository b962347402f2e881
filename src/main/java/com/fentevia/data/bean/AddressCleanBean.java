/*
 * Plain Gson data holder with two string fields; AB is bound to the JSON key "AB" by its
 * annotation, while undefined is matched by its own field name.
 */
package com.fentevia.data.bean;

import com.google.gson.annotations.SerializedName;

public class AddressCleanBean {

    @SerializedName("AB")
    private String AB;
    private String undefined;

    public String getAB() {
        return this.AB;
    }

    public String getUndefined() {
        return this.undefined;
    }

    public void setAB(String str) {
        this.AB = str;
    }

    public void setUndefined(String str) {
        this.undefined = str;
    }
}
