package com.salesforce.android.chat.ui.i.b

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.salesforce.android.chat.ui.R

/**
 * Provides the dialog for choosing your source for sending an image.
 */
internal open class c(context: Context, adapter: ImageSourceAdapter) {
    private val imageSourceAdapter: ImageSourceAdapter = adapter
    /* Indicates that a new photo should be taken */
    private var takePhotoAction: () -> Unit = {
        // NoOp
    }
    /* Indicates that the last photo should be sent */
    private var useLastPhotoAction: () -> Unit = {
        // NoOp
    }
    /* Indicates that a photo from the gallery should be chosen */
    private var galleryAction: () -> Unit = {
        // NoOp
    }

    open fun a(): ImageSourceAdapter = imageSourceAdapter

    open fun b(): () -> Unit = galleryAction

    open fun c(): () -> Unit = takePhotoAction

    open fun d(): () -> Unit = useLastPhotoAction

    open fun e(value: () -> Unit) {
        galleryAction = value
    }

    open fun f(value: () -> Unit) {
        takePhotoAction = value
    }

    open fun g(value: () -> Unit) {
        useLastPhotoAction = value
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
