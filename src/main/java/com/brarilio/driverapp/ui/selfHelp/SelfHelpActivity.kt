/*
 * Hosts the self-help flow: a view model decides which screen to show, and this activity reacts to
 * its events. In response it swaps fragments, shows toasts, opens the survey or finishes. On
 * creation it injects, obtains the view model, sets up the toolbar and registers observers. Only
 * then does it subscribe the view model to the active task with the dash state from the launch
 * intent. Back and up navigation pop the fragment back stack before falling through to default
 * handling. As the ID-invalid listener it forwards ID choices to the view model.
 */
package com.brarilio.driverapp.ui.selfHelp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.common.survey.SurveyActivity
import com.brarilio.driverapp.ui.onDash.DashState
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholEventType
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.v2.IdInvalidFragment
import com.brarilio.driverapp.ui.selfHelp.cantFindStore.CallTheStoreDialogFragment
import com.brarilio.driverapp.ui.selfHelp.cantFindStore.CantFindTheStoreFragment
import com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragment2
import javax.inject.Inject

class SelfHelpActivity : AbstractToolbarActivity(), IdInvalidFragment.IdInvalidListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SelfHelpViewModel>

    private lateinit var viewModel: SelfHelpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.inject(this)

        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(SelfHelpViewModel::class.java)

        setupToolbar()
        observeViewModel()

        // A missing extra, or one of another type, becomes null through the safe cast.
        val dashState = intent?.getSerializableExtra("EXTRA_DASH_STATE") as? DashState
        viewModel.subscribeToActiveTask(dashState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menu.findItem(R.id.action_self_help).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // When a fragment was popped, it returns false without calling super, so the up press
            // steps back one screen.
            if (handleBackStack()) return false
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment)
        // The flag comes from the fragment shown before any pop; only the back key sets it, not
        // the up button.
        viewModel.setIdVerified(currentFragment is UnassignFragment2)
        if (!handleBackStack()) super.onBackPressed()
    }

    private fun observeViewModel() {
        viewModel.genericEvent.observe(this, Observer { event ->
            if (event.wasConsumed()) return@Observer
            showScreen(SelfHelpPickerFragment.newInstance(), this)
        })

        viewModel.dashState.observe(this, Observer { event ->
            if (event.wasConsumed()) return@Observer
            // The payload's dash state and task id choose the section screen.
            event.peekValue().let {
                showScreen(SectionSelfHelpFragment.newInstance(it.dashState, it.taskId), this)
            }
        })

        viewModel.surveyData.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let {
                SurveyActivity.start(this, "SelfHelpActivity", it)
            }
        })

        viewModel.errorMessage.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })

        viewModel.idInvalidParams.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { params ->
                showScreen(IdInvalidFragment.newInstance(params), this)
            }
        })

        viewModel.deliveryNotAllowed.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let {
                showScreen(CantFindTheStoreFragment.newInstance(it), this)
            }
        })

        viewModel.deliveryAllowed.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { message ->
                CallTheStoreDialogFragment.newInstance(supportFragmentManager, message)
            }
        })

        viewModel.completionEvent.observe(this, Observer { event ->
            if (event.wasConsumed()) return@Observer
            // Finishes with no result set, unlike the someone-else event below.
            finish()
        })

        viewModel.someoneElseEvent.observe(this, Observer { event ->
            if (event.wasConsumed()) return@Observer

            // The result must be set before finish to reach the caller.
            setResult(Activity.RESULT_OK, Intent().putExtra("KEY_DISABLE_VERIFY_PHOTO_ID_REQUEST", true))
            finish()
        })
    }

    /**
     * Handles back stack. If there are no more fragments on the back stack, then
     * return false, indicating that the activity's logic should continue as normal.
     */
    private fun handleBackStack(): Boolean {
        // popBackStack is asynchronous, so returning true means a pop was scheduled, not
        // completed.
        if (supportFragmentManager.getBackStackEntryCount() > 0) { // we're not at the top, pop the fragment stack instead of finishing activity
            supportFragmentManager.popBackStack()
        } else {
            return false
        }

        return true
    }

    private fun setupToolbar() {
        setTitle(R.string.title_activity_self_help)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // Swaps the up arrow for a drawable built from the close string, using the action
            // bar's themed context.
            setHomeAsUpIndicator(WordDrawable(themedContext, R.string.close))
        }
    }

    override fun onCompleteDeliveryRequested() {
        // The delivery is not completed from here; the view model is asked to show a
        // contact-support error.
        viewModel.showContactSupportError()
    }

    override fun onIdTypeRequested(alcoholEventType: AlcoholEventType) {
        viewModel.submitAlcohol(alcoholEventType)
    }

    override fun onScanAgainRequested() {
        // no-op
    }

    companion object {

        /**
         * Every screen change in this activity goes through here, replacing the current fragment
         * via replaceFragment.
         */
        fun showScreen(selfHelpIntroductionFragment: BaseDialogFragment, activity: SelfHelpActivity) {
            activity.replaceFragment(selfHelpIntroductionFragment)
        }
    }
}
