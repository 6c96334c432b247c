/*
 * Bottom-sheet dialog with one button that starts a phone call to support. onCreate injects the
 * factory and obtains the ViewModel. onViewCreated then wires the button and the callPhone
 * observer, and only after that tells the ViewModel the screen was shown. A click asks the
 * ViewModel to resolve the number, and an unconsumed event that comes back opens the dialer with
 * it.
 */
package com.brarilio.driverapp.ui.selfHelp.callsupport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.analytics.SupportLauncher
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class CallSupportDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CallSupportDialogViewModel>

    private lateinit var viewModel: CallSupportDialogViewModel

    private var callSupportButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        DoorDashApp.getInstance().appComponent.injectCallSupportDialog(this)
        // Because the ViewModel is obtained through this fragment as owner, the same instance is
        // returned while the fragment's owner scope lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CallSupportDialogViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_call_support, container, false)
    }

    override fun onDestroyView() {
        // The button reference is dropped so the fragment holds no view after its view is
        // destroyed; bindViews sets it again when a new view is created.
        callSupportButton = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        bindClickListener()
        observeCallPhone()

        viewModel.onViewCreated()
    }

    private fun bindViews(view: View) {
        callSupportButton = view.findViewById(R.id.btn_call_support)
    }

    private fun bindClickListener() {
        callSupportButton?.setOnClickListener { viewModel.requestSupportCall() }
    }

    private fun observeCallPhone() {
        viewModel.callPhone.observe(viewLifecycleOwner, Observer {
            // The number handed to the dial intent can be null, because the ViewModel posts an
            // event with null content when the lookup fails.
            if (!it.wasConsumed()) {
                startActivity(SupportLauncher.createDialIntent(it.peekValue()))
            }
        })
    }

    companion object Factory {

        @JvmStatic
        fun show(fragmentManager: FragmentManager): CallSupportDialog {
            // Any fragment already held under this tag is removed first, and the new dialog is
            // shown under the same tag so that the next call can find it.
            FragmentUtils.removeFragmentByTag(fragmentManager, "CallSupportDialog")
            return CallSupportDialog().apply {
                show(fragmentManager, "CallSupportDialog")
            }
        }
    }
}
