/*
 * Fills the four TextView fields of WeeklyPayAdapter.HeaderHolder from the holder's item view and
 * releases them on unbind. The constructor fails at once if any id is missing, so a built holder
 * has every field set. The target reference is dropped during the first unbind, so a second call
 * throws.
 */
package com.brarilio.driverapp.ui.earnings.week;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class WeeklyPayAdapter$HeaderHolder_ViewBinding implements Unbinder {
    private WeeklyPayAdapter.HeaderHolder target;

    public WeeklyPayAdapter$HeaderHolder_ViewBinding(WeeklyPayAdapter.HeaderHolder target, View source) {
        this.target = target;

        target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
        // The field is named weeklyEarningsValue but it is bound to R.id.solid_weekly_earnings, so
        // a rename in the layout must be made here.
        target.weeklyEarningsValue = Utils.findRequiredViewAsType(source, R.id.solid_weekly_earnings, "field 'weeklyEarningsValue'", TextView.class);
        target.weeklyEarningsDescription = Utils.findRequiredViewAsType(source, R.id.weekly_earnings_description, "field 'weeklyEarningsDescription'", TextView.class);
        // The badge is looked up like the other fields and must be present in the layout even when
        // it is not shown.
        target.transferFailedBadge = Utils.findRequiredViewAsType(source, R.id.transfer_failed_badge, "field 'transferFailedBadge'", TextView.class);
    }

    @Override
    public void unbind() {
        WeeklyPayAdapter.HeaderHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.details = null;
        target.weeklyEarningsValue = null;
        target.weeklyEarningsDescription = null;
        target.transferFailedBadge = null;
    }
}
