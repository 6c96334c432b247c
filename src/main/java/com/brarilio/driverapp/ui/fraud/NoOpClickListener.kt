/*
 * Dialog click listener that ignores every click.
 */
package com.brarilio.driverapp.ui.fraud

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Nothing to do.
    }
}
