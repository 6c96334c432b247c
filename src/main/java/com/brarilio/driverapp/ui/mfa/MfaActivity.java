/*
 * Runs the verification-code step before an account change. A caller starts it for a result with
 * the kind of change. The screen asks its view model to send a code once, then forwards button
 * taps to the view model and renders what the view model's LiveData streams report. Progress, the
 * recipient line, wrong-code and lockout errors, toasts, the help menu and the support page all
 * come from those streams. A verified code sets RESULT_OK and finishes; leaving any other way
 * keeps the platform's default RESULT_CANCELED.
 */
package com.brarilio.driverapp.ui.mfa;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.UrlUtils;
import com.brarilio.driverapp.core.models.enums.AccountChangeType;
import com.brarilio.driverapp.ui.common.ViewModelFactory;

import java.util.List;

import javax.inject.Inject;

/**
 * Asks for the verification code sent before a sensitive account change. Finishes with RESULT_OK
 * once the code is verified; back cancels. Contact support opens the help page.
 */
public class MfaActivity extends AppCompatActivity {
    /**
     * Carries the change type as its enum name. onCreate turns it back with valueOf, so the intent
     * must hold a name the enum knows, or valueOf throws.
     */
    private static final String EXTRA_ACTION = "extra_mfa_action";

    /**
     * Must be set by the injection call in onCreate before ViewModelProvider uses it.
     */
    @Inject
    ViewModelFactory<MfaViewModel> viewModelFactory;

    private MfaViewModel viewModel;
    private TextView sentToText;
    private EditText codeInput;
    private TextView errorText;
    private ProgressBar progressBar;

    public static void start(Activity activity, AccountChangeType action, int requestCode) {
        activity.startActivityForResult(createIntent(activity, action), requestCode);
    }

    /**
     * Both Activity entry points start the same intent for a result, and the request code comes
     * back in the caller's onActivityResult.
     */
    public static void startForResult(Activity activity, AccountChangeType action, int requestCode) {
        start(activity, action, requestCode);
    }

    /**
     * The fragment form starts the screen through the fragment, so the result goes to that
     * fragment's onActivityResult; requireContext throws if the fragment is not attached.
     */
    public static void startForResult(Fragment fragment, AccountChangeType action, int requestCode) {
        fragment.startActivityForResult(createIntent(fragment.requireContext(), action), requestCode);
    }

    private static Intent createIntent(android.content.Context context, AccountChangeType action) {
        return new Intent(context, MfaActivity.class).putExtra(EXTRA_ACTION, action.name());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DoorDashApp.getInstance().getAppComponent().injectMfaActivity(this);
        setContentView(R.layout.activity_mfa);
        sentToText = findViewById(R.id.mfa_sent_to);
        codeInput = findViewById(R.id.mfa_code_input);
        errorText = findViewById(R.id.mfa_error);
        progressBar = findViewById(R.id.mfa_progress);
        Button verifyButton = findViewById(R.id.mfa_verify_button);
        Button resendButton = findViewById(R.id.mfa_resend_button);
        Button helpButton = findViewById(R.id.mfa_help_button);

        // The provider keeps the view model across configuration changes, so the sent-code state
        // survives rotation.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MfaViewModel.class);
        observeViewModel();

        // Clearing the wrong-code error first keeps a stale message from staying next to a new
        // attempt while verification runs.
        verifyButton.setOnClickListener(v -> {
            viewModel.clearWrongCodeErrors();
            viewModel.verifyCode(codeInput.getText().toString());
        });
        resendButton.setOnClickListener(v -> viewModel.resendCode());
        helpButton.setOnClickListener(v -> viewModel.loadHelpMenu());

        // This runs only on first creation. After rotation the retained view model has already
        // sent the code, and sending again here would issue a second code.
        if (savedInstanceState == null) {
            viewModel.sendInitialCode(AccountChangeType.valueOf(getIntent().getStringExtra(EXTRA_ACTION)));
        }
    }

    private void observeViewModel() {
        // Sending and verifying share one progress bar, and whichever stream reports last decides.
        // A false from one hides the bar even if the other is still running.
        viewModel.getSendingState().observe(this, this::showProgress);
        viewModel.getVerifyingState().observe(this, this::showProgress);
        viewModel.getSendCodeViewState().observe(this, state -> {
            sentToText.setText(getString(R.string.mfa_code_sent_to, state.getRecipient()));
            // a new code counts its attempts afresh: the last code's error line goes
            errorText.setText("");
        });
        viewModel.getWrongCodeViewState().observe(this, this::showWrongCode);
        viewModel.getLockoutDuration().observe(this, minutes ->
                errorText.setText(getString(R.string.mfa_error_blocked, minutes)));
        viewModel.getErrorMessage().observe(this, message ->
                Toast.makeText(this, message != null ? message : getString(R.string.error_generic), Toast.LENGTH_LONG).show());
        viewModel.getHelpMenuItems().observe(this, this::showHelpMenu);
        // Only a true value opens the help page, through ACTION_VIEW, with the help string passed
        // through UrlUtils.buildUrl.
        viewModel.getNavigateToSupport().observe(this, navigate -> {
            if (navigate) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlUtils.buildUrl(getString(R.string.url_help_self)))));
            }
        });
        viewModel.getVerifySuccess().observe(this, success -> {
            if (success) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void showProgress(Boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A clear flag or a missing type empties the line. Empty and short codes get fixed texts.
     * Every other type is treated as a wrong code and formatted with the attempts-left entry of
     * the state's params.
     */
    private void showWrongCode(WrongCodeViewState state) {
        if (state.getDoClearErrors() || state.getType() == null) {
            errorText.setText("");
            return;
        }
        switch (state.getType()) {
            case MfaViewModel.TYPE_IS_EMPTY:
                errorText.setText(R.string.mfa_error_code_empty);
                break;
            case MfaViewModel.TYPE_IS_SHORT:
                errorText.setText(R.string.mfa_error_code_short);
                break;
            default:
                errorText.setText(getString(R.string.mfa_error_code_wrong,
                        state.getParams().get(MfaViewModel.PARAM_ATTEMPTS_LEFT)));
                break;
        }
    }

    /**
     * Maps each key from the view model to a label by position, and any unknown key is labelled as
     * contact support. A tap passes the original key at that index back, so the view model decides
     * what the entry does.
     */
    private void showHelpMenu(List<String> items) {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) {
            switch (items.get(i)) {
                case MfaViewModel.MENU_HELP_SEND_EMAIL:
                    labels[i] = getString(R.string.mfa_help_send_email);
                    break;
                case MfaViewModel.MENU_HELP_SEND_TEXT:
                    labels[i] = getString(R.string.mfa_help_send_text);
                    break;
                default:
                    labels[i] = getString(R.string.mfa_help_contact_support);
                    break;
            }
        }
        new AlertDialog.Builder(this)
                .setItems(labels, (dialog, which) -> viewModel.onHelpMenuItemClicked(items.get(which)))
                .show();
    }

    @Override
    protected void onDestroy() {
        // Disposables are cleared before super, while the view model is still reachable.
        viewModel.clearDisposables();
        super.onDestroy();
    }
}
