/*
 * Holds the initial screen settings, each value paired with a flag; the defaults switch every flag
 * off, leave texts empty and set the menu resource to -1.
 */
package com.brarilio.android.ddchat.ui.holder.state

import androidx.annotation.MenuRes

internal data class DDChatHolderInitialViewState(
    val doShowDarkMode: Boolean = false,
    val doShowOptionsMenu: Boolean = false,
    @MenuRes val optionsMenuResId: Int = -1,
    val doSetActionBarTitle: Boolean = false,
    val actionBarTitle: String = "",
    val doSetActionBarSubtitle: Boolean = false,
    val actionBarSubtitle: String = ""
)
