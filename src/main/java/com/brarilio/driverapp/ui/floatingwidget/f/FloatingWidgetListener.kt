/*
 * Callback contract for the positive and negative choices of a floating widget prompt.
 */
package com.brarilio.driverapp.ui.floatingwidget.f

interface FloatingWidgetListener {
    fun onPositiveClick()
    fun onNegativeClick()
}
