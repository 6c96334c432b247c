/*
 * Shows the debug settings screen: after base setup it wires the toolbar, then places a new
 * DebugSettingsFragment.
 */
package com.brarilio.driverapp.debug

import android.os.Bundle
import com.brarilio.driverapp.ui.AbstractToolbarActivity

class DebugPanelActivity : AbstractToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar(toolbar)
        replaceFragment(DebugSettingsFragment.newInstance())
    }
}
