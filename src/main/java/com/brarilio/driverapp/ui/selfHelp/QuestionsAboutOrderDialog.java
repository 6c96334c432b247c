/*
 * Self-help dialog that lets the driver text or call the customer about an order through a masked
 * phone number. When the base dialog delivers a Task, onTaskLoaded stores its delivery id, starts
 * the masked-number lookup and binds the instructions and buttons, which stay disabled until the
 * lookup succeeds. onResume separately fetches the current dash so that the analytics events sent
 * on binding and on each tap can include it. Both subscriptions go into the inherited
 * dialogDisposables.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.MaskedPhoneManager;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.tasks.Task;

public class QuestionsAboutOrderDialog extends BaseSelfHelpDialog {
    private TextView instructionsText;
    private Button textButton;
    private Button callButton;

    /**
     * Holds the masked number from the lookup; it is null until the lookup succeeds, which is why
     * the buttons start disabled.
     */
    private String customerPhone;
    private String deliveryId = null;
    /**
     * Filled by onResume; it stays null, or is reset to null, when no current dash is found, and
     * the analytics events then receive null.
     */
    private ScheduledDelivery currentDash = null;

    MaskedPhoneManager orderRepository;
    DashManager dashManager;

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    private void dialCustomer() {
        Uri number = Uri.parse("tel:" + customerPhone);
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, number);
        getActivity().startActivity(dialIntent);
    }

    public static QuestionsAboutOrderDialog newInstance(Task task) {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_TASK_ID", task.getId());

        QuestionsAboutOrderDialog dialog = new QuestionsAboutOrderDialog();
        dialog.setArguments(extras);

        return dialog;
    }

    /**
     * Does nothing without a delivery id. A successful lookup enables both buttons. A failed
     * Outcome or a stream error shows its message in a long toast and closes the dialog with
     * dismissAllowingStateLoss, so closing still works after the state has been saved.
     */
    private void loadDelivery() {
        if (deliveryId == null) {
            return;
        }

        dialogDisposables.add(orderRepository.getMaskedPhoneDirect(deliveryId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(maskedPhone -> {
                    if (maskedPhone.isSuccess()) {
                        customerPhone = maskedPhone.getValue().getMaskedNumber();
                        // only enable the buttons when we know the customer information
                        callButton.setEnabled(true);
                        textButton.setEnabled(true);
                    } else {
                        Toast.makeText(getActivity(), maskedPhone.getError().getMessage(), Toast.LENGTH_LONG).show();
                        dismissAllowingStateLoss();
                    }
                }, throwable -> {
                    Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
                    dismissAllowingStateLoss();
                }));
    }

    /**
     * Opens the messaging app through an sms: URI with the masked number.
     */
    private void sendCustomerText() {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("sms:" + customerPhone));
        getActivity().startActivity(smsIntent);
    }

    /**
     * Logs the view event with whatever currentDash holds now, which may still be null because
     * onResume sets it. A null Delivery gives an empty store name in the description. The buttons
     * are disabled here so a tap can't use customerPhone before the lookup fills it.
     */
    private void bindOrder(final Task task) {
        AnalyticsEvents.helpOrderQuestion(task, currentDash);

        Delivery delivery = task.getStore();
        String storeName = delivery != null ? DeliveryLabels.getDisplayName(delivery) : "";
        instructionsText.setText(getString(R.string.self_help_questions_about_order_description, storeName));

        textButton.setOnClickListener((v) -> {
            AnalyticsEvents.helpOrderQuestionTapText(task, currentDash);
            sendCustomerText();
        });
        textButton.setEnabled(false);

        callButton.setOnClickListener((v) -> {
            AnalyticsEvents.helpOrderQuestionTapCall(task, currentDash);
            dialCustomer();
        });
        callButton.setEnabled(false);

    }

    @Override
    protected void onTaskLoaded(final Task task) {
        if (task == null) {
            return;
        }

        // loadDelivery reads deliveryId, so the assignment must come first.
        deliveryId = task.getDeliveryId();

        loadDelivery();
        bindOrder(task);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DoorDashApp.getInstance().getAppComponent().injectQuestionsAboutOrderDialog(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the base class supplies a view, it is returned and this dialog's view fields stay
        // unbound.
        View superView = super.onCreateView(inflater, container, savedInstanceState);
        if (superView != null) {
            return superView;
        }

        View view = inflater.inflate(R.layout.dialog_questions_about_order, container, false);
        instructionsText = view.findViewById(R.id.contact_customer_instructions);
        textButton = view.findViewById(R.id.text_customer_button);
        callButton = view.findViewById(R.id.call_customer_button);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // get the current dash so that we can log the event
        dialogDisposables.add(dashManager.requireCurrentDash().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(dash -> currentDash = dash, throwable -> {
            // A failed lookup is only logged at verbose level, and currentDash is cleared so a
            // dash from an earlier resume isn't logged.
            Logger.verbose("QuestionsAboutOrderDialog", "Failed to retrieve a current dash");
            currentDash = null;
        }));
    }
}
