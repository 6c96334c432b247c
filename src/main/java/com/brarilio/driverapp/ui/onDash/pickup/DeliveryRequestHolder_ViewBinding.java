/*
 * Fills a DeliveryRequestHolder's title, subtitle, start-button and done-button fields from views
 * found in the source view, each one required and type-checked. unbind nulls them and can be
 * called only once.
 */
package com.brarilio.driverapp.ui.onDash.pickup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public final class DeliveryRequestHolder_ViewBinding implements Unbinder {
    private DeliveryRequestHolder target;

    public DeliveryRequestHolder_ViewBinding(DeliveryRequestHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.delivery_request_title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.delivery_request_subtitle, "field 'subtitle'", TextView.class);
        // Both buttons are bound as Button, so replacing either one in the layout with a view of
        // another type makes this constructor throw.
        target.startButton = Utils.findRequiredViewAsType(source, R.id.delivery_request_button_start, "field 'startButton'", Button.class);
        target.doneButton = Utils.findRequiredViewAsType(source, R.id.delivery_request_button_done, "field 'doneButton'", Button.class);
    }

    @Override
    public void unbind() {
        DeliveryRequestHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this field first is what makes a later unbind throw.
        this.target = null;

        target.title = null;
        target.subtitle = null;
        target.startButton = null;
        target.doneButton = null;
    }
}
