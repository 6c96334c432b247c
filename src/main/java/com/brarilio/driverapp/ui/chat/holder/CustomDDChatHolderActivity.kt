/*
 * Chat holder screen that forwards each custom action to ChatHolderViewModel with the current
 * CALL_PHONE state. It carries out the requests posted back through DeliveryChatResultHandler.
 * When the view model asks for the call permission, the screen requests it and reports the answer
 * back as a retry or a denial. Progress updates drive the holder's own progress display.
 */
package com.brarilio.driverapp.ui.chat.holder

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.ddchat.ui.holder.DDChatHolderActivity
import com.brarilio.android.ddchat.ui.holder.HolderCustomAction
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

class CustomDDChatHolderActivity : DDChatHolderActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ChatHolderViewModel>

    private lateinit var viewModel: ChatHolderViewModel

    /**
     * Observers follow this activity's lifecycle; a contact request is acted on only when
     * getContentIfNotHandled returns it.
     */
    private fun observeViewModel() {
        viewModel.progress.observe(this) { showProgress(it) }
        viewModel.callPermissionResultLive.observe(this) { event ->
            if (event.wasConsumed().not()) requestCallPermission()
        }
        viewModel.contactResult.observe(this) { resultEvent ->
            resultEvent.getContentIfNotHandled()?.let {
                DeliveryChatResultHandler.handleRequest(this, it)
            }
        }
    }

    private fun hasCallPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestCallPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(android.Manifest.permission.CALL_PHONE),
            CALL_PERMISSION_REQUEST
        )
    }

    /**
     * Injection must run before the ViewModelProvider call, because viewModelFactory is lateinit
     * and reading it earlier would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.injectChatHolderActivity(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ChatHolderViewModel::class.java)
        observeViewModel()
    }

    override fun onCustomAction(action: HolderCustomAction) {
        viewModel.handleAction(action.resultCode, action.channelMetadata, hasCallPermission())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == CALL_PERMISSION_REQUEST) {
            // An interrupted request can arrive with empty arrays, so the sizes are compared and
            // the permission is checked again rather than read from grantResults.
            if (grantResults.size == permissions.size && hasCallPermission()) {
                // Permission is granted!
                viewModel.retryCall()
            } else {
                // Permission was not granted. Show error dialog.
                viewModel.postCallPermissionDenied()
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult to tell this permission request apart
         * from others.
         */
        private const val CALL_PERMISSION_REQUEST = 10711
    }
}
