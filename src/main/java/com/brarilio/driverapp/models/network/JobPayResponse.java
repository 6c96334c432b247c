/*
 * Holds one job payment line parsed by Gson: a reason code, a signed totalPay and a transfer
 * status. getTitle and getDescription turn the reason into localized text from string resources.
 * getStatusCode maps the transfer status to the codes listed above it, and getEarnedPay and
 * getNegativePay split totalPay by sign. Parcel writing and reading keep one field order.
 */
package com.brarilio.driverapp.models.network;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.models.domain.MoneyFormatter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class JobPayResponse extends MoneyFormatter implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("created_at")
    public Date createdAt;
    @SerializedName("description")
    public String description;
    @SerializedName("reason")
    public String reason;
    @SerializedName("total_pay")
    public int totalPay;
    @SerializedName("transfer_status")
    public String transferStatus;

    public String getDescription(Context context) {
        // A null reason throws NullPointerException, because a string switch calls hashCode.
        // Rental fee and rental credit return the server's own description, which may be null.
        // dasher-challenge has a title case but no description case here, so it gets the generic
        // other description, as does any unknown reason.
        switch (reason) {
            case "dasher-delivery-pay":
                return context.getString(R.string.payments_job_description_delivery_pay);
            case "dasher-order":
                return context.getString(R.string.payments_job_description_order);
            case "dasher-milestone":
                return context.getString(R.string.payments_job_description_milestone);
            case "dasher-rental-fee":
            case "dasher-rental-credit":
                return description;
            case "dasher-referral":
                return context.getString(R.string.payments_job_description_referral);
            case "dasher-parking":
                return context.getString(R.string.payments_job_description_parking);
            case "dasher-guaranteed-earning":
                return context.getString(R.string.payments_job_description_guaranteed_earnings);
            default:
                return context.getString(R.string.payments_job_description_other);
        }
    }

    public String getTitle(Context context) {
        // A null reason throws here as well. Each known reason, including dasher-challenge, has
        // its own title resource, and anything else gets the other title.
        switch (reason) {
            case "dasher-delivery-pay":
                return context.getString(R.string.payments_job_title_delivery_pay);
            case "dasher-order":
                return context.getString(R.string.payments_job_title_order);
            case "dasher-milestone":
                return context.getString(R.string.payments_job_title_milestone);
            case "dasher-rental-fee":
                return context.getString(R.string.payments_job_title_rental_fee);
            case "dasher-rental-credit":
                return context.getString(R.string.payments_job_title_rental_credit);
            case "dasher-referral":
                return context.getString(R.string.payments_job_title_referral);
            case "dasher-parking":
                return context.getString(R.string.payments_job_title_parking);
            case "dasher-guaranteed-earning":
                return context.getString(R.string.payments_job_title_guaranteed_earnings);
            case "dasher-challenge":
                return context.getString(R.string.payments_job_title_challenge);
            default:
                return context.getString(R.string.payments_job_title_other);
        }
    }

    // 0 = paid, 1 = pending, 2 = failed or canceled, 3 = unknown
    @Override
    public int getStatusCode() {
        // Null gives 3. new, unpaid, unsent, pending and in_transit give 1; paid and completed
        // give 0; failed and canceled give 2. Any other value also gives 3.
        if (transferStatus == null) {
            return 3;
        }

        if (transferStatus.equals("new") ||
            transferStatus.equals("unpaid") ||
            transferStatus.equals("unsent") ||
            transferStatus.equals("pending") ||
            transferStatus.equals("in_transit")) {
            return 1;
        } else if (transferStatus.equals("paid") || transferStatus.equals("completed")) {
            return 0;
        } else if (transferStatus.equals("failed") || transferStatus.equals("canceled")) {
            return 2;
        }

        return 3;
    }

    public int getEarnedPay() {
        // Keeps only positive amounts: 500 gives 500 and -300 gives 0. So getEarnedPay plus
        // getNegativePay always equals totalPay.
        return totalPay <= 0 ? 0 : totalPay;
    }

    public int getNegativePay() {
        // Keeps only negative amounts: -300 gives -300 and 500 gives 0.
        return totalPay >= 0 ? 0 : totalPay;
    }

    public static final Creator<JobPayResponse> CREATOR = new Creator<JobPayResponse>() {
        @Override
        public JobPayResponse createFromParcel(Parcel in) {
            return new JobPayResponse(in);
        }

        @Override
        public JobPayResponse[] newArray(int size) {
            return new JobPayResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        // createdAt may be null, so it goes as Serializable, while the primitive id and totalPay
        // use writeInt.
        parcel.writeSerializable(createdAt);
        parcel.writeString(description);
        parcel.writeString(reason);
        parcel.writeInt(totalPay);
        parcel.writeString(transferStatus);
    }

    /**
     * No-argument constructor that Gson uses when building instances from JSON.
     */
    public JobPayResponse() {

    }

    private JobPayResponse(Parcel in) {
        id = in.readInt();
        createdAt = (Date) in.readSerializable();
        description = in.readString();
        reason = in.readString();
        totalPay = in.readInt();
        transferStatus = in.readString();
    }
}
