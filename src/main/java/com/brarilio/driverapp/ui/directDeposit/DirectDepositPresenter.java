/*
 * Drives a direct-deposit setup screen: it loads the current dasher to learn the payment account
 * id and country, fetches that account, then accepts a bank account and, where needed, ID images
 * and legal-entity details. onResume starts the dasher load once, and onPause cancels it if still
 * running, so the next resume retries. Results arrive on the Android main thread and become calls
 * on the attached DirectDepositView, so attachView must run before onResume or any submit method.
 * A bank account that hit an MFA challenge is kept for retry and carried through saveState and
 * restoreState.
 */
package com.brarilio.driverapp.ui.directDeposit;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.analytics.FormatUtils;
import com.brarilio.driverapp.analytics.LicenseFileUtils;
import com.brarilio.driverapp.analytics.LifecycleCallbacks;
import com.brarilio.driverapp.api.errors.ErrorCodeException;
import com.brarilio.driverapp.core.models.domain.Dasher;
import com.brarilio.driverapp.core.models.enums.MfaVerificationError;
import com.brarilio.driverapp.core.models.network.response.PaymentAccountResponse;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.ui.common.BasePresenter;
import com.brarilio.driverapp.util.ErrorMessages;
import com.brarilio.driverapp.util.StripeAccountUtils;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;
import java.util.Map;

public class DirectDepositPresenter extends BasePresenter implements LifecycleCallbacks {
    /**
     * Backend for payment-account calls: createRequest submits bank details, loadById reads an
     * account and fetchByKey posts legal-entity data with the account id.
     */
    private final OrderRepository directDepositService;
    private DasherStateRepository dasherRepository;
    /**
     * Application context, used in the shown code only for string lookups.
     */
    private Context context;
    private DirectDepositView view;
    /**
     * Last loaded or created account; null until a load or submit succeeds, and onContinue and
     * onSubmitBankAccount2 refuse to go on while it is null.
     */
    PaymentAccountResponse paymentAccount;
    private String paymentAccountId;
    /**
     * Set by initialize2 and non-null once that succeeds; isAustralia dereferences it without a
     * check.
     */
    String countryShortName;
    /**
     * Base64 image strings from the ID prompts, sent along with the legal-entity data.
     */
    String frontOfIdFile;
    String backOfIdFile;
    /**
     * Set on the first dasher result, failure included, so onResume does not reload once any
     * result has arrived.
     */
    boolean initialized = false;
    private PostMfaAccount postMfaAccount = null;

    /**
     * Handle for the in-flight dasher load, kept apart from disposables so onPause can cancel just
     * that request; null means none is running.
     */
    private Disposable paymentAccountDisposable = null;

    public DirectDepositPresenter(
            OrderRepository directDepositService,
            DasherStateRepository dasherRepository,
            Application application) {
        this.directDepositService = directDepositService;
        this.dasherRepository = dasherRepository;
        this.context = application.getApplicationContext();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the handle lets onResume start the load again when it was cancelled before
        // completing.
        disposePaymentAccountRequest();
    }

    public void attachView(DirectDepositView view) {
        this.view = view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Example: a pause during the load disposes it and clears the handle while initialized is
        // still false, so the next resume calls initialize2 again.
        if (!initialized && paymentAccountDisposable == null) {
            initialize2();
        }
    }

    /**
     * Holds the account and routing strings of a submit that got VERIFICATION_REQUIRED, for
     * retryPostMfaSubmit and state saving.
     */
    private static class PostMfaAccount {
        String accountNumber;
        String routingNumber;

        PostMfaAccount(String accountNumber, String routingNumber) {
            this.accountNumber = accountNumber;
            this.routingNumber = routingNumber;
        }
    }

    /**
     * A null account shows a generic error; an active account ends the flow by showing the stored
     * account, and any other account goes on to the next step.
     */
    public void onContinue() {
        if (paymentAccount == null) {
            view.showError(context.getString(R.string.error_generic_try_again));
            return;
        }

        if (StripeAccountUtils.isActiveAccount(paymentAccount)) {
            finishWithPaymentAccount();
        } else {
            view.showNextStep();
        }
    }

    public void restoreState(Bundle savedInstanceState) {
        // Runs on every restore, even when there is no saved bundle.
        LicenseFileUtils.deleteLicenseFile();

        if (savedInstanceState == null) {
            return;
        }

        final String accountNumber = savedInstanceState.getString("EXTRA_POST_MFA_ACCOUNT_NUMBER");
        final String routingNumber = savedInstanceState.getString("EXTRA_POST_MFA_ROUTING_NUMBER");

        // Both keys must be present; a bundle holding only one leaves postMfaAccount unchanged.
        if (accountNumber != null && routingNumber != null) {
            postMfaAccount = new PostMfaAccount(accountNumber, routingNumber);
        }
    }

    /**
     * Replays the saved pair through the normal submit path, so the same-account shortcut and
     * error handling apply again; does nothing when no pair is held.
     */
    public void retryPostMfaSubmit() {
        if (postMfaAccount == null) {
            return;
        }

        onSubmitBankAccount2(postMfaAccount.accountNumber, postMfaAccount.routingNumber);
    }

    public void saveState(Bundle outState) {
        // Nothing is written when no retry is pending, so restoreState then finds neither key.
        if (postMfaAccount != null) {
            outState.putString("EXTRA_POST_MFA_ACCOUNT_NUMBER", postMfaAccount.accountNumber);
            outState.putString("EXTRA_POST_MFA_ROUTING_NUMBER", postMfaAccount.routingNumber);
        }
    }

    /**
     * Skipping leaves backOfIdFile as it was, so submitLegalEntity omits id_back_file unless a
     * back image was stored earlier.
     */
    public void onSkipBackOfId2() {
        Logger.warn("DirectDepositPresenter", "onSkipBackOfId()");
        view.showFrontOfIdPrompt(countryShortName);
    }

    public void onSubmitBackOfId2(String backBase64Encoded) {
        Logger.warn("DirectDepositPresenter", "onSubmitBackOfId()");
        backOfIdFile = backBase64Encoded;
        view.showFrontOfIdPrompt(countryShortName);
    }

    public void onSubmitBankAccount2(String accountNumber, String routingNumber) {
        Logger.warn("DirectDepositPresenter", "onSubmitBankAccount()");

        if (paymentAccount == null) {
            view.showError(context.getString(R.string.error_generic_try_again));
            return;
        }

        // The entered values are compared with the stored account's last-four and identifier
        // strings; on an exact match nothing is sent, success is shown and the account is reloaded
        // by id.
        String currentAccountNumber = StripeAccountUtils.getAccountLastFour(paymentAccount);
        String currentRoutingNumber = StripeAccountUtils.getAccountIdentifier(paymentAccount);

        if (accountNumber.equals(currentAccountNumber)
                && routingNumber.equals(currentRoutingNumber)) {
            AnalyticsEvents.submitPreviousDirectDeposit();

            view.showResult(true, context.getString(R.string.bank_account_save));
            fetchPaymentAccountById();
            return;
        }

        view.showProgress(context.getString(R.string.bank_account_adding));

        // Each check on the response is independent, and in every case the response is then stored
        // and the account reloaded by its id.
        disposables.add(
                directDepositService
                        .createRequest(accountNumber, routingNumber)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                account -> {
                                    view.hideProgress();

                                    if (StripeAccountUtils.isActiveAccount(account)) {
                                        AnalyticsEvents.submitDirectDepositWithSuccess();
                                        view.showResult(true, context.getString(R.string.bank_account_save));
                                    }

                                    if (!StripeAccountUtils.isExternalAccountOnly(account)) {
                                        AnalyticsEvents.directDepositWithUnverified();
                                        view.showResult(
                                                false, context.getString(R.string.bank_account_error_legal_info_missing));
                                    }

                                    // A null id also leaves paymentAccountId null after
                                    // updatePaymentAccount, so the reload that follows shows the
                                    // invalid-id error.
                                    if (account.getId() == null) {
                                        view.showResult(
                                                false, context.getString(R.string.bank_account_fetch_account_id_invalid));
                                    }

                                    updatePaymentAccount(account);
                                    fetchPaymentAccountById();
                                },
                                error -> {
                                    view.hideProgress();
                                    boolean handled = false;

                                    // Check the exception for the verification required code.
                                    if (error instanceof ErrorCodeException) {
                                        MfaVerificationError errorCode = ((ErrorCodeException) error).getCode();

                                        if (errorCode == MfaVerificationError.VERIFICATION_REQUIRED) {
                                            postMfaAccount = new PostMfaAccount(accountNumber, routingNumber);
                                            view.showMfaChallenge();
                                            handled = true;
                                        }
                                    }

                                    // look for other error condition
                                    if (!handled) {
                                        String message = error.getMessage();
                                        AnalyticsEvents.submitDirectDepositWithFailure(message);
                                        view.showResult(false, message);
                                    }
                                }));
    }

    public void onSubmitFrontOfId2(String frontBase64Encoded) {
        Logger.warn("DirectDepositPresenter", "onSubmitFrontOfId()");
        frontOfIdFile = frontBase64Encoded;

        // Australia goes on to ask for the back of the ID.
        if (isAustralia()) {
            view.showBackOfIdPrompt();
        } else {
            view.showFrontOfIdPrompt(countryShortName);
        }
    }

    /**
     * The caller's map is passed through and gets the ID entries added to it.
     */
    public void onSubmitLegalEntity2(Map<String, Object> legalEntity) {
        Logger.warn("DirectDepositPresenter", "onSubmitLegalEntity()");
        submitLegalEntity(legalEntity);
    }

    /**
     * Exact, case-sensitive match on the code set by initialize2.
     */
    private boolean isAustralia() {
        return countryShortName.equals("AU");
    }

    private void submitLegalEntity(Map<String, Object> params) {
        view.showProgress(context.getString(R.string.bank_account_adding));
        // Mutates the caller's map: id_file is written on every call, id_back_file only when a
        // back image exists.
        params.put("id_file", frontOfIdFile);
        if (backOfIdFile != null) params.put("id_back_file", backOfIdFile);

        // Posted against paymentAccountId; on success the account and id are replaced and the flow
        // ends with showPaymentAccount.
        disposables.add(
                directDepositService
                        .fetchByKey(params, paymentAccountId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                account -> {
                                    AnalyticsEvents.submitLicenseInfoWithSuccess();
                                    view.hideProgress();
                                    updatePaymentAccount(account);
                                    finishWithPaymentAccount();
                                },
                                error -> {
                                    String message = ErrorMessages.getHttpMessage(error);
                                    // Failure analytics record the HTTP message and whether the
                                    // account id and front image were null or empty.
                                    AnalyticsEvents.submitLicenseInfoWithFailure(
                                            message,
                                            FormatUtils.isNullOrEmpty(paymentAccountId),
                                            FormatUtils.isNullOrEmpty(frontOfIdFile));
                                    view.hideProgress();
                                    view.showResult(false, message);
                                }));
    }

    private void finishWithPaymentAccount() {
        view.showPaymentAccount(countryShortName, paymentAccountId);
    }

    /**
     * Keeps the id and the account in step; successful create and legal-entity responses pass
     * through here.
     */
    private void updatePaymentAccount(PaymentAccountResponse paymentAccount) {
        paymentAccountId = paymentAccount.getId();
        this.paymentAccount = paymentAccount;
    }

    private void disposePaymentAccountRequest() {
        if (paymentAccountDisposable != null) {
            paymentAccountDisposable.dispose();
            paymentAccountDisposable = null;
        }
    }

    /**
     * The response picks the screen: account details show the bank info, an external-account-only
     * account shows the account view, anything else goes to the next step. The response id is
     * preferred and the requested id is the fallback, so loading "a1" with a null response id
     * shows "a1". Only paymentAccount is replaced here, not paymentAccountId.
     */
    private void fetchPaymentAccount(String id) {
        view.showProgress(context.getString(R.string.progress_loading));
        disposables.add(
                directDepositService
                        .loadById(id)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                account -> {
                                    view.hideProgress();
                                    paymentAccount = account;

                                    if (StripeAccountUtils.hasAccountDetails(account)) {
                                        String accountId = account.getId() != null ? account.getId() : id;
                                        view.showBankAccountInfo(accountId);
                                    } else if (StripeAccountUtils.isExternalAccountOnly(account)) {
                                        String accountId = account.getId() != null ? account.getId() : id;
                                        view.showPaymentAccount(countryShortName, accountId);
                                    } else {
                                        view.showNextStep();
                                    }
                                },
                                error -> {
                                    view.hideProgress();
                                    view.showResult(false, error.getMessage());
                                }));
    }

    private void fetchPaymentAccountById() {
        // Reached after a bank submit; a null id, as when a create response had no id, shows the
        // invalid-id error instead of loading.
        if (paymentAccountId == null) {
            Logger.verbose(
                    "DirectDepositPresenter",
                    "fetchPaymentAccount paymentAccountId is null (possibly user failed to upload Id?");
            view.showError(context.getString(R.string.bank_account_fetch_account_id_invalid));
        } else {
            fetchPaymentAccount(paymentAccountId);
        }
    }

    private void initialize2() {
        Logger.warn("DirectDepositPresenter", "initialize()");
        // Cancels any earlier load so only one dasher request is tracked at a time.
        disposePaymentAccountRequest();

        view.showProgress(context.getString(R.string.progress_loading));
        paymentAccountDisposable =
                dasherRepository
                        .getDasherFromService2()
                        .subscribeOn(Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                dasherOutcome -> {
                                    initialized = true;
                                    view.hideProgress();

                                    Dasher dasher = dasherOutcome.getValue();

                                    // A failed outcome or a null dasher shows a generic error and
                                    // closes the screen; initialized is already true, so a later
                                    // resume does not retry.
                                    if (!dasherOutcome.isSuccess() || dasher == null) {
                                        Logger.verbose("DirectDepositPresenter", "Direct deposit screen init failure: %s",
                                                dasherOutcome.getError());
                                        view.showError(context.getString(R.string.error_generic_try_again));
                                        view.finish();

                                        return;
                                    }

                                    Logger.warn(
                                            "DirectDepositPresenter",
                                            "initialize success | %s %s",
                                            dasher.getPaymentAccount(),
                                            dasher.getCountryShortname());
                                    paymentAccountId = dasher.getPaymentAccount();
                                    countryShortName = dasher.getCountryShortname();

                                    // The country is needed for the ID prompts and isAustralia, so
                                    // without it the screen closes.
                                    if (countryShortName == null) {
                                        final String message = "countryShortName is null | dasherId:" + dasher.getId();
                                        Logger.logError(new IllegalStateException(
                                                message));
                                        view.showError(context.getString(R.string.error_generic_try_again));
                                        view.finish();
                                        return;
                                    }

                                    // No account id means setup starts at the next step; otherwise
                                    // the existing account is loaded and picks the screen.
                                    if (paymentAccountId == null) {
                                        view.showNextStep();
                                    } else {
                                        fetchPaymentAccount(paymentAccountId);
                                    }
                                });
    }
}
