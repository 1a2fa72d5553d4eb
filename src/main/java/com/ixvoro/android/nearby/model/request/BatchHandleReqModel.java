package com.ixvoro.android.nearby.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One operation (operationType, e.g. "batchReminder", "batchMovestorage", "batchPickup", "batchProblem") on the waybills of operationIds, with the detail that operation needs.
 * <p>
 * Parcelable, so a list screen can hand the chosen waybills to the screen that completes the
 * operation (BatchProblemActivity). The parcel carries the type, the ids and the two flags; the
 * detail is filled in by the receiving screen.
 */
public class BatchHandleReqModel implements Parcelable {
    public String operationType;
    public List<Long> operationIds;
    public BatchExpediteReqModel reminderDetail;
    public BatchMoveBoundReqModel moveStorageDetail;
    public BatchProblemOrderReqModel waybillProblemDetail;
    public boolean pickupProblem;
    public boolean pickupReject;

    public BatchHandleReqModel() {
    }

    protected BatchHandleReqModel(Parcel in) {
        operationType = in.readString();
        if (in.readInt() == 1) {
            operationIds = new ArrayList<>();
            in.readList(operationIds, Long.class.getClassLoader());
        }
        pickupProblem = in.readInt() == 1;
        pickupReject = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operationType);
        dest.writeInt(operationIds == null ? 0 : 1);
        if (operationIds != null) {
            dest.writeList(operationIds);
        }
        dest.writeInt(pickupProblem ? 1 : 0);
        dest.writeInt(pickupReject ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BatchHandleReqModel> CREATOR = new Creator<BatchHandleReqModel>() {
        @Override
        public BatchHandleReqModel createFromParcel(Parcel in) {
            return new BatchHandleReqModel(in);
        }

        @Override
        public BatchHandleReqModel[] newArray(int size) {
            return new BatchHandleReqModel[size];
        }
    };
}
