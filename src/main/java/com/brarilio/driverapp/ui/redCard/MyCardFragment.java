/*
 * Shows the dasher's red card screen. On every resume it loads the dasher state, then either locks
 * the delight number and last-four fields and offers a mark-lost button, or clears those fields
 * and offers card entry plus an order link. Setting a card sends both fields to
 * DasherStateManager.setCard. Marking a card lost first obtains a token, then polls the card
 * status once a second on a single-thread executor until deactivation is reported, a failure
 * arrives or the ten allowed checks run out. Results move to the main thread before touching
 * views, and a successful update clears the repository cache and reloads the screen.
 */
package com.brarilio.driverapp.ui.redCard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.analytics.FragmentUtils;
import com.brarilio.driverapp.analytics.UrlUtils;
import com.brarilio.driverapp.application.ToastHelper;
import com.brarilio.driverapp.intents.IntentResolver;
import com.brarilio.driverapp.analytics.theme.ContextExtensionsKt;
import com.brarilio.driverapp.core.models.domain.Dasher;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.util.DasherCurrencyUtils;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MyCardFragment extends BaseDialogFragment {

    private static final String LOG_TAG = "RedCardFragment";

    /**
     * Number of status checks allowed during mark-lost polling; with one check per second, this
     * also caps the wait at about ten seconds.
     */
    private static final int CARD_UPDATE_TIMEOUT_SECONDS = 10;

    private EditText delightNumberInput;
    private EditText lastFourInput;
    private Button markLostButton;
    private Button setCardButton;
    private TextView cardDescription;
    private Group noCardViews;
    private CompositeDisposable disposables;

    DasherStateManager cardRepository;
    IntentResolver intentChecker;

    /**
     * Token from the mark-lost request, reused by every status poll; retryCount counts the polls
     * still allowed.
     */
    private String cardToken;
    private int retryCount;
    /**
     * Single-thread scheduler for the status polls; it is shut down after a terminal result and
     * replaced in startPolling when reused.
     */
    private ScheduledExecutorService pollExecutor = Executors.newScheduledThreadPool(1);

    public MyCardFragment() {
        this.disposables = new CompositeDisposable();
    }

    public static MyCardFragment newInstance() {
        return new MyCardFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView and onResume use cardRepository and
        // intentChecker.
        DoorDashApp.getInstance().getAppComponent().injectMyCardFragment(this);
        // A retained instance keeps the executor, token and counter across configuration changes,
        // so polling continues while the view is rebuilt.
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_card, container, false);
        delightNumberInput = view.findViewById(R.id.edit_delight_number);
        lastFourInput = view.findViewById(R.id.edit_last_four);
        markLostButton = view.findViewById(R.id.mark_card_lost_button);
        setCardButton = view.findViewById(R.id.set_card_button);
        cardDescription = view.findViewById(R.id.cardDescriptionText);

        getActivity().setTitle(R.string.nav_red_card);

        markLostButton.setOnClickListener(v -> confirmMarkLost());

        setCardButton.setOnClickListener(v -> setCard());

        noCardViews = view.findViewById(R.id.no_card_state_views);
        view.findViewById(R.id.order_red_card_button).setOnClickListener(v -> openOrderPage());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloaded on each resume so the form matches the current dasher state after returning to
        // the screen.
        loadCardDetails();
    }

    @Override
    public void onPause() {
        // clear cancels pending subscriptions but leaves the container usable for the next
        // onResume, unlike dispose.
        this.disposables.clear();

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Dismisses a progress dialog left by in-flight work so it does not outlive the fragment's
        // views.
        hideProgress();
        FragmentUtils.hideKeyboard(requireActivity());

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // shutdownNow stops any remaining polls; disposing afterwards means later additions are
        // disposed at once instead of running.
        pollExecutor.shutdownNow();
        this.disposables.dispose();

        super.onDestroy();
    }

    private void openOrderPage() {
        String orderPageUrl = UrlUtils.buildUrl(getString(R.string.red_card_order_page_url));
        Uri uri = Uri.parse(orderPageUrl);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // When no app can handle the view intent, a toast is shown instead of starting an
        // activity.
        if (intentChecker.canResolve(i)) {
            startActivity(i);
        } else {
            ToastHelper.showToast(R.string.error_web_browser_not_installed, getContext());
        }
    }

    private void markCardLost() {
        this.showProgressMessage(R.string.red_card_progress_mark_lost);
        // The token returned here goes to handleCardTokenResult, which starts polling; the
        // progress dialog stays up until polling ends.
        this.disposables.add(this.cardRepository.fetchLocale()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleCardTokenResult));
    }

    public void handleCardTokenResult(Outcome<String> result) {
        if (result.isSuccess()) {
            startPolling(result.getValue());
        } else {
            hideProgress();
            showErrorText(getString(R.string.error_generic_onfailure));
        }
    }

    private void startPolling(String token) {
        cardToken = token;
        // Resets the budget to ten checks for each new mark-lost attempt.
        retryCount = CARD_UPDATE_TIMEOUT_SECONDS;
        // A shut-down executor rejects new tasks, so a second attempt after an earlier one
        // finished needs a fresh pool.
        if (pollExecutor.isShutdown()) {
            pollExecutor = Executors.newScheduledThreadPool(1);
        }
        pollExecutor.scheduleAtFixedRate(this::pollCardStatus, 0, 1000, TimeUnit.MILLISECONDS);
    }

    // Runs once a second until the card reports as deactivated or the retries run out.
    private void pollCardStatus() {
        // Example: retryCount starts at 10, and the ticks at 0 through 9 seconds each send a
        // request and count it down to 0. The tick at 10 seconds then posts a timeout failure to
        // the main thread instead of checking again.
        if (retryCount <= 0) {
            this.disposables.add(Completable.complete()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(() -> handleMarkLostResult(Outcome.failure(new Exception("Timeout while deactivating card")))));
            return;
        }

        retryCount--;
        // Errors from getCardStatus are only logged, so a failed request uses up one check and
        // polling continues.
        disposables.add(this.cardRepository.getCardStatus(cardToken, false)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleMarkLostResult, ex -> Logger.logError(ex)));
    }

    private void handleMarkLostResult(Outcome<Boolean> result) {
        // A null value counts as not deactivated; a success reporting false means the card is
        // still active, so the next tick checks again.
        boolean didDeactivate = (result.getValue() != null) && result.getValue();
        if (result.isSuccess() && !didDeactivate) {
            return;
        }
        if (!result.isSuccess()) {
            Logger.verbose(LOG_TAG, result.getError().getLocalizedMessage());
        }
        // Responses from earlier ticks can arrive after the first terminal result; once the pool
        // is shut down they are ignored, so the toast and the reload happen only once.
        if (pollExecutor.isShutdown()) {
            return;
        }
        pollExecutor.shutdownNow();
        // Deactivation reloads the screen, and showCardDetails then hides progress; a failure or
        // timeout only hides progress and shows the error toast.
        if (didDeactivate) {
            finishCardUpdate();
            Toast.makeText(getActivity(), R.string.red_card_success_mark_lost, Toast.LENGTH_LONG).show();
        } else {
            hideProgress();
            Toast.makeText(getActivity(), R.string.red_card_error_mark_lost, Toast.LENGTH_LONG).show();
        }
    }

    private void confirmMarkLost() {
        CharSequence positive = styleButtonText(R.string.red_card_confirm_card_lost,
                ContextExtensionsKt.getColorFromAttr(requireContext(), R.attr.colorAccentedPrimary));
        CharSequence cancel = styleButtonText(android.R.string.cancel,
                ContextExtensionsKt.getColorFromAttr(requireContext(), android.R.attr.textColorSecondary));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog);
        dialogBuilder.setTitle(R.string.red_card_dlg_mark_lost_confirmation_title);
        dialogBuilder.setMessage(R.string.red_card_dlg_mark_lost_confirmation_message);
        // Only the positive button starts markCardLost; cancel has no listener, so the dialog just
        // closes.
        dialogBuilder.setPositiveButton(positive, (dialog, which) -> {
            markCardLost();
        });
        dialogBuilder.setNegativeButton(cancel, null);
        dialogBuilder.show();
    }

    private CharSequence styleButtonText(int resourceID, int color) {
        String buttonText = getString(resourceID);
        // Upper-cases with the default locale, then colours the whole string from index 0 to its
        // length.
        buttonText = buttonText.toUpperCase();
        Spannable colored = new SpannableString(buttonText);
        colored.setSpan(new ForegroundColorSpan(color), 0, colored.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return colored;
    }

    private void setCard() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) {
            return;
        }

        FragmentUtils.hideKeyboard(fragmentActivity);

        String delightNumber = String.valueOf(this.delightNumberInput.getText());
        String lastFour = String.valueOf(this.lastFourInput.getText());

        // Only the last-four field is checked and must be exactly four characters, so "123" or
        // "12345" shows an error; the delight number is sent as typed.
        if (lastFour.length() != 4) {
            this.showErrorText(getString(R.string.red_card_error_last_four_length));
            return;
        }

        AnalyticsEvents.tapRedCardPopupSubmitButton();

        // The progress message appears when the request is subscribed, and handleSetCardResult
        // runs on the main thread once the request ends.
        this.disposables.add(this.cardRepository.setCard(delightNumber, lastFour)
                .doOnSubscribe(ignored -> showProgressMessage(R.string.red_card_progress_set_card))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleSetCardResult));
    }

    private void loadCardDetails() {
        this.disposables.add(this.cardRepository.getDasherState()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(ignored -> showProgressMessage(R.string.red_card_progress_loading_info))
                .subscribe(this::showCardDetails, ex -> {
                    Logger.logError(ex, "%s: Error fetching dasher details", LOG_TAG);
                    this.showFormattedToastRes(R.string.error_generic_try_again, Toast.LENGTH_LONG);
                    showCardDetails(null);
                }));
    }

    private void showCardDetails(Dasher dasher) {
        // Skips all view updates, including hiding progress, when isAttachedAndActive reports
        // false, since results can arrive after the view is gone.
        if (!isAttachedAndActive()) {
            return;
        }

        // The locked state needs both a dasher and a true DasherCurrencyUtils.hasDescription
        // check; otherwise the fields are emptied and enabled, and the order views are shown.
        if (dasher != null && DasherCurrencyUtils.hasDescription(dasher)) {
            this.delightNumberInput.setText(dasher.getRedCardDelightNumber());
            this.lastFourInput.setText(dasher.getRedCardLastFour());
            this.delightNumberInput.setEnabled(false);
            this.lastFourInput.setEnabled(false);
            this.setCardButton.setVisibility(View.GONE);
            this.markLostButton.setVisibility(View.VISIBLE);
            this.noCardViews.setVisibility(View.GONE);

        } else {
            this.delightNumberInput.setText("");
            this.lastFourInput.setText("");
            this.delightNumberInput.setEnabled(true);
            this.lastFourInput.setEnabled(true);
            this.setCardButton.setVisibility(View.VISIBLE);
            this.markLostButton.setVisibility(View.GONE);
            this.noCardViews.setVisibility(View.VISIBLE);
        }

        this.hideProgress();
    }

    private void handleSetCardResult(OutcomeStatus status) {
        // Progress is hidden first on both outcomes; on success, finishCardUpdate reloads and
        // shows it again while loading.
        this.hideProgress();

        if (status.isSuccess()) {
            Toast.makeText(getActivity(), R.string.red_card_success_set_card, Toast.LENGTH_LONG).show();
            AnalyticsEvents.addRedCardPopupSuccess();
            finishCardUpdate();
        } else {
            this.showErrorText(getString(R.string.red_card_error_set_card_extended));
            AnalyticsEvents.addRedCardPopupError(status.getError().getLocalizedMessage());
        }
    }

    private void finishCardUpdate() {
        // Both the successful set-card flow and the successful mark-lost flow end here; the
        // repository cache is cleared before the reload subscribes to getDasherState.
        this.cardRepository.clearCache();
        this.loadCardDetails();
    }

    private void showProgressMessage(@StringRes int progressMessage) {
        // The cast assumes the host is an AbstractToolbarActivity; a null activity after detach
        // makes this a no-op.
        AbstractToolbarActivity activity = (AbstractToolbarActivity) this.getActivity();
        if (activity == null) {
            return;
        }

        activity.showProgressDialog(getString(progressMessage));
    }

    private void hideProgress() {
        AbstractToolbarActivity activity = (AbstractToolbarActivity) this.getActivity();
        if (activity == null) {
            return;
        }

        activity.hideProgressDialog();
    }
}
