/*
 * Hosts the onboarding web content in a WebViewFragment and turns OnboardingViewModel's LiveData
 * signals into screen actions: logout confirmation, moving to the main screen, progress or
 * content, a card-wait toast and external links. Menu taps and lifecycle callbacks call into the
 * view model, which answers through those streams. onCreate must inject before building the view
 * model, then register observers and add the fragment.
 */
package com.brarilio.driverapp.ui.onboarding

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onboarding.webview.WebViewFragment
import javax.inject.Inject

class OnboardingActivity : AbstractToolbarActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<OnboardingViewModel>

    private lateinit var viewModel: OnboardingViewModel

    /**
     * Created with the activity so onCreate can add it and onBackPressed can ask it to step back
     * in its own history.
     */
    private val webViewState = WebViewFragment.newInstance()

    /**
     * Acts only while the event is not marked handled; finishing afterwards keeps back navigation
     * from returning to onboarding.
     */
    private fun redirectToMain(event: OneTimeEvent<Any?>?) {
        if (event != null && !event.isHandled) {
            MainActivity.openMainActivity(this, "OnboardingActivity")
            finish()
        }
    }

    private fun showLogoutConfirmation(event: OneTimeEvent<Any?>?) {
        // The dialog appears only when consumeHandledState returns false; OK sends an analytics
        // event and logs out, Cancel only dismisses.
        if (event != null && !event.consumeHandledState()) {
            AnalyticsEvents.sendSimpleEvent("m_login_logout_event")
            AlertDialog.Builder(this).run {
                setTitle(R.string.confirm_logout_dialog_title)
                setPositiveButton(R.string.button_okay) { _, _ ->
                    AnalyticsEvents.sendSimpleEvent("m_log_out_event")
                    dasherViewModel.logoutUser()
                }
                setNegativeButton(R.string.button_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                show()
            }
        }
    }

    private fun showRedCardWaitMessage() {
        Toast.makeText(
            this,
            R.string.onboarding_wait_red_card_activation_message,
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun openUrlExternally(event: OneTimeEvent<Uri>?) {
        if (event != null && !event.consumeHandledState()) {
            // If no installed app can view the Uri, the exception is logged and nothing else
            // happens.
            try {
                val openUrlIntent = Intent(Intent.ACTION_VIEW, event.peekContent())
                startActivity(openUrlIntent)
            } catch (e: ActivityNotFoundException) {
                Logger.logException(e)
            }
        }
    }

    /**
     * Observers are bound to this activity's lifecycle, so they receive updates only while it is
     * started. The loading, back-navigation and card-wait observers ignore the value; only its
     * arrival matters.
     */
    private fun observeViewModel() {
        viewModel.logoutState.observe(
            this,
            Observer {
                showLogoutConfirmation(it)
            }
        )

        viewModel.redirectState.observe(
            this,
            Observer {
                redirectToMain(it)
            }
        )

        viewModel.loadingState.observe(
            this,
            Observer {
                showProgress(getString(R.string.progress_loading))
            }
        )

        viewModel.backNavigationState.observe(
            this,
            Observer {
                showContent()
            }
        )

        viewModel.redCardWaitState.observe(
            this,
            Observer {
                showRedCardWaitMessage()
            }
        )

        viewModel.openUrlState.observe(
            this,
            Observer {
                openUrlExternally(it)
            }
        )
    }

    override fun onBackPressed() {
        // The fragment gets the first chance; only when it returns false does the default
        // behaviour close the activity.
        if (!webViewState.navigateBack()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the view model lookup, which reads the lateinit viewModelFactory.
        DoorDashApp.getInstance().appComponent.injectOnboardingActivity(this)
        title = ""
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OnboardingViewModel::class.java)
        observeViewModel()
        addFragment(webViewState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        // Both menus inflate into the same Menu, so reload and log-out items appear together.
        menuInflater.inflate(R.menu.menu_reload, menu)
        menuInflater.inflate(R.menu.menu_log_out, menu)

        return true
    }

    override fun onMenuOpened(featureId: Int, menu: Menu?): Boolean {
        // Tracks only the action bar's menu opening, and only when a menu is present.
        if (featureId == AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR && menu != null) {
            viewModel.trackMenuOpened()
        }

        return super.onMenuOpened(featureId, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Log-out and reload report the item as consumed; self-help records analytics and still
        // passes the item to the base class.
        return when (item?.itemId) {
            R.id.action_log_out -> {
                viewModel.logOut()
                true
            }
            R.id.action_reload -> {
                viewModel.requestReload()
                true
            }

            R.id.action_self_help -> {
                viewModel.openSelfHelp()
                super.onOptionsItemSelected(item)
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background.
        viewModel.refreshSession()
    }

    companion object {
        @JvmStatic
        fun launch(activity: Activity, from: String) {
            activity.startActivity(Intent(activity, OnboardingActivity::class.java))
            Logger.breadcrumbs.log("$from -> OnboardingActivity")
        }
    }
}
