/*
 * Bank-account entry screen built on the shared form. The country short name and payment account
 * id travel in the argument bundle. onCreateView inflates the layout, binds views, builds the
 * dependency component from those arguments and starts the injected presenter. The presenter
 * drives the screen through setMessage, setTermsText, showBankInfoHelp and enableSubmit, and a
 * submitted account is passed on to the listener found at attach time.
 */
package com.brarilio.driverapp.ui.directDeposit.addAccount.addBankAccount;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.directDeposit.addAccount.AddAccountPresenter;
import com.brarilio.driverapp.ui.directDeposit.addAccount.BaseFormFragment;

public class AddBankAccountFragment extends BaseFormFragment implements AddBankAccountView {

    private static final String COUNTRY_SHORT_NAME = "arg-country-short-name";
    private static final String PAYMENT_ACCOUNT_ID = "arg-payment-account-id";

    AddBankAccountPresenter presenter;
    @BindView(R.id.terms_of_service)
    TextView termsOfServiceTextView;

    @BindView(R.id.add_bank_account_message_text_view)
    TextView addBankAccountMessageTextView;

    private AddBankAccountListener listener;

    @BindView(R.id.form_layout)
    LinearLayout formLayout;

    @BindView(R.id.submit_bank_info_button)
    Button submitButton;

    /**
     * onCreateView reads both values back from getArguments() under these two keys.
     */
    public static AddBankAccountFragment newInstance(String countryShortName, String paymentAccountId) {
        Bundle args = new Bundle();
        args.putString(COUNTRY_SHORT_NAME, countryShortName);
        args.putString(PAYMENT_ACCOUNT_ID, paymentAccountId);
        AddBankAccountFragment fragment = new AddBankAccountFragment();
        fragment.m(args);
        return fragment;
    }

    @Override
    public boolean isFormEnabled() {
        // This screen's form is always editable.
        return true;
    }

    @Override
    public void A1() {
        presenter.onPause();
        super.A1();
    }

    @Override
    public void B1() {
        super.B1();
        getActivity().setTitle(n(R.string.title_activity_add_bank_account_fragment));
        presenter.onResume();
    }

    @Override
    protected AddAccountPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setMessage(String message) { addBankAccountMessageTextView.setText(message); }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is tried first and h1() second; if neither implements the listener, the
        // field stays null.
        if (context instanceof AddBankAccountListener){
            listener = (AddBankAccountListener) context;
        } else if (h1() instanceof AddBankAccountListener) {
            listener = (AddBankAccountListener)h1();
        }
    }

    @Override
    public void showBankInfoHelp(String country) {
        BankInfoHelpDialog.newInstance(country).a(M0(), BankInfoHelpDialog.class.getSimpleName());
    }

    @Override
    public void enableSubmit() {
        submitButton.setEnabled(true);
        // The click handler is installed only when the presenter enables submit, and each click
        // asks the presenter to submit.
        submitButton.setOnClickListener(view -> this.presenter.submit());
    }

    @Override
    public void z1() {
        // Drops the listener reference before the superclass z1 runs.
        listener = null;
        super.z1();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_add_managed_bank, container, false);
        bindViews(rootView);
        // presenter stays null until this injection, so start() can only run after inject has
        // filled it.
        AddBankAccountComponent.AddBankAccountComponentBuilder builder = AddBankAccountComponent.builder();
        builder.appComponent(DoorDashApp.getInstance().getAppComponent());
        // The module receives this view, both bundle arguments and a().
        builder.addBankAccountModule(new AddBankAccountModule(this, getArguments().getString(COUNTRY_SHORT_NAME), getArguments().getString(PAYMENT_ACCOUNT_ID), a()));
        builder.build().inject(this);
        presenter.start();

        return rootView;
    }

    @Override
    public void setTermsText(Spanned term) {
        termsOfServiceTextView.setText(term);
        // LinkMovementMethod makes the link spans in the terms text respond to taps.
        termsOfServiceTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onAccountSubmitted(String accountId, String currency) {
        listener.onBankAccountAdded(accountId, currency);
    }

}
