/*
 * Carries an error code and message across Android parcels. The nullable code is written after a
 * presence byte. The constructor must read fields in the same order that writeToParcel writes
 * them.
 */
package com.fentevia.funkeep.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DemoBean implements Parcelable {

    private Integer errcode;
    private String errmsg;

    public DemoBean(Parcel in) {
        // A zero presence byte means no code was written, so the int read is skipped. If this
        // order ever drifts from writeToParcel, errmsg would be read from the wrong bytes.
        if (in.readByte() == 0) {
            errcode = null;
        } else {
            errcode = in.readInt();
        }
        errmsg = in.readString();
    }

    public static final Creator<DemoBean> CREATOR = new Creator<DemoBean>() {
        @Override
        public DemoBean createFromParcel(Parcel in) {
            return new DemoBean(in);
        }

        @Override
        public DemoBean[] newArray(int size) {
            return new DemoBean[size];
        }
    };

    public String getErrmsg() {
        return errmsg;
    }

    public boolean isErrcode() {
        // True only when the stored code equals 0.
        return errcode == 0;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (errcode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(errcode);
        }
        dest.writeString(errmsg);
    }
}
