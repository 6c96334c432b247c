package com.brarilio.android.dls.bottomsheet

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * A dialog fragment shown as a [BottomSheetModal]: the subclass fills the modal in [setupModal]
 * when the modal is created, so it is set up again whenever the fragment recreates its dialog.
 */
abstract class BottomSheetModalFragment : AppCompatDialogFragment() {

    abstract fun setupModal(modalBottomSheet: BottomSheetModal)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetModal(requireContext()) { modal -> setupModal(modal) }
}
