/*
 * onCreate injects the factory, obtains the view model and subscribes to its three event streams;
 * onStart then reads the list from the intent and hands it over, which the view model acts on only
 * once. Challenge and referral events each open a dialog fragment, and closing a challenge
 * celebration calls onExit, which asks the view model for the next item. The completion event,
 * posted when no items remain, finishes the activity.
 */
package com.brarilio.driverapp.ui.common.milestone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDasherActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.paycampaigns.challenge.celebration.CelebrationsFragment
import com.brarilio.driverapp.ui.referrals.celebrations.CongratsFragment
import javax.inject.Inject

/*
 Shows the celebration for each milestone item one by one and finishes once all of them were shown.
 */
class MilestoneCompletionActivity : BaseDasherActivity(),
                                    CelebrationsFragment.ExitListener,
                                    CongratsFragment.CongratsListener {

    /**
     * Filled by the app component in onCreate, which must happen before the view model is
     * obtained.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MilestoneViewModel>

    private lateinit var  viewModel: MilestoneViewModel

    /**
     * Opens the delivery, then closes this activity, so milestones not yet shown are dropped.
     */
    override fun openDelivery(deliveryId: String) {
        super.openDelivery(deliveryId)
        finish()
    }

    private fun observeViewModel() {
        // Only content not yet handled opens a celebration dialog; an already handled event yields
        // null and is skipped.
        viewModel.challengeEvent.observe(this, Observer { event ->

            event
                .getContentIfNotHandled()
                ?.also { value ->
                showDialog(CelebrationsFragment.newInstance(value.challengeId, value.eventName))
            }
        })

        // consumeHandledState returns true for an event handled before, so a re-delivered event
        // after recreation does not show the dialog again.
        viewModel.referralEvent.observe(this, Observer { event ->
            if (event.consumeHandledState()) return@Observer
            showDialog(CongratsFragment.newInstance())
        })

        // The view model posts this only after the last item, so finish follows the final
        // celebration.
        viewModel.completionEvent.observe(this, Observer {event ->
            if (event.consumeHandledState()) return@Observer
            finish()
        })
    }

    // A shown celebration was closed, so the next milestone follows
    override fun onExit() = viewModel.showNextMilestone()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_milestone_celebration)

        DoorDashApp.getInstance()
            .getAppComponent()
            .inject(this)

        // Obtained through the provider so the same instance, and its list position, survives
        // configuration changes.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MilestoneViewModel::class.java)

        observeViewModel()
    }

    override fun onStart() {
        super.onStart()

        // The list is read from the intent on every onStart; the view model starts it only once.
        val milestones = intent.getParcelableArrayListExtra<MilestoneItem>(EXTRA_MILESTONE_INFO)

        // A missing or empty list is logged and ends the activity; startMilestones would otherwise
        // throw on an empty list.
        if (milestones.isNullOrEmpty()) {
            Toast.makeText(this, R.string.error_generic, Toast.LENGTH_SHORT).show()
            Logger.logException(IllegalArgumentException("MilestoneCompletionActivity - MilestoneList is not set"))
            finish()
        } else {
            viewModel.startMilestones(milestones)
        }
    }

    companion object {
        private const val EXTRA_MILESTONE_INFO = "EXTRA_MILESTONE_INFO"

        /**
         * Stores the list under the key onStart reads; callers must pass at least one item or the
         * activity closes with an error toast.
         */
        fun createIntent(context: Context, milestoneItems: ArrayList<MilestoneItem>) : Intent {
            return Intent(context, MilestoneCompletionActivity::class.java)
                    .putParcelableArrayListExtra(EXTRA_MILESTONE_INFO, milestoneItems)
        }
    }
}
