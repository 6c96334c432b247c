/*
 * Shows a dialog for contacting the customer of a delivery, driven by a presenter. The static
 * factories pack the delivery id, a contact mode and, for call or text, a phone number into the
 * fragment arguments. onCreateDialog inflates and binds the layout, injects dependencies, reads
 * those arguments back, then attaches the presenter and loads it. The presenter then drives the
 * screen through the show methods, each switching which section is visible, and starts a call or
 * SMS through dialNumber and sendSms. Resume and pause are forwarded to the presenter, and the
 * gesture observer is told about start and stop.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarilio.android.logging.DLog;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.helpers.intent.IntentHelper;
import com.brarilio.driverapp.models.domain.ContactOption;
import com.brarilio.driverapp.util.Analytics;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.io.Serializable;
import java.util.List;

@Instrumented
public class DeliveryContactDialog extends AppCompatDialogFragment implements ContactDialogView, TraceFieldInterface {

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.progress_container)
    LinearLayout progressContainer;
    @BindView(R.id.progress_message)
    TextView progressMessage;

    @BindView(R.id.call_button)
    ContactButton callButton;
    @BindView(R.id.text_button)
    ContactButton textButton;
    @BindView(R.id.contact_options_layout)
    LinearLayout contactOptionsLayout;
    @BindView(R.id.error_text)
    TextView errorTextView;

    private Unbinder unbinder;

    /**
     * Not assigned anywhere in this class; onCreateDialog runs the app component's inject before
     * the first presenter call.
     */
    ContactDialogPresenter presenter;

    /**
     * No number is stored here, so the presenter is attached with a null phoneNumber and
     * ContactMode.ALL.
     */
    public static DeliveryContactDialog newAllContactInstance(String deliveryId) {
        Bundle args = new Bundle();
        args.putString("ARG_DELIVERY_ID", deliveryId);
        DeliveryContactDialog dialog = new DeliveryContactDialog();
        // The mode enum is stored as a Serializable and is read back with an instanceof check in
        // onCreateDialog.
        args.putSerializable("ARG_CONTACT_MODE", ContactMode.ALL);
        dialog.m(args);
        return dialog;
    }

    /**
     * The phone number goes under the ARG_MASKING_CODE key, which onCreateDialog reads back into
     * phoneNumber.
     */
    public static DeliveryContactDialog newCallInstance(String deliveryId, String phoneNumber) {
        Bundle args = new Bundle();
        args.putString("ARG_DELIVERY_ID", deliveryId);
        args.putSerializable("ARG_CONTACT_MODE", ContactMode.CALL);
        args.putString("ARG_MASKING_CODE", phoneNumber);
        DeliveryContactDialog dialog = new DeliveryContactDialog();
        dialog.m(args);
        return dialog;
    }

    public static DeliveryContactDialog newTextInstance(String deliveryId, String phoneNumber) {
        Bundle args = new Bundle();
        args.putString("ARG_DELIVERY_ID", deliveryId);
        args.putSerializable("ARG_CONTACT_MODE", ContactMode.TEXT);
        args.putString("ARG_MASKING_CODE", phoneNumber);
        DeliveryContactDialog dialog = new DeliveryContactDialog();
        dialog.m(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = G0();

        // Fires each time the dialog is built, including when it is re-created.
        Analytics.trackEvent("m_contact_customer_modal");

        //inflate the custom view
        View view = View.inflate(activity, R.layout.view_contact_customer, null);

        //bind the view
        unbinder = ButterKnife.bind(this, view);

        // The dialog wraps the bound custom view, so every widget field refers to views inside it.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(activity, R.style.AppTheme_Dialog);
        builder.setView(view);

        Dialog dialog = builder.create();

        // Removes the window's own title bar; the title is shown through titleTextView by
        // showTitle instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Must run before presenter.attach below, which uses the presenter field.
        DoorDashApp.getInstance().getAppComponent().inject(this);

        // If there are no arguments, all three stay null and attach receives nulls.
        String deliveryId = null;
        ContactMode contactMode = null;
        String phoneNumber = null;
        if (L0() != null) {
            deliveryId = L0().getString("ARG_DELIVERY_ID");

            Serializable mode = L0().getSerializable("ARG_CONTACT_MODE");
            // A missing value, or one that is not a ContactMode, leaves contactMode null.
            if (mode instanceof ContactMode) {
                contactMode = (ContactMode) mode;
            }
            phoneNumber = L0().getString("ARG_MASKING_CODE");
        }

        //attach the presenter then load
        presenter.attach(this, deliveryId, contactMode, phoneNumber);
        // load comes after attach so the presenter already has the view and arguments when it
        // starts.
        presenter.load();

        return dialog;
    }

    @OnClick(R.id.call_button)
    public void onClickCallButton() {
        presenter.onCallClicked();
    }

    @OnClick(R.id.text_button)
    public void onClickTextButton() {
        presenter.onTextClicked();
    }

    @Override
    public void onStart() {
        super.onStart();

        GestureObserver.getInstance().onActivityOrFragmentStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        GestureObserver.getInstance().onActivityOrFragmentStopped(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume();
    }

    /**
     * The presenter is paused before the fragment's own pause, the reverse of onResume, which
     * calls super first.
     */
    @Override
    public void onPause() {
        presenter.onPause();

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound view fields and removes the call and text click listeners;
        // unbinder is dropped so the binding is not held past the view.
        super.onDestroyView();

        //detatch butterknife
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void showProgress(String message) {
        // Hides every other section, leaving only the progress container visible.
        progressContainer.setVisibility(View.VISIBLE);
        callButton.setVisibility(View.GONE);
        textButton.setVisibility(View.GONE);
        errorTextView.setVisibility(View.GONE);
        contactOptionsLayout.setVisibility(View.GONE);

        progressMessage.setText(message);
    }

    @Override
    public void showTitle(String title) {
        if (title != null) {
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
    }

    /**
     * At most the call and text buttons stay visible; for example, enableCall true and enableText
     * false shows only the call button. If both are false, no content section is visible.
     */
    @Override
    public void showContactButtons(String contactDescription, boolean enableCall, boolean enableText) {
        progressContainer.setVisibility(View.GONE);
        errorTextView.setVisibility(View.GONE);
        contactOptionsLayout.setVisibility(View.GONE);

        callButton.setVisibility(enableCall ? View.VISIBLE : View.GONE);
        textButton.setVisibility(enableText ? View.VISIBLE : View.GONE);

        // Both descriptions are set even on a hidden button, using contactDescription in the call
        // and SMS string formats.
        callButton.setDescription(getString(R.string.delivery_contact_dlg_call_button_format, contactDescription));
        textButton.setDescription(getString(R.string.delivery_contact_dlg_sms_button, contactDescription));
    }

    @Override
    public void showContactOptions(List<ContactOption> contactOptions) {
        progressContainer.setVisibility(View.GONE);
        callButton.setVisibility(View.GONE);
        textButton.setVisibility(View.GONE);
        errorTextView.setVisibility(View.GONE);
        contactOptionsLayout.setVisibility(View.VISIBLE);

        // Cleared first so repeated calls replace the buttons instead of adding to them; an empty
        // list leaves a visible but empty layout.
        contactOptionsLayout.removeAllViews();

        for (ContactOption contactOption : contactOptions) {
            // Inflated without attaching to the parent, then added explicitly after the listener
            // and description are set.
            final ContactButton contactButton = (ContactButton) LayoutInflater.from(a())
                    .inflate(R.layout.list_contact_button, contactOptionsLayout, false);
            // Each listener captures its own option, so a tap reports exactly the option it was
            // built for.
            contactButton.setOnClickListener(view -> presenter.onContactOptionClicked(contactOption));
            contactButton.setDescription(contactOption.getDescription());
            contactOptionsLayout.addView(contactButton);
        }
    }

    @Override
    public void showError(String message) {
        progressContainer.setVisibility(View.GONE);
        textButton.setVisibility(View.GONE);
        callButton.setVisibility(View.GONE);
        contactOptionsLayout.setVisibility(View.GONE);

        errorTextView.setVisibility(View.VISIBLE);
        errorTextView.setText(message);
    }

    @Override
    public void dialNumber(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Uri number = Uri.parse("tel:" + phoneNumber);
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, number);
        FragmentActivity activity = G0();

        // Checked first so a device with no dialer gets a logged error and a toast instead of an
        // ActivityNotFoundException from startActivity.
        if (!IntentHelper.canHandle(dialIntent, activity)) {
            DLog.e(new ActivityNotFoundException("Dialer not found."));

            Toast.makeText(
                    activity,
                    R.string.delivery_contact_dlg_error_dialer_not_found,
                    Toast.LENGTH_LONG).show();
        } else {
            activity.startActivity(dialIntent);
        }

        // Runs in both branches, whether or not an app was found.
        S1();
    }

    @Override
    public void sendSms(String phoneNumber) {
        // An sms: URI with ACTION_VIEW opens a messaging app addressed to the number.
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("sms:" + phoneNumber));
        FragmentActivity activity = G0();

        if (!IntentHelper.canHandle(smsIntent, activity)) {
            DLog.e(new ActivityNotFoundException("Sms app not found."));

            Toast.makeText(
                    activity,
                    R.string.delivery_contact_dlg_error_sms_not_found,
                    Toast.LENGTH_LONG).show();
        } else {
            activity.startActivity(smsIntent);
        }

        // Runs in both branches, as in dialNumber.
        S1();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        // required by TraceFieldInterface; not used here
    }
}
