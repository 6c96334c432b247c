/*
 * Shows a banner with a primary and a secondary line of text. It inflates its layout into itself
 * and fills both lines from XML attributes or from later setter calls. Every constructor funnels
 * into init, which must run before the setters are used because it looks up the two text views
 * they write to.
 */
package com.brarilio.driverapp.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarilio.driverapp.R;

public class AlertBannerView extends ConstraintLayout {

    private TextView primaryTextView;
    private TextView secondaryTextView;

    public AlertBannerView(Context context) {
        super(context);
        init(context, null);
    }

    public AlertBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AlertBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's children to the banner, so the ids
        // are found among them.
        final View alertBannerView = ViewGroup.inflate(context, R.layout.view_alert_banner, this);
        primaryTextView = alertBannerView.findViewById(R.id.alert_banner_primary_text);
        secondaryTextView = alertBannerView.findViewById(R.id.alert_banner_secondary_text);

        // Code-only construction passes null attrs, and the texts then stay as the layout defines
        // them.
        if (attrs != null) {
            final TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.AlertBannerView,
                    0, 0);

            // Index 0 of the styleable feeds the primary line and index 1 the secondary; recycle
            // runs even if setText throws.
            try {
                primaryTextView.setText(a.getString(0));
                secondaryTextView.setText(a.getString(1));
            } finally {
                a.recycle();
            }
        }
    }

    public void setPrimaryText(String text) {
        primaryTextView.setText(text);
    }

    public void setSecondaryText(String text) {
        secondaryTextView.setText(text);
    }
}
