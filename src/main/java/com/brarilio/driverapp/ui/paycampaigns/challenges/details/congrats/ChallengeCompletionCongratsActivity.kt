package com.brarilio.driverapp.ui.paycampaigns.challenges.details.congrats

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.ui.BaseDasherActivity

class ChallengeCompletionCongratsActivity : BaseDasherActivity() {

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
     * Any delivery, including the one built in onCreate, closes this screen once the base class
     * has handled it.
     */
    override fun onDeliveryReceived(delivery: Delivery) {
        super.onDeliveryReceived(delivery)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenge)

        // Checked up front because getIntExtra below falls back to -1, which would otherwise pass
        // as a challenge id.
        if (!intent.hasExtra(EXTRA_CHALLENGE_ID)) {
            Toast.makeText(this, R.string.error_generic, Toast.LENGTH_SHORT).show()
            Logger.logError(IllegalArgumentException("expected challenge id but it is not provided"))
            finish()
            return
        }
        val challengeId = intent.getIntExtra(EXTRA_CHALLENGE_ID, -1)
        // Not validated; null when the extra was not supplied.
        val eventName = intent.getStringExtra(EXTRA_EVENT_NAME)

        val delivery = CongratsDeliveryFactories.congratsDeliveryFactory.createDelivery(
            challengeId,
            eventName
        )
        onDeliveryReceived(delivery)
    }
}
