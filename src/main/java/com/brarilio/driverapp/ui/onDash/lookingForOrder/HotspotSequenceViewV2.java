/*
 * A badge variant with its own layout. Its image and text are tinted red once, at construction,
 * and have no method to change that colour. It shows any string, not only a number, through
 * setSequenceChar. Each constructor runs the same inflate-then-bind step, so both children exist
 * before the tint is applied.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.R;

public class HotspotSequenceViewV2 extends FrameLayout {

    @BindView(R.id.background_image)
    ImageView backgroundImage;

    @BindView(R.id.sequence_number)
    TextView sequenceNumber;

    public HotspotSequenceViewV2(Context context) {
        super(context);
        initView(context);
    }

    public HotspotSequenceViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HotspotSequenceViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_hotspot_sequence_image_2, this);

        ButterKnife.bind(this);

        // ContextCompat resolves the colour against the given context's theme. Tinting has to
        // follow the bind, or these fields would still be null.
        backgroundImage.setColorFilter(ContextCompat.getColor(context, R.color.red));
        sequenceNumber.setTextColor(ContextCompat.getColor(context, R.color.red));
    }

    public void setSequenceChar(String s) {
        // Any string is shown as given, including an empty one or one with several characters.
        sequenceNumber.setText(s);
    }
}
