/*
 * Screen that hosts the survey flow. start packs a SurveyActivityData into the intent, and
 * onCreate unpacks it and hands it to SurveyViewModel. Observers on the view model's LiveData then
 * swap in the survey or chat-with-support fragment, show errors, contact support or close the
 * screen. The fragments share this view model, so their button clicks come back here through those
 * observers.
 */
package com.brarilio.driverapp.ui.common.survey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.util.ContactSupportHelper
import javax.inject.Inject

/**
 * Hosts the survey flow: shows the survey or the chat with support step and
 * contacts support when the view model asks for it.
 */
class SurveyActivity : AbstractToolbarActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SurveyViewModel>
    @Inject
    lateinit var contactSupportHelper: ContactSupportHelper

    private lateinit var viewModel: SurveyViewModel

    companion object {
        fun start(activity: Activity, from: String, surveyData: SurveyActivityData) {
            val intent = Intent(activity, SurveyActivity::class.java)
            // This extra key must match the one read back in onCreate.
            intent.putExtra("extra_survey_data", surveyData)
            activity.startActivity(intent)
            Logger.info("SurveyActivity", "$from -> SurveyActivity")
        }
    }

    /**
     * Saves a draft before leaving, and the toolbar Up button also routes here, so both ways out
     * save the draft.
     */
    override fun onBackPressed() {
        viewModel.saveDraft()
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.inject(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory)[SurveyViewModel::class.java]
        setupToolbar()
        observeViewModel()

        // The safe cast gives null when the extra is missing or has another type, and that null is
        // passed on to initSurveyData.
        val surveyInput =
            intent.getParcelableExtra<Parcelable>("extra_survey_data") as? SurveyActivityData
        viewModel.initSurveyData(surveyInput)
    }

    public override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        // Hides the self help item if the inherited menu contains it; returning true keeps the
        // menu shown.
        menu?.findItem(R.id.action_self_help)?.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setupToolbar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun observeViewModel() {
        viewModel.submitSuccessLiveData.observe(this, Observer {
            // Values whose wasConsumed() returns true are ignored, so each event acts at most
            // once; the other observers use the same guard, except errorMessage.
            if (it.wasConsumed()) return@Observer
            finish()
        })

        viewModel.surveyTitleLiveData.observe(this, Observer {
            if (it.wasConsumed()) return@Observer
            showFragment(SurveyFragment.newInstance())
        })

        viewModel.surveyIdLiveData.observe(this, Observer {
            if (it.wasConsumed()) return@Observer
            showFragment(ChatWithSupportFragment.newInstance())
        })

        viewModel.errorMessage.observe(this, Observer {
            // Error messages have no consumed check, so every delivered value shows a toast,
            // including a value that is delivered again.
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })

        viewModel.finish.observe(this, Observer {
            if (it.wasConsumed()) return@Observer
            contactSupportHelper.contactSupport(this)
        })
    }
}
