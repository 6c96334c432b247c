/*
 * Connects the fragment's view fields to views in an inflated layout and later releases them. The
 * constructor finds each listed id under the given root view and assigns it to the matching field,
 * casting to TextView or ViewGroup where the field is typed that way. unbind nulls the same fields
 * and works only once per instance, since it throws when called again.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class SectionedSelfHelpFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind nulls it so a repeated call can be detected.
     */
    private SectionedSelfHelpFragment target;

    /**
     * Every lookup is required, so a layout missing any of these ids fails here rather than
     * leaving a null field. Each description string names the field for that failure message.
     */
    public SectionedSelfHelpFragment_ViewBinding(SectionedSelfHelpFragment target, View source) {
        this.target = target;

        // The three containers are plain View fields, so no cast is needed.
        target.waitingContainer = Utils.findRequiredView(source, R.id.self_help_container_waiting, "field 'waitingContainer'");
        target.pickupContainer = Utils.findRequiredView(source, R.id.self_help_container_pickup, "field 'pickupContainer'");
        target.dropoffContainer = Utils.findRequiredView(source, R.id.self_help_container_dropoff, "field 'dropoffContainer'");
        // Typed lookups cast to the declared field type, so a view of another class under one of
        // these ids fails here instead of at first use.
        target.notGettingDeliveries = Utils.findRequiredViewAsType(source, R.id.not_getting_deliveries, "field 'notGettingDeliveries'", TextView.class);
        target.unassignDelivery = Utils.findRequiredViewAsType(source, R.id.unassign_delivery, "field 'unassignDelivery'", TextView.class);
        target.merchantClosed = Utils.findRequiredViewAsType(source, R.id.merchant_closed, "field 'merchantClosed'", TextView.class);
        target.orderNotPlaced = Utils.findRequiredViewAsType(source, R.id.order_not_placed, "field 'orderNotPlaced'", TextView.class);
        target.questionsAboutOrder = Utils.findRequiredViewAsType(source, R.id.questions_about_order, "field 'questionsAboutOrder'", TextView.class);
        target.redCardDeclined = Utils.findRequiredViewAsType(source, R.id.red_card_declined, "field 'redCardDeclined'", TextView.class);
        target.customerCannotPay = Utils.findRequiredViewAsType(source, R.id.customer_cannot_pay, "field 'customerCannotPay'", TextView.class);
        target.noCashChange = Utils.findRequiredViewAsType(source, R.id.no_cash_change, "field 'noCashChange'", TextView.class);
        target.customerUnavailable = Utils.findRequiredViewAsType(source, R.id.customer_unavailable, "field 'customerUnavailable'", TextView.class);
        target.customerNotReachable = Utils.findRequiredViewAsType(source, R.id.customer_not_reachable, "field 'customerNotReachable'", TextView.class);
        target.cannotCompleteSetup = Utils.findRequiredViewAsType(source, R.id.cannot_complete_setup, "field 'cannotCompleteSetup'", TextView.class);
        target.dasherHelpCenter = Utils.findRequiredViewAsType(source, R.id.help_center_container, "field 'dasherHelpCenter'", ViewGroup.class);
        target.selfHelpDashContainer = Utils.findRequiredViewAsType(source, R.id.self_help_dash_container, "field 'selfHelpDashContainer'", ViewGroup.class);
        target.selfHelpOtherContainer = Utils.findRequiredViewAsType(source, R.id.self_help_other_container, "field 'selfHelpOtherContainer'", ViewGroup.class);

        // The order summary views use the same required typed lookups as the rows above.
        target.restaurantName =
            Utils.findRequiredViewAsType(source, R.id.restaurant_name, "field 'restaurantName'", TextView.class);
        target.instructions =
            Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", TextView.class);
        target.orderInfoContainer =
            Utils.findRequiredViewAsType(source, R.id.order_info_container, "field 'orderInfoContainer'",
                ViewGroup.class);
    }

    /**
     * Releases every view reference taken by the constructor so the fragment keeps none after this
     * call.
     */
    @Override
    public void unbind() {
        SectionedSelfHelpFragment target = this.target;
        // A second call throws IllegalStateException because the first already nulled target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // The reference is dropped first; the local copy is then used to null the fields.
        this.target = null;

        // The cleared fields match the constructor's assignments one for one, twenty in all.
        target.waitingContainer = null;
        target.pickupContainer = null;
        target.dropoffContainer = null;
        target.notGettingDeliveries = null;
        target.unassignDelivery = null;
        target.merchantClosed = null;
        target.orderNotPlaced = null;
        target.questionsAboutOrder = null;
        target.redCardDeclined = null;
        target.customerCannotPay = null;
        target.noCashChange = null;
        target.customerUnavailable = null;
        target.customerNotReachable = null;
        target.cannotCompleteSetup = null;
        target.dasherHelpCenter = null;
        target.selfHelpDashContainer = null;
        target.selfHelpOtherContainer = null;

        target.restaurantName = null;
        target.instructions = null;
        target.orderInfoContainer = null;
    }
}
