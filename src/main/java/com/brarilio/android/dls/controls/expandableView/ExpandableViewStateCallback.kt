/*
 * Lets callers observe the start and end of expanding and collapsing; each method defaults to
 * doing nothing.
 */
package com.brarilio.android.dls.controls.expandableView

interface ExpandableViewStateCallback {

    fun onCollapseStart() {}

    fun onCollapseEnd() {}

    fun onExpandStart() {}

    fun onExpandEnd() {}
}
