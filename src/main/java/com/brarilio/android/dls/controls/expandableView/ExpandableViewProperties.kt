/*
 * Holds the XML attribute values read by ExpandableView; layout ids are -1 when unset.
 */
package com.brarilio.android.dls.controls.expandableView

data class ExpandableViewProperties(
    val primaryLayoutRes: Int,
    val secondaryLayoutRes: Int,
    val initialStateExpanded: Boolean,
    val clickSelfToExpand: Boolean
)
