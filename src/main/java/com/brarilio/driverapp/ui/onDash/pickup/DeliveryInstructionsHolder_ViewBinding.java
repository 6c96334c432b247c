/*
 * Connects a DeliveryInstructionsHolder to its container, title, description and expand-arrow
 * views, found by id in the given source view. unbind drops those references so the holder no
 * longer keeps that view tree reachable through them.
 */
package com.brarilio.driverapp.ui.onDash.pickup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public final class DeliveryInstructionsHolder_ViewBinding implements Unbinder {
    private DeliveryInstructionsHolder target;

    public DeliveryInstructionsHolder_ViewBinding(DeliveryInstructionsHolder target, View source) {
        this.target = target;

        // The container is typed only as ViewGroup, so any layout class works for
        // instructions_container; the other three ids must resolve to a TextView or an ImageView
        // or the lookup throws.
        target.instructionCell = Utils.findRequiredViewAsType(source, R.id.instructions_container, "field 'instructionCell'", ViewGroup.class);
        target.instructionsTitleView = Utils.findRequiredViewAsType(source, R.id.instructions_title, "field 'instructionsTitleView'", TextView.class);
        target.instructionsDescriptionView = Utils.findRequiredViewAsType(source, R.id.instructions_description, "field 'instructionsDescriptionView'", TextView.class);
        target.expandArrowImage = Utils.findRequiredViewAsType(source, R.id.instructions_expand_arrow, "field 'expandArrowImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        DeliveryInstructionsHolder target = this.target;
        // A binding supports a single unbind; repeating it throws IllegalStateException because
        // target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.instructionCell = null;
        target.instructionsTitleView = null;
        target.instructionsDescriptionView = null;
        target.expandArrowImage = null;
    }
}
