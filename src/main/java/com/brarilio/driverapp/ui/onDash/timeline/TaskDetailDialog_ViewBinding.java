/*
 * Finds the task detail dialog's views by resource id inside a given root view and stores them in
 * the dialog's fields, then clears those fields in unbind. The constructor needs a root that
 * already holds all eleven ids below. Unbind works only once; after it, every view field of the
 * dialog is null.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class TaskDetailDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog until unbind; null afterward marks the bindings as cleared, so a second
     * unbind throws.
     */
    private TaskDetailDialog target;

    public TaskDetailDialog_ViewBinding(TaskDetailDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or if the view is not of the given
        // class, and the quoted text names the field in that error. A layout without any one of
        // these ids therefore fails here, while the binding is built, not later when the field is
        // used.
        target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text_view, "field 'headerText'", TextView.class);
        target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationName'", TextView.class);
        target.locationAddress = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'locationAddress'", TextView.class);
        target.expectedTime = Utils.findRequiredViewAsType(source, R.id.expected_time, "field 'expectedTime'", TextView.class);
        target.customerInstructions = Utils.findRequiredViewAsType(source, R.id.customer_instructions, "field 'customerInstructions'", TextView.class);
        target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
        target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
        target.orderSummaryItemsLayout = Utils.findRequiredViewAsType(source, R.id.order_summary_items_layout, "field 'orderSummaryItemsLayout'", LinearLayout.class);
        target.dismissButton = Utils.findRequiredViewAsType(source, R.id.dismiss_button, "field 'dismissButton'", Button.class);
        target.makeCurrentOrderButton = Utils.findRequiredViewAsType(source, R.id.make_current_order_button, "field 'makeCurrentOrderButton'", Button.class);
        target.contactButton = Utils.findRequiredViewAsType(source, R.id.contact_button, "field 'contactButton'", Button.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the rest of this method reach the dialog after this.target has
        // been nulled.
        TaskDetailDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the dialog's references to its views so they can be freed with
        // the layout. Dialog code that reads these fields after unbind sees null.
        target.headerText = null;
        target.locationName = null;
        target.locationAddress = null;
        target.expectedTime = null;
        target.customerInstructions = null;
        target.customerName = null;
        target.itemCount = null;
        target.orderSummaryItemsLayout = null;
        target.dismissButton = null;
        target.makeCurrentOrderButton = null;
        target.contactButton = null;
    }
}
