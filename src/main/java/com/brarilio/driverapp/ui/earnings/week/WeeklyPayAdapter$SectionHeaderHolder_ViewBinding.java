/*
 * Binds the single header TextView of WeeklyPayAdapter.SectionHeaderHolder and clears it on
 * unbind. Construction fails if R.id.header is missing, and only one unbind call is accepted.
 */
package com.brarilio.driverapp.ui.earnings.week;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class WeeklyPayAdapter$SectionHeaderHolder_ViewBinding implements Unbinder {
    private WeeklyPayAdapter.SectionHeaderHolder target;

    public WeeklyPayAdapter$SectionHeaderHolder_ViewBinding(WeeklyPayAdapter.SectionHeaderHolder target, View source) {
        this.target = target;

        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    }

    @Override
    public void unbind() {
        WeeklyPayAdapter.SectionHeaderHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the field lets the holder drop its view reference. Any later use of header
        // inside the holder will then fail.
        target.header = null;
    }
}
