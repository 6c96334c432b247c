package com.brarilio.driverapp.util;

import java.util.Date;

import n.a.a.b;

public class Location2 {

    public final b day;
    public final String label;

    /**
     * label is formatted from the argument as passed, before M0(0) is applied.
     */
    public Location2(b day) {
        this.day = day.M0(0);
        label = DateUtils2.formatTime12(day.p());
    }
    public Location2(Date day) {
        this.day = new b(day).M0(0);
        label = DateUtils2.formatTime12(day);
    }

    /**
     * Only day is compared; label is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        return day.o(((Location2) obj).day);
    }

    @Override
    public String toString() {
        return label;
    }
}
