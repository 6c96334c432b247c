/*
 * Hosts the direct deposit flow as a series of fragments inside one toolbar activity, while a
 * presenter decides which step comes next. The presenter drives the screen through the
 * DirectDepositView methods, each of which logs an analytics view event and swaps in the matching
 * fragment. The fragments report back through the listener interfaces, and the activity forwards
 * their data to the presenter. Presenter state travels with the instance state bundle, and an MFA
 * challenge runs as a separate activity whose success makes the presenter retry its submit.
 */
package com.brarilio.driverapp.ui.directDeposit

import androidx.appcompat.app.AlertDialog
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.core.models.enums.AccountChangeType
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.directDeposit.l.BankDetailsListener
import com.brarilio.driverapp.ui.directDeposit.l.ShowBankDetailsFragment
import com.brarilio.driverapp.ui.directDeposit.bankaccount.add.AddBankAccountFragment
import com.brarilio.driverapp.ui.directDeposit.bankaccount.add.AddBankAccountListener
import com.brarilio.driverapp.ui.directDeposit.account.personal.FormDataListener
import com.brarilio.driverapp.ui.directDeposit.account.personal.PersonalDetailsFragment
import com.brarilio.driverapp.ui.directDeposit.uploadlicense.UploadCallbacks
import com.brarilio.driverapp.ui.directDeposit.uploadlicense.UploadLicenseFragment
import com.brarilio.driverapp.ui.mfa.MfaActivity
import javax.inject.Inject

class DirectDepositActivity : AbstractToolbarActivity(), DirectDepositView, BankDetailsListener,
    AddBankAccountListener, FormDataListener, UploadCallbacks {

    @Inject
    internal lateinit var presenter: DirectDepositPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Injection must run before presenter is touched, since the lateinit field is empty until
        // then.
        DoorDashApp.getInstance().appComponent.injectDirectDepositActivity(this)

        // Attached before restoreState, which receives null on a fresh start and the saved bundle
        // after recreation.
        presenter.attachView(this)

        presenter.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state into the same bundle that restoreState later reads in
        // onCreate.
        presenter.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow behaves like the back button, including hiding the keyboard.
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onResume() {
        super.onResume()

        presenter.onResume()
    }

    override fun onPause() {
        // The presenter is paused before super.onPause, the reverse of the order used in onResume.
        presenter.onPause()
        super.onPause()
    }

    override fun showMfaChallenge() {
        MfaActivity.start(this, AccountChangeType.CHANGE_BANK_ACCOUNT, MFA_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the MFA request triggers a retry; any other result or
        // request code is ignored here.
        if (requestCode == MFA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.retryPostMfaSubmit()
        }
    }

    override fun hideProgress() {
        showContent()
    }

    override fun showResult(success: Boolean, completionMessage: String) {
        // A success dialog cannot be dismissed by back or an outside tap, only by OK; an error
        // dialog can be.
        AlertDialog.Builder(this).setTitle(if (success) "Success!" else "Error").setMessage(completionMessage).setCancelable(!success)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    override fun showPaymentAccount(countryShortName: String, paymentAccountId: String) {
        AnalyticsEvents.viewInputDirectDeposit()
        showFragment(AddBankAccountFragment.newInstance(countryShortName, paymentAccountId))
    }

    /**
     * The front and back license steps reuse UploadLicenseFragment, told which side to capture by
     * the "front" or "back" string also sent to analytics.
     */
    override fun showNextStep() {
        AnalyticsEvents.viewLicenseCapture("front")
        showFragment(UploadLicenseFragment.newInstance("front"))
    }

    override fun showBackOfIdPrompt() {
        AnalyticsEvents.viewLicenseCapture("back")
        showFragment(UploadLicenseFragment.newInstance("back"))
    }

    /**
     * Shows the personal details form for the given country, not a photo upload step.
     */
    override fun showFrontOfIdPrompt(countryShortName: String) {
        AnalyticsEvents.viewInputLicenseInfo()
        showFragment(PersonalDetailsFragment.newInstance(countryShortName))
    }

    override fun showBankAccountInfo(paymentAccountId: String) {
        AnalyticsEvents.viewEarningsViewBankDetail()
        showFragment(ShowBankDetailsFragment.newInstance(paymentAccountId))
    }

    override fun showError(errorMessage: String) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun onChangeBankInfo() {
        // The presenter is told to continue before the tap is logged.
        presenter.onContinue()
        AnalyticsEvents.tapEditBankAccount()
    }

    override fun onBankAccountAdded(accountNumber: String, routingNumber: String) {
        // Account and routing numbers are passed to the presenter unchanged.
        presenter.onSubmitBankAccount2(accountNumber, routingNumber)
    }

    override fun onPhotoSkipped() {
        AnalyticsEvents.viewLicenseClickSkip("back")
        presenter.onSkipBackOfId2()
    }

    override fun onFrontPhotoUploaded(photoUrl: String?) {
        AnalyticsEvents.viewLicenseClickContinue("front")
        presenter.onSubmitFrontOfId2(photoUrl)
    }

    override fun onBackPhotoUploaded(photoUrl: String?) {
        AnalyticsEvents.viewLicenseClickContinue("back")

        presenter.onSubmitBackOfId2(photoUrl)
    }

    override fun onFormData(legalEntityParams: Map<String, Any>) {
        presenter.onSubmitLegalEntity2(legalEntityParams)
    }

    override fun onBackPressed() {
        // Hides the keyboard before the default back handling runs.
        FragmentUtils.hideKeyboard(this)
        super.onBackPressed()
    }

    companion object {
        /**
         * Request code that ties the MFA activity's result back to showMfaChallenge in
         * onActivityResult.
         */
        private const val MFA_REQUEST_CODE = 1001
    }
}
