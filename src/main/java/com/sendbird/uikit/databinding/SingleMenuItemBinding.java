/*
 * Holds final references to a single menu row's views and inflates the sb_view_single_menu_item
 * layout into a binding. The views are a separator, an icon in a container, an accessory icon, a
 * toggle switch, a label and the root. inflate delegates to inflateWithComponent with the default
 * binding component, which calls ViewDataBinding.inflateInternal.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sendbird.uikit.R;

public abstract class SingleMenuItemBinding extends ViewDataBinding {
    public final View separatorView;
    public final AppCompatImageView iconView;
    public final ImageView accessoryIcon;
    public final SwitchCompat toggleSwitch;
    public final AppCompatTextView labelText;
    public final FrameLayout iconContainer;
    public final ConstraintLayout rootLayout;

    protected SingleMenuItemBinding(Object obj, View view, int i, View view2, AppCompatImageView appCompatImageView, ImageView imageView, SwitchCompat switchCompat, AppCompatTextView appCompatTextView,
            FrameLayout frameLayout, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.separatorView = view2;
        this.iconView = appCompatImageView;
        this.accessoryIcon = imageView;
        this.toggleSwitch = switchCompat;
        this.labelText = appCompatTextView;
        this.iconContainer = frameLayout;
        this.rootLayout = constraintLayout;
    }

    /**
     * DataBindingUtil.getDefaultComponent() returns whatever component was set with
     * setDefaultComponent, and null if none was set.
     */
    public static SingleMenuItemBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleMenuItemBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes take
        // effect only once a caller adds the view to a parent; the cast requires the binding for
        // this layout to extend SingleMenuItemBinding.
        return (SingleMenuItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.sb_view_single_menu_item, null, false, obj);
    }
}
