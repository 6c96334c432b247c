/*
 * Shows a bottom-sheet dialog whose only action is a button that closes it. onCreate applies the
 * sheet theme, onCreateView inflates the layout, and onViewCreated binds the title and button once
 * the view exists. Callers go through Launcher.show, which asks FragmentUtils to remove any
 * fragment registered under the shared tag before adding a new sheet under that tag.
 */
package com.brarilio.driverapp.ui.redCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RedCardJustProvisionedSheet : BottomSheetDialogFragment() {

    private lateinit var titleView: TextView
    private lateinit var gotItButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set here, before the dialog is created, or the dialog is built
        // without it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment adds the returned view to its own
        // window.
        return inflater.inflate(R.layout.bottom_sheet_virtual_red_card_added, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.dialog_title)
        gotItButton = view.findViewById(R.id.got_it_button)
        gotItButton.setOnClickListener {
            dismiss()
        }
    }

    companion object Launcher {
        fun show(fragmentManager: FragmentManager) {
            // Runs before show so that the old sheet and the new one are not both present under
            // the same tag.
            FragmentUtils.removeExistingFragment(fragmentManager, TAG)
            val fragment = RedCardJustProvisionedSheet()
            fragment.show(fragmentManager, TAG)
        }

        private const val TAG = "RedCardJustProvisionedFragment"
    }
}
