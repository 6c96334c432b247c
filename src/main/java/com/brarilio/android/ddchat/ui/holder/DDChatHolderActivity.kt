package com.brarilio.android.ddchat.ui.holder

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.brarilio.android.ddchat.ui.holder.enummaps.ChatHolderViewModelFactory

public class DDChatHolderActivity : FragmentActivity() {
    /**
     * Created on first access and kept across configuration changes of this activity.
     */
    private val viewModel: ChatHolderViewModel by viewModels { ChatHolderViewModelFactory() }
}
