/*
 * Connects ReviewBankAccountFragment's annotated fields to views in an inflated layout and wires
 * the change-bank-info button to clickEditBankDetails. Each lookup throws when an id is absent or
 * the view has a different class, so a layout missing any of the ten views fails during
 * construction. unbind reverses every assignment.
 */
package com.brarilio.driverapp.ui.directDeposit.reviewAccount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ReviewBankAccountFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, and this null doubles as the "already unbound" flag.
     */
    private ReviewBankAccountFragment target;

    /**
     * Kept so unbind can detach the click listener from the same button.
     */
    private View viewChangeBankInfo;

    public ReviewBankAccountFragment_ViewBinding(ReviewBankAccountFragment target, View source) {
        this.target = target;

        // The quoted string only names the field in the exception message when the lookup fails.
        target.fullNameTextView = Utils.findRequiredViewAsType(source, R.id.full_name_text_view, "field 'fullNameTextView'", TextView.class);
        target.bankAccountTextView = Utils.findRequiredViewAsType(source, R.id.bank_account_text_view, "field 'bankAccountTextView'", TextView.class);
        target.isConnectBasedLayout = Utils.findRequiredViewAsType(source, R.id.is_connect_based_fields, "field 'isConnectBasedLayout'", LinearLayout.class);
        target.taxIdTextView = Utils.findRequiredViewAsType(source, R.id.tax_id_text_view, "field 'taxIdTextView'", TextView.class);
        target.birthDateTextView = Utils.findRequiredViewAsType(source, R.id.birth_date_text_view, "field 'birthDateTextView'", TextView.class);
        target.homeAddressTextView = Utils.findRequiredViewAsType(source, R.id.home_address_text_view, "field 'homeAddressTextView'", TextView.class);
        target.verificationWarningLayout = Utils.findRequiredViewAsType(source, R.id.verification_warning_layout, "field 'verificationWarningLayout'", LinearLayout.class);
        target.verificationTextView = Utils.findRequiredViewAsType(source, R.id.bank_information_warning_description, "field 'verificationTextView'", TextView.class);
        target.verificationDetailLayout = Utils.findRequiredViewAsType(source, R.id.verification_detail, "field 'verificationDetailLayout'", LinearLayout.class);
        target.verificationDetailTextView = Utils.findRequiredViewAsType(source, R.id.verification_detail_text_view, "field 'verificationDetailTextView'", TextView.class);

        viewChangeBankInfo = Utils.findRequiredView(source, R.id.change_bank_info, "method 'clickEditBankDetails'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap calls clickEditBankDetails once.
        viewChangeBankInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEditBankDetails();
            }
        });
    }

    @Override
    public void unbind() {
        ReviewBankAccountFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullNameTextView = null;
        target.bankAccountTextView = null;
        target.isConnectBasedLayout = null;
        target.taxIdTextView = null;
        target.birthDateTextView = null;
        target.homeAddressTextView = null;
        target.verificationWarningLayout = null;
        target.verificationTextView = null;
        target.verificationDetailLayout = null;
        target.verificationDetailTextView = null;

        // Removing the listener drops the button's hold on this anonymous class and, through it,
        // on the fragment.
        viewChangeBankInfo.setOnClickListener(null);
        viewChangeBankInfo = null;
    }
}
