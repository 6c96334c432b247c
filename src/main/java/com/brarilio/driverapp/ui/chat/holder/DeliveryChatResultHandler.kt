/*
 * Carries out a ChatRequest on an activity. Text and call requests start the system SMS and dialer
 * intents for the masked number, an empty request opens the knowledge support UI, and an error
 * request shows a modal dialog. When no app can take an intent, a dialog offers a Play Store
 * search, and its button listeners call back into openPlayStoreSearch. Caught launch failures are
 * logged at verbose level and shown in a dialog rather than rethrown.
 */
package com.brarilio.driverapp.ui.chat.holder

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.Html
import androidx.appcompat.app.AlertDialog
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.SupportLauncher
import com.brarilio.driverapp.ui.onDash.DashState
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object DeliveryChatResultHandler {

    private const val TAG = "DeliveryChatResultHandler"

    /**
     * Dispatches on the request's runtime type, with one branch for each ChatRequest subclass.
     */
    fun handleRequest(context: Activity, request: ChatRequest) {
        when {
            request is ChatRequest.TextRequest -> sendSms(context, request.maskedPhoneNumber)
            request is ChatRequest.CallRequest -> dialPhoneNumber(context, request.maskedPhoneNumber)
            request is ChatRequest.EmptyRequest -> startLiveChat(context)
            request is ChatRequest.ErrorRequest -> showErrorDialog(context, request.errorMessage)
        }
    }

    /**
     * ACTION_CALL dials straight away with a tel: URI built from the masked number, and it needs
     * CALL_PHONE.
     */
    private fun dialPhoneNumber(activity: Activity, phoneNumber: String) {
        try {
            val intent = Intent(Intent.ACTION_CALL)
                .setData(Uri.parse("tel:$phoneNumber"))
            activity.startActivity(intent)
        } catch (e: RuntimeException) {
            // SecurityException and ActivityNotFoundException both extend RuntimeException, so one
            // catch sorts them. A missing permission gets an error dialog, a missing dialer gets
            // the store prompt, and anything else gets the generic not-available message.
            when (e) {
                is SecurityException -> {
                    Logger.verbose(TAG, "Call permission not granted: $e")
                    val permissionError = activity.getString(R.string.error_phone_permissions)
                    showErrorDialog(activity, permissionError)
                }
                is ActivityNotFoundException -> {
                    Logger.verbose(TAG, "No compatible phone app found: $e")
                    val noAppError = activity.getString(R.string.error_no_phone_app)
                    showGooglePlayDialog(activity, noAppError, CallPermissionDialogListener(activity))
                }
                else -> {
                    Logger.verbose(TAG, "Error launching implicit phone intent: $e")
                    val genericError = activity.getString(R.string.error_delivery_contact_not_available, e.localizedMessage)
                    showErrorDialog(activity, genericError)
                }
            }
        }
    }

    /**
     * The support listener's callbacks are empty, so its chat and call clicks do nothing here.
     * Once the UI loads, the session is launched on this activity; a load failure shows a toast.
     */
    private fun startLiveChat(activity: Activity) {
        val liveChatListener = LiveChatEmptyListener()
        SupportLauncher.initKnowledge(activity)
        SupportLauncher
            .createKnowledgeUi(liveChatListener, DashState.DASH_STATE_INACTIVE)
            .load(activity)
            .onValue(SalesforceUiClientCallback(activity))
            .onFailure(SalesforceStartFailureCallback(activity))
    }

    /**
     * Unlike dialing, only a missing SMS app is caught here, and other exceptions reach the
     * caller.
     */
    private fun sendSms(context: Context, phoneNumber: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("sms:$phoneNumber"))
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.verbose(TAG, "No compatible SMS app found")
            val noAppError = context.getString(R.string.error_no_sms_app)
            showGooglePlayDialog(context, noAppError, SmsDialogListener(context))
        }
    }

    /**
     * The positive button runs listener, which in the SMS and call cases searches the store for a
     * replacement app; there is no negative button.
     */
    private fun showGooglePlayDialog(context: Context, promptMessage: String, listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(context, R.style.AppTheme_Dialog)
            .setTitle(R.string.error_title)
            .setMessage(promptMessage)
            .setPositiveButton(R.string.action_launch_google_play_store, listener)
            .show()
    }

    /**
     * The message is parsed as HTML, so tags in errorMessage are rendered. Back or an outside
     * touch cannot close the dialog; only OK does.
     */
    private fun showErrorDialog(context: Context, errorMessage: String) {
        AlertDialog.Builder(context, R.style.AppTheme_Dialog)
            .setTitle(context.getString(R.string.error_title))
            .setMessage(Html.fromHtml(errorMessage))
            .setPositiveButton(R.string.button_ok, null)
            .setCancelable(false)
            .show()
    }

    /**
     * Starts from the store app's launch intent, then points it at the store's URL handler with
     * url as data. If the store package has no launch intent, nothing is shown; if the handler
     * cannot start, an info dialog appears.
     */
    private fun openGooglePlay(context: Context, url: String) {
        val intent: Intent? = context.packageManager.getLaunchIntentForPackage("com.android.vending")

        if (intent != null) {
            intent.component = ComponentName(
                "com.android.vending",
                "com.google.android.finsky.activities.LaunchUrlHandlerActivity"
            )
            intent.data = Uri.parse(url)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Logger.verbose(TAG, "No Google Play store found")
                MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.error_title)
                    .setMessage(R.string.error_no_google_play_store_app)
                    .setPositiveButton(R.string.button_ok, null)
                    .show()
            }
        }
    }

    /**
     * messageApp becomes the search query, so phone gives a search for phone apps; the two dialog
     * button listeners call this.
     */
    internal fun openPlayStoreSearch(context: Context, messageApp: String) {
        val url = "https://play.google.com/store/search?q=$messageApp"
        openGooglePlay(context, url)
    }
}
