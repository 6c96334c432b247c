/*
 * Shows a celebration screen for a finished challenge. Callers build the launch intent with
 * createIntent, which packs the challenge id and event name as extras. onCreate reads them back
 * and passes both to a CelebrationsFragment shown in this activity's layout. If the challenge id
 * extra is missing, it shows a generic error toast, logs the problem and closes without showing
 * the fragment. The fragment reports that it is done through onExit, which finishes the activity.
 */
package com.brarilio.driverapp.ui.paycampaigns.challenges.details.congrats

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDasherActivity
import com.brarilio.driverapp.ui.paycampaigns.challenge.celebration.CelebrationsFragment

class ChallengeCompletionCongratsActivity : BaseDasherActivity(), CelebrationsFragment.ExitListener {

    companion object {
        private const val EXTRA_CHALLENGE_ID = "EXTRA_CHALLENGE_ID"
        private const val EXTRA_EVENT_NAME = "EXTRA_EVENT_NAME"

        fun createIntent(context: Context, challengeId: Int, eventName: String): Intent {
            return Intent(context, ChallengeCompletionCongratsActivity::class.java)
                .putExtra(EXTRA_CHALLENGE_ID, challengeId)
                .putExtra(EXTRA_EVENT_NAME, eventName)
        }
    }

    /**
     * The celebration's continue (or its error) closes this screen.
     */
    override fun onExit() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenge)

        // This checks that the extra is present rather than checking its value, because
        // getIntExtra would quietly return the default -1 for a missing id.
        if (!intent.hasExtra(EXTRA_CHALLENGE_ID)) {
            Toast.makeText(this, R.string.error_generic, Toast.LENGTH_SHORT).show()
            Logger.logError(IllegalArgumentException("expected challenge id but it is not provided"))
            // Returning right after finish is needed, because finish does not stop onCreate, and
            // the fragment would otherwise still be shown with id -1.
            finish()
            return
        }
        val challengeId = intent.getIntExtra(EXTRA_CHALLENGE_ID, -1)
        // Not validated; empty when the extra was not supplied.
        val eventName = intent.getStringExtra(EXTRA_EVENT_NAME).orEmpty()

        showFragment(CelebrationsFragment.newInstance(challengeId, eventName))
    }
}
