package com.brarilio.driverapp.util;

import java.util.Date;

import org.joda.time.DateTime;

public class Location2 {

    public final DateTime day;
    public final String label;

    /**
     * label is formatted from the argument as passed, before M0(0) is applied.
     */
    public Location2(DateTime day) {
        this.day = day.M0(0);
        label = DateUtils2.formatTime12(day.toDate());
    }
    public Location2(Date day) {
        this.day = new DateTime(day).M0(0);
        label = DateUtils2.formatTime12(day);
    }

    /**
     * Only day is compared; label is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        return day.isEqual(((Location2) obj).day);
    }

    @Override
    public String toString() {
        return label;
    }
}
