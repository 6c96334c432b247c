/*
 * Callbacks for drag start, each drag position, and drag end.
 */
package com.brarilio.driverapp.ui.floatingwidget

interface FloatingWidgetMoveListener {

    fun onDragStart()
    fun onDragEnd()
    fun onDragMove(x: Int, y: Int)
}
