/*
 * Opens the offer of one delivery. The delivery id, and optionally the shift, dasher and
 * notification action, are read from the intent's extras and handed to a shared view model. The
 * view model loads the delivery and emits which screen of the offer to show. The activity maps
 * those screen events to fragments, shows a progress dialog while loading and toasts errors. The
 * DONE screen finishes the activity, and a new intent for a running instance goes through the same
 * path.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.engagement.appinfo.extras.NotificationExtras
import com.brarilio.driverapp.notification.NotificationAction
import com.brarilio.driverapp.ui.BaseDasherActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.util.NavigationLauncher

/**
 * The offer of a delivery, opened from the offer's notification (view, accept or decline) or from
 * a timeline task not accepted yet. It shows the screen of the offer that its view model asks for
 * and closes once the offer is answered.
 */
class AcceptDeclineActivity : BaseDasherActivity() {

    lateinit var viewModelFactory: ViewModelFactory<AcceptDeclineViewModel>
    lateinit var navigationHelper: NavigationLauncher

    private lateinit var viewModel: AcceptDeclineViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accept_decline)
        DoorDashApp.getInstance().appComponent.injectAcceptDeclineActivity(this)
        // Keyed by the class name, so the offer fragments, which fetch it from this activity with
        // the same key, share this instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(AcceptDeclineViewModel::class.java.name, AcceptDeclineViewModel::class.java)
        // As a lifecycle observer, the view model receives ON_CREATE and starts listening for the
        // delivery's completion.
        lifecycle.addObserver(viewModel)
        observeViewModel()
        startOffer(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current. The view model ignores a start for the delivery it
        // already holds, so only a different offer reloads.
        setIntent(intent)
        startOffer(intent)
    }

    private fun startOffer(intent: Intent) {
        val extras = intent.extras
        val deliveryId = NotificationExtras.deliveryIdKey.getValue(extras)
        // Without a delivery id there is nothing to load, so the activity closes at once.
        if (deliveryId == null) {
            finish()
            return
        }
        viewModel.start(
            deliveryId,
            NotificationExtras.shiftIdKey.getValue(extras),
            NotificationExtras.dasherIdKey.getValue(extras),
            NotificationExtras.notificationActionKey.getValue(extras)
        )
    }

    private fun observeViewModel() {
        viewModel.screen.observe(this, Observer { event ->
            when (event.getContentIfNotHandled()) {
                AcceptDeclineViewModel.Screen.OFFER -> showFragment(AcceptDeclineFragment())
                AcceptDeclineViewModel.Screen.DETAILS -> addFragment(AcceptDeclineDetailsFragment())
                AcceptDeclineViewModel.Screen.DECLINE_WARNING -> showFragment(AcceptDeclineWarningFragment.newInstance())
                AcceptDeclineViewModel.Screen.DECLINE_REASONS -> showFragment(AcceptDeclineReasonFragment.newInstance())
                // The alcohol warning is shown through its own show call on the fragment manager,
                // not through showFragment.
                AcceptDeclineViewModel.Screen.ALCOHOL_WARNING -> AlcoholWarningFragment.show(supportFragmentManager)
                AcceptDeclineViewModel.Screen.DONE -> finish()
                // A null content means the event was already read, for example after re-creation,
                // and nothing changes.
                null -> Unit
            }
        })
        viewModel.loading.observe(this, Observer { loading ->
            if (loading) showProgressDialog() else hideProgressDialog()
        })
        viewModel.errorMessage.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, deliveryId: String, action: NotificationAction) {
            val extras = Bundle()
            // Only the delivery id and action are put in, with no shift or dasher. The view model
            // therefore loads the delivery from those already known, not as a new assignment.
            NotificationExtras.deliveryIdKey.putValue(extras, deliveryId)
            NotificationExtras.notificationActionKey.putValue(extras, action)
            context.startActivity(Intent(context, AcceptDeclineActivity::class.java).putExtras(extras))
        }
    }
}
