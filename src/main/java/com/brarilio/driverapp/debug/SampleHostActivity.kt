/*
 * Only sets up the toolbar after base creation. It adds no fragment or layout itself.
 */
package com.brarilio.driverapp.debug

import android.os.Bundle
import com.brarilio.driverapp.ui.AbstractToolbarActivity

class SampleHostActivity : AbstractToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(toolbar)
    }
}
