/*
 * A compound button that inflates an icon-and-text layout into itself, takes an optional icon from
 * XML attributes, and recolors both parts when its enabled state changes. Every constructor goes
 * through initView. setDescription and setEnabled rely on the view references that initView fills
 * in.
 */
package com.brarilio.driverapp.ui.onDash.common.contactDialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.theme.ContextExtensionsKt;

public class ContactButton extends LinearLayout {

    private ImageView iconView;
    private TextView descriptionView;
    /**
     * Kept so setEnabled can resolve theme colors against the context the button was built with.
     */
    private Context context;

    public ContactButton(Context context) {
        super(context);
        initView(context, null);
    }

    public ContactButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ContactButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;

        // Passing this as the root attaches the inflated children to the button itself, so the
        // returned view is this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_contact_button, this);

        iconView = view.findViewById(R.id.icon);
        descriptionView = view.findViewById(R.id.description);

        // Buttons created in code have no attributes, so the icon is left as the layout defines
        // it.
        if (attrs == null) {
            return;
        }

        final TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.ContactButton
        );

        // Index 0 is the first attribute of the ContactButton styleable. When no drawable is given
        // there, the icon is hidden rather than left empty.
        final Drawable buttonIcon = a.getDrawable(0);
        if (buttonIcon != null) {
            iconView.setImageDrawable(buttonIcon);
        } else {
            iconView.setVisibility(GONE);
        }

        a.recycle();
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        getResources();
        // Enabled buttons take the theme's activated control color and accept clicks. Disabled
        // ones take the normal control color and stop taking clicks.
        if (enabled) {
            descriptionView.setTextColor(ContextExtensionsKt.getColorFromAttr(context, R.attr.colorControlActivated));
            iconView.setColorFilter(ContextExtensionsKt.getColorFromAttr(context, R.attr.colorControlActivated));
            setClickable(true);
        } else {
            descriptionView.setTextColor(ContextExtensionsKt.getColorFromAttr(context, R.attr.colorControlNormal));
            iconView.setColorFilter(ContextExtensionsKt.getColorFromAttr(context, R.attr.colorControlNormal));
            setClickable(false);
        }
    }
}
