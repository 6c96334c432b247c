/*
 * Shows a full-screen dialog that walks the driver through the Cx-unavailable dropoff steps:
 * contacting Cx, waiting on a countdown, taking a photo or a second step, adding a description,
 * then completing or handing over. The view model is fetched in onAttach, the delivery is loaded
 * in onViewCreated, and the fragment then renders whatever its LiveData streams emit and forwards
 * every click back to the view model. Three state streams (dropoffTasksLiveData, uiState,
 * buttonState) write to many of the same widgets, so the most recent emission decides what is
 * shown. One-shot events open the camera, the contact dialogs, chat and the confirmation screen. A
 * single CountDownTimer field is shared between renders and is cancelled before each restart and
 * when the view is destroyed.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.cxunavailable

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.CameraHelper
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.analytics.theme.setMultiLineTextAndDoneAction
import com.brarilio.driverapp.chat.DeliveryChatRouter
import com.brarilio.driverapp.ui.chat.view.DDChatBadgedButton
import com.brarilio.driverapp.ui.common.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ImagePreviewDialog
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog
import com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropoffConfirmationFragment

/**
 * Dialog fragment whose view fields are all bound once in onCreateView; every render method
 * assumes bindViews has already run.
 */
class CxUnavailableFragment : BaseDialogFragment() {

    /**
     * Assigned in onAttach, before any view callback reads it; scoped to this fragment, so it
     * outlives view recreation.
     */
    private lateinit var viewModel: CxUnavailableViewModel

    /**
     * Shown while loading is true, with the steps and the close button hidden at the same time.
     */
    private lateinit var progressBar: View

    /**
     * Hidden while loading, and scrolled to its bottom once a photo preview has been laid out.
     */
    private lateinit var stepsParentView: ScrollView

    private lateinit var closeScreenAction: ImageView

    private lateinit var headerTitle: TextView
    private lateinit var headerDescription: TextView

    private lateinit var contactlessDriveInstructionsGroup: Group
    private lateinit var contactlessDriveInstructions: TextView

    private lateinit var leaveOrderInstructionsGroup: Group
    private lateinit var leaveOrderTitle: TextView
    private lateinit var leaveOrderDescription: TextView

    private lateinit var contactCxStepGroup: Group
    private lateinit var contactCxStepNumberView: TextView
    private lateinit var contactCxStepTitle: TextView
    private lateinit var contactCxStepDescription: TextView
    /**
     * Plain call/text pair; each render shows either this pair or the chat pair below, never both.
     */
    private lateinit var contactCxCallButton: View
    private lateinit var contactCxTextButton: View
    private lateinit var chatContactCxCallButton: View
    /**
     * Chat text button, which also shows the unread count pushed by unreadCount.
     */
    private lateinit var chatContactCxTextButton: DDChatBadgedButton
    /**
     * The tick and contactCxStepNumberView are shown one at a time, as the contact step is done or
     * still pending.
     */
    private lateinit var contactCxStepTickView: ImageView
    /**
     * Shows the remaining wait as minutes and seconds; only the wait-state render makes it
     * visible.
     */
    private lateinit var dxWaitTimer: TextView

    private lateinit var takePhotoStepGroup: Group
    private lateinit var takePhotoPreviewGroup: Group
    private lateinit var takePhotoStepNumberView: TextView
    private lateinit var takePhotoStepTickView: ImageView
    private lateinit var takePhotoButton: Button
    private lateinit var takePhotoPreview: ImageView

    private lateinit var retakePhotoButton: Button

    /**
     * When shown, replaces the take-photo, preview and description groups (see renderStepLayout).
     */
    private lateinit var step2Group: Group
    private lateinit var step2Title: TextView
    private lateinit var step2StepNumberView: TextView
    private lateinit var step2Description: TextView
    private lateinit var step2Action: Button

    private lateinit var addDescriptionGroup: Group
    private lateinit var addDescriptionStepNumberView: TextView
    private lateinit var addDescriptionInputView: EditText

    private lateinit var footerActionButton: Button
    private lateinit var handoverToCxButton: TextView

    /**
     * The countdown currently running, or null before one has started; kept so it can be cancelled
     * on restart and in onDestroyView, stopping a stale timer from calling refreshDeliveryState or
     * writing to old views.
     */
    private var waitTimer: CountDownTimer? = null

    /**
     * Filled by appComponent.inject in onAttach and must be set before ViewModelProviders reads
     * it.
     */
    lateinit var viewModelFactory: ViewModelFactory<CxUnavailableViewModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        val view =
            inflater.inflate(R.layout.fragment_cx_unavailable, container, false)
        // Must finish before observers or listeners are attached, since every view field is
        // lateinit and reading one unset throws.
        bindViews(view)
        return view
    }

    /**
     * Makes the dialog fill the screen instead of floating as a window.
     */
    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen
    }

    private fun bindViews(view: View) {
        progressBar = view.findViewById(R.id.progress_bar)
        closeScreenAction = view.findViewById(R.id.close_button)
        stepsParentView = view.findViewById(R.id.cx_unavailable_steps_view)
        headerTitle = view.findViewById(R.id.header_title)
        headerDescription = view.findViewById(R.id.header_instructions)
        contactlessDriveInstructionsGroup = view.findViewById(R.id.drive_cl_header)
        contactlessDriveInstructions = view.findViewById(R.id.cl_drive_dx_instructions)
        leaveOrderTitle = view.findViewById(R.id.leave_order_title)
        leaveOrderDescription = view.findViewById(R.id.leave_order_description)
        leaveOrderInstructionsGroup = view.findViewById(R.id.leave_order_group)
        contactCxCallButton = view.findViewById(R.id.contact_cx_call_action)
        contactCxTextButton = view.findViewById(R.id.contact_cx_text_action)
        chatContactCxCallButton = view.findViewById(R.id.chat_contact_cx_call_action)
        chatContactCxTextButton = view.findViewById(R.id.chat_contact_cx_text_action)
        contactCxStepGroup = view.findViewById(R.id.contact_cx_group)
        contactCxStepNumberView = view.findViewById(R.id.contact_cx_step_number)
        contactCxStepTitle = view.findViewById(R.id.contact_cx_step_title)
        contactCxStepDescription = view.findViewById(R.id.contact_cx_step_description)
        contactCxStepTickView = view.findViewById(R.id.contact_cx_step_tick)
        dxWaitTimer = view.findViewById(R.id.cx_wait_timer_text)
        takePhotoButton = view.findViewById(R.id.take_photo_step_action)
        retakePhotoButton = view.findViewById(R.id.retake_action)
        takePhotoPreview = view.findViewById(R.id.leave_order_image_preview)
        takePhotoStepNumberView = view.findViewById(R.id.take_photo_step_number)
        takePhotoStepTickView = view.findViewById(R.id.take_photo_step_tick)
        takePhotoStepGroup = view.findViewById(R.id.take_photo_group)
        takePhotoPreviewGroup = view.findViewById(R.id.image_preview_group)
        step2Title = view.findViewById(R.id.step2_title)
        step2StepNumberView = view.findViewById(R.id.step2_step_number)
        step2Description = view.findViewById(R.id.step2_description)
        step2Action = view.findViewById(R.id.step2_action)
        step2Group = view.findViewById(R.id.step2_group)
        addDescriptionGroup = view.findViewById(R.id.add_description_group)
        addDescriptionStepNumberView = view.findViewById(R.id.add_description_step_number)
        addDescriptionInputView = view.findViewById(R.id.add_description_input_text)
        // Configured right after lookup, before bindClickListeners adds the editor-action and
        // click listeners to the same view.
        addDescriptionInputView.setMultiLineTextAndDoneAction()
        footerActionButton = view.findViewById(R.id.complete_delivery)
        handoverToCxButton = view.findViewById(R.id.handover_to_cx_action)
    }

    /**
     * Registers a one-shot layout listener: it waits for the next layout pass, so the content
     * height includes a newly shown preview, removes itself so it fires once per call, then posts
     * fullScroll so the scroll runs after that layout has finished.
     */
    private fun scrollToBottomOnLayout() {
        stepsParentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                stepsParentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                stepsParentView.post { stepsParentView.fullScroll(View.FOCUS_DOWN) }
            }
        })
    }

    /**
     * Contact step for the contactless state; unlike renderContactCxWait it always hides the wait
     * timer and starts no countdown.
     */
    private fun renderContactCxStep(viewState: ContactlessViewState) {
        if (viewState.showContactCxStep) {
            contactCxStepGroup.isVisible = true
            dxWaitTimer.isVisible = false
            contactCxStepTitle.text = viewState.contactCxStepTitle
            contactCxStepDescription.text = viewState.contactCxStepDescription

            // The chat flag takes precedence; only without chat is the SMS flag consulted, and it
            // controls just the text button while the call button is always shown.
            if (viewState.doShowChatContactCxStep) {
                contactCxCallButton.isVisible = false
                contactCxTextButton.isVisible = false

                chatContactCxCallButton.isVisible = true
                chatContactCxTextButton.isVisible = true
            } else {
                chatContactCxCallButton.isVisible = false
                chatContactCxTextButton.isVisible = false

                contactCxCallButton.isVisible = true
                if (viewState.doShowSmsContactCxStep) {
                    contactCxTextButton.isVisible = true
                } else {
                    contactCxTextButton.isVisible = false
                }
            }
            if (viewState.showContactStepTick) {
                contactCxStepNumberView.isVisible = false
                contactCxStepTickView.isVisible = true
            } else {
                contactCxStepTickView.isVisible = false
                contactCxStepNumberView.isVisible = true
            }
        } else {
            // Number and tick are hidden explicitly as well as the group, so no leftover marker
            // from an earlier render stays visible.
            contactCxStepGroup.isVisible = false
            contactCxStepNumberView.isVisible = false
            contactCxStepTickView.isVisible = false
        }
    }

    /**
     * Wait-state variant of the contact step: each emission with the step shown restarts the
     * countdown from waitTimerText seconds, e.g. 90 gives minutes 1 and seconds 30 on the first
     * display.
     */
    private fun renderContactCxWait(viewState: CxUnavailableViewState) {
        if (viewState.doShowContactCxStep) {
            contactCxStepGroup.isVisible = true
            dxWaitTimer.isVisible = true
            contactCxStepTitle.text = viewState.contactCxStepTitle
            contactCxStepDescription.text = viewState.contactCxStepDescription
            startWaitCountdown(viewState.waitTimerText)
            if (viewState.doShowContactStepTick) {
                contactCxStepNumberView.isVisible = false
                contactCxStepTickView.isVisible = true
            } else {
                contactCxStepTickView.isVisible = false
                contactCxStepNumberView.isVisible = true
            }

            if (viewState.doShowChatContactCxStep) {
                contactCxCallButton.isVisible = false
                contactCxTextButton.isVisible = false

                chatContactCxCallButton.isVisible = true
                chatContactCxTextButton.isVisible = true
            } else {
                chatContactCxCallButton.isVisible = false
                chatContactCxTextButton.isVisible = false

                contactCxCallButton.isVisible = true
                if (viewState.doShowSmsContactCxStep) {
                    contactCxTextButton.isVisible = true
                } else {
                    contactCxTextButton.isVisible = false
                }
            }
        } else {
            contactCxStepGroup.isVisible = false
            dxWaitTimer.isVisible = false
            contactCxStepNumberView.isVisible = false
            contactCxStepTickView.isVisible = false
        }
    }

    /**
     * Renders the contactless state. Enforced communication moves the description from
     * headerDescription into the contactless drive instructions group.
     */
    private fun renderViewState(viewState: ContactlessViewState) {
        headerTitle.text = viewState.headerTitle
        if (viewState.shouldEnforceCommunication) {
            headerDescription.isVisible = false
            contactlessDriveInstructionsGroup.isVisible = true
            if (viewState.showHeaderDescription) {
                contactlessDriveInstructions.isVisible = true
                contactlessDriveInstructions.text = viewState.headerDescription
            }
        } else {
            contactlessDriveInstructionsGroup.isVisible = false

            contactlessDriveInstructions.isVisible = false

            headerDescription.isVisible = true
            headerDescription.text = viewState.headerDescription
        }

        footerActionButton.text = viewState.footerActionText

        // renderTakePhotoStep hides step2Group, so in this state the photo step is always the one
        // shown.
        renderLeaveOrder(viewState)
        renderContactCxStep(viewState)
        renderTakePhotoStep(viewState)

        // add description step
        addDescriptionGroup.isVisible = true
        addDescriptionStepNumberView.text = viewState.addDescriptionStepNumber

        handoverToCxButton.isVisible = true
    }

    /**
     * Formats seconds into the timer text; returns without change once the fragment is detached
     * and has no context. Example: 125 gives minutes 2 and seconds 5.
     */
    private fun showWaitTimer(waitTimerSeconds: Int) {
        val context = context ?: return

        val minutes = waitTimerSeconds / 60
        val seconds = waitTimerSeconds % 60
        val waitTimer = context.getString(
            R.string.date_time_format_timer_mins_seconds,
            minutes,
            seconds
        )
        dxWaitTimer.text = waitTimer
    }

    /**
     * Wait-state render: header, contact step with countdown, step layout, then footer visibility.
     */
    private fun renderWaitState(viewState: CxUnavailableViewState) {
        headerTitle.text = viewState.headerTitle
        headerDescription.text = viewState.headerDescription

        renderContactCxWait(viewState)
        renderStepLayout(viewState)
        renderFooter(viewState)
    }

    /**
     * Restarts the countdown. The old timer is cancelled first so two timers never write the text
     * or refresh twice.
     */
    private fun startWaitCountdown(timerSeconds: Int) {
        waitTimer?.cancel()

        // Writes the starting value at once, so the text is current before the timer reports any
        // tick.
        showWaitTimer(timerSeconds)

        val countDownTimer =
            object : CountDownTimer((timerSeconds * 1000).toLong(), 1000) {
                override fun onFinish() {
                    // When time runs out the view model reloads the delivery state, which can emit
                    // a new uiState and restart this countdown.
                    viewModel.refreshDeliveryState()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, e.g. 89,600 ms left shows as 89 seconds, which
                    // formats as minutes 1 and seconds 29.
                    val seconds = (millisUntilFinished / 1000).toInt()
                    showWaitTimer(seconds)
                }
            }

        // Zero or negative input skips the timer and refreshes straight away; waitTimer then keeps
        // the timer cancelled above.
        if (timerSeconds <= 0) {
            countDownTimer.onFinish()
        } else {
            waitTimer = countDownTimer.apply {
                start()
            }
        }
    }

    /**
     * Footer and handover button follow their own flags here, whereas renderViewState always shows
     * the handover button.
     */
    private fun renderFooter(viewState: CxUnavailableViewState) {
        if (viewState.doShowFooterAction) {
            footerActionButton.isVisible = true
            footerActionButton.text = viewState.footerActionText
        } else {
            footerActionButton.isVisible = false
        }

        handoverToCxButton.isVisible = viewState.doShowHandOrderAction
    }

    private fun renderLeaveOrder(viewState: ContactlessViewState) {
        if (viewState.showLeaveOrderSection) {
            leaveOrderInstructionsGroup.isVisible = true
            leaveOrderTitle.text = viewState.leaveOrderTitle
            leaveOrderDescription.text = viewState.leaveOrderDescription
        } else {
            leaveOrderInstructionsGroup.isVisible = false
        }
    }

    /**
     * Photo step for the contactless state: the take-photo button is enabled only after the
     * contact step is ticked; without the take-photo action the preview is shown instead.
     */
    private fun renderTakePhotoStep(viewState: ContactlessViewState) {
        step2Group.isVisible = false
        takePhotoStepGroup.isVisible = true

        if (viewState.doShowTakePhotoAction) {
            takePhotoPreviewGroup.isVisible = false

            takePhotoButton.isVisible = true
            takePhotoButton.isEnabled = viewState.showContactStepTick

            takePhotoStepNumberView.isVisible = true
            takePhotoStepNumberView.text = viewState.takePhotoStepNumber
        } else {
            // photo preview
            takePhotoButton.isVisible = false

            takePhotoStepNumberView.isVisible = false
            takePhotoPreviewGroup.isVisible = true
        }
    }

    /**
     * Either step 2 replaces the photo, preview and description groups, or the photo step is shown
     * with the description step gated by its own flag.
     */
    private fun renderStepLayout(viewState: CxUnavailableViewState) {
        if (viewState.doShowStep2Group) {
            takePhotoStepGroup.isVisible = false
            takePhotoPreviewGroup.isVisible = false
            addDescriptionGroup.isVisible = false

            step2Group.isVisible = true
            step2Title.text = viewState.step2Title
            step2Description.text = viewState.step2Description
            step2Action.text = viewState.step2ActionText
            // Step 2 stays disabled until the contact step is ticked.
            step2Action.isEnabled = viewState.doShowContactStepTick
        } else {
            step2Group.isVisible = false
            takePhotoStepGroup.isVisible = true

            if (viewState.doShowTakePhotoAction) {
                takePhotoPreviewGroup.isVisible = false

                takePhotoButton.isVisible = true
                // As in renderTakePhotoStep, photos can be taken only once the contact step shows
                // its tick.
                takePhotoButton.isEnabled = viewState.doShowContactStepTick

                takePhotoStepNumberView.isVisible = true
                takePhotoStepNumberView.text = viewState.takePhotoStepNumber
            } else {
                // photo preview
                takePhotoButton.isVisible = false

                takePhotoStepNumberView.isVisible = false
                takePhotoPreviewGroup.isVisible = true
            }

            if (viewState.doShowAddDescriptionGroup) {
                addDescriptionGroup.isVisible = true
                addDescriptionStepNumberView.text = viewState.addDescriptionStepNumber
            } else {
                addDescriptionGroup.isVisible = false
            }
        }
    }

    /**
     * Updates only tick state and enablement, not visibility: exactly one of the take-photo and
     * step 2 buttons is enabled, chosen by enableTakePhotoAction.
     */
    private fun renderStepButtons(viewState: WaitTimerCompleteViewState) {
        if (viewState.showContactStepTick) {
            contactCxStepNumberView.isVisible = false
            contactCxStepTickView.isVisible = true
        } else {
            contactCxStepTickView.isVisible = false
            contactCxStepNumberView.isVisible = true
        }

        if (viewState.enableTakePhotoAction) {
            step2Action.isEnabled = false
            takePhotoButton.isEnabled = true
        } else {
            takePhotoButton.isEnabled = false
            step2Action.isEnabled = true
        }
    }

    /**
     * Every listener forwards to the view model; both call buttons share one handler and both text
     * buttons share another.
     */
    private fun bindClickListeners() {
        closeScreenAction.setOnClickListener {
            viewModel.dismissCxUnavailable()
        }
        contactCxCallButton.setOnClickListener {
            viewModel.onContactCxClicked()
        }
        contactCxTextButton.setOnClickListener {
            viewModel.subscribeToCxAvailability()
        }
        chatContactCxCallButton.setOnClickListener {
            viewModel.onContactCxClicked()
        }
        chatContactCxTextButton.setOnClickListener {
            viewModel.subscribeToCxAvailability()
        }
        step2Action.setOnClickListener {
            viewModel.onCallCustomer()
        }
        takePhotoButton.setOnClickListener {
            // Only the permission check happens here; the view model decides what to do, and the
            // camera itself is started from photoFileEvent.
            val hasCameraPermission = CameraHelper.hasCameraPermission(this@CxUnavailableFragment)
            viewModel.launchCamera(hasCameraPermission)
        }
        retakePhotoButton.setOnClickListener {
            viewModel.onPhotoRetake()
        }
        footerActionButton.setOnClickListener {
            // Keyboard is hidden before submitting; the uploading observer disables this button
            // while an upload runs, so repeat taps are not delivered.
            activity?.let { activity -> FragmentUtils.hideKeyboard(view, activity) }
            viewModel.submitComments(addDescriptionInputView.text.toString())
        }
        handoverToCxButton.setOnClickListener {
            viewModel.onHandedToCustomer()
        }

        // Taps on the input only report a tracking call; editing continues normally.
        addDescriptionInputView.setOnClickListener {
            viewModel.trackDeliveryView()
        }

        // Consumes Done, or an Enter key event (event is null for plain IME actions), by hiding
        // the keyboard; returns false otherwise, or when detached, so default handling continues.
        addDescriptionInputView.setOnEditorActionListener { textView, actionId, event ->
            activity?.let {
                if (actionId == EditorInfo.IME_ACTION_DONE || (event?.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    FragmentUtils.hideKeyboard(textView, it)
                    return@setOnEditorActionListener true
                }
            }
            false
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they are dropped with the view and added
     * again for a new one. Event-wrapped streams use getContentIfNotHandled, so a recreated view
     * does not repeat a navigation already done.
     */
    private fun observeViewModel() {
        viewModel.dropoffTasksLiveData.observe(viewLifecycleOwner, Observer { viewState ->
            renderViewState(viewState)
        })
        viewModel.uiState.observe(viewLifecycleOwner, Observer { viewState ->
            renderWaitState(viewState)
        })
        viewModel.buttonState.observe(viewLifecycleOwner, Observer { viewState ->
            renderStepButtons(viewState)
        })
        // Progress and content are toggled as opposites; the close button is hidden during loading
        // too.
        viewModel.loading.observe(viewLifecycleOwner, Observer { showProgress ->
            if (showProgress) {
                stepsParentView.visibility = View.GONE
                closeScreenAction.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.GONE
                closeScreenAction.visibility = View.VISIBLE
                stepsParentView.visibility = View.VISIBLE
            }
        })
        // The toast is skipped when the fragment has no context.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { error ->
            context?.let {
                Toast.makeText(
                    it,
                    error,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
        viewModel.uploading.observe(viewLifecycleOwner, Observer { isUploading ->
            footerActionButton.isEnabled = !isUploading
        })
        // Starts the camera for the given file; the result returns through onActivityResult.
        viewModel.photoFileEvent.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { photoFile ->
                CameraHelper.startCameraActivity(this, photoFile)
            }
        })
        // Completion shows the confirmation screen in this dialog's child fragment manager.
        viewModel.completionEvent.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { state ->
                DropoffConfirmationFragment.createFromState(
                    state,
                    childFragmentManager
                )
            }
        })
        // Both contact dialogs share CONTACT_DIALOG_TAG; this stream opens the call variant,
        // callCxEvent below opens the text variant.
        viewModel.navigateToContact.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { callEvent ->
                ContactDialog.newCallDialog(callEvent.deliveryId, callEvent.maskingCode).show(
                    childFragmentManager,
                    CONTACT_DIALOG_TAG
                )
            }
        })
        viewModel.callCxEvent.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { callEvent ->
                ContactDialog.newTextDialog(callEvent.deliveryId, callEvent.maskingCode).show(
                    childFragmentManager,
                    CONTACT_DIALOG_TAG
                )
            }
        })
        viewModel.unreadCount.observe(viewLifecycleOwner, Observer {
            chatContactCxTextButton.setUnreadMessagesCount(it)
        })
        // The event is consumed before the activity check, so if the fragment is detached the chat
        // route is dropped, not kept for later.
        viewModel.channelState.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { state ->
                activity?.let { activity ->
                    DeliveryChatRouter(activity).routeToChatChannel(
                        state.chatUrl,
                        state.otherPartyUserName
                    )
                }
            }
        })
        // Each new photo shows the preview, loads the image, scrolls once layout settles, and
        // replaces the tap listener so the preview dialog opens the latest file.
        viewModel.photoFileLiveData.observe(viewLifecycleOwner, Observer { photoFile ->
            takePhotoPreviewGroup.isVisible = true
            takePhotoPreview.isVisible = true
            CameraHelper.loadImage(context, photoFile, takePhotoPreview)
            scrollToBottomOnLayout()

            takePhotoPreview.setOnClickListener {
                ImagePreviewDialog.show(
                    childFragmentManager,
                    photoFile
                )
            }
        })
        viewModel.closeEvent.observe(viewLifecycleOwner, Observer {
            // Dismisses only when consumeHandledState returns false.
            if (!it.consumeHandledState()) dismiss()
        })
        viewModel.dialPhoneEvent.observe(viewLifecycleOwner, Observer {
            // ACTION_DIAL opens the dialer with the number filled in and places no call itself, so
            // no call permission is needed.
            val callIntent = Intent(Intent.ACTION_DIAL, it)
            activity?.startActivity(callIntent)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request and result codes go to the view model; the returned data intent is not
        // passed on.
        viewModel.onActivityResult(requestCode, resultCode)
    }

    /**
     * Injection has to come before ViewModelProviders because viewModelFactory is lateinit and set
     * by inject.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val app = DoorDashApp.getInstance()
        app.appComponent.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(CxUnavailableViewModel::class.java)
    }

    /**
     * Pause and resume are forwarded so the view model can follow the fragment lifecycle.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Permission names and grant results are forwarded; the request code is not.
        viewModel.onPermissionsResult(permissions, grantResults)
    }

    override fun onDestroyView() {
        // Cancelled before the view goes, so a pending tick or finish cannot touch views of a
        // destroyed layout.
        waitTimer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resize mode lets the window shrink for the keyboard so the description input stays
        // visible.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Missing arguments give a null delivery id and a false override flag; both are passed on
        // as they are.
        val deliveryUuid = arguments?.getString(ARG_DELIVERY_ID)
        val shouldOverrideContacting = arguments?.getBoolean(ARG_OVERRIDE_CONTACTING) ?: false
        // Loading is started before observers attach; LiveData still delivers the latest value to
        // each new observer.
        viewModel.loadDelivery(deliveryUuid, shouldOverrideContacting)
        observeViewModel()
        bindClickListeners()
    }

    /**
     * TAG identifies the single shown instance of this dialog; the ARG keys name the arguments
     * bundle entries.
     */
    companion object {
        private const val TAG = "CxUnavailableFragment"
        private const val CONTACT_DIALOG_TAG = "DeliveryContactDialog"
        private const val ARG_DELIVERY_ID = "arg_delivery_id"
        private const val ARG_OVERRIDE_CONTACTING = "should_override_contacting"

        /**
         * Removes any fragment already tagged TAG, then shows a new one, so only one instance
         * carries this tag. Without the override argument the flag read later defaults to false.
         */
        fun newInstance(deliveryId: String, fragmentManager: FragmentManager): CxUnavailableFragment {
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)
            val cxUnavailableFragment = CxUnavailableFragment()
            val bundle = Bundle()
            bundle.putString(ARG_DELIVERY_ID, deliveryId)
            cxUnavailableFragment.arguments = bundle
            cxUnavailableFragment.show(
                fragmentManager,
                TAG
            )
            return cxUnavailableFragment
        }

        /**
         * Same as newInstance but also stores the override flag, which onViewCreated passes to
         * loadDelivery.
         */
        fun newInstanceWithContactOverride(
            deliveryId: String,
            shouldOverrideContacting: Boolean,
            fragmentManager: FragmentManager
        ): CxUnavailableFragment {
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)
            val cxUnavailableFragment = CxUnavailableFragment()
            val bundle = Bundle()
            bundle.putString(ARG_DELIVERY_ID, deliveryId)
            bundle.putBoolean(ARG_OVERRIDE_CONTACTING, shouldOverrideContacting)
            cxUnavailableFragment.arguments = bundle
            cxUnavailableFragment.show(
                fragmentManager,
                TAG
            )
            return cxUnavailableFragment
        }
    }
}
