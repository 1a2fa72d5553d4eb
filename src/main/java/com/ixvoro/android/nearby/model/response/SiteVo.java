/*
 * A site name and code pair that can be passed between Android components inside a Parcel.
 */
package com.ixvoro.android.nearby.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class SiteVo implements Parcelable {

    public String siteName;
    public String siteCode;

    public SiteVo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order, and the Parcel constructor must read them back in the
        // same order.
        dest.writeString(this.siteName);
        dest.writeString(this.siteCode);
    }

    protected SiteVo(Parcel in) {
        this.siteName = in.readString();
        this.siteCode = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<SiteVo> CREATOR = new Parcelable.Creator<SiteVo>() {
        @Override
        public SiteVo createFromParcel(Parcel source) {
            return new SiteVo(source);
        }

        @Override
        public SiteVo[] newArray(int size) {
            return new SiteVo[size];
        }
    };
}
