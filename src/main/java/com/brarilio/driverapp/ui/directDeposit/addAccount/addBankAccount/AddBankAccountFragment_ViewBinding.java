/*
 * Extends the base binding. The superclass constructor binds the base fragment's form layout and
 * progress container. This constructor then binds the subclass's own formLayout field to the same
 * form_layout view, along with the terms text, message text and submit button. unbind clears the
 * subclass fields, throws on a repeat call and then lets the base clear its own fields.
 */
package com.brarilio.driverapp.ui.directDeposit.addAccount.addBankAccount;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.directDeposit.addAccount.BaseFormFragment_ViewBinding;

public class AddBankAccountFragment_ViewBinding extends BaseFormFragment_ViewBinding {

    /**
     * Separate from the base class's target, so each level guards its own repeated unbind.
     */
    private AddBankAccountFragment target3;

    public AddBankAccountFragment_ViewBinding(AddBankAccountFragment target, View source) {
        super(target, source);
        this.target3 = target;

        target.formLayout = Utils.findRequiredViewAsType(source, R.id.form_layout, "field 'formLayout'", LinearLayout.class);
        target.termsOfServiceTextView = Utils.findRequiredViewAsType(source, R.id.terms_of_service, "field 'termsOfServiceTextView'", TextView.class);
        target.addBankAccountMessageTextView = Utils.findRequiredViewAsType(source, R.id.add_bank_account_message_text_view, "field 'addBankAccountMessageTextView'", TextView.class);
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.submit_bank_info_button, "field 'submitButton'", Button.class);
    }

    @Override
    public void unbind() {
        AddBankAccountFragment target = target3;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target3 = null;

        target.formLayout = null;
        target.termsOfServiceTextView = null;
        target.addBankAccountMessageTextView = null;
        target.submitButton = null;

        // Runs last; the base class checks its own target and throws on its own if already
        // cleared.
        super.unbind();
    }
}
