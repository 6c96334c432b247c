/*
 * Lets the user either open the card order page or register a physical card, which goes through
 * the view model. When the view model sends a job id, the activity polls the card status once a
 * second on a single-thread scheduled executor, for at most ten checks. Each poll result is moved
 * to the main thread. A deactivated result shows a success toast and calls the view model's
 * mark-ready success. A failed check or a timeout shows an error toast. The executor and the
 * disposable container are shared by the polling and the lifecycle callbacks.
 */
package com.brarilio.driverapp.ui.redCard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.UrlUtils
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject

private const val TAG = "RequestPhysicalRedCardActivity"

class RequestPhysicalRedCardActivity : AbstractToolbarActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DasherRedCardViewModel>

    @Inject
    lateinit var dasherStateManager: DasherStateManager

    private lateinit var viewModel: DasherRedCardViewModel

    private lateinit var mOrderPhysicalRedCardButton: Button

    private lateinit var mRegisterPhysicalRedCardButton: Button

    private val compositeDisposable = CompositeDisposable()

    /**
     * Read by every poll and null until the first job id arrives.
     */
    private var deletionJobId: String? = null

    /**
     * Runs pollDeactivationStatus off the main thread. handleDeactivationResult and onDestroy shut
     * it down.
     */
    private var scheduleTaskExecutor = Executors.newScheduledThreadPool(1)

    // Remaining status checks before the deactivation is treated as timed out.
    private var countdownSeconds = 0

    private fun checkRedCardDeletionJobStatus(jobId: String) {
        hideProgressDialog()
        deletionJobId = jobId
        // The task starts at 0 ms and repeats every 1000 ms, so ten ticks send status requests and
        // the eleventh, at about 10 s, reports the timeout.
        countdownSeconds = 10
        // Any earlier schedule is stopped, and since a shut-down executor rejects new tasks, a fresh
        // one is started.
        if (!scheduleTaskExecutor.isShutdown) {
            scheduleTaskExecutor.shutdownNow()
        }
        // Disposes in-flight requests from an earlier job so their results cannot shut down the
        // new schedule.
        compositeDisposable.clear()
        scheduleTaskExecutor = Executors.newScheduledThreadPool(1)
        scheduleTaskExecutor.scheduleAtFixedRate(
            { pollDeactivationStatus() },
            0,
            1000,
            TimeUnit.MILLISECONDS
        )
    }

    private fun finishWithSuccess() {
        hideProgressDialog()
        // Tells the starting activity, through an empty Intent, that mark-ready succeeded.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    private fun handleError(throwable: Throwable) {
        hideProgressDialog()
        Logger.verbose(TAG, throwable.localizedMessage)
        Toast.makeText(
            this, getString(R.string.error_generic), Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Observers are tied to this activity's lifecycle. A job id starts polling, mark-ready
     * finishes the screen, dismissal opens the order page, and errors show a generic toast.
     */
    private fun observeViewModel() {
        viewModel
            .getDasherIdLiveData()
            .observe(this, Observer(::checkRedCardDeletionJobStatus))
        viewModel
            .getMarkReadyLiveData()
            .observe(this, Observer { finishWithSuccess() })
        viewModel
            .getDismissLiveData()
            .observe(this, Observer { openRedCardOrderPage() })

        viewModel
            .getErrorLiveData()
            .observe(this, Observer(::handleError))
    }

    private fun openRedCardOrderPage() {
        val httpAddress: String = UrlUtils.buildUrl(getString(R.string.red_card_order_page_url))
        val webpage: Uri = Uri.parse(httpAddress)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        startActivity(intent)
    }

    /**
     * Runs on the executor thread, so every result is switched to the main thread before it
     * touches views or the view model.
     */
    private fun pollDeactivationStatus() {
        // When all ten checks are used up, a failed Outcome goes through the normal handler, which
        // stops polling. The timeout text is only logged, and the toast shown is the mark-lost
        // error.
        if (countdownSeconds <= 0) {
            compositeDisposable.add(
                Completable.complete()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        handleDeactivationResult(
                            Outcome.failure(
                                Exception(getString(R.string.virtual_red_card_error_timeout_deactivating))
                            )
                        )
                    }
            )
        } else {
            // Ten ticks take this from 10 down to 0.
            countdownSeconds--
            compositeDisposable.add(
                dasherStateManager.getCardStatus(deletionJobId, false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onSuccess = ::handleDeactivationResult)
            )
        }
    }

    /**
     * A success with true finishes the flow. A failure, including the timeout, stops polling with
     * an error. A success with false or null leaves the schedule running for the next tick.
     */
    private fun handleDeactivationResult(result: Outcome<Boolean>) {
        val isDeactivated = result.value ?: false

        if (!result.isSuccess || isDeactivated) {
            if (!result.isSuccess) {
                Logger.verbose(TAG, result.throwable.localizedMessage)
            }
            // A tick queued before shutdown can deliver a second result, and this check lets only
            // the first one act.
            if (scheduleTaskExecutor.isShutdown) {
                return
            }
            scheduleTaskExecutor.shutdownNow()
            if (isDeactivated) {
                Toast.makeText(
                    this,
                    R.string.red_card_success_deactivating,
                    Toast.LENGTH_LONG
                ).show()
                viewModel.onMarkReadySuccess()
            } else {
                hideProgressDialog()
                Toast.makeText(
                    this,
                    R.string.red_card_error_mark_lost,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.injectRequestPhysicalRedCardActivity(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DasherRedCardViewModel::class.java)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setTitle(getString(R.string.virtual_red_card_title))
        }

        mOrderPhysicalRedCardButton = findViewById(R.id.order_physical_red_card_button)
        mRegisterPhysicalRedCardButton = findViewById(R.id.register_physical_red_card_button)
        // Defaults to false if the starting Intent lacks the extra. It is passed to
        // requestMarkReady.
        val hasPhysicalCard = intent.getBooleanExtra("extra_has_existing_card", false)

        mOrderPhysicalRedCardButton.setOnClickListener(View.OnClickListener {
            viewModel.markRedCardDismissed()
        })

        mRegisterPhysicalRedCardButton.setOnClickListener(View.OnClickListener {
            // Stays up until a job id or an error from the view model hides it.
            showProgressDialog(getString(R.string.red_card_progress_deactivating))
            viewModel.requestMarkReady(hasPhysicalCard)
        })
        observeViewModel()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_request_physical_red_card
    }

    override fun onStop() {
        // Cancels pending requests while the screen is stopped, but the executor keeps ticking and
        // adding new ones.
        compositeDisposable.clear()
        super.onStop()
    }

    override fun onDestroy() {
        // After dispose, any later addition to the container is disposed at once.
        scheduleTaskExecutor.shutdownNow()
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
