/*
 * A bill code paired with its express company name and code, parcelable so it can be passed
 * between Android components.
 */
package com.ixvoro.android.nearby.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class SmsMergeRecordListResModel implements Parcelable {
    public String expressCompanyName;
    public String expressCompanyCode;
    public String billCode;


    public SmsMergeRecordListResModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the three strings in a fixed order; the Parcel constructor reads them back in
        // exactly that order, so adding a field means changing both in step.
        dest.writeString(this.expressCompanyName);
        dest.writeString(this.expressCompanyCode);
        dest.writeString(this.billCode);
    }

    protected SmsMergeRecordListResModel(Parcel in) {
        this.expressCompanyName = in.readString();
        this.expressCompanyCode = in.readString();
        this.billCode = in.readString();
    }

    /**
     * Android uses this static CREATOR to build single instances and arrays when unparcelling.
     */
    public static final Parcelable.Creator<SmsMergeRecordListResModel> CREATOR = new Parcelable.Creator<SmsMergeRecordListResModel>() {
        @Override
        public SmsMergeRecordListResModel createFromParcel(Parcel source) {
            return new SmsMergeRecordListResModel(source);
        }

        @Override
        public SmsMergeRecordListResModel[] newArray(int size) {
            return new SmsMergeRecordListResModel[size];
        }
    };
}
