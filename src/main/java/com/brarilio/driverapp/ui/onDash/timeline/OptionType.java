/*
 * Kinds of timeline option row: plain tap action or switch.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

public enum OptionType {
    CLICKABLE,
    TOGGLEABLE
}
