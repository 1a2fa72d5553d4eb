/*
 * Carries the editable details of one parcel bill between screens as a Parcelable. From JSON it
 * binds the id into billId, plus the codes, names, shelf fields and remark. labels,
 * submitProblemCount and the two sync flags are marked JsonIgnore, so they must be set in code and
 * travel only through the parcel. writeToParcel and the Parcel constructor have to list the fields
 * in the same order.
 */
package com.ixvoro.android.nearby.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GoodsDetailEditResModel implements Parcelable {
    @JsonProperty("id")
    public Long billId;
    public String billCode;
    public String expressCompanyCode;
    public String expressCompanyName;
    public String receiverName;
    public String receiverPhone;
    public String shelfName;
    public String shelfNum;

    /**
     * This stays null unless set in code. writeStringList and createStringArrayList keep a null
     * list null across the parcel.
     */
    @JsonIgnore
    public List<String> labels;
    /**
     * Boxed so it can be null. writeValue and readValue keep null intact, which writeInt could
     * not.
     */
    @JsonIgnore
    public Integer submitProblemCount;
    public String remark;

    @JsonIgnore
    public boolean instorageSyncSuccess; //入库是否同步
    @JsonIgnore
    public boolean pickUpSyncSuccess; //取件是否同步

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.billId);
        dest.writeString(this.billCode);
        dest.writeString(this.expressCompanyCode);
        dest.writeString(this.expressCompanyName);
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverPhone);
        dest.writeString(this.shelfName);
        dest.writeString(this.shelfNum);
        dest.writeStringList(this.labels);
        dest.writeValue(this.submitProblemCount);
        dest.writeString(this.remark);
        dest.writeByte(this.instorageSyncSuccess ? (byte) 1 : (byte) 0);
        dest.writeByte(this.pickUpSyncSuccess ? (byte) 1 : (byte) 0);
    }

    public GoodsDetailEditResModel() {
    }

    /**
     * Mirrors writeToParcel field by field. The casts from readValue depend on the same positions
     * holding a Long and an Integer.
     */
    protected GoodsDetailEditResModel(Parcel in) {
        this.billId = (Long) in.readValue(Long.class.getClassLoader());
        this.billCode = in.readString();
        this.expressCompanyCode = in.readString();
        this.expressCompanyName = in.readString();
        this.receiverName = in.readString();
        this.receiverPhone = in.readString();
        this.shelfName = in.readString();
        this.shelfNum = in.readString();
        this.labels = in.createStringArrayList();
        this.submitProblemCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.remark = in.readString();
        this.instorageSyncSuccess = in.readByte() != 0;
        this.pickUpSyncSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GoodsDetailEditResModel> CREATOR = new Parcelable.Creator<GoodsDetailEditResModel>() {
        @Override
        public GoodsDetailEditResModel createFromParcel(Parcel source) {
            return new GoodsDetailEditResModel(source);
        }

        @Override
        public GoodsDetailEditResModel[] newArray(int size) {
            return new GoodsDetailEditResModel[size];
        }
    };
}
