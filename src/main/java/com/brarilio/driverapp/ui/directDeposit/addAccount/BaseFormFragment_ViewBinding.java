/*
 * Finds the form layout and progress container in the inflated source view and stores them in
 * BaseFormFragment's fields; findRequiredViewAsType fails if a view is missing or has another
 * type. unbind clears both fields once, and a second call throws.
 */
package com.brarilio.driverapp.ui.directDeposit.addAccount;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class BaseFormFragment_ViewBinding implements Unbinder {
    private BaseFormFragment target;

    public BaseFormFragment_ViewBinding(BaseFormFragment target, View source) {
        this.target = target;

        target.formLayout = Utils.findRequiredViewAsType(source, R.id.form_layout, "field 'formLayout'", LinearLayout.class);
        target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        BaseFormFragment target = this.target;
        // Clearing target first makes a second unbind fail fast instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.formLayout = null;
        target.progressContainer = null;
    }
}
