/*
 * Hosts the pay campaigns list fragment and turns its view model's events into navigation: a
 * referral screen, a campaign details sheet or the create dash flow for a chosen time slot.
 * onCreate injects the factory and builds the view model, then observes it and forwards the intent
 * extras to handleDeeplink; later intents with extras go the same way. The view model is also told
 * when the screen starts and on every back or up press.
 */
package com.brarilio.driverapp.ui.paycampaigns

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.ui.BaseDasherActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.referrals.ReferralActivity
import com.brarilio.driverapp.ui.schedule.createdash.CreateDashActivity
import com.brarilio.driverapp.ui.schedule.createdash.CreateDashFragment
import com.brarilio.driverapp.ui.schedule.createdash.CreateShiftParameter
import com.google.android.material.appbar.CollapsingToolbarLayout

import javax.inject.Inject

class PayCampaignsActivity : BaseDasherActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PayCampaignsViewModel>
    private lateinit var viewModel: PayCampaignsViewModel

    companion object {
        @JvmStatic
        fun launch(context: Context, callerTag: String) {
            Logger.warn(callerTag, "launchActivity PayCampaignsActivity")
            val intent = Intent(context, PayCampaignsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before the view model is built, since viewModelFactory is lateinit
        // and reading it earlier would throw.
        DoorDashApp.getInstance().getAppComponent().injectPayCampaignsActivity(this)
        setContentView(R.layout.activity_pay_campaigns)

        initToolbar()
        // viewModel has to be set before observeViewModel and handleIntent, which both read it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PayCampaignsViewModel::class.java)
        observeViewModel()
        handleIntent(intent)

        this.showFragment(PayCampaignsListFragment.newInstance())
    }

    /**
     * Intents with no extras are logged and dropped without calling super or setIntent, so the
     * stored intent stays the previous one.
     */
    override fun onNewIntent(intent: Intent?) {
        if (intent != null && intent.extras != null) {
            super.onNewIntent(intent)
            setIntent(intent)
            handleIntent(intent)
        } else {
            Logger.logError(IllegalStateException("PayCampaignsActivity new intent received is invalid"))
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onScreenStarted()
    }

    private fun observeViewModel() {
        // When consumeHandledState returns true the event is skipped; otherwise the referral link
        // is fetched and the referral screen opened with the same caller tag.
        viewModel.actionLiveData.observe(this, Observer { event ->
            if (event.consumeHandledState()) {
                return@Observer
            }

            val callerTag = "PayCampaignsActivity"
            viewModel.fetchReferralLink(callerTag)
            startActivity(ReferralActivity.createIntent(this@PayCampaignsActivity, callerTag))
        })

        viewModel.peakPayIndexLiveData.observe(this, Observer {
            it.getContentIfNotHandled()?.let { index ->
                PayCampaignDetailsFragment.show(index, supportFragmentManager)
            }
        })

        viewModel.timeSlotLiveData.observe(this, Observer {
            it.getContentIfNotHandled()?.let { timeSlot ->
                startActivity(
                    CreateDashActivity.LAUNCHER.newIntent(
                        this@PayCampaignsActivity,
                        CreateShiftParameter(
                            timeSlotForShift = timeSlot,
                            navigatedFrom = CreateDashFragment.NavigationSource.PAY_CAMPAIGNS
                        )
                    )
                )
            }
        })
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))

        // The close word replaces the up arrow only when an action bar exists; without one the
        // icon stays null and nothing is set.
        val icon = supportActionBar?.let { WordDrawable(it.themedContext, R.string.close) }
        icon?.let {
            supportActionBar?.setHomeAsUpIndicator(icon)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val collapsingToolbar = findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        // A null font leaves the toolbar's default title typefaces in place.
        val typeface = ResourcesCompat.getFont(this, R.font.ttnorms_bold)
        typeface?.let {
            collapsingToolbar.setExpandedTitleTypeface(it)
            collapsingToolbar.setCollapsedTitleTypeface(it)
        }
    }

    private fun handleIntent(intent: Intent) {
        val extras = intent.extras
        viewModel.handleDeeplink(extras)
    }

    /**
     * Up goes through onBackPressed, so up and back both report onInfoClicked.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so it is called even when the press finishes the
        // activity.
        viewModel.onInfoClicked()
    }
}
