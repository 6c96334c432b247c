/*
 * A dialog fragment that shows ways to reach a delivery contact and hands the user off to the
 * phone dialer or a messaging app. The static factories pack a delivery id, a ContactMode, and an
 * optional masking code and SMS text into the arguments. onCreateDialog builds the views, gets the
 * presenter injected, reads those arguments back and passes them to presenter.initialize before
 * calling presenter.onCreate. From then on the presenter drives the dialog through the
 * ContactDialogView methods, and button clicks are forwarded back to it.
 */
package com.brarilio.driverapp.ui.onDash.common.contactDialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.core.models.domain.DeliveryContact;
import com.brarilio.driverapp.core.models.domain.MaskedContactNumber;
import com.brarilio.driverapp.util.intent.ActivityLauncher;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.io.Serializable;
import java.util.List;

@Instrumented
public class ContactDialog extends AppCompatDialogFragment implements ContactDialogView, TraceFieldInterface {

    /**
     * The argument key delivery id when contacting customer
     */
    private static final String ARG_DELIVERY_ID = "ARG_DELIVERY_ID";

    /**
     * The argument key masking code when contacting a customer
     */
    private static final String ARG_MASKING_CODE = "ARG_MASKING_CODE";

    /**
     * The argument key for the prefilled SMS message
     */
    private static final String ARG_SMS_MESSAGE = "ARG_SMS_MESSAGE";

    /**
     * Flag indicating which contact mode should be used
     */
    private static final String ARG_CONTACT_MODE = "ARG_CONTACT_MODE";

    /**
     * Package-private so ContactDialogInjector can assign it. It is null until the injection call
     * in onCreateDialog.
     */
    ContactDialogPresenter presenter;

    private LinearLayout progressContainer;
    private TextView progressMessage;
    private TextView errorView;
    private TextView titleView;

    private ContactButton callButton;
    private ContactButton smsButton;
    private LinearLayout optionsLayout;

    private Trace trace;

    /**
     * Creates a dialog for calling a contact
     *
     * @param deliveryId the delivery id
     * @param phoneNumberType the masking code of the number to call
     * @return new dialog
     */
    public static ContactDialog newCallDialog(String deliveryId, String phoneNumberType) {

        final Bundle args = new Bundle();
        args.putString(ARG_DELIVERY_ID, deliveryId);
        args.putSerializable(ARG_CONTACT_MODE, ContactMode.CALL);
        args.putString(ARG_MASKING_CODE, phoneNumberType);

        final ContactDialog contactDialog = new ContactDialog();
        contactDialog.setArguments(args);

        return contactDialog;
    }

    /**
     * Creates a dialog in ALL mode with no masking code, so the presenter receives null for that
     * code.
     */
    public static ContactDialog newAllDialog(String deliveryId) {

        final Bundle args = new Bundle();
        args.putString(ARG_DELIVERY_ID, deliveryId);

        final ContactDialog contactDialog = new ContactDialog();
        args.putSerializable(ARG_CONTACT_MODE, ContactMode.ALL);
        contactDialog.setArguments(args);

        return contactDialog;
    }

    /**
     * Uses the same ALL mode as newAllDialog, but fixes the masking code to "merchant", so the
     * presenter is initialized with both.
     */
    public static ContactDialog newMerchantDialog(String deliveryId) {

        final Bundle args = new Bundle();
        args.putString(ARG_DELIVERY_ID, deliveryId);

        final ContactDialog contactDialog = new ContactDialog();
        args.putSerializable(ARG_CONTACT_MODE, ContactMode.ALL);
        args.putString(ARG_MASKING_CODE, "merchant");
        contactDialog.setArguments(args);

        return contactDialog;
    }

    /**
     * Creates a dialog for texting a contact
     *
     * @param deliveryId the delivery id
     * @param phoneNumberType the masking code of the number to text
     * @return new dialog
     */
    public static ContactDialog newTextDialog(String deliveryId, String phoneNumberType) {
        // With a null message, ARG_SMS_MESSAGE is never written, so onCreateDialog reads null for
        // it and no text is prefilled.
        return newTextDialogWithMessage(deliveryId, phoneNumberType, null);
    }

    public static ContactDialog newTextDialogWithMessage(
            String deliveryId,
            String phoneNumberType,
            String message
    ) {
        final Bundle args = new Bundle();
        args.putString(ARG_DELIVERY_ID, deliveryId);
        args.putSerializable(ARG_CONTACT_MODE, ContactMode.TEXT);
        args.putString(ARG_MASKING_CODE, phoneNumberType);

        if (message != null) {
            args.putString(ARG_SMS_MESSAGE, message);
        }

        final ContactDialog contactDialog = new ContactDialog();
        contactDialog.setArguments(args);

        return contactDialog;
    }

    /**
     * Both click handlers only forward to the presenter; the dialog does nothing else on these
     * taps.
     */
    private void onCallClicked() {
        presenter.onCallClicked();
    }

    private void onSmsClicked() {
        presenter.onTextClicked();
    }

    @Override
    public void showContactList(List<DeliveryContact> deliveryContactList) {
        // Each show method sets the visibility of every panel, so whichever ran last fully decides
        // what is on screen.
        progressContainer.setVisibility(View.GONE);
        callButton.setVisibility(View.GONE);
        smsButton.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        optionsLayout.setVisibility(View.VISIBLE);

        // Clearing first means a repeated call replaces the buttons instead of appending a second
        // set. With an empty list, the options layout is shown with no buttons.
        optionsLayout.removeAllViews();

        for (DeliveryContact deliveryContact : deliveryContactList) {
            // Inflated with attachToRoot false so the layout params come from optionsLayout, but
            // the button is added only by the addView below. Each listener captures its own
            // deliveryContact, so a tap reports the contact of that row.
            ContactButton contactButton = (ContactButton) LayoutInflater.from(getContext()).inflate(R.layout.list_contact_button, optionsLayout, false);
            contactButton.setOnClickListener(view -> presenter.onContactSelected(deliveryContact));
            contactButton.setDescription(presenter.getContactLabel(deliveryContact));
            optionsLayout.addView(contactButton);
        }
    }

    @Override
    public void showAllContactOptions(
            String contactName,
            boolean canCall,
            boolean canText
    ) {
        // Shows the two fixed buttons instead of the contact list. Each button is visible only
        // when its flag is true, but both descriptions are set either way, with contactName as the
        // format argument.
        progressContainer.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        optionsLayout.setVisibility(View.GONE);

        callButton.setVisibility(canCall ? View.VISIBLE : View.GONE);
        smsButton.setVisibility(canText ? View.VISIBLE : View.GONE);
        callButton.setDescription(getString(R.string.delivery_contact_dlg_call_button_format, contactName));
        smsButton.setDescription(getString(R.string.delivery_contact_dlg_sms_button, contactName));
    }

    @Override
    public void callContact(String deliveryId, MaskedContactNumber maskedContactNumber) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
        // itself.
        final String phoneNumber = maskedContactNumber.getMaskedNumber();
        final Uri uri = Uri.parse("tel:" + phoneNumber);
        final Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        final FragmentActivity activity = getActivity();

        // The success event is sent only when startActivityIfAvailable returns true. Otherwise an
        // ActivityNotFoundException is created only for logging and the failure event, never
        // thrown, and the user sees a toast.
        if (ActivityLauncher.startActivityIfAvailable(intent, activity)) {
            AnalyticsEvents.callLaunchPhoneSuccess(
                    deliveryId,
                    maskedContactNumber.getMaskingCode(),
                    phoneNumber
            );
        } else {
            final Exception error = new ActivityNotFoundException("Dialer not found.");
            Logger.logError(error);

            AnalyticsEvents.callLaunchPhoneFailure(
                    deliveryId,
                    maskedContactNumber.getMaskingCode(),
                    phoneNumber,
                    error.getMessage()
            );
            Toast.makeText(activity, R.string.delivery_contact_dlg_error_dialer_not_found, Toast.LENGTH_LONG).show();
        }

        // Dismisses on both paths. The state-loss variant still works after the activity has saved
        // its state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void setTitle(String compositeContactType) {
        // A null title hides the title view instead of showing empty text.
        if (compositeContactType != null) {
            titleView.setText(compositeContactType);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void textContact(
            String deliveryId,
            MaskedContactNumber maskedContactNumber,
            String message
    ) {
        // An sms: URI with ACTION_VIEW opens a messaging app addressed to the number. The sms_body
        // extra prefills the text and is added only when a message was supplied.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        final String phoneNumber = maskedContactNumber.getMaskedNumber();
        intent.setData(Uri.parse("sms:" + phoneNumber));

        if (message != null) {
            intent.putExtra("sms_body", message);
        }

        final FragmentActivity activity = getActivity();

        // Mirrors callContact: success and failure each go to their own analytics event, and the
        // failure path also logs and shows a toast.
        if (ActivityLauncher.startActivityIfAvailable(intent, activity)) {
            AnalyticsEvents.smsLaunchMessagingSuccess(
                    deliveryId,
                    maskedContactNumber.getMaskingCode(),
                    phoneNumber
            );
        } else {
            final Exception error = new ActivityNotFoundException("Sms app not found.");
            Logger.logError(error);

            AnalyticsEvents.smsLaunchMessagingFailure(
                    deliveryId,
                    maskedContactNumber.getMaskingCode(),
                    phoneNumber,
                    error.getMessage()
            );
            Toast.makeText(activity, R.string.delivery_contact_dlg_error_sms_not_found, Toast.LENGTH_LONG).show();
        }

        dismissAllowingStateLoss();
    }

    @Override
    public void showLoading(String message) {
        progressContainer.setVisibility(View.VISIBLE);
        callButton.setVisibility(View.GONE);
        smsButton.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        optionsLayout.setVisibility(View.GONE);

        progressMessage.setText(message);
    }

    @Override
    public void showError(String error) {
        progressContainer.setVisibility(View.GONE);
        smsButton.setVisibility(View.GONE);
        callButton.setVisibility(View.GONE);
        optionsLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);

        errorView.setText(error);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final FragmentActivity activity = getActivity();
        // The modal event is sent each time onCreateDialog runs, including when the fragment is
        // re-created after a configuration change.
        AnalyticsEvents.sendSimpleEvent("m_contact_customer_modal");

        // Inflated with a null parent because the AlertDialog builder attaches the view.
        View view = View.inflate(activity, R.layout.view_contact_customer, null);

        titleView = view.findViewById(R.id.title);
        progressContainer = view.findViewById(R.id.progress_container);
        progressMessage = view.findViewById(R.id.progress_message);
        callButton = view.findViewById(R.id.call_button);
        // The listeners read presenter only when clicked, so they can be set before the injection
        // below.
        callButton.setOnClickListener(v -> onCallClicked());
        smsButton = view.findViewById(R.id.sms_button);
        smsButton.setOnClickListener(v -> onSmsClicked());
        errorView = view.findViewById(R.id.error_view);
        optionsLayout = view.findViewById(R.id.contact_options_layout);

        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.AppTheme_Dialog);
        builder.setView(view);
        final Dialog dialog = builder.create();
        // Drops the window's own title bar; any title comes from titleView through setTitle.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Must come before presenter.initialize below, since presenter is null until this call
        // fills it.
        DoorDashApp.getInstance().getAppComponent().injectContactDialog(this);

        String deliveryId = null;
        Serializable temp = null;
        String maskingCode = null;
        String smsMessage = null;

        // Without arguments every value stays null, and the presenter is initialized with nulls.
        if (getArguments() != null) {
            deliveryId = getArguments().getString(ARG_DELIVERY_ID);
            temp = getArguments().getSerializable(ARG_CONTACT_MODE);
            maskingCode = getArguments().getString(ARG_MASKING_CODE);
            smsMessage = getArguments().getString(ARG_SMS_MESSAGE);
        }

        ContactMode contactMode = null;

        // The instanceof check also rejects a missing value, so contactMode is null when the
        // argument is absent or of another type.
        if (temp instanceof ContactMode) {
            contactMode = (ContactMode) temp;
        }

        presenter.initialize(
                this,
                deliveryId,
                contactMode,
                maskingCode,
                smsMessage
        );

        // initialize is called first so the presenter already holds the view and arguments when
        // onCreate runs.
        presenter.onCreate();

        return dialog;
    }

    @Override
    public void onPause() {
        // The presenter is paused before super.onPause and resumed only after super.onResume, so
        // it sees the fragment still resumed when pausing and already resumed when resuming.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        this.trace = trace;
    }
}
