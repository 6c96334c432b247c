/*
 * Hosts the on-dash flow in one fragment container. Each LiveData stream of its view model stands
 * for a dash state, and when a stream fires, the matching fragment replaces whatever the container
 * showed. onResume asks the view model to refresh the state, so each return to the screen resolves
 * it again. The end-of-dash streams start a summary or the main screen and finish this activity. A
 * batched pickup opens one delivery on the back stack, and a shop-and-deliver item screen gets the
 * first say on back.
 */
package com.brarilio.driverapp.ui.onDash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.common.milestone.MilestoneCompletionActivity
import com.brarilio.driverapp.ui.onDash.goingtostore.GoingToStoreFragment
import com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantFragment
import com.brarilio.driverapp.ui.onDash.inTransit.navigation.NavigationFragment
import com.brarilio.driverapp.ui.onDash.lookingForOrder.LookingForOrdersFragment
import com.brarilio.driverapp.ui.onDash.pauseLimit.PauseLimitFragment
import com.brarilio.driverapp.ui.onDash.pauseLimit.UpcomingDashState
import com.brarilio.driverapp.ui.onDash.payBreakdown.PostDeliverySummaryFragment
import com.brarilio.driverapp.ui.onDash.pickItem.container.PickItemContainerFragment
import com.brarilio.driverapp.ui.onDash.pickup.batchedPickup.BatchedPickupFragment
import com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsFragment
import com.brarilio.driverapp.ui.onDash.droppingoff.DroppingOffFragment
import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV2
import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV3
import com.brarilio.driverapp.ui.onDash.queue.ShadowDeliveryQueueFragment
import com.brarilio.driverapp.ui.onDash.timeline.TimelineActivity
import com.brarilio.driverapp.ui.onDash.waitingForOrder.WaitingForOrderFragment
import javax.inject.Inject

/**
 * The on-dash host: it shows the fragment for the dash state that OnADashViewModel resolves
 * (looking for orders, going to the store, picking up, dropping off, the queue, waiting, paused)
 * and leaves for the dash summary or the main screen when the dash is over.
 */
class OnADashActivity : AbstractToolbarActivity() {

    /**
     * Filled by the app component in onCreate. It must be injected before ViewModelProvider reads
     * it, because reading a lateinit before that throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<OnADashViewModel>

    private lateinit var viewModel: OnADashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.inject(this)
        // The caller tag from createIntent or launch goes to the breadcrumb log; the extra is null
        // when the intent came from elsewhere.
        Logger.breadcrumbs.log("OnADashActivity opened from " + intent.getStringExtra(EXTRA_CALLER))
        viewModel = ViewModelProvider(this, viewModelFactory).get(OnADashViewModel::class.java)
        observeViewModel()
    }

    /**
     * The view model hears of the resume first and is then asked for the dash state, so every
     * return to the screen asks for it again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        viewModel.refreshDashState()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    private fun observeViewModel() {
        // Streams observed without getContentIfNotHandled hand their last value to any new
        // observer. After the activity is re-created, these show their fragment again or, for
        // taskCompleteData and dashIdData, repeat their navigation.
        viewModel.shiftEndData.observe(this, Observer { show(LookingForOrdersFragment.newInstance()) })
        viewModel.reassignData.observe(this, Observer { show(LookingForOrdersFragment.newInstance()) })
        viewModel.dashRefreshData.observe(this, Observer { viewModel.refreshDashState() })
        // getContentIfNotHandled returns null for an event already read, so a re-created activity
        // does not swap the fragment again for an old event.
        viewModel.goingToStoreData.observe(this, Observer {
            it.getContentIfNotHandled()?.let { show(GoingToRestaurantFragment()) }
        })
        viewModel.goingToRestaurantData.observe(this, Observer {
            it.getContentIfNotHandled()?.let { deliveryId -> show(GoingToStoreFragment.newInstance(deliveryId)) }
        })
        viewModel.taskOutcomeData.observe(this, Observer {
            it.getContentIfNotHandled()?.let { state -> show(NavigationFragment.newInstance(state.deliveryId)) }
        })
        // The older pickup screen (PickupFragment) is out of the build: the pickup at the store shows the unified one.
        viewModel.dropOffData.observe(this, Observer { deliveryId -> show(PickupItemsFragment.newInstance(deliveryId)) })
        viewModel.arrivedAtStoreLiveData.observe(this, Observer {
            it.getContentIfNotHandled()?.let { deliveryId -> show(PickupItemsFragment.newInstance(deliveryId)) }
        })
        viewModel.dashPickupData.observe(this, Observer {
            it.getContentIfNotHandled()?.let { deliveryId -> show(PickItemContainerFragment.newInstance(deliveryId)) }
        })
        viewModel.dashRemovedSignal.observe(this, Observer { show(BatchedPickupFragment.newInstance()) })
        viewModel.dropOffStateData.observe(this, Observer {
            it.getContentIfNotHandled()?.let { deliveryId -> show(DroppingOffFragment.newInstance(deliveryId)) }
        })
        viewModel.shadowQueueData.observe(this, Observer { deliveryId -> show(ShadowDeliveryQueueFragment.newInstance(deliveryId)) })
        viewModel.dashOverData.observe(this, Observer {
            it.getContentIfNotHandled()?.let { show(WaitingForOrderFragment.newInstance()) }
        })
        viewModel.noDeclineData.observe(this, Observer { show(PauseLimitFragment.newInstance()) })
        viewModel.pauseShiftUpdates.observe(this, Observer { show(UpcomingDashState.newInstance()) })
        viewModel.taskCompleteData.observe(this, Observer { startActivity(Intent(this, TimelineActivity::class.java)) })
        viewModel.deliveryCompletedData.observe(this, Observer {
            it.getContentIfNotHandled()?.let { deliveryId -> viewModel.onDeliveryCompleted(deliveryId) }
        })
        // True puts up the base class's progress view with the loading text, and false shows the
        // content again.
        viewModel.challengeLoadingLiveData.observe(this, Observer { loading ->
            if (loading) showProgress(getString(R.string.progress_loading)) else showContent()
        })
        viewModel.milestonesLiveData.observe(this, Observer {
            it.getContentIfNotHandled()?.let { items -> startActivity(MilestoneCompletionActivity.createIntent(this, items)) }
        })
        viewModel.deliveryIdData.observe(this, Observer { deliveryId ->
            PostDeliverySummaryFragment.newInstance(deliveryId, supportFragmentManager)
        })
        // The post-dash experiment (read by the view model) picks the summary: off V2, on V3.
        viewModel.postDashExperience.observe(this, Observer {
            // Both summary paths finish this host after starting the summary, so back from the
            // summary does not return to the ended dash.
            it.getContentIfNotHandled()?.let { shiftId ->
                startActivity(DashSummaryActivityV2.newIntent(this, shiftId))
                finish()
            }
        })
        viewModel.postDashChallenge.observe(this, Observer {
            it.getContentIfNotHandled()?.let { shiftId ->
                startActivity(DashSummaryActivityV3.createIntent(this, shiftId))
                finish()
            }
        })
        viewModel.dashIdData.observe(this, Observer { openMainScreen() })
    }

    /**
     * Finishing after starting the main screen keeps the ended dash off the back stack, and TAG is
     * passed to MainActivity as the caller.
     */
    private fun openMainScreen() {
        MainActivity.startMainActivity(this, TAG)
        finish()
    }

    /** Shows the fragment of the current dash state in place of the one shown before. */
    private fun show(fragment: Fragment) {
        // showContent first takes down a progress view raised by challengeLoadingLiveData, so the
        // new fragment is not left hidden behind it.
        showContent()
        // The replace is not put on the back stack, so back leaves the host rather than stepping
        // through earlier states. commitAllowingStateLoss lets a state that arrives after
        // onSaveInstanceState commit without an IllegalStateException, but the change can then be
        // lost if the activity is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, fragment, fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    /** Opens the pickup screen of one delivery from a batched pickup; back returns to the batch. */
    @JvmOverloads
    fun openPickup(deliveryId: String, requireConfirmNumItems: Boolean = false) {
        Logger.breadcrumbs.log("$TAG pickup $deliveryId confirm items: $requireConfirmNumItems")
        // Unlike show, this replace goes on the back stack under the fragment's class name, so
        // back pops to the batched pickup fragment that was in the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, PickupItemsFragment.newInstance(deliveryId))
            .addToBackStack(PickupItemsFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The dash's timeline (its orders, pause orders, end dash), at any time of the dash.
        menuInflater.inflate(R.menu.menu_on_a_dash_timeline, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The timeline item only asks the view model to refresh the task state and reports the item as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_timeline) {
            viewModel.refreshTaskState()
            return true
        }
        // The toolbar's word on a shop & deliver item's screen goes back as Back does.
        if (item.itemId == android.R.id.home && pickItems()?.onBackPressed() == true) return true
        return super.onOptionsItemSelected(item)
    }

    /** Back from a shop & deliver item's screen returns to the item list; elsewhere it goes as before. */
    override fun onBackPressed() {
        // A null from pickItems (another fragment in the container) or a false result falls
        // through to the default back.
        if (pickItems()?.onBackPressed() != true) super.onBackPressed()
    }

    /**
     * The as? cast gives null for any other fragment in the container and for an empty container.
     */
    private fun pickItems() = supportFragmentManager.findFragmentById(R.id.fragment) as? PickItemContainerFragment

    override fun getLayoutResId(): Int = R.layout.activity_on_a_dash

    companion object {
        private const val TAG = "OnADashActivity"
        private const val EXTRA_CALLER = "extra_caller"

        /**
         * CLEAR_TOP with SINGLE_TOP reuses an instance already in the task and removes the
         * activities above it, instead of stacking a second host.
         */
        @JvmStatic
        fun createIntent(context: Context, caller: String): Intent =
            Intent(context, OnADashActivity::class.java)
                .putExtra(EXTRA_CALLER, caller)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        @JvmStatic
        fun start(activity: Context, caller: String) {
            activity.startActivity(createIntent(activity, caller))
        }

        /**
         * Opens the host from outside an activity task too; the dash, when the caller has it, is
         * logged with the opening.
         */
        @JvmStatic
        @JvmOverloads
        fun launch(context: Context, caller: String, dash: (() -> ScheduledDelivery?)? = null) {
            // NEW_TASK lets a context that is not an activity, such as a service, start the host.
            val intent = createIntent(context, caller).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The dash lambda runs once here. With a dash, the caller extra is rewritten: caller
            // "push" and dash id 42 give "push (dash 42)". A null lambda or a null dash keeps the
            // plain caller.
            dash?.invoke()?.let { intent.putExtra(EXTRA_CALLER, "$caller (dash ${it.id})") }
            context.startActivity(intent)
        }
    }
}
