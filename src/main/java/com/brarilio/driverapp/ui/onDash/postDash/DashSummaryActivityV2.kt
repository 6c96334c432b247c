/*
 * Shows the summary of one finished dash, picked by the id that newIntent stores in the launch
 * intent. onCreate first injects the factory, then builds the view model from it and subscribes
 * the views to its four streams: summary text, loading, a missing-dash error and error messages.
 * Only after all observers are attached does it start the load with the id, so every value the
 * load posts has an observer to reach.
 */
package com.brarilio.driverapp.ui.onDash.postDash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDasherActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory

/**
 * The dash summary while the post-dash experience is off: the dash's total pay, deliveries and
 * dash time, and a done button that closes the screen.
 */
class DashSummaryActivityV2 : BaseDasherActivity() {

    /**
     * Filled by the injection call in onCreate; it must be set before ViewModelProvider reads it,
     * or the lateinit access throws.
     */
    lateinit var viewModel: ViewModelFactory<DashSummaryViewModel>

    companion object {

        private const val EXTRA_DELIVERY_ID = "extra_delivery_id"

        // The id goes under the private extra key that onCreate reads back when it starts the
        // load.
        @JvmStatic
        fun newIntent(context: Context, deliveryId: String): Intent =
            Intent(context, DashSummaryActivityV2::class.java).putExtra(EXTRA_DELIVERY_ID, deliveryId)

        // Builds exactly the same intent as newIntent.
        @JvmStatic
        fun getCallingIntent(context: Context, deliveryId: String): Intent = newIntent(context, deliveryId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the ViewModelProvider call below, which reads the injected
        // factory.
        DoorDashApp.getInstance().appComponent.injectDashSummaryActivity(this)
        setContentView(R.layout.activity_dash_summary_v2)
        // Scoped to this activity, so the provider hands back the same view model instance after a
        // configuration change.
        val summaryViewModel = ViewModelProvider(this, viewModel).get(DashSummaryViewModel::class.java)
        summaryViewModel.paymentsSummaryLiveData.observe(this, Observer { state ->
            findViewById<TextView>(R.id.total_dash_price).text = state.totalPay
            findViewById<TextView>(R.id.completed_total_deliveries_information).text = state.numberOfDeliveries
            findViewById<TextView>(R.id.completed_dash_time_and_duration).text = state.descriptionText
        })
        // The progress dialog shows only when the event's content is true; false or a null result
        // hides it.
        summaryViewModel.loadingLiveData.observe(this, Observer { event ->
            if (event.getContentIfNotHandled() == true) showProgressDialog() else hideProgressDialog()
        })
        // The event's value is ignored: any emission shows the same short toast.
        summaryViewModel.shiftSummaryErrorEvent.observe(this, Observer {
            Toast.makeText(this, R.string.error_no_delivery_found, Toast.LENGTH_SHORT).show()
        })
        summaryViewModel.errorMessageLiveData.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { showErrorDialog(it, null) }
        })
        findViewById<View>(R.id.done_button).setOnClickListener { finish() }
        // The non-null assertion throws a NullPointerException when the activity is started
        // without the extra, e.g. by an intent not built with newIntent.
        summaryViewModel.startWithShiftId(intent.getStringExtra(EXTRA_DELIVERY_ID)!!)
    }
}
