package com.brarilio.android.dls.bottomsheet

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment whose dialog is a [BottomSheetModal]; subclasses fill the sheet in
 * [setupBottomSheet] when the dialog is created.
 */
abstract class BottomSheetFragment : DialogFragment() {

    abstract fun setupBottomSheet(modalBottomSheet: BottomSheetModal)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetModal(requireContext()) { }.also { setupBottomSheet(it) }
}
