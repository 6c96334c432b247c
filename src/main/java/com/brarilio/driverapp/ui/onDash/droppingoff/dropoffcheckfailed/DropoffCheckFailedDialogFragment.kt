/*
 * Shows a bottom-sheet dialog telling the driver that a drop-off check failed, with a description
 * and two actions. The companion create method stores the delivery id and failure type as
 * arguments and shows the dialog under a fixed tag. onCreateView reads them back and passes them
 * to DropoffCheckFailedViewModel.initialize. Button taps go to the view model, which answers
 * through LiveData: a view state sets the description text, a dismiss event closes the dialog, and
 * a chat event opens support through ContactSupportHelper and then closes the dialog.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.util.ContactSupportHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class DropoffCheckFailedDialogFragment : BottomSheetDialogFragment() {

    private lateinit var viewModel: DropoffCheckFailedViewModel
    private lateinit var descriptionText: TextView

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DropoffCheckFailedViewModel>

    @Inject
    lateinit var contactSupportHelper: ContactSupportHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // Injection must come before the view model lookup below, since both injected fields are
        // lateinit.
        DoorDashApp.getInstance().appComponent.inject(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DropoffCheckFailedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_dropoff_check_failed, container, false)

        bindViews(view)
        // Observers are attached before initialize posts the first view state.
        observeViewModel()

        val deliveryId = arguments?.getString(ARGS_DELIVERY_ID)
        // A missing or mistyped type argument arrives as null, and the view model then falls back
        // to GOING_TO_CUSTOMER.
        val type = arguments?.getSerializable(ARGS_TYPE) as? DropoffCheckFailedType
        // This runs each time the view is created, so the analytics view event and the view state
        // are posted again whenever the view is rebuilt.
        viewModel.initialize(deliveryId, type)

        return view
    }

    private fun bindViews(view: View) {
        descriptionText = view.findViewById(R.id.dropoff_check_failed_message)

        view.findViewById<View>(R.id.got_it_button).setOnClickListener {
            viewModel.onGotIt()
        }

        view.findViewById<View>(R.id.chat_with_agent_button).setOnClickListener {
            viewModel.onChatWithAgent()
        }
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            descriptionText.text = it.description
        })

        viewModel.dismissEvent.observe(viewLifecycleOwner, Observer {
            if (it.consumeHandledState()) return@Observer

            dismiss()
        })

        viewModel.chatEvent.observe(viewLifecycleOwner, Observer {
            if (it.consumeHandledState()) return@Observer

            // Without a host activity the event is consumed but the dialog stays open.
            val activity = activity ?: return@Observer
            contactSupportHelper.contactSupport(activity)
            dismiss()
        })
    }

    companion object {

        private const val ARGS_DELIVERY_ID = "args-delivery-id"
        private const val ARGS_TYPE = "args-type"

        @JvmStatic
        fun create(
            deliveryId: String,
            type: DropoffCheckFailedType,
            fragmentManager: FragmentManager
        ): DropoffCheckFailedDialogFragment {
            // This uses the same tag as show() below, so it targets a dialog left from an earlier
            // call.
            FragmentUtils.removeFragmentByTag(fragmentManager, "DropoffCheckFailedDialogFragment")
            val args = Bundle()
            args.putString(ARGS_DELIVERY_ID, deliveryId)
            args.putSerializable(ARGS_TYPE, type)
            val dialog = DropoffCheckFailedDialogFragment().apply {
                arguments = args
            }
            dialog.show(fragmentManager, "DropoffCheckFailedDialogFragment")
            return dialog
        }
    }
}
