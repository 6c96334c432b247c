/*
 * Hosts the challenge earnings screen. It checks that a challenge id extra was supplied, then
 * shows a ChallengeEarningsFragment that carries the id and an event name. newIntent builds the
 * launching intent with both extras.
 */
package com.brarilio.driverapp.ui.paycampaigns.challenges.details.earnings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDasherActivity

class ChallengeEarningsActivity : BaseDasherActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_milestone_celebration)

        // Only the key's presence is checked. A present extra that is not an Int would reach the
        // fragment as the -1 default read below.
        if (!intent.hasExtra("EXTRA_CHALLENGE_ID")) {
            Toast.makeText(this, R.string.error_generic, Toast.LENGTH_SHORT).show()
            Logger.logError(IllegalArgumentException("expected challenge id but it is not provided"))
            finish()
            return
        }

        val challengeId = intent.getIntExtra("EXTRA_CHALLENGE_ID", -1)
        // A missing event name becomes an empty string, because newInstance takes a non-null
        // String.
        val eventName = intent.getStringExtra("EXTRA_EVENT_NAME").orEmpty()

        showFragment(ChallengeEarningsFragment.newInstance(challengeId = challengeId, eventName = eventName))
    }

    /**
     * Back finishes the activity directly, which is the same end the fragment's exit event
     * reaches.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, challengeId: Int): Intent =
            Intent(context, ChallengeEarningsActivity::class.java)
                .putExtra("EXTRA_CHALLENGE_ID", challengeId)
                .putExtra("EXTRA_EVENT_NAME", "m_tap_challenge_earnings")
    }
}
