/*
 * Hosts a welcome screen and a schedule-for-later screen as fragments in one container, and turns
 * WelcomeViewModel events into fragment transactions or activity launches. onCreate injects
 * dependencies, builds the view model, subscribes to its four event streams and, on first creation
 * only, adds the welcome fragment. A navigate event adds the schedule fragment on top, or shows it
 * if it is already there. Hide events and qualifying back presses remove it, then notify the
 * welcome fragment once the removal has committed. A dash-now event opens DashNowActivity with the
 * starting point id, and a close event finishes the activity.
 */
package com.brarilio.driverapp.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDasherActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity
import com.brarilio.driverapp.ui.welcome.fragments.scheduleshiftforlater.ScheduleShiftForLaterFragment
import com.brarilio.driverapp.ui.welcome.fragments.welcome.WelcomeFragment
import com.brarilio.driverapp.util.LiveEvent

class WelcomeActivity : BaseDasherActivity() {
    private lateinit var viewModel: WelcomeViewModel
    /**
     * This must be assigned before onCreate builds the view model, or reading this lateinit
     * property throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<WelcomeViewModel>
    /**
     * The tag lookup reuses a fragment that the FragmentManager restored after recreation, so the
     * same tag passed to add never ends up on two instances.
     */
    private val welcomeFragment by lazy {
        supportFragmentManager.findFragmentByTag("WelcomeFragment") as? WelcomeFragment
            ?: WelcomeFragment()
    }
    private val scheduleShiftForLaterFragment by lazy {
        supportFragmentManager.findFragmentByTag("ScheduleShiftForLaterFragment")
            as? ScheduleShiftForLaterFragment ?: ScheduleShiftForLaterFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = DoorDashApp.getInstance()!!.appComponent
        component.injectWelcomeActivity(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(WelcomeViewModel::class.java)
        setContentView(R.layout.activity_welcome)
        val scheduleFragmentContainer = findViewById<FrameLayout>(R.id.container_layout)
        observeViewModel()
        // After recreation the FragmentManager restores the welcome fragment itself, so adding it
        // again would stack a duplicate in the container.
        if (savedInstanceState == null) {
            addWelcomeFragment()
        }
    }
    private fun addWelcomeFragment() {
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.container_layout, welcomeFragment, "WelcomeFragment")
        ft.addToBackStack("WelcomeFragment")
        ft.commit()
    }

    private fun addScheduleShiftForLaterFragment() {
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(
            R.anim.slide_in_right_opaque,
            R.anim.slide_out_right_opaque
        )
        ft.add(
            R.id.container_layout,
            scheduleShiftForLaterFragment,
            "ScheduleShiftForLaterFragment"
        )
        ft.addToBackStack("ScheduleShiftForLaterFragment")
        ft.commit()
    }

    private fun showScheduleShiftForLaterFragment() {
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(
            R.anim.slide_in_right_opaque,
            R.anim.slide_out_right_opaque
        )
        ft.show(scheduleShiftForLaterFragment)
        ft.commit()
    }

    private fun hideScheduleShiftForLaterFragment() {
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(
            R.anim.slide_in_right_opaque,
            R.anim.slide_out_right_opaque
        )
        ft.remove(scheduleShiftForLaterFragment)
        // The callback runs only after the removal has been applied, so the welcome fragment is
        // told it is visible once the schedule fragment is actually gone.
        ft.runOnCommit {
            welcomeFragment.onWelcomeFragmentShown()
        }
        ft.commit()
    }

    private fun startDashNowActivity(startingPointIdEvent: LiveEvent<Int>?) {
        // Nothing is started when the event or its content is null, so an empty event never opens
        // DashNowActivity without a starting point id.
        startingPointIdEvent?.content?.let {
            val intent = Intent(this, DashNowActivity::class.java)
            intent.putExtra("extra_starting_point_id", it)
            startActivity(intent)
        }
    }

    private fun closeScreen() {
        finish()
    }

    private fun observeViewModel() {
        viewModel.navigateToScheduleShiftForLaterEvent().observe(this, Observer { event ->
            onNavigateToScheduleShiftForLater(event)
        })

        viewModel.hideScheduleShiftForLaterEvent().observe(this, Observer { event ->
            onHideScheduleShiftForLater(event)
        })

        viewModel.navigateToDashNowEvent().observe(this, Observer { id ->
            startDashNowActivity(id)
        })

        viewModel.closeScreenEvent().observe(this, Observer {
            closeScreen()
        })
    }

    private fun onNavigateToScheduleShiftForLater(event: LiveEvent<Any>) {
        // Events whose isHandled flag is set are skipped, because LiveData hands its latest value
        // to every new observer, for example after a rotation.
        if (event.isHandled) {
            return
        }

        // The first navigation adds the fragment, and later ones only show the instance that is
        // already attached.
        if (!scheduleShiftForLaterFragment.isAddedToScreen()) {
            addScheduleShiftForLaterFragment()
        } else {
            showScheduleShiftForLaterFragment()
        }
    }

    private fun onHideScheduleShiftForLater(event: LiveEvent<Any>) {
        if (event.isHandled) {
            return
        }

        hideScheduleShiftForLaterFragment()
    }

    // Back only dismisses the schedule screen; it never leaves this activity.
    override fun onBackPressed() {
        // When this returns false, the press does nothing, since super.onBackPressed is not
        // called.
        if (scheduleShiftForLaterFragment.canHideScheduleShiftForLater()) {
            hideScheduleShiftForLaterFragment()
        }
    }
}
