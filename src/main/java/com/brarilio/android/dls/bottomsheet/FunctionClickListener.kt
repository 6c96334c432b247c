/*
 * Adapts a (View) -> Unit lambda to View.OnClickListener, forwarding every click.
 */
package com.brarilio.android.dls.bottomsheet

import android.view.View

internal class FunctionClickListener(
    private val callback: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View) {
        callback(view)
    }
}
