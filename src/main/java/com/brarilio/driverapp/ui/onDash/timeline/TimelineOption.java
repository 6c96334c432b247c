/*
 * Describes one timeline option row for OptionViewHolder: a clickable entry with optional subtitle
 * or a toggle entry with a checked state. Two static factories pick the private constructor, and
 * that choice alone sets type.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import android.view.View;

public class TimelineOption {
    public String title;
    public int iconRes;
    public View.OnClickListener listener;
    public OptionType type;
    public String subtitle;
    public boolean checked;

    /**
     * The clickable form leaves checked false.
     */
    private TimelineOption(String title, String subtitle, int iconRes, View.OnClickListener listener) {
        this.title = title;
        this.subtitle = subtitle;

        this.iconRes = iconRes;
        this.listener = listener;

        this.type = OptionType.CLICKABLE;
    }

    static TimelineOption createClickable(String title, String subtitle, int iconRes, View.OnClickListener listener) {
        return new TimelineOption(title, subtitle, iconRes, listener);
    }

    /**
     * Toggle options carry no subtitle, so subtitle stays null.
     */
    static TimelineOption createToggleable(String title, int iconId, boolean isSelected, View.OnClickListener listener) {
        return new TimelineOption(title, iconId, isSelected, listener);
    }

    private TimelineOption(String title, int iconId, boolean isSelected, View.OnClickListener listener) {
        this.title = title;
        this.iconRes = iconId;
        this.checked = isSelected;
        this.listener = listener;
        this.type = OptionType.TOGGLEABLE;
    }
}
