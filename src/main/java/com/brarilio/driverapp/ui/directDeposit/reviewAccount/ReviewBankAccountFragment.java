/*
 * Shows a saved bank account for review and routes edit requests to a listener. newInstance stores
 * a payment account id in a Bundle; view creation reads it back, builds a dependency component
 * that injects the presenter, and then asks the presenter to load the account. The presenter
 * answers through showBankAccount or showError. The listener comes from the context or from h1()
 * in a(Context), is cleared in z1, and is called by both the change button and the verification
 * detail row.
 */
package com.brarilio.driverapp.ui.directDeposit.reviewAccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.helpers.BankAccountTextHelper;
import com.brarilio.driverapp.models.network.BankAccount;
import com.brarilio.driverapp.ui.BaseFragment;

public class ReviewBankAccountFragment extends BaseFragment implements ReviewBankAccountView {

    /**
     * Assigned only by the inject call in the view-creating a(...); A1 and B1 dereference it, so
     * they rely on that injection having already run.
     */
    ReviewBankAccountPresenter presenter;

    @BindView(R.id.full_name_text_view)
    TextView fullNameTextView;

    @BindView(R.id.bank_account_text_view)
    TextView bankAccountTextView;

    @BindView(R.id.is_connect_based_fields)
    LinearLayout isConnectBasedLayout;

    @BindView(R.id.tax_id_text_view)
    TextView taxIdTextView;

    @BindView(R.id.birth_date_text_view)
    TextView birthDateTextView;

    @BindView(R.id.home_address_text_view)
    TextView homeAddressTextView;

    @BindView(R.id.verification_warning_layout)
    LinearLayout verificationWarningLayout;

    @BindView(R.id.bank_information_warning_description)
    TextView verificationTextView;

    @BindView(R.id.verification_detail)
    LinearLayout verificationDetailLayout;

    @BindView(R.id.verification_detail_text_view)
    TextView verificationDetailTextView;

    /**
     * Stays null if neither the context nor h1() implements ReviewAccountListener, and is reset to
     * null in z1.
     */
    private ReviewAccountListener listener;

    public static ReviewBankAccountFragment newInstance(String paymentAccountId) {
        Bundle args = new Bundle();
        // This key must match the one read during view creation; a different key would hand a null
        // id to ReviewBankAccountModule.
        args.putString("arg-payment-account-id", paymentAccountId);

        ReviewBankAccountFragment reviewBankAccountFragment = new ReviewBankAccountFragment();
        reviewBankAccountFragment.m(args);
        return reviewBankAccountFragment;
    }

    @Override
    public void a(Context context) {
        super.a(context);

        // The context is checked first, so a context implementing the listener wins over h1().
        if (context instanceof ReviewAccountListener) {
            this.listener = (ReviewAccountListener) context;
        } else if (h1() instanceof ReviewAccountListener) {
            this.listener = (ReviewAccountListener) h1();
        }
    }

    @Override
    public void A1() {
        // The presenter is paused before super.A1() but resumed after super.B1(), so it is active
        // only inside the span bracketed by the superclass work.
        this.presenter.onPause();
        super.A1();
    }

    @Override
    public void B1() {
        super.B1();

        this.presenter.onResume();
    }

    @Override
    public void z1() {
        // Any edit click arriving after this point would reach a null listener.
        this.listener = null;

        super.z1();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.a(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_show_bank_details, container, false);
        b(view);

        final String paymentAccountId = getArguments().getString("arg-payment-account-id");
        // Inject dependencies through the review account component
        ReviewAccountComponent.Builder build = ReviewAccountComponent.builder();
        build.appComponent(DoorDashApp.getInstance().getAppComponent());
        // The module receives this fragment as the view and the account id, so the presenter it
        // provides can reach both.
        build.reviewBankAccountModule(new ReviewBankAccountModule(this, paymentAccountId));
        build.build().inject(this);

        // Loading starts last, after inflation and injection, so the presenter reports to a view
        // whose bound fields already exist.
        presenter.loadPaymentAccount();

        return view;
    }

    @OnClick(R.id.change_bank_info)
    public void clickEditBankDetails() {
        listener.onEditBankDetailsClicked();
    }

    @Override
    public void showBankAccount(BankAccount paymentAccount) {
        fullNameTextView.setText(BankAccountTextHelper.getFullName(paymentAccount));

        bankAccountTextView.setText(BankAccountTextHelper.getBankAccountText(paymentAccount));

        // There are three outcomes: verified hides the warning; pending shows the pending text;
        // otherwise a non-null detail fills and reveals the detail row. For example, an
        // unverified, non-pending account with detail text shows both the warning and the detail
        // row.
        if (BankAccountTextHelper.isVerified(paymentAccount)) {
            verificationWarningLayout.setVisibility(View.GONE);
        } else {
            if (BankAccountTextHelper.isVerificationPending(paymentAccount)) {
                verificationTextView.setText(R.string.view_account_verification_pending);
            } else {
                // If the detail is null, the warning is still shown, with the layout's own text,
                // and the detail row is left as it was.
                if (BankAccountTextHelper.getVerificationDetail(paymentAccount) != null) {
                    verificationDetailTextView.setText(BankAccountTextHelper.getVerificationDetail(paymentAccount));
                    verificationDetailLayout.setVisibility(View.VISIBLE);
                    // Tapping the detail row starts the same edit flow as the change button.
                    verificationDetailLayout.setOnClickListener(v -> listener.onEditBankDetailsClicked());
                }
            }
            verificationWarningLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        a(n(R.string.error_title),
                message, null);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }
}
