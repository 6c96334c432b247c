/*
 * Hosts the payout setup steps and switches between them as the activity-scoped FastPayViewModel
 * emits events. In observeViewModel each event maps to one screen (card entry, in-progress, fast
 * payout, payout method choice, not available or not qualified), or closes the screen, or starts
 * the MFA check. Every screen goes into the same container through showFragment and is added to
 * the back stack. onCreate reads from the start intent whether an instant payout was requested and
 * hands that flag to the view model, and onResume refreshes the fast pay data.
 */
package com.brarilio.driverapp.ui.earnings.paymentmethods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.enums.AccountChangeType;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.mfa.MfaActivity;

public class PaymentsActivity extends AbstractToolbarActivity {

    /**
     * Intent extra key that start writes and onCreate reads back.
     */
    private static final String ARG_START_INSTANT_PAYOUT = "ARG_START_INSTANT_PAYOUT";
    private FastPayViewModel viewModel;
    /**
     * Stays false when the activity is launched without the extra.
     */
    private boolean instantPayoutRequested = false;

    private void observeViewModel() {
        viewModel.getSetupEvent().observe(this, setupEvent -> showDebitCardEntry());
        viewModel.getLoading().observe(this, isLoading -> {
            // A null loading value changes nothing, and the progress dialog stays as it is.
            if (isLoading == null) {
                return;
            }

            if (isLoading) {
                showProgressDialog(getResources().getString(R.string.fast_pay_progress_text));
            } else {
                hideProgressDialog();
            }
        });

        viewModel.getNavigateEvent().observe(this, navigateEvent -> closeScreen());
        viewModel.getDismissEvent().observe(this, event -> showFastPayInProgress());
        viewModel.getRefreshEvent().observe(this, event -> showFastPayout());
        viewModel.getRetryEvent().observe(this, event -> showChoosePayoutMethod());
        viewModel.getClearEvent().observe(this, event -> showFastPayNotAvailable());
        viewModel.getConfirmEvent().observe(this, event -> showFastPayNotQualified());
        // onActivityResult checks request code 1001 to route the MFA outcome back to the view
        // model.
        viewModel.getNetworkErrorEvent().observe(this, networkError -> MfaActivity.startForResult(this, AccountChangeType.CHANGE_DEBIT_CARD, 1001));
    }

    /**
     * Closes the screen, whatever steps lie beneath. The debit card entry alone goes back through
     * onBackPressed, to the step that opened it.
     */
    private void closeScreen() {
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof StripeDebitCardEntryFragment) {
            onBackPressed();
        } else {
            finish();
        }
    }

    private void showFastPayNotAvailable() {
        showFragment(FastPayNotAvailableFragment.Factory.create());
    }

    private void showFastPayNotQualified() {
        showFragment(FastPayNotQualifiedFragment.Factory.create());
    }

    private void showFastPayout() {
        showFragment(FastPayoutFragment.Companion.create());
    }

    private void showFastPayInProgress() {
        showFragment(FastPayInProgressFragment.Factory.create());
    }

    private void showChoosePayoutMethod() {
        showFragment(ChoosePayoutMethodFragment.newInstance());
    }

    private void showDebitCardEntry() {
        showFragment(StripeDebitCardEntryFragment.newInstance());
    }

    public static void start(Context context, boolean startInstantPayout) {
        Intent intent = new Intent(context, PaymentsActivity.class);
        intent.putExtra(ARG_START_INSTANT_PAYOUT, startInstantPayout);
        context.startActivity(intent);
    }

    @Override
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The screen replaces whatever is in the single container, and the transaction goes on the
        // back stack, so back returns to the previous step instead of closing the activity;
        // closeScreen relies on this for the card entry.
        transaction.replace(R.id.fragment, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result of the MFA check started before changing the debit card
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // Only a successful MFA check continues through syncLoading, and a cancel or any
                // other result just hides the loading state.
                viewModel.syncLoading();
            } else {
                viewModel.hideLoading();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before observeViewModel runs, and because it is activity-scoped, the fragments
        // that ask for FastPayViewModel later receive this same instance.
        viewModel = ViewModelProviders.of(this).get(FastPayViewModel.class);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        observeViewModel();

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(ARG_START_INSTANT_PAYOUT)) {
            instantPayoutRequested = extras.getBoolean(ARG_START_INSTANT_PAYOUT);
        }

        // Runs on every onCreate, including recreation, with the flag read from the intent.
        viewModel.handleFastPayRequest(instantPayoutRequested);

    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.refreshFastPay();
    }

}
