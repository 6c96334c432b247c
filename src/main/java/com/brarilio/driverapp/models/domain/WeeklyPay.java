/*
 * Groups pay records into Monday-to-Monday weeks and keeps running totals for each week.
 * groupIntoWeeks sorts the pays by date, then either adds each one to the latest WeeklyPay through
 * addPay or starts a new week with the constructor. Pays with neither a positive amount nor a
 * positive unit amount are skipped. addPay updates the integer sums, the MonetaryFields totals and
 * the per-type item lists of one week object. The class is Parcelable, writing its fields in a
 * fixed order that the Parcel constructor reads back, and it formats its range for display through
 * a Context or a ResourceProvider.
 */
package com.brarilio.driverapp.models.domain;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.MonetaryFields;
import com.brarilio.driverapp.core.models.domain.PayData;
import com.brarilio.driverapp.util.DateUtils;
import com.brarilio.driverapp.util.ResourceProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import org.joda.time.DateTime;

/**
 * Callers read and write the public fields directly; only label and adjustment go through
 * accessors.
 */
public class WeeklyPay implements Parcelable {

    /**
     * Rebuilds a week through the protected Parcel constructor, so that constructor and
     * writeToParcel must stay in step.
     */
    public static final Parcelable.Creator<WeeklyPay> CREATOR = new Parcelable.Creator<WeeklyPay>() {
        @Override
        public WeeklyPay createFromParcel(Parcel in) {
            return new WeeklyPay(in);
        }

        @Override
        public WeeklyPay[] newArray(int size) {
            return new WeeklyPay[size];
        }
    };
    /**
     * Local midnight of the Monday that begins the week.
     */
    public Date startDate;
    /**
     * Midnight of the following Monday, used as the exclusive bound of the range.
     */
    public Date endDate;
    /**
     * Sum of getAmount over every pay passed to addPay, including pays whose monetary fields are
     * null.
     */
    public int totalAmount = 0;
    public int dashSubtotal = 0;
    public int dashAdjustment = 0;
    public int jobTotal = 0;
    public int dashBonus = 0;
    /**
     * Stays null until a pay with monetary fields arrives; after that it holds the sum of the
     * fields of every such pay.
     */
    public MonetaryFields totalEarnings = null;
    /**
     * The four per-category totals are created together with totalEarnings, so while they are null
     * the dash branch of addPay leaves them unset.
     */
    public MonetaryFields dashPayFields = null;
    public MonetaryFields dashBonusFields = null;
    public MonetaryFields jobPayFields = null;
    public MonetaryFields deliveryFeeFields = null;
    public int dashPayCount = 0;
    public int totalMinutes = 0;
    public double totalDistance = 0;
    public long totalWaitTime = 0;
    public long totalTips = 0;
    public int maxDeliveries = 0;
    /**
     * Every added pay, in the order addPay received it. Neither this list nor the two below are
     * written to the parcel, so the Parcel constructor leaves all three null.
     */
    public List<PayData> payItems;
    public transient List<PayData.DashPayData> dashPayItems;
    public transient List<PayData.JobPayData> jobPayItems;
    public boolean bonus;
    private boolean adjustment;
    /**
     * Set by callers through setLabel and carried in the parcel; nothing here computes it.
     */
    private String label;

    /**
     * Sets the week bounds from the pay's date, then adds the pay only if it has a positive amount
     * or unit amount, so a zero pay still yields a week with bounds but no items.
     */
    public WeeklyPay(PayData pay) {
        DateTime d = new DateTime(pay.getDate());
        // Truncating to midnight puts both bounds on day boundaries.
        Date startDate = d.withTimeAtStartOfDay().toDate();
        // week runs from Monday to the following Monday
        Calendar c = Calendar.getInstance();
        // Set before the day is moved so weeks count from Monday; setting DAY_OF_WEEK then goes
        // back to that week's Monday, so Wednesday the 10th and Sunday the 14th both give Monday
        // the 8th.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(startDate);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        this.startDate = c.getTime();
        // One week later gives the exclusive end, Monday the 15th in that example.
        c.add(Calendar.WEEK_OF_YEAR, 1);
        this.endDate = c.getTime();
        // The lists must exist before addPay runs, because it appends to them.
        this.payItems = new ArrayList<>();
        this.dashPayItems = new ArrayList<>();
        this.jobPayItems = new ArrayList<>();
        if (pay.getAmount() > 0
                || (pay.getMonetaryFields() != null
                && pay.getMonetaryFields().getUnitAmount() > 0)
                ) {
            addPay(pay);
        }
    }

    /**
     * Returns the weeks in ascending date order; an empty input gives an empty list.
     */
    public static List<WeeklyPay> groupIntoWeeks(List<PayData> list) {
        // Sorting a copy leaves the caller's list in its original order.
        List<PayData> sortedList = new ArrayList<>(list);

        Collections.sort(sortedList, new Comparator<PayData>() {
            @Override
            public int compare(PayData wg1, PayData wg2) {
                return wg1.getDate().compareTo(wg2.getDate());
            }
        });

        List<WeeklyPay> result = new ArrayList<>();
        for (PayData pay : sortedList) {
            // Only the last week is checked, which is enough because dates are ascending.
            // containsDate includes startDate and excludes endDate, so a date equal to a week's
            // endDate starts a new week.
            if (!result.isEmpty() && result.get(result.size() - 1).containsDate(pay.getDate())) {
                // Pay is within the range for this group - add to it
                WeeklyPay weekly = result.get(result.size() - 1);
                // A zero pay inside the current week is dropped rather than added.
                if (pay.getAmount() > 0 || (pay.getMonetaryFields() != null && pay.getMonetaryFields().getUnitAmount() > 0)) {
                    weekly.addPay(pay);
                }
            } else {
                // A zero pay outside the current week starts nothing, and a later positive pay
                // from that same week then creates it.
                if (pay.getAmount() > 0 || (pay.getMonetaryFields() != null && pay.getMonetaryFields().getUnitAmount() > 0)) {
                    result.add(new WeeklyPay(pay));
                }
            }
        }

        return result;
    }

    /**
     * Adds one pay to this week's totals without checking its date, so callers must pass only pays
     * inside the range; groupIntoWeeks does this through containsDate.
     */
    public void addPay(PayData pay) {
        // Only the totalEarnings sum depends on this pay having monetary fields; the dash totals
        // below only need the week's totals to exist.
        if (pay.getMonetaryFields() != null) {
            // totals start as zeroed copies of the first pay's fields
            if (this.totalEarnings == null) {
                this.totalEarnings = pay.getMonetaryFields().times(0);
            }

            if (this.dashPayFields == null) {
                this.dashPayFields = pay.getMonetaryFields().times(0);
            }
            if (this.dashBonusFields == null) {
                this.dashBonusFields = pay.getMonetaryFields().times(0);
            }

            if (this.jobPayFields == null) {
                this.jobPayFields = pay.getMonetaryFields().times(0);
            }

            if (this.deliveryFeeFields == null) {
                this.deliveryFeeFields = pay.getMonetaryFields().times(0);
            }

            this.totalEarnings = this.totalEarnings.plus(pay.getMonetaryFields());
        }
        this.totalAmount += pay.getAmount();
        this.payItems.add(pay);
        // maxDeliveries is the largest transfer status of any one pay, not a sum; 2 is a failed
        // transfer.
        if (pay.getStatus() > this.maxDeliveries) {
            this.maxDeliveries = pay.getStatus();
        }
        // Dash and job pays are told apart by runtime type; a pay of any other type only reaches
        // the shared totals above.
        if (pay instanceof PayData.DashPayData) {
            PayData.DashPayData d = ((PayData.DashPayData) pay);
            // The week's deliveries, active time (seconds), dash time (milliseconds) and hours.
            this.totalMinutes += d.getNumDeliveries();
            this.dashPayCount++;
            this.totalWaitTime += d.getTotalActiveTimeSeconds();
            this.totalTips += d.getDashTimeMillis();
            this.totalDistance += d.getPayTimeSpan();
            // Inserting at index 0 reverses the ascending order from groupIntoWeeks, so this list
            // ends up newest first.
            this.dashPayItems.add(0, d);
            // Delivery pay, customer tips, the dash's additional pay and its busy pay.
            this.dashSubtotal += d.getDeliveryPay();
            this.dashAdjustment += d.getTipAmount();
            this.jobTotal += d.getAdditionalDashPay();
            this.dashBonus += d.getBusyPay();


            // Skipped while the totals are null, that is until some pay with monetary fields has
            // arrived; dash amounts from before then stay out of these totals but remain in the
            // integer sums.
            if (this.dashPayFields != null) {
                this.dashPayFields = this.dashPayFields.plus(d.getDeliveryPayMonetaryFields());
            }
            if (this.dashBonusFields != null) {
                this.dashBonusFields = this.dashBonusFields.plus(d.getTipAmountMonetaryFields());
            }
            if (this.jobPayFields != null) {
                this.jobPayFields = this.jobPayFields.plus(d.getAdditionalDashPayMonetaryFields());
            }
            if (this.deliveryFeeFields != null) {
                this.deliveryFeeFields = this.deliveryFeeFields.plus(d.getBusyPayMonetaryFields());
            }

            // These flags are sticky: one dash with pre-tippable deliveries (its tips are shown),
            // or one with pay details version 1, marks the whole week.
            this.adjustment = this.adjustment || d.getHasPreTippableDeliveries();
            this.bonus = this.bonus || d.getPayDetailsVersion() == 1;
        } else if (pay instanceof PayData.JobPayData) {
            PayData.JobPayData j = ((PayData.JobPayData) pay);
            // Newest first, for the same reason as dashPayItems.
            this.jobPayItems.add(0, j);
            // Job pay items add their additions and their (negative) deducted fees to jobTotal.
            this.jobTotal += j.getAdditionalPay();
            this.jobTotal += j.getDeductedJobFees();

            // This tests the pay's own fields. jobPayFields is then certainly non-null, because
            // the block at the top of addPay has just set it.
            if (pay.getMonetaryFields() != null) {
                this.jobPayFields = this.jobPayFields.plus(j.getAdditionalPayMonetaryFields());
                this.jobPayFields = this.jobPayFields.plus(j.getDeductedJobFeesMonetaryFields());
            }
        }
    }

    public boolean containsDate(Date date) {
        // A date one millisecond before endDate, late on the Sunday, still counts; a null date
        // throws.
        return date.before(this.endDate) && !date.before(this.startDate);
    }

    public boolean isAdjustment() {
        return this.adjustment;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Shows the last day as endDate minus one day, so the week from the 8th to the 15th reads as
     * the 8th to the 14th, joined by a resource separator string.
     */
    public String formatDateRange(Context context) {
        // A new formatter is made on each call, since SimpleDateFormat keeps mutable state.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(DateUtils.localizedPattern("LLL d"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return context.getString(R.string.separator_dash_format_strings_spaced, dateFormatter.format(startDate), dateFormatter.format(calendar.getTime()));
    }

    /**
     * Same output as formatDateRange, but the separator string is resolved through a
     * ResourceProvider instead of a Context.
     */
    public String formatDateRangeResolved(ResourceProvider resourceProvider) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(DateUtils.localizedPattern("LLL d"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return resourceProvider.getFormattedString(R.string.separator_dash_format_strings_spaced, dateFormatter.format(startDate), dateFormatter.format(calendar.getTime()));
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract: the Parcel constructor reads each value in this exact
        // sequence and type, so any change must be made on both sides.
        dest.writeSerializable(this.startDate);
        dest.writeSerializable(this.endDate);
        dest.writeInt(this.totalAmount);
        dest.writeInt(this.dashSubtotal);
        dest.writeInt(this.dashAdjustment);
        dest.writeInt(this.jobTotal);
        dest.writeInt(this.dashBonus);
        // Nested MonetaryFields may be null, and writeParcelable records that so the read side
        // returns null.
        dest.writeParcelable(this.totalEarnings, 0);
        dest.writeParcelable(this.dashPayFields, 0);
        dest.writeParcelable(this.dashBonusFields, 0);
        dest.writeParcelable(this.jobPayFields, 0);
        dest.writeParcelable(this.deliveryFeeFields , 0);
        dest.writeInt(this.dashPayCount);
        dest.writeInt(this.totalMinutes);
        dest.writeDouble(this.totalDistance);
        dest.writeInt(this.maxDeliveries);
        // Booleans travel as the ints 1 or 0.
        dest.writeInt(this.bonus ? 1 : 0);
        dest.writeInt(this.adjustment ? 1 : 0);
        dest.writeString(this.label);
    }

    /**
     * Item lists are not read here and stay null, so addPay must not be called on a week rebuilt
     * from a parcel.
     */
    protected WeeklyPay(Parcel in) {
        this.startDate = (Date) in.readSerializable();
        this.endDate = (Date) in.readSerializable();
        this.totalAmount = in.readInt();
        this.dashSubtotal = in.readInt();
        this.dashAdjustment = in.readInt();
        this.jobTotal = in.readInt();
        this.dashBonus = in.readInt();
        // The MonetaryFields class loader is needed to create the nested parcelables.
        this.totalEarnings = in.readParcelable(MonetaryFields.class.getClassLoader());
        this.dashPayFields = in.readParcelable(MonetaryFields.class.getClassLoader());
        this.dashBonusFields = in.readParcelable(MonetaryFields.class.getClassLoader());
        this.jobPayFields = in.readParcelable(MonetaryFields.class.getClassLoader());
        this.deliveryFeeFields = in.readParcelable(MonetaryFields.class.getClassLoader());
        this.dashPayCount = in.readInt();
        this.totalMinutes = in.readInt();
        this.totalDistance = in.readDouble();
        this.maxDeliveries = in.readInt();
        this.bonus = in.readInt() == 1;
        this.adjustment = in.readInt() == 1;
        this.label = in.readString();
    }

    /**
     * Holds a Context so callers can format any week's range without passing one;
     * DateRangeFormatterFactory builds it.
     */
    public static class DateRangeFormatter {
        private final Context context;

        public DateRangeFormatter(Context context) {
            this.context = context;
        }

        public String format(WeeklyPay weeklyPay) {
            return weeklyPay.formatDateRange(context);
        }
    }
}
