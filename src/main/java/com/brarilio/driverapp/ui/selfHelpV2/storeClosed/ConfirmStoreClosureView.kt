/*
 * Callbacks the store-closure presenter uses to drive its screen: image, description, progress and
 * outcome.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed

import java.io.File

interface ConfirmStoreClosureView {
    fun showImage(file: File)
    fun showProgress()
    fun hideProgress()
    fun setDescription(description: String)
    fun showError()
    fun showSuccess()
}
