/*
 * A modal listener whose invoke does nothing with the modal.
 */
package com.brarilio.android.dls.bottomsheet

internal object EmptyModalListener : (BottomSheetModal) -> Unit {
    override fun invoke(it: BottomSheetModal) {
    }
}
