/*
 * Finds the dialog's title, description and image views in the given source view and assigns them
 * to BankInfoHelpDialog's fields; a missing view or one of another type makes the lookup fail.
 * unbind clears the three fields once; a second call throws IllegalStateException.
 */
package com.brarilio.driverapp.ui.directDeposit.addAccount.addBankAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class BankInfoHelpDialog_ViewBinding implements Unbinder {
    private BankInfoHelpDialog target;

    public BankInfoHelpDialog_ViewBinding(BankInfoHelpDialog target, View source) {
        this.target = target;

        target.bankInfoHelpTitle = Utils.findRequiredViewAsType(source, R.id.bank_info_help_title, "field 'bankInfoHelpTitle'", TextView.class);
        target.bankInfoHelpDescription = Utils.findRequiredViewAsType(source, R.id.bank_info_help_description, "field 'bankInfoHelpDescription'", TextView.class);
        target.bankInfoHelpImage = Utils.findRequiredViewAsType(source, R.id.bank_info_help_image, "field 'bankInfoHelpImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        BankInfoHelpDialog target = this.target;
        // Clearing target before the fields marks the binding as released, so a repeat unbind
        // throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankInfoHelpTitle = null;
        target.bankInfoHelpDescription = null;
        target.bankInfoHelpImage = null;
    }
}
