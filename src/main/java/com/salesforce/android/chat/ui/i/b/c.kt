package com.salesforce.android.chat.ui.i.b

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.salesforce.android.chat.ui.R

/**
 * Provides the dialog for choosing your source for sending an image.
 */
internal open class c(context: Context, adapter: ImageSourceAdapter) {
    private val d: ImageSourceAdapter = adapter
    /* Indicates that a new photo should be taken */
    private var a_5: () -> Unit = {
        // NoOp
    }
    /* Indicates that the last photo should be sent */
    private var b_4: () -> Unit = {
        // NoOp
    }
    /* Indicates that a photo from the gallery should be chosen */
    private var c_3: () -> Unit = {
        // NoOp
    }

    open fun a(): ImageSourceAdapter = d

    open fun b(): () -> Unit = c_3

    open fun c(): () -> Unit = a_5

    open fun d(): () -> Unit = b_4

    open fun e(value: () -> Unit) {
        c_3 = value
    }

    open fun f(value: () -> Unit) {
        a_5 = value
    }

    open fun g(value: () -> Unit) {
        b_4 = value
    }

    /**
     * An action whose setter was never called stays a no-op, so picking that row only closes the
     * dialog.
     */
    internal open fun h(context: Context) {
        AlertDialog.Builder(context, R.style.Widget_ServiceChat_Dialog)
            .setAdapter(a(), DialogInterface.OnClickListener { dialogInterface, i ->
                when (i) {
                    ImageSourceAdapter.ImageSource.TakePhoto.ordinal -> c().invoke()
                    ImageSourceAdapter.ImageSource.UseLastPhoto.ordinal -> d().invoke()
                    ImageSourceAdapter.ImageSource.Gallery.ordinal -> b().invoke()
                }
            })
            .setCancelable(true)
            .show()
    }
}
