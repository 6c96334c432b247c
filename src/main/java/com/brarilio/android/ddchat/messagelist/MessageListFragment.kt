package com.brarilio.android.ddchat.messagelist

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.brarilio.android.ddchat.channel.viewmodel.ChannelViewModel
import com.brarilio.android.ddchat.channel.viewmodel.ChannelViewModelFactory
import com.sendbird.android.e2
import com.sendbird.android.k0
import com.sendbird.android.o_2
import com.sendbird.uikit.j.h4

class MessageListFragment : h4() {

    private val viewModel: ChannelViewModel by viewModels { ChannelViewModelFactory() }

    /**
     * The screen view is reported before the base O5 runs.
     */
    override fun O5() {
        viewModel.reportScreenView()
        super.O5()
    }

    override fun V3() {
        // The view model opens the channel before the base V3 runs.
        viewModel.openChannel(channel)
        super.V3()
    }

    override fun n5(params: k0) {
        // Applied after the base call, so the view model's changes to params come last.
        super.n5(params)
        viewModel.applyUserMessageParams(params)
    }

    override fun o5(params: e2) {
        super.o5(params)
        viewModel.applyGroupParams(params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are handed over in onCreate, before the pause and resume callbacks reach the view
        // model.
        viewModel.setExtras(arguments)
    }

    override fun onPause() {
        // The view model pauses before the base and resumes after it, so its work spans only the
        // time the base is active.
        viewModel.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun s5(baseMessage: o_2) {
        // Tracked before the base s5 runs.
        viewModel.trackSentMessage(baseMessage)
        super.s5(baseMessage)
    }
}
