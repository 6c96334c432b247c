/*
 * A single time slot (start, end and an integer starting point) filled from JSON and passed
 * between Android components as a Parcelable. groupByStartingPoint sorts the caller's list in
 * place by start time, then puts each slot in a bucket keyed by starting point, so every bucket
 * keeps start-time order. toGroupedLists returns those buckets as a list. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.brarilio.driverapp.core.models.network.response;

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

    public static List<List<TimeSlotResponse>> toGroupedLists(List<TimeSlotResponse> timeSlots) {
        Map<Integer, List<TimeSlotResponse>> map = groupByStartingPoint(timeSlots);
        // The order of the groups follows HashMap iteration, not the starting-point value or time.
        List<List<TimeSlotResponse>> listOfLists = new ArrayList<>(map.values());

        return listOfLists;
    }

    public static Map<Integer, List<TimeSlotResponse>> groupByStartingPoint(List<TimeSlotResponse> timeslots) {
        Map<Integer, List<TimeSlotResponse>> sortedTimeslots = new HashMap<Integer, List<TimeSlotResponse>>();
        sortedTimeslots.clear();

        // Sorting changes the list the caller passed in, and a null startTime throws a
        // NullPointerException.
        Collections.sort(timeslots, new Comparator<TimeSlotResponse>() {
            @Override
            public int compare(TimeSlotResponse data1, TimeSlotResponse data2) {
                long difference = data1.startTime.getTime() - data2.startTime.getTime();
                // Long.signum avoids the overflow of casting the long difference to int: a gap of
                // 3,000,000,000 ms would turn negative as an int, but signum returns 1.
                return Long.signum(difference);
            }
        });

        for (TimeSlotResponse entry : timeslots) {
            // Unboxing here throws a NullPointerException when a slot has no starting point.
            int pointInt = entry.startingPoint;
            List<TimeSlotResponse> currentEntryList = sortedTimeslots.get(pointInt);
            currentEntryList = (currentEntryList == null) ? new ArrayList<TimeSlotResponse>() : currentEntryList;

            currentEntryList.add(entry);
            sortedTimeslots.put(pointInt, currentEntryList);
        }

        return sortedTimeslots;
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
    public String toString() {
        // Gson is called through the instrumentation wrapper so that serialization is recorded.
        Gson gson = new Gson();
        return GsonInstrumentation.toJson(gson, this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(startTime);
        dest.writeSerializable(endTime);
        dest.writeInt(startingPoint);
    }

    private TimeSlotResponse(Parcel parcel) {
        startTime = (Date) parcel.readSerializable();
        endTime = (Date) parcel.readSerializable();
        startingPoint = parcel.readInt();
    }

    /**
     * Only references are copied, so both objects share the same mutable Date instances.
     */
    public TimeSlotResponse(TimeSlotResponse other) {
        startingPoint = other.startingPoint;
        startTime = other.startTime;
        endTime = other.endTime;
    }

    public TimeSlotResponse() {
    }

}
