package com.brarilio.driverapp.ui.fraud

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brarilio.driverapp.R

/**
 * Shown over the app when the fraud checks report an emulator ("...ui.e_d") or a spoofed location
 * ("...ui.g_s_d"); the reported action comes in the "type_of_fraud" extra.
 */
class FraudReactionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fraud_reaction)
        val emulator = intent.getStringExtra("type_of_fraud") == "com.brarilio.driverapp.ui.e_d"
        findViewById<TextView>(R.id.fraud_message).setText(
            if (emulator) R.string.fraud_emulator_detected else R.string.fraud_location_spoofing_detected
        )
        findViewById<TextView>(R.id.fraud_close).setOnClickListener { finish() }
    }
}
