/*
 * Holds one pay record parsed by Gson: amounts as ints, check-in and check-out times, and a
 * payment status string. It extends MoneyFormatter and supplies getStatusCode by mapping that
 * string to a small code. Other helpers derive extras, a negated deduction and the check-in to
 * check-out duration. The Parcelable methods copy every field; writeToParcel and the Parcel
 * constructor must keep the same order.
 */
package com.brarilio.driverapp.models.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarilio.driverapp.models.domain.MoneyFormatter;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DashPayResponse extends MoneyFormatter implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("pay_details_version")
    public int payDetailsVersion;
    @SerializedName("check_in_time")
    public Date checkInTime;
    @SerializedName("check_out_time")
    public Date checkOutTime;
    @SerializedName("date")
    public Date date;
    @SerializedName("total_pay")
    public int totalPay;
    @SerializedName("num_deliveries")
    public int numDeliveries;
    @SerializedName("delivery_pay")
    public int deliveryPay;
    @SerializedName("tip_amount")
    public int tipAmount;
    @SerializedName("amount_deducted")
    public int amountDeducted;
    @SerializedName("extra_amount_owed")
    public int extraAmountOwed;
    @SerializedName("reimbursement_amount")
    public int reimbursementAmount;
    @SerializedName("payment_status")
    public String paymentStatus;
    @SerializedName("num_sos_deliveries")
    public int numSosDeliveries;
    @SerializedName("sos_pay")
    public int sosPay;
    @SerializedName("rate_per_delivery")
    public int ratePerDelivery;
    @SerializedName("pending_post_tips_delivery_pay")
    public int pendingPostTipsDeliveryPay;
    @SerializedName("total_active_time")
    public int totalActiveTime;
    @SerializedName("has_pre_tippable_deliveries")
    public boolean hasPreTippableDeliveries = true;
    @SerializedName("is_on_dynamic_pay_model")
    public boolean isOnDynamicPayModel;

    public DashPayResponse() {
    }

    /**
     * Subtracts millisecond timestamps and converts them with TimeUnit.convert, which truncates: a
     * 95-minute gap gives 95 in MINUTES and 1 in HOURS. An endDate before startDate gives a
     * negative result, and a null date throws NullPointerException.
     */
    public static long duration(Date startDate, Date endDate, TimeUnit timeUnit) {
        long durationInMillis = endDate.getTime() - startDate.getTime();
        return timeUnit.convert(durationInMillis, TimeUnit.MILLISECONDS);
    }

    // 0 = paid, 1 = pending, 2 = failed or cancelled, 3 = unknown
    @Override
    public int getStatusCode() {
        // Null gives 3. Any non-null status other than paid, failed or cancelled falls through to
        // 1, so an unrecognised value counts as pending.
        if (paymentStatus == null) {
            return 3;
        }

        if (paymentStatus.equals("paid")) {
            return 0;
        } else if (paymentStatus.equals("failed") || paymentStatus.equals("cancelled")) {
            return 2;
        }

        return 1;
    }


    public int getTotalExtras() {
        // Adds the three extra amounts in the fields' own units, for example 200 + 150 + 300 gives
        // 650.
        return extraAmountOwed + reimbursementAmount + sosPay;
    }

    public int getDeductionNegative() {
        // Flips the sign: 250 becomes -250, and a negative stored value comes back positive.
        return amountDeducted * -1;
    }

    public boolean hasPreTippable() {
        return hasPreTippableDeliveries;
    }

    public long getDurationMillis() {
        // Needs both checkInTime and checkOutTime to be non-null.
        return duration(checkInTime, checkOutTime, TimeUnit.MILLISECONDS);
    }

    public double getDurationHours() {
        // Converts to whole minutes first, then divides by 60 as a double, so seconds are dropped:
        // 1 h 30 min 45 s gives 90 minutes and 1.5 hours.
        return (double) duration(checkInTime, checkOutTime, TimeUnit.MINUTES) / 60;
    }

    public static final Creator<DashPayResponse> CREATOR = new Creator<DashPayResponse>() {
        @Override
        public DashPayResponse createFromParcel(Parcel in) {
            return new DashPayResponse(in);
        }

        @Override
        public DashPayResponse[] newArray(int size) {
            return new DashPayResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeInt(payDetailsVersion);
        parcel.writeSerializable(checkInTime);
        parcel.writeSerializable(checkOutTime);
        parcel.writeSerializable(date);
        parcel.writeInt(totalPay);
        parcel.writeInt(numDeliveries);
        parcel.writeInt(deliveryPay);
        parcel.writeInt(tipAmount);
        parcel.writeInt(amountDeducted);
        parcel.writeInt(extraAmountOwed);
        parcel.writeInt(reimbursementAmount);
        parcel.writeString(paymentStatus);
        parcel.writeInt(numSosDeliveries);
        parcel.writeInt(sosPay);
        parcel.writeInt(ratePerDelivery);
        parcel.writeInt(pendingPostTipsDeliveryPay);
        // Booleans travel as 1 or 0 and are read back as "== 1".
        parcel.writeInt(hasPreTippableDeliveries ? 1 : 0);
        // totalActiveTime is written after hasPreTippableDeliveries, not in declaration order. The
        // constructor reads it at the same point.
        parcel.writeInt(totalActiveTime);
        parcel.writeInt(isOnDynamicPayModel ? 1 : 0);
    }

    private DashPayResponse(Parcel in) {
        id = in.readString();
        payDetailsVersion = in.readInt();
        checkInTime = (Date) in.readSerializable();
        checkOutTime = (Date) in.readSerializable();
        date = (Date) in.readSerializable();
        totalPay = in.readInt();
        numDeliveries = in.readInt();
        deliveryPay = in.readInt();
        tipAmount = in.readInt();
        amountDeducted = in.readInt();
        extraAmountOwed = in.readInt();
        reimbursementAmount = in.readInt();
        paymentStatus = in.readString();
        numSosDeliveries = in.readInt();
        sosPay = in.readInt();
        ratePerDelivery = in.readInt();
        pendingPostTipsDeliveryPay = in.readInt();
        hasPreTippableDeliveries = in.readInt() == 1;
        totalActiveTime = in.readInt();
        isOnDynamicPayModel = in.readInt() == 1;
    }
}
