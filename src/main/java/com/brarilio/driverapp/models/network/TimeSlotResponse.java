/*
 * Holds a dash time slot parsed by Gson and passed as a Parcelable. groupByStartingPoint sorts a
 * slot list by start time and groups the non-recommended slots by starting point, so each inner
 * list stays in start order. toString renders the slot as JSON through New Relic's instrumented
 * Gson call.
 */
package com.brarilio.driverapp.models.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class TimeSlotResponse implements Parcelable {

    @SerializedName("start_time")
    public Date startTime;
    @SerializedName("end_time")
    public Date endTime;
    @SerializedName("starting_point")
    public Integer startingPoint;
    @SerializedName("is_recommended_dash")
    public boolean isRecommendedDash;

    /**
     * Sorts the caller's list in place, so the caller sees the new order. Every slot needs a
     * non-null startTime, and every non-recommended slot a non-null startingPoint, or it throws
     * NullPointerException. The outer list follows HashMap order: slots at points 7, 3, 7 give
     * [first, third] and [second] in no fixed order.
     */
    public static List<List<TimeSlotResponse>> groupByStartingPoint(List<TimeSlotResponse> timeSlots) {
        Map<Integer, List<TimeSlotResponse>> timeSlotsMap = new HashMap<>();
        timeSlotsMap.clear();

        Collections.sort(timeSlots, new Comparator<TimeSlotResponse>() {
            @Override
            public int compare(TimeSlotResponse timeSlotResponse, TimeSlotResponse t1) {
                long time = timeSlotResponse.startTime.getTime();
                long otherTime = t1.startTime.getTime();
                return Long.compare(time, otherTime);
            }
        });

        for (TimeSlotResponse timeSlot : timeSlots) {
            // Recommended slots are left out of every group.
            if (timeSlot.isRecommendedDash) {
                continue;
            }
            int sp = timeSlot.startingPoint;
            List<TimeSlotResponse> list = timeSlotsMap.get(sp);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(timeSlot);
            timeSlotsMap.put(sp, list);
        }

        return new ArrayList<>(timeSlotsMap.values());
    }


    public TimeSlotResponse(TimeSlotResponse obj) {
        startingPoint = obj.startingPoint;
        // Copies the Date references, so the copy and the original share the same Date objects.
        startTime = obj.startTime;
        endTime = obj.endTime;
        isRecommendedDash = obj.isRecommendedDash;
    }

    public TimeSlotResponse() {

    }

    @Override
    public String toString() {
        return GsonInstrumentation.toJson(new Gson(), this);
    }


    public static final Creator<TimeSlotResponse> CREATOR = new Creator<TimeSlotResponse>() {
        @Override
        public TimeSlotResponse createFromParcel(Parcel in) {
            return new TimeSlotResponse(in);
        }

        @Override
        public TimeSlotResponse[] newArray(int size) {
            return new TimeSlotResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(startTime);
        parcel.writeSerializable(endTime);
        // writeInt unboxes startingPoint, so a null value throws here. The boolean goes as one
        // byte and reads back as true when non-zero.
        parcel.writeInt(startingPoint);
        parcel.writeByte((byte) (isRecommendedDash ? 1 : 0));
    }


    private TimeSlotResponse(Parcel in) {
        startTime = (Date) in.readSerializable();
        endTime = (Date) in.readSerializable();
        startingPoint = in.readInt();
        isRecommendedDash = in.readByte() != 0;
    }
}
