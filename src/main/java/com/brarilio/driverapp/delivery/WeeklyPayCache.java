/*
 * Holds a list of monthly pay entries in memory and looks up one week by month and week index. It
 * returns null instead of throwing when the list, the month or its weeks are missing, or when an
 * index is too large.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.models.domain.MonthlyPay;
import com.brarilio.driverapp.models.domain.WeeklyPay;

import java.util.List;

public class WeeklyPayCache {
    private List<MonthlyPay> weeklyPays;

    public void clear() {
        weeklyPays = null;
    }

    public WeeklyPay findWeeklyPay(int monthIndex, int weekIndex) {
        // An index past the end gives null. For example, with 3 months, monthIndex 3 fails the
        // check against 3 - 1 = 2.
        if (weeklyPays == null || monthIndex > weeklyPays.size() - 1) {
            return null;
        }

        MonthlyPay monthlyPay = weeklyPays.get(monthIndex);
        if (monthlyPay == null
                || monthlyPay.weeklyPays == null
                || weekIndex > monthlyPay.weeklyPays.size() - 1) {
            return null;
        }
        return monthlyPay.weeklyPays.get(weekIndex);
    }

    public List<MonthlyPay> getWeeklyPays() {
        return weeklyPays;
    }

    public void setWeeklyPays(List<MonthlyPay> weeklyPays) {
        this.weeklyPays = weeklyPays;
    }
}
