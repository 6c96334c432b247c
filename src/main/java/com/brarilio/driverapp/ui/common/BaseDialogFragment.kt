package com.brarilio.driverapp.ui.common

import androidx.fragment.app.DialogFragment

/**
 * The base of the screens that open as dialogs over the dash (drop-off tasks, contactless drop-off,
 * customer unavailable, task details, wait survey): each is shown with show(fragmentManager, tag)
 * and picks its window style through getTheme().
 */
abstract class BaseDialogFragment : DialogFragment()
