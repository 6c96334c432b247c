/*
 * Shows a dialog fragment that inflates the waiting-for-order layout and, once its view exists,
 * sets the host activity's action bar title from a string resource.
 */
package com.brarilio.driverapp.ui.onDash.waitingForOrder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment

class WaitingForOrderFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wating_for_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setActionBarTitle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The host must be an AppCompatActivity, since the plain cast throws otherwise; a null
     * activity or a missing action bar just skips the title.
     */
    private fun setActionBarTitle() {
        (activity as AppCompatActivity?)?.supportActionBar?.setTitle(R.string.waiting_order_title)
    }

    companion object {

        /**
         * Static factory method to create a new [WaitingForOrderFragment]
         *
         * @return new instance of [WaitingForOrderFragment]
         */
        fun newInstance() = WaitingForOrderFragment()
    }
}
