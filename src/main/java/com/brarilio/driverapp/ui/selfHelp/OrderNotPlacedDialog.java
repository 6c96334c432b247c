/*
 * Self-help dialog for an order the store has not received, with text and buttons chosen by how
 * the order reaches the store. The base dialog passes the Task to onTaskLoaded, which records the
 * delivery id and sends the task's Delivery through showOrder to one of four screens. Only the
 * tablet, email and fax screen keeps its buttons: one dismisses the dialog, the other runs
 * claimOrder through the inherited taskManager and then switches to a converted screen based on
 * the result. The claim subscription lives in disposables and is cleared on pause.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.enums.ContactMethod;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.tasks.Task;

import io.reactivex.disposables.CompositeDisposable;

public class OrderNotPlacedDialog extends BaseSelfHelpDialog {

    private CompositeDisposable disposables = new CompositeDisposable();

    private TextView titleText;
    private View noPaymentIcon;
    private TextView instructionsText;
    private TextView orderInfoText;
    private FrameLayout progressContainer;
    private ViewGroup buttonsContainer;
    private View notReceivedButton;
    private View receivedButton;

    /**
     * Null until onTaskLoaded receives a non-null task; claimOrder refuses to run while it is
     * null.
     */
    private String deliveryId = null;

    /**
     * True only for tablet, email and fax; these orders get the claim screen.
     */
    private boolean usesProtocol(Delivery order) {
        ContactMethod contactMethod = order.getOrderProtocol();
        return (contactMethod.equals(ContactMethod.TABLET)
                || contactMethod.equals(ContactMethod.EMAIL)
                || contactMethod.equals(ContactMethod.FAX));
    }

    private void claimOrder() {
        if (deliveryId == null) {
            // A missing id is logged as an error and the claim is skipped, leaving the screen
            // unchanged.
            Logger.logError(new NullPointerException("OrderNotPlacedDialogdeliveryId is null in claimOrder"));
            return;
        }

        // doOnSubscribe shows the progress overlay as soon as the claim starts. The result is
        // handled on the main thread, where the overlay is hidden before the screen changes:
        // success gives the converted screen with the no-payment icon, and any other result gives
        // the plain converted screen.
        disposables.add(taskManager.claimOrder(deliveryId)
                .doOnSubscribe(o -> progressContainer.setVisibility(View.VISIBLE))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(got -> {
                    progressContainer.setVisibility(View.GONE);
                    if (got.isSuccess()) {
                        showConvertedWithNotice();
                    } else {
                        showConvertedToDasherPlace();
                    }
                }));
    }

    /**
     * Maps the three protocol methods to localized names; any other method falls back to its raw
     * getValue() text.
     */
    private String getProtocolText(Delivery order) {
        ContactMethod contactMethod = order.getOrderProtocol();
        if (contactMethod.equals(ContactMethod.TABLET)) {
            return getString(R.string.order_not_placed_protocol_tablet);
        } else if (contactMethod.equals(ContactMethod.FAX)) {
            return getString(R.string.order_not_placed_protocol_fax);
        } else if (contactMethod.equals(ContactMethod.EMAIL)) {
            return getString(R.string.order_not_placed_protocol_email);
        } else {
            return contactMethod.getValue();
        }
    }

    /**
     * Only the task id goes into the arguments, under EXTRA_TASK_ID; the Task itself is not
     * stored.
     */
    public static OrderNotPlacedDialog newInstance(Task task) {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_TASK_ID", task.getId());

        OrderNotPlacedDialog dialog = new OrderNotPlacedDialog();
        dialog.setArguments(extras);
        return dialog;
    }

    /**
     * The protocol name fills both the title and the instructions, and the info line combines the
     * order id with the delivery's display name. The not-received button starts a claim; the
     * received button just dismisses.
     */
    private void showProtocolOrder(Delivery order) {
        String orderInfo = DeliveryLabels.getDisplayName(order);
        titleText.setText(getString(R.string.order_not_placed_claimable_protocol_title, getProtocolText(order)));
        instructionsText.setText(getString(R.string.order_not_placed_claimable_protocol_instructions, getProtocolText(order)));
        orderInfoText.setText(getString(R.string.order_not_placed_claimable_protocol_order_info, order.getId(), orderInfo));
        notReceivedButton.setOnClickListener(v -> claimOrder());
        receivedButton.setOnClickListener(v -> dismiss());
    }

    /**
     * The instructions depend on whether a payment card is needed; the info line and buttons are
     * hidden.
     */
    private void showDasherPlaceOrder(Delivery order) {
        titleText.setText(R.string.order_not_placed_dasher_place_title);
        if (order.isRequiresPaymentCard()) {
            instructionsText.setText(R.string.order_not_placed_dasher_place_instructions);
        } else {
            instructionsText.setText(R.string.order_not_placed_dasher_place_instructions_no_payment_required);
        }
        orderInfoText.setVisibility(View.GONE);
        buttonsContainer.setVisibility(View.GONE);
    }

    /**
     * For example, a FAX order goes to the claim screen and DASHER_PLACE to the place-it-yourself
     * screen. Any other method goes to the order-placer-claimed screen when the delivery is an
     * unassigned pickup, and to the converted screen otherwise.
     */
    private void showOrder(Delivery order) {
        if (usesProtocol(order)) {
            showProtocolOrder(order);
        } else if (order.getOrderProtocol().equals(ContactMethod.DASHER_PLACE)) {
            showDasherPlaceOrder(order);
        } else {
            if (DeliveryLabels.isUnassignedPickup(order)) {
                showOrderPlacerClaimed();
            } else {
                showConvertedToDasherPlace();
            }
        }
    }

    private void showOrderPlacerClaimed() {
        titleText.setText(R.string.order_not_placed_order_placer_claimed_title);
        instructionsText.setText(R.string.order_not_placed_order_placer_claimed_instructions);
        orderInfoText.setVisibility(View.GONE);
        buttonsContainer.setVisibility(View.GONE);
    }

    /**
     * Unlike showConvertedWithNotice, this leaves the order info line and the no-payment icon as
     * they were.
     */
    private void showConvertedToDasherPlace() {
        titleText.setText(R.string.order_not_placed_converted_to_dasher_place_title);
        instructionsText.setText(R.string.order_not_placed_converted_to_dasher_place_instructions);
        buttonsContainer.setVisibility(View.GONE);
    }

    private void showConvertedWithNotice() {
        titleText.setText(R.string.order_not_placed_converted_to_dasher_place_title);
        instructionsText.setText(R.string.order_not_placed_converted_to_dasher_place_instructions);
        orderInfoText.setVisibility(View.GONE);
        noPaymentIcon.setVisibility(View.VISIBLE);
        buttonsContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onTaskLoaded(Task task) {
        if (task == null) {
            return;
        }

        // The id is stored before showOrder so claimOrder, triggered later from the button, can
        // use it.
        deliveryId = task.getDeliveryId();
        showOrder(task.getStore());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DoorDashApp.getInstance().getAppComponent().injectOrderNotPlacedDialog(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the base class returns its own view, that view is used and none of this dialog's
        // view fields are bound.
        View superView = super.onCreateView(inflater, container, savedInstanceState);
        if (superView != null) {
            return superView;
        }

        View view = inflater.inflate(R.layout.dialog_order_not_placed, container, false);
        titleText = view.findViewById(R.id.order_protocol_title);
        noPaymentIcon = view.findViewById(R.id.no_payment_icon);
        instructionsText = view.findViewById(R.id.instructions);
        orderInfoText = view.findViewById(R.id.order_info);
        progressContainer = view.findViewById(R.id.progress_container);
        notReceivedButton = view.findViewById(R.id.not_received_button);
        receivedButton = view.findViewById(R.id.received_button);
        buttonsContainer = view.findViewById(R.id.buttons_container);

        return view;
    }

    @Override
    public void onPause() {
        // Clearing disposes a claim still in flight, so its result won't update the screen after a
        // pause.
        disposables.clear();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
