/*
 * Shows the two payout options, bank direct deposit and fast pay to a debit card, and keeps their
 * texts, enabled states and visibility in step with two view models. The fragment-scoped
 * PaymentMethodsViewModel is built in onAttach from the injected factory. The activity-scoped
 * FastPayViewModel is fetched in onCreateView and shared with the hosting activity. Observers are
 * registered in onViewCreated, after both view models and all views exist. The bank button opens
 * DirectDepositActivity, the setup button asks the shared view model to begin setup, and the fast
 * payout button clears the local result.
 */
package com.brarilio.driverapp.ui.earnings.paymentmethods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.directDeposit.DirectDepositActivity;

public class ChoosePayoutMethodFragment extends BaseDialogFragment {

    /**
     * Set by ChoosePayoutMethodFragmentMembersInjector during the injection call in onAttach, and
     * still null before that call.
     */
    ViewModelFactory<PaymentMethodsViewModel> viewModelFactory;

    private Button addBankButton;
    private Button addFastPayButton;
    private TextView fastPayDescription;
    private ViewGroup fastPayButtonContainer;
    private TextView fastPayButton;
    private LinearLayout fastPayLayout;
    private PaymentMethodsViewModel viewModel;
    private FastPayViewModel activityViewModel;
    private TextView directDepositDescription;

    private void observeViewModel() {
        activityViewModel.getFastPayVisible().observe(getViewLifecycleOwner(), visible -> {
            if (visible != null) {
                // INVISIBLE rather than GONE keeps the fast-pay block's space in the layout while
                // it is hidden.
                fastPayLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                // The same flag feeds the local progress property, whose observer below shows or
                // removes the fast payout button container.
                viewModel.setProgressFlag(visible);
            }
        });

        activityViewModel.getErrorResId().observe(getViewLifecycleOwner(), fastPayButton::setText);
        activityViewModel.getFastPayEnabled().observe(getViewLifecycleOwner(), enabled -> {
            if (enabled != null) {
                fastPayDescription.setText(enabled ? R.string.fast_pay_qualified_description : R.string.direct_deposit_fast_pay_description);
                addFastPayButton.setEnabled(enabled);
            }
        });

        activityViewModel.getUseFastPay().observe(getViewLifecycleOwner(), setup -> {
            if (setup != null) {
                addFastPayButton.setText(setup ? R.string.fast_pay_update_debit_text : R.string.direct_deposit_button_fast_pay);
            }
        });

        activityViewModel.getFastPayDescription().observe(getViewLifecycleOwner(), text -> {
            if (text != null) {
                fastPayDescription.setText(text);
            }
        });

        activityViewModel.getDirectDepositSetup().observe(getViewLifecycleOwner(), setup -> {
            if (setup != null) {
                addBankButton.setText(setup ? R.string.direct_deposit_button_edit_bank_account : R.string.direct_deposit_button_add_bank_account);
                directDepositDescription.setText(setup ? R.string.direct_deposit_edit_bank_account_description : R.string.direct_deposit_add_bank_account_description);
            }
        });

        viewModel.getProgressFlagProp().observe(getViewLifecycleOwner(), showFastPayButton -> {
            // GONE here, unlike the INVISIBLE above, removes the container from the layout
            // entirely.
            int visibility = showFastPayButton ? View.VISIBLE : View.GONE;
            fastPayButtonContainer.setVisibility(visibility);
        });

        viewModel.getResultDataProp().observe(getViewLifecycleOwner(), event -> {
            // Result events that were already consumed are ignored, so a repeated delivery of the
            // same event does not restart the request.
            if (event.wasConsumed()) {
                return;
            }

            // An unconsumed result asks the shared view model for an instant payout by passing
            // true.
            activityViewModel.handleFastPayRequest(true);
        });
    }

    private void openDirectDeposit() {
        activityViewModel.trackFastPayTap();
        startActivity(new Intent(getActivity(), DirectDepositActivity.class));
    }

    private void onAddFastPayClicked() {
        activityViewModel.onSetupRequested();
    }

    public static ChoosePayoutMethodFragment newInstance() {
        return new ChoosePayoutMethodFragment();
    }

    private void startFastPayFlow() {
        activityViewModel.trackStateClick();
        viewModel.clearResult();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must run first, because it fills in the factory field that the next line uses.
        DoorDashApp.getInstance().getAppComponent().injectChoosePayoutMethodFragment(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PaymentMethodsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This view model is scoped to the host activity, so this fragment, PaymentsActivity and
        // the card entry fragment share one FastPayViewModel and its state.
        activityViewModel = ViewModelProviders.of(getActivity()).get(FastPayViewModel.class);
        View v = inflater.inflate(R.layout.fragment_choose_payout_method, container, false);
        addBankButton = v.findViewById(R.id.add_bank_button);
        addBankButton.setOnClickListener(view -> openDirectDeposit());
        addFastPayButton = v.findViewById(R.id.add_fast_pay_button);
        addFastPayButton.setOnClickListener(view -> onAddFastPayClicked());
        fastPayDescription = v.findViewById(R.id.fast_pay_description);
        fastPayLayout = v.findViewById(R.id.fast_pay_layout);

        directDepositDescription = v.findViewById(R.id.direct_deposit_description);
        fastPayButtonContainer = v.findViewById(R.id.fast_payout_button_container);
        fastPayButton = v.findViewById(R.id.fast_pay_button);
        fastPayButton.setOnClickListener(view -> startFastPayFlow());
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered here because getViewLifecycleOwner is only available once the
        // view exists, and by this point both view models are set.
        observeViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.title_activity_payout_method_choice_fragment);
        // Each return to this screen, for example coming back from DirectDepositActivity, asks the
        // shared view model to refresh its fast pay data.
        activityViewModel.refreshFastPay();
    }

}
