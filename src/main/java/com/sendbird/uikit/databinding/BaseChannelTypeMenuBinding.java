/*
 * Exposes the channel type menu's views as public final fields: a title, plus a container layout,
 * an icon and a label for each of three choices (group, super group, broadcast). A subclass
 * supplies all eleven views through the constructor, which stores each one once.
 */
package com.sendbird.uikit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseChannelTypeMenuBinding extends ViewDataBinding {
    public final ImageView iconBroadcast;
    public final ImageView iconGroup;
    public final ImageView iconSuperGroup;
    public final LinearLayout rootLayout;
    public final TextView broadcastMenuText;
    public final TextView groupMenuText;
    public final TextView superGroupMenuText;
    public final TextView titleText;
    public final LinearLayout broadcastLayout;
    public final LinearLayout groupLayout;
    public final LinearLayout superGroupLayout;

    /**
     * Views are taken by position; ChannelTypeMenuBinding passes slot 0, the root, as
     * linearLayout, so rootLayout here is the inflated root itself.
     */
    protected BaseChannelTypeMenuBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3,
            TextView textView4, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4) {
        super(obj, view, i);
        this.iconBroadcast = imageView;
        this.iconGroup = imageView2;
        this.iconSuperGroup = imageView3;
        this.rootLayout = linearLayout;
        this.broadcastMenuText = textView;
        this.groupMenuText = textView2;
        this.superGroupMenuText = textView3;
        this.titleText = textView4;
        this.broadcastLayout = linearLayout2;
        this.groupLayout = linearLayout3;
        this.superGroupLayout = linearLayout4;
    }
}
