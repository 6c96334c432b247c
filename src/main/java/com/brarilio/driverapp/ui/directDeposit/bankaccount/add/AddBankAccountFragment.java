/*
 * Screen for entering bank account details on top of the generic form fragment. onCreateView binds
 * views, builds a component from the fragment arguments that injects the presenter, then starts
 * the presenter. The presenter drives the screen through AddBankAccountView calls: the message,
 * sections, terms, enabling submit, the help dialog and finally navigateNext, which hands the
 * numbers to the listener found in onAttach. Pause and resume are forwarded to the presenter.
 */
package com.brarilio.driverapp.ui.directDeposit.bankaccount.add;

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

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.directDeposit.bankaccount.BaseFormFragment;
import com.brarilio.driverapp.ui.directDeposit.bankaccount.FormPresenter;

public class AddBankAccountFragment extends BaseFormFragment implements AddBankAccountView {
    private Button submitButton;

    private TextView messageText;

    private TextView termsText;

    private LinearLayout formLayout;

    private ViewGroup progressContainer;

    /**
     * Package-private so AddBankAccountFragmentInjector can set it; it stays null until
     * onCreateView runs injection.
     */
    AddBankAccountPresenter presenter;

    /**
     * Host activity or target fragment, cleared in onDetach; navigateNext relies on it being set.
     */
    private AddBankAccountListener listener;

    @Override
    public void showErrorDialog(String countryName) {
        // The dialog is keyed by the country string the presenter holds, whichever section asked
        // for help.
        BankHelpDialog bankHelpDialog = BankHelpDialog.newInstance(countryName);
        bankHelpDialog.show(getChildFragmentManager(), BankHelpDialog.class.getSimpleName());

    }

    @Override
    public void showTerms(Spanned spanned) {
        termsText.setText(spanned);
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void enableSubmit() {
        submitButton.setEnabled(true);
        // The click handler is attached only here, so submit does nothing until the presenter
        // calls enableSubmit.
        submitButton.setOnClickListener(view -> presenter.submitForm());
    }

    @Override
    public void navigateNext(String accountNumber, String routingNumber) {
        listener.onBankAccountAdded(accountNumber, routingNumber);
    }

    @Override
    protected LinearLayout getFormLayout() {
        return formLayout;
    }

    @Override
    protected FormPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected ViewGroup getProgressContainer() {
        return progressContainer;
    }

    /**
     * Both values go into the argument Bundle under the keys onCreateView reads back; building the
     * fragment another way leaves getArguments null there.
     */
    public static AddBankAccountFragment newInstance(String countryShortName, String paymentAccountId) {
        AddBankAccountFragment addBankAccountFragment = new AddBankAccountFragment();

        Bundle args = new Bundle();
        args.putString("arg-country-short-name", countryShortName);
        args.putString("arg-payment-account-id", paymentAccountId);
        addBankAccountFragment.setArguments(args);
        return addBankAccountFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity wins when both it and the target fragment implement the listener.
        if (context instanceof AddBankAccountListener) {
            listener = (AddBankAccountListener) context;
        } else if (getTargetFragment() instanceof AddBankAccountListener) {
            listener = (AddBankAccountListener) getTargetFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_add_managed_bank, container, false);
        submitButton = view.findViewById(R.id.submit_bank_info_button);
        messageText = view.findViewById(R.id.add_bank_account_message_text_view);
        termsText = view.findViewById(R.id.terms_of_service);
        formLayout = view.findViewById(R.id.form_layout);
        progressContainer = view.findViewById(R.id.progress_container);

        // Views are bound before injection and presenter.onCreate, because onCreate may call
        // showMessage, showSections and enableSubmit straight away.
        BankHelpComponentImpl.Builder builder = BankHelpComponentImpl.builder();
        builder.setAppComponent(DoorDashApp.getInstance().getAppComponent());
        builder.setModule(new AddBankAccountModule(this, getArguments().getString("arg-country-short-name"), getArguments().getString("arg-payment-account-id"), getContext()));

        // Injection sets the presenter field, which the following onCreate call requires.
        builder.build().inject(this);
        presenter.onCreate();
        return view;
    }

    @Override
    public void onDetach() {
        // Cleared so navigateNext no longer reaches a host that is going away.
        this.listener = null;

        super.onDetach();
    }

    @Override
    public void onPause() {
        // The presenter is paused before the fragment's own pause runs.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is reapplied on every resume.
        getActivity().setTitle(getString(R.string.title_activity_add_bank_account_fragment));
        presenter.onResume();
    }

    @Override
    public void showMessage(String createBankAccountMessage) {
        messageText.setText(createBankAccountMessage);
    }
}
