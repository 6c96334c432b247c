/*
 * Lets a driver register a card by its number and last four digits, or mark the current card lost,
 * and then confirms the change by polling. Each request goes through DashSettingsRepository. A
 * successful setCard or markCardLost result yields a card number, which startPolling stores along
 * with the kind of operation. A single-thread scheduler then runs pollCardStatus once a second
 * until checkCardStatus reports activation, a failure arrives, or the tick budget runs out.
 * Results are handled on the Android main-thread scheduler, where onCardStatusResult stops polling
 * and either refetches the card details or shows an error.
 */
package com.brarilio.driverapp.ui.redCard;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.helpers.CardUtils;
import com.brarilio.driverapp.models.domain.DashSettings;
import com.brarilio.driverapp.repository.DashSettingsRepository;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.BaseFragment;
import com.brarilio.driverapp.util.KeyboardUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import j.a.z.a;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import shared.android.core.result.Result;

public class RedCardFragment extends BaseFragment {

    private final static String TAG = "RedCardFragment";
    /**
     * Number of status checks allowed in one polling run; with a 1000 ms period this gives roughly
     * ten seconds before the timeout failure is reported.
     */
    private final static int POLL_TIMEOUT_TICKS = 10; // once per-second

    @BindView(R.id.editDelightNumber)
    EditText mEditDelightNumber;
    @BindView(R.id.editLastFour)
    EditText mEditLastFour;
    @BindView(R.id.setCardButton)
    Button mSetCardButton;
    @BindView(R.id.markCardLostButton)
    Button mCardLostButton;
    @BindView(R.id.cardDescriptionText)
    TextView cardDescriptionText;

    @Inject
    DashSettingsRepository redCardRepository;

    /**
     * Polling state written by startPolling and read by pollCardStatus on the scheduler thread;
     * isSettingCard also chooses which success and error messages onCardStatusResult shows.
     */
    private int pollTicksLeft;
    private boolean isSettingCard;
    private String cardNumber;
    /**
     * Single worker thread for polling; it is shut down when polling ends or in A1, and
     * startPolling replaces it when it is shut down, because a shut-down executor rejects new
     * tasks.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    private a disposables = new a();

    private void showMarkLostDialog() {
        // The positive button starts markCardLost; cancel has no listener, so it only dismisses
        // the dialog.
        new AlertDialog.Builder(G0(), R.style.AppTheme_Dialog)
                .setTitle(R.string.red_card_dlg_mark_lost_title)
                .setMessage(R.string.red_card_dlg_mark_lost_message)
                .setPositiveButton(R.string.red_card_button_mark_lost, (dlg, which) -> markCardLost())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void submitCard() {
        FragmentActivity activity = G0();
        if (activity == null) {
            return;
        }

        KeyboardUtils.hideKeyboard(activity);

        String delightNumber = String.valueOf(mEditDelightNumber.getText());
        String lastFour = String.valueOf(mEditLastFour.getText());
        // Only the length of the last four is checked here; for example, "123" shows the length
        // error and no request is sent, while the delight number is passed on as typed.
        if (lastFour.length() != 4) {
            showErrorMessage(n(R.string.red_card_error_last_four_length));

            return;
        }

        // Progress is shown when the subscription starts. Nothing here hides it: onSetCardResult
        // hides it on failure, and otherwise it stays up until polling finishes.
        disposables.b(redCardRepository.setCard(delightNumber, lastFour)
                .b(disposable -> showProgress(R.string.red_card_progress_set_card))
                .a(AndroidSchedulers.mainThread())
                .d(this::onSetCardResult));
    }

    private void hideProgress() {
        // The value from G0() is cast to AbstractToolbarActivity, so it must be one whenever it is
        // not null; a null value makes this a no-op.
        AbstractToolbarActivity activity = (AbstractToolbarActivity) G0();
        if (activity == null) {
            return;
        }

        activity.hideProgress();
    }

    private void fetchDasherCardDetails() {
        // On success the details go to updateCardUi, which also hides the progress shown at
        // subscription.
        disposables.b(redCardRepository.fetchDasherDetails()
                .a(AndroidSchedulers.mainThread())
                .b(disposable -> showProgress(R.string.red_card_progress_loading_info))
                .a(this::updateCardUi, throwable -> {
                    Logger.error(throwable, "%s: Error fetching dasher details", TAG);
                    showToast(R.string.error_generic_try_again, Toast.LENGTH_LONG);
                    // Passing null puts the form into its editable no-card state, so a card can
                    // still be entered after a failed fetch.
                    updateCardUi(null);
                }));
    }

    private void markCardLost() {
        // Progress is shown before the request and stays up through polling; onMarkLostResult,
        // onCardStatusResult or the later refetch hides it.
        showProgress(R.string.red_card_progress_mark_lost);
        disposables.b(redCardRepository.markCardLost()
                .a(AndroidSchedulers.mainThread())
                .d(this::onMarkLostResult));
    }

    /**
     * Runs on the scheduler thread once per second. Trace from startPolling: the run at 0 s takes
     * ticks from 10 to 9, and the run at 9 s takes them to 0. That makes ten status checks, and
     * the run at 10 s reports the timeout.
     */
    private void pollCardStatus() {
        if (pollTicksLeft <= 0) {
            String message;
            if (isSettingCard) {
                message = "Timeout while setting card";
            } else {
                message = "Timeout while deactivating card";
            }

            Logger.error(TAG, message);

            // The timeout is delivered as a failed Result through the main-thread scheduler, so
            // onCardStatusResult handles it like any other failure and stops polling.
            disposables.b(j.a.b.f()
                    .a(AndroidSchedulers.mainThread())
                    .b(() -> onCardStatusResult(Result.failure(new Exception(message)))));

        } else {
            pollTicksLeft--;

            // A successful result of false leaves polling running, and an error is only logged, so
            // a failing check also lets the remaining ticks continue.
            disposables.b(redCardRepository.checkCardStatus(cardNumber, isSettingCard)
                    .a(AndroidSchedulers.mainThread())
                    .a(this::onCardStatusResult, Logger::error));
        }
    }

    public static RedCardFragment newInstance() {
        return new RedCardFragment();
    }

    private void onCardActivated() {
        // Called only from onCardStatusResult on activation; the refetch redraws the form through
        // updateCardUi, which also hides the progress left up during polling.
        redCardRepository.clearCache();
        //Update UI
        fetchDasherCardDetails();
    }

    private void showProgress(int resProgressMessage) {
        AbstractToolbarActivity activity = (AbstractToolbarActivity) G0();
        if (activity == null) {
            return;
        }

        activity.showProgress(n(resProgressMessage));
    }

    @Override
    public void A1() {
        // Shutting the scheduler down ends any polling run in progress; startPolling creates a new
        // one if polling is needed again.
        scheduler.shutdownNow();
        disposables.a();
        super.A1();
    }

    @Override
    public boolean usesToolbar() {
        return true;
    }

    @Override
    public void B1() {
        super.B1();

        // Every B1 call refetches the card details and redraws the form from the repository.
        fetchDasherCardDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_card, container, false);
        bindViews(rootView);
        G0().setTitle(R.string.nav_red_card);

        mCardLostButton.setOnClickListener(view -> showMarkLostDialog());
        mSetCardButton.setOnClickListener(view -> submitCard());

        return rootView;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Injection sets redCardRepository, which every request method uses, so it has to happen
        // before any of them runs.
        DoorDashApp.getInstance()
                .getAppComponent()
                .inject(this);

        p(true);
    }

    @Override
    public void y1() {
        hideProgress();
        KeyboardUtils.hideKeyboard(N1());

        super.y1();
    }

    public void onSetCardResult(Result<String> loadResult) {
        if (loadResult.isSuccessful()) {
            // The success value is the card number that later status checks use; true marks this
            // as a set-card run.
            startPolling(loadResult.getValue(), true);
        } else {
            hideProgress();
            showErrorMessage(n(R.string.red_card_error_set_card));
        }
    }

    private void onCardStatusResult(Result<Boolean> loadResult) {
        // A null value counts as not activated, so a failed Result, such as the timeout, never
        // takes the success branch.
        boolean isActivated = loadResult.getValue() != null && loadResult.getValue();
        // Results that arrive after polling has ended are ignored.
        if (scheduler.isShutdown()) {
            return;
        }
        // Polling ends on a failure or on activation; a successful false result falls through, and
        // the next tick polls again.
        if (!loadResult.isSuccessful() || isActivated) {

            if (!scheduler.isShutdown()) {
                scheduler.shutdownNow();
            }

            // On activation the progress stays up until the refetch started in onCardActivated
            // redraws the form.
            if (isActivated) {
                onCardActivated();

                int message;
                if (isSettingCard) {
                    message = R.string.red_card_success_set_card;
                } else {
                    message = R.string.red_card_success_mark_lost;
                }

                Toast.makeText(G0(), message, Toast.LENGTH_LONG).show();
            } else {
                hideProgress();

                if (isSettingCard) {
                    showErrorMessage(n(R.string.red_card_error_set_card_extended));
                } else {
                    Toast.makeText(G0(), R.string.red_card_error_mark_lost, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private void updateCardUi(DashSettings settings) {
        // Returns before touching any bound view when T1() is false, which also skips
        // hideProgress.
        if (!T1()) {
            return;
        }

        // With a card on file, both fields are filled and locked and only the lost button shows;
        // otherwise the fields are cleared and editable and only the set button shows.
        if (settings != null && CardUtils.hasCard(settings)) {
            mEditDelightNumber.setText(settings.delightNumber);
            mEditLastFour.setText(settings.lastFour);
            mEditDelightNumber.setEnabled(false);
            mEditLastFour.setEnabled(false);

            mSetCardButton.setVisibility(View.GONE);
            mCardLostButton.setVisibility(View.VISIBLE);
            cardDescriptionText.setText(R.string.red_card_description_has_card);
        } else {
            mEditDelightNumber.setText("");
            mEditLastFour.setText("");
            mEditDelightNumber.setEnabled(true);
            mEditLastFour.setEnabled(true);

            mSetCardButton.setVisibility(View.VISIBLE);
            mCardLostButton.setVisibility(View.GONE);
            cardDescriptionText.setText(R.string.red_card_description_no_card);
        }

        hideProgress();
    }

    public void onMarkLostResult(Result<String> loadResult) {
        if (loadResult.isSuccessful()) {
            // false marks a deactivation run, which changes the timeout log text and the messages
            // shown.
            startPolling(loadResult.getValue(), false);
        } else {
            hideProgress();
            showErrorMessage(n(R.string.error_generic_onfailure));
        }
    }

    private void startPolling(String cardNumber, boolean isSettingCard) {
        this.isSettingCard = isSettingCard;
        this.cardNumber = cardNumber;
        // The tick budget is reset on every start, so a second run gets its full ten checks.
        pollTicksLeft = POLL_TIMEOUT_TICKS;
        if (scheduler.isShutdown()) {
            scheduler = Executors.newScheduledThreadPool(1);
        }
        // With zero initial delay the first status check goes out at once; later checks follow
        // every 1000 ms on the single thread.
        scheduler.scheduleAtFixedRate(this::pollCardStatus, 0, 1000, TimeUnit.MILLISECONDS);
    }
}
