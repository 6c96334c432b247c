/*
 * Wraps an instant as a slot key with its seconds cleared and a 12-hour time label; equality and
 * hash follow the instant alone, so keys for the same moment match whatever their zone.
 */
package com.brarilio.driverapp.util;

import java.util.Date;

import org.joda.time.DateTime;

public class DayKey {

    public final DateTime day;
    public final String label;

    /**
     * label is formatted from the argument as passed, before the seconds are set to 0.
     */
    public DayKey(DateTime day) {
        this.day = day.withSecondOfMinute(0);
        label = DateUtils.formatTime12(day.toDate());
    }
    public DayKey(Date day) {
        this.day = new DateTime(day).withSecondOfMinute(0);
        label = DateUtils.formatTime12(day);
    }

    @Override
    public boolean equals(Object obj) {
        return day.isEqual(((DayKey) obj).day);
    }

    @Override
    public int hashCode() {
        // Same folding as Long.hashCode of the millis, so equal instants always share a hash.
        long millis = day.getMillis();
        return (int) (millis ^ (millis >>> 32));
    }

    @Override
    public String toString() {
        return label;
    }
}
