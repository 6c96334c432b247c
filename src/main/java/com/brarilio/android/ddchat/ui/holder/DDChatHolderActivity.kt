/*
 * Hosts the chat screen: it reads DDChatHolderArgs from the launching intent, binds them to
 * ChatHolderViewModel, and then only reacts to the view model's LiveData streams. Each stream maps
 * to one effect here: swap in a fragment or fill the not-available panel, show a toast, launch a
 * channel activity for a result, or finish. Menu taps, back presses and returning activity results
 * are forwarded to the view model instead of being handled here.
 */
package com.brarilio.android.ddchat.ui.holder

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarilio.android.ddchat.R
import com.brarilio.android.ddchat.channel.DDChatChannelFragment
import com.brarilio.android.ddchat.enummaps.channel.ChatIntentBuilder
import com.brarilio.android.ddchat.ui.holder.enummaps.ChatHolderViewModel
import com.brarilio.android.ddchat.ui.holder.enummaps.ChatHolderViewModelFactory
import com.brarilio.android.ddchat.ui.holder.state.ActivityAction
import com.brarilio.android.ddchat.ui.holder.state.DDChatActivityResult
import com.brarilio.android.ddchat.ui.holder.state.DDChatHolderInitialViewState
import com.brarilio.android.ddchat.ui.holder.state.ViewState
import com.brarilio.android.ddchat.ui.inbox.DDChatInboxFragment

/**
 * Shows what the intent's DDChatHolderArgs ask for: a channel, the inbox, or why chat is not available.
 * The results it gets (codes 273 to 276 with the channel's metadata) go to onCustomAction, which by
 * default hands them back to the caller.
 */
open class DDChatHolderActivity : AppCompatActivity() {
    /**
     * The view model is built by ChatHolderViewModelFactory with no arguments, so the intent args
     * reach it only through bind in onCreate.
     */
    private val viewModel: ChatHolderViewModel by viewModels { ChatHolderViewModelFactory() }

    /**
     * Stays the initial state when the intent has no args, and onCreateOptionsMenu reads it.
     */
    private var uiState = DDChatHolderInitialViewState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ddchat_activity_holder)
        // All observers are attached before bind is called below, and each acts only when
        // getContentIfNotHandled returns a non-null payload.
        viewModel.getContentEvents().observe(this) { event -> event.getContentIfNotHandled()?.let(::showContent) }
        viewModel.getToastEvents().observe(this) { event ->
            event.getContentIfNotHandled()?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        }
        viewModel.getResultEvents().observe(this) { event -> event.getContentIfNotHandled()?.let(::finishWithResult) }
        viewModel.getChannelEvents().observe(this) { event -> event.getContentIfNotHandled()?.let(::onCustomAction) }
        viewModel.getSheetEvents().observe(this) { event ->
            (event.getContentIfNotHandled() as? ActivityAction.OpenChannel)?.let(::openChannel)
        }
        // Finishes without setting a result, unless the event reports that it was already
        // consumed.
        viewModel.getDismissObservable().observe(this) { event -> if (!event.wasConsumed()) finish() }
        viewModel.getLoading().observe(this) { showProgress(it) }
        // The text is updated even when the label is hidden.
        viewModel.getChatEndedStateLiveData().observe(this) { state ->
            val expired = findViewById<TextView>(R.id.ddchat_holder_expired)
            expired.visibility = if (state.doShow) View.VISIBLE else View.GONE
            expired.text = state.titleText
        }
        // Without this extra nothing is bound, the action bar keeps its defaults and uiState keeps
        // its initial value.
        intent.getParcelableExtra<DDChatHolderArgs>("dd_chat_holder_params")?.let { args ->
            viewModel.bind(args)
            uiState = viewModel.getUiState()
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                if (uiState.doSetActionBarTitle) title = uiState.actionBarTitle
                if (uiState.doSetActionBarSubtitle) subtitle = uiState.actionBarSubtitle
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // When no menu is shown, the call and text actions in onOptionsItemSelected cannot be
        // reached.
        if (uiState.doShowOptionsMenu) {
            menuInflater.inflate(uiState.optionsMenuResId, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home and back both go through closeChannel, so closing follows a single path in the view
        // model.
        when (item.itemId) {
            android.R.id.home -> viewModel.closeChannel()
            R.id.action_call -> viewModel.openChannel()
            R.id.action_text -> viewModel.openChannelCreate()
            R.id.action_get_help -> viewModel.openChannelInfo()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * super is not called, so back never finishes the activity by itself; it finishes only when
     * the view model emits a dismiss, result or channel event.
     */
    override fun onBackPressed() {
        viewModel.closeChannel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is dropped; the view model sees only the result code and data.
        viewModel.onActivityResult(resultCode, data)
    }

    /**
     * Hands the action's code and channel metadata back to the activity that opened the chat.
     */
    open fun onCustomAction(action: HolderCustomAction) {
        // Uses the same extra key as finishWithResult, so the caller finds the metadata in the
        // same place whichever path finishes; a subclass can override this to keep the activity
        // open.
        setResult(action.resultCode, Intent().putExtra("key-channel-metadata", action.channelMetadata))
        finish()
    }

    fun showProgress(show: Boolean) {
        findViewById<View>(R.id.ddchat_holder_progress).visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showContent(state: ViewState) {
        when (state) {
            is ViewState.Channel -> showFragment(DDChatChannelFragment.newInstance(state))
            is ViewState.Inbox -> showFragment(DDChatInboxFragment.newInstance(state))
            is ViewState.NotAvailable -> {
                findViewById<View>(R.id.ddchat_holder_not_available).visibility = View.VISIBLE
                findViewById<TextView>(R.id.ddchat_holder_header).text = state.header
                findViewById<TextView>(R.id.ddchat_holder_description).text = state.description
                // The not-available button starts the same flow as the text menu item.
                findViewById<Button>(R.id.ddchat_holder_action).apply {
                    text = state.actionButtonLabel
                    setOnClickListener { viewModel.openChannelCreate() }
                }
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        // Using replace keeps one fragment in the container, and nothing is added to the back
        // stack.
        supportFragmentManager.beginTransaction().replace(R.id.ddchat_holder_content, fragment).commit()
    }

    private fun openChannel(action: ActivityAction.OpenChannel) {
        // Passing javaClass gives the builder the runtime class, which may be a subclass of this
        // activity.
        val intent = ChatIntentBuilder(javaClass).createChannelIntent(
            this,
            action.requestCode,
            action.userHasChat,
            action.channelEntryPoint,
            action.channelUrl,
            action.otherPartyUserType,
            action.otherPartyUserName
        )
        // The same request code goes into the intent and into startActivityForResult.
        startActivityForResult(intent, action.requestCode)
    }

    private fun finishWithResult(result: DDChatActivityResult) {
        // When doSetResult is false the caller gets the default result, which Android reports as
        // RESULT_CANCELED with no data.
        if (result.doSetResult) {
            setResult(result.resultCode, Intent().putExtra("key-channel-metadata", result.channelMetadata))
        }
        finish()
    }
}
