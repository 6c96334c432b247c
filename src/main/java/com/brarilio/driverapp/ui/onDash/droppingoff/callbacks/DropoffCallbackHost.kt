/*
 * Hands dropoff views the activity and fragment managers they may need, each nullable.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.callbacks

import android.app.Activity
import androidx.fragment.app.FragmentManager

interface DropoffCallbackHost {
    val hostActivity: Activity?
    val fragmentManager: FragmentManager?
    val childFragmentManager: FragmentManager?
}
