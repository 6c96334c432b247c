/*
 * Collects a recipient name and a drawn signature for the delivery whose id comes in the
 * arguments, and an injected presenter decides what happens with them. The fragment passes resume,
 * pause, button clicks and drawing events to the presenter. The presenter calls back to show
 * loading, enable Next, clear the drawing, set the name hint and save the signature to a file.
 * onCreateView wires up the drawing listener, the consent link and keyboard handling, then
 * initializes and starts the presenter, so every bound view exists before the presenter can use
 * it.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureConfirmation;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.BaseFragment;
import com.brarilio.driverapp.ui.common.DrawingView;
import com.brarilio.driverapp.util.HtmlLinkFormatter;

import java.io.File;

import javax.inject.Inject;

public class SignatureConfirmationFragment extends BaseFragment implements SignatureConfirmationView,
    DrawingView.OnFinishDrawingListener {

    private static final String ARG_DELIVERY_ID = "ARG_DELIVERY_ID";

    @BindView(R.id.et_add_recipient_name)
    EditText recipientName;

    @BindView(R.id.signing_view)
    DrawingView signatureDrawingView;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.tv_signature_consent)
    TextView signatureConsentTextView;

    @Inject
    SignatureConfirmationPresenter presenter;
    /**
     * Null when neither the activity nor the parent fragment implements
     * SignatureConfirmationListener; the activity is checked first.
     */
    SignatureConfirmationListener listener;

    /**
     * onCreateView reads the id back from the arguments, so build the fragment here rather than
     * with the constructor.
     */
    public static SignatureConfirmationFragment newInstance(String deliveryId) {
        Bundle args = new Bundle();
        args.putString(ARG_DELIVERY_ID, deliveryId);
        SignatureConfirmationFragment fragment = new SignatureConfirmationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onSignatureRetry() {
        presenter.onSignatureRetry();
    }

    @Override
    public void clearSignature() {
        signatureDrawingView.clear();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SignatureConfirmationListener) {
            listener = (SignatureConfirmationListener) context;
        } else if (getParentFragment() instanceof SignatureConfirmationListener) {
            listener = (SignatureConfirmationListener) getParentFragment();
        }
    }

    @Override
    public void setLoading(boolean visible) {
        // The host activity must be an AbstractToolbarActivity; any other host throws
        // ClassCastException on this cast.
        if (visible) {
            ((AbstractToolbarActivity) getActivity()).showProgress(getString(R.string.progress_loading));
        } else {
            ((AbstractToolbarActivity) getActivity()).hideProgress();
        }
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        btnNext.setEnabled(enabled);
    }

    @OnClick(R.id.btn_next)
    public void onClickButtonNext() {
        // Nothing reaches the presenter while isValid() returns false.
        if (!isValid()) {
            return;
        }

        String name = recipientName.getText().toString();
        // The name is handed over before onSubmitClicked so the submit step sees the current text;
        // an empty field gives an empty string.
        presenter.setRecipientName(name);
        presenter.onSubmitClicked();
    }

    @OnClick(R.id.clear_signature_button)
    public void onClickClearButton() {
        presenter.onClearClicked();
    }

    @Override
    public void setRecipientHint(String text) {
        recipientName.setHint(text);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_signature_confirmation, container, false);
        DoorDashApp.getInstance().getAppComponent().inject(this);
        bindViews(view);

        // Registered before the presenter starts, so finished-drawing callbacks reach this
        // fragment from the first stroke.
        signatureDrawingView.setOnFinishDrawingListener(this);

        // set linkable text
        final String link = HtmlLinkFormatter.formatLink(getString(R.string.url_drive_e_sign_consent),
            getString(R.string.dropoff_signature_consent_hyperlink_text));
        // The link markup goes in as the format argument, and Html.fromHtml turns it into spans.
        // Without LinkMovementMethod the link would still show but would not respond to taps.
        final String consentText = getString(R.string.dropoff_signature_consent, link);
        signatureConsentTextView.setText(Html.fromHtml(consentText));
        signatureConsentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // cursor stays hidden until the recipient name field is clicked
        recipientName.setCursorVisible(false);

        // Runs after bindViews and after onAttach has set listener, which may still be null; start
        // comes after initialize.
        presenter.initialize(this,
            getContext(),
            getArguments().getString(ARG_DELIVERY_ID),
            listener);
        presenter.start();

        // on enter hiding keyboard and cursor
        recipientName.setOnKeyListener((v, keyCode, event) -> {
            // Enter is consumed on both key-down and key-up, so no newline or editor action
            // follows; other keys return false and type normally.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                InputMethodManager manager =
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                recipientName.setCursorVisible(false);
                return true;
            }
            return false;
        });

        // Tapping the field shows the cursor again after Enter hid it.
        recipientName.setOnClickListener(v -> recipientName.setCursorVisible(true));

        return view;
    }

    @Override
    public boolean saveSignature(File file) {
        // Returns whatever DrawingView.save reports, which leaves the presenter to handle a failed
        // save.
        return signatureDrawingView.save(file);
    }
}
