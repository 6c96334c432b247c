/*
 * Presents a bottom sheet whose accept button and lifetime are driven by NavPopupViewModel. The
 * view reports its creation and the accept tap to the view model, and dismisses itself when the
 * view model's result LiveData delivers an event not yet consumed. show() removes any sheet
 * registered under the same tag before adding a new one, so this path shows at most one copy.
 */
package com.brarilio.driverapp.ui.inappnavigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * The in-app navigation education popup. Showing it records that it was seen; accepting switches
 * the map provider to in-app navigation and closes it.
 */
class InAppNavigationView : BottomSheetDialogFragment() {

    companion object Factory {
        fun show(fragmentManager: FragmentManager) {
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)
            InAppNavigationView().show(fragmentManager, TAG)
        }

        private const val TAG = "InAppNavigationView"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<NavPopupViewModel>

    private lateinit var viewModel: NavPopupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created for the bottom sheet theme to apply, so
        // it belongs in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Injection comes before the view model lookup, which needs the factory.
        DoorDashApp.getInstance().appComponent.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NavPopupViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_in_app_nav_education, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.accept_button).setOnClickListener {
            viewModel.onAcceptClicked()
        }
        viewModel.result.observe(viewLifecycleOwner, Observer { event ->
            if (!event.isConsumed()) dismissAllowingStateLoss()
        })
        viewModel.onViewCreated()
    }
}
