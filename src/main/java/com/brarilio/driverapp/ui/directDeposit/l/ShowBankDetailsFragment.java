/*
 * Dialog fragment that shows one payment account's holder name, account label and verification
 * state. newInstance stores the account id in the arguments. onCreateView inflates the layout,
 * builds a BankDetailsComponent from the app component and that id, injects the presenter and
 * calls its onCreate, which later calls back showBankDetails or showError. onAttach takes the
 * listener from the host context or, failing that, from the target fragment, and onDetach clears
 * it. Clicks on the change button and on the verification detail row are both forwarded to that
 * listener.
 */
package com.brarilio.driverapp.ui.directDeposit.l;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.network.response.PaymentAccountResponse;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.util.StripeAccountUtils;

public class ShowBankDetailsFragment extends BaseDialogFragment implements BankDetailsView {

    /**
     * Key under which the account id travels in the fragment arguments; onCreateView reads it
     * back.
     */
    private static final String ARG_PAYMENT_ACCOUNT_ID = "arg-payment-account-id";

    /**
     * Set during inject in onCreateView. onPause and onResume call it, so both depend on
     * onCreateView having run first.
     */
    BankDetailsPresenter presenter;

    private BankDetailsListener listener;
    private TextView fullNameText;
    private TextView bankAccountText;
    private LinearLayout verificationWarningLayout;
    private TextView bankInfoWarningText;
    private LinearLayout verificationDetailLayout;
    private TextView verificationDetailText;

    public static ShowBankDetailsFragment newInstance(String paymentAccountId) {
        final Bundle args = new Bundle();
        args.putString(ARG_PAYMENT_ACCOUNT_ID, paymentAccountId);

        final ShowBankDetailsFragment fragment = new ShowBankDetailsFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void showError(final String message) {
        showErrorText(message);
    }

    @Override
    public void showBankDetails(PaymentAccountResponse account) {
        fullNameText.setText(StripeAccountUtils.getAccountTitle(account));
        bankAccountText.setText(StripeAccountUtils.getAccountDisplayName(account));
        // For an unverified account, a pending status sets the pending warning text; otherwise a
        // non-null payout destination id is shown in a clickable detail row. The warning block is
        // made visible in both cases, and also when neither case applies. A verified account hides
        // the block. The detail row is never hidden here.
        if (!StripeAccountUtils.isVerifiedAccount(account)) {
            if (StripeAccountUtils.isPendingAccount(account)) {
                bankInfoWarningText.setText(R.string.view_account_verification_pending);
            } else if (StripeAccountUtils.getPayoutDestinationId(account) != null) {
                verificationDetailText.setText(StripeAccountUtils.getPayoutDestinationId(account));
                verificationDetailLayout.setVisibility(View.VISIBLE);
                // The listener is read when the click happens, so it reflects the attach and
                // detach state at that moment.
                verificationDetailLayout.setOnClickListener(view -> listener.onChangeBankInfo());
            }

            verificationWarningLayout.setVisibility(View.VISIBLE);
        } else {
            verificationWarningLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is checked first, so an activity that implements the listener takes
        // precedence over the target fragment.
        if (context instanceof BankDetailsListener) {
            this.listener = (BankDetailsListener) context;
        } else if (getTargetFragment() instanceof BankDetailsListener) {
            this.listener = (BankDetailsListener) getTargetFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_show_bank_details, container, false);

        fullNameText = view.findViewById(R.id.full_name_text_view);
        bankAccountText = view.findViewById(R.id.bank_account_text_view);
        verificationWarningLayout = view.findViewById(R.id.verification_warning_layout);
        bankInfoWarningText = view.findViewById(R.id.bank_information_warning_description);
        verificationDetailLayout = view.findViewById(R.id.verification_detail);
        verificationDetailText = view.findViewById(R.id.verification_detail_text_view);
        View changeBankInfoButton = view.findViewById(R.id.change_bank_info);
        // Like the detail row, this button reads the listener field at click time.
        changeBankInfoButton.setOnClickListener(clickedView -> listener.onChangeBankInfo());

        // The id is present when the fragment was made through newInstance, which always sets
        // these arguments.
        final String accountId = getArguments().getString(ARG_PAYMENT_ACCOUNT_ID);
        // A new component, and so a new presenter, is built each time the view is created, so
        // every recreated view triggers a fresh load.
        BankDetailsComponent.builder()
                .appComponent(DoorDashApp.getInstance().getAppComponent())
                .bankDetailsModule(new BankDetailsModule(this, accountId))
                .build()
                .inject(this);

        // Must follow inject, because this is where presenter is assigned. The text views it
        // eventually writes to are already bound above.
        presenter.onCreate();

        return view;
    }

    @Override
    public void onDetach() {
        // Cleared so that no click reaches a host after detachment.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        // The presenter pauses before the fragment's own onPause runs.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity title is reset on every resume, after the presenter has been created in
        // onCreateView.
        getActivity().setTitle(getString(R.string.menu_pay_direct_deposit));
        presenter.onResume();
    }
}
