/*
 * Bundles a label's string resource, tag style and visibility flag; by default it is hidden,
 * informational, with resource -1.
 */
package com.brarilio.driverapp.ui.onDash.itemlist

import androidx.annotation.StringRes
import com.brarilio.android.dls.tag.TagView

data class ItemLabelUIModel(
    @StringRes val labelRes: Int = -1,
    val tagType: TagView.Type = TagView.Type.INFORMATIONAL,
    val doShowLabel: Boolean = false
)
