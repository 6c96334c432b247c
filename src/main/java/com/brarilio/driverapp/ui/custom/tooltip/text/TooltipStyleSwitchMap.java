/*
 * Declares a final class with no fields or methods, so it holds no state and has no behaviour.
 */
package com.brarilio.driverapp.ui.custom.tooltip.text;

public final class TooltipStyleSwitchMap {
}
