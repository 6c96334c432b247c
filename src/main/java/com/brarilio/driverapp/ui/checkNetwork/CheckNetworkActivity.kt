/*
 * Checks whether the internet and the server can be reached and shows the results. The screen
 * injects its own view-model factory, binds five views to the view model's live data, and starts a
 * check at once; the retry button starts another. ViewModelProvider keeps the same view model
 * across recreation, and onDestroy passes each destruction on to it.
 */
package com.brarilio.driverapp.ui.checkNetwork

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDasherActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

/**
 * The network check from the settings: runs the view model's internet and server checks when the
 * screen opens and again on "check again", and shows each result and the overall status.
 */
class CheckNetworkActivity : BaseDasherActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CheckNetworkViewModel>

    private lateinit var viewModel: CheckNetworkViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the provider call below, because viewModelFactory is
        // lateinit and reading it earlier throws.
        DoorDashApp.getInstance().appComponent.injectCheckNetworkActivity(this)
        setContentView(R.layout.activity_check_network)
        setupToolbar(findViewById(R.id.toolbar))
        viewModel = ViewModelProvider(this, viewModelFactory).get(CheckNetworkViewModel::class.java)

        val progress = findViewById<View>(R.id.check_network_progress)
        val internet = findViewById<TextView>(R.id.check_network_internet_status)
        val server = findViewById<TextView>(R.id.check_network_server_status)
        val status = findViewById<TextView>(R.id.check_network_status)
        val error = findViewById<TextView>(R.id.check_network_error)
        // When a new check starts, the previous error text is hidden; it shows again only when
        // errorRes emits.
        viewModel.loading.observe(this, Observer { loading ->
            progress.visibility = if (loading) View.VISIBLE else View.GONE
            if (loading) error.visibility = View.GONE
        })
        // passOrFail maps each check's Boolean to a string: true gives check_network_status_pass
        // and false gives check_network_status_error.
        viewModel.internetStatus.observe(this, Observer { internet.setText(passOrFail(it)) })
        viewModel.serverStatus.observe(this, Observer { server.setText(passOrFail(it)) })
        viewModel.statusRes.observe(this, Observer { status.setText(it) })
        viewModel.errorRes.observe(this, Observer {
            error.setText(it)
            error.visibility = View.VISIBLE
        })
        findViewById<View>(R.id.check_network_retry).setOnClickListener { viewModel.loadStatus() }
        // The first check runs on every onCreate, so a recreated screen checks again too.
        viewModel.loadStatus()
    }

    /**
     * Forwarded on every destroy, including recreation, even though the provider hands the same
     * view model back afterwards.
     */
    override fun onDestroy() {
        viewModel.onDestroy()
        super.onDestroy()
    }

    /**
     * Up closes this screen instead of going to a parent, and returning true marks the event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun passOrFail(reachable: Boolean) =
        if (reachable) R.string.check_network_status_pass else R.string.check_network_status_error

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CheckNetworkActivity::class.java))
        }
    }
}
