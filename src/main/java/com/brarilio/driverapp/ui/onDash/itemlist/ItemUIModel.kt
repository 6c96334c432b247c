package com.brarilio.driverapp.ui.onDash.itemlist

import androidx.annotation.StringRes
import com.brarilio.android.dls.tag.TagView

/**
 * Defaults describe no label: -1 is not a resource id, and doShowLabel starts false.
 */
data class ItemUIModel(
    @StringRes val labelRes: Int = -1,
    val tagType: TagView.Type2 = TagView.Type2.INFORMATIONAL,
    val doShowLabel: Boolean = false
)
