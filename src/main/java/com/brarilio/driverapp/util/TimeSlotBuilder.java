package com.brarilio.driverapp.util;

import com.brarilio.driverapp.analytics.TimeSlotUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class TimeSlotBuilder {

    /**
     * A date already off the half hour is kept as is; otherwise TimeSlotUtils rounds it up.
     */
    private DateTime resolveStart(Date date) {

        DateTime startTime;

        if (TimeSlotUtils.isOffHalfHour(date)) {
            // use the given time as is
            startTime = new DateTime(date);
        } else {
            // calculate next nearest half hour segment
            startTime = TimeSlotUtils.roundUpToHalfHour(date);
        }

        return startTime;

    }

    /**
     * Returns a new, modifiable list with one DayKey per step.
     */
    public List<DayKey> buildSlots(Date start, Date end) {

        List<DayKey> options = new ArrayList<>();

        DateTime startTime = resolveStart(start);
        DateTime endTime = new DateTime(end);

        for (DateTime t = startTime; t.isBefore(endTime) || t.isEqual(endTime); t=t.plusMinutes(30)) {
            // build location object
            DayKey loc = new DayKey(t);
            // add it to array
            options.add(loc);
        }

        return options;
    }

    /**
     * Mutates and returns the given list, which must be modifiable. An equal slot leaves it
     * unchanged. Otherwise the new slot is appended and the list is sorted by day.getMillis() ascending.
     */
    public List<DayKey> addSlot(Date within, List<DayKey> options) {
        DayKey slot = new DayKey(new DateTime(within));
        for (DayKey option : options) {
            if (option.equals(slot)) {
                return options;
            }
        }
        options.add(slot);
        Collections.sort(options, new Comparator<DayKey>() {
            @Override
            public int compare(DayKey a, DayKey b) {
                return Long.compare(a.day.getMillis(), b.day.getMillis());
            }
        });
        return options;
    }
}
