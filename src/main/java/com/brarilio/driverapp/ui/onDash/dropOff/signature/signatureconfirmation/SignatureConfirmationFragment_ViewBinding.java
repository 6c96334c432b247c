/*
 * Finds the name field, drawing view, Next button and consent text in the inflated layout and
 * stores them on the fragment. Next clicks go to onClickButtonNext and clear-signature clicks go
 * to onClickClearButton. unbind reverses each step.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureConfirmation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.common.DrawingView;

public class SignatureConfirmationFragment_ViewBinding implements Unbinder {

    private SignatureConfirmationFragment target;

    private View btnNextView;

    private View clearSignatureButtonView;

    public SignatureConfirmationFragment_ViewBinding(SignatureConfirmationFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has the wrong type.
        target.recipientName = Utils.findRequiredViewAsType(source, R.id.et_add_recipient_name, "field 'recipientName'", EditText.class);
        target.signatureDrawingView = Utils.findRequiredViewAsType(source, R.id.signing_view, "field 'signatureDrawingView'", DrawingView.class);
        // One lookup serves as both the btnNext field and the click target, and castView then
        // checks that it is a Button.
        btnNextView = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickButtonNext'");
        target.btnNext = Utils.castView(btnNextView, R.id.btn_next, "field 'btnNext'", Button.class);
        // Debouncing drops a click that comes in quick succession after another, so one tap cannot
        // submit twice.
        btnNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonNext();
            }
        });
        target.signatureConsentTextView = Utils.findRequiredViewAsType(source, R.id.tv_signature_consent, "field 'signatureConsentTextView'", TextView.class);
        // The clear button is only a click target and is never stored on the fragment.
        clearSignatureButtonView = Utils.findRequiredView(source, R.id.clear_signature_button, "method 'onClickClearButton'");
        clearSignatureButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClearButton();
            }
        });
    }

    @Override
    public void unbind() {
        SignatureConfirmationFragment target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recipientName = null;
        target.signatureDrawingView = null;
        target.btnNext = null;
        target.signatureConsentTextView = null;

        // Removing each listener drops the anonymous class's hold on the fragment.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        clearSignatureButtonView.setOnClickListener(null);
        clearSignatureButtonView = null;
    }
}
