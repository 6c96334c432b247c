/*
 * A framed badge that inflates its own image-and-number layout and binds both children in every
 * constructor. The number is shown through setSequenceNumber. setEnabled only swaps the tint: red
 * when true, grey when false. It does not call the superclass, so the view's own enabled state
 * stays as it was.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.util.HtmlLinkFormatter;

public class HotspotSequenceView extends FrameLayout {

    @BindView(R.id.background_image)
    ImageView backgroundImage;

    @BindView(R.id.sequence_number)
    TextView sequenceNumber;

    public HotspotSequenceView(Context context) {
        super(context);
        initView(context);
    }

    public HotspotSequenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HotspotSequenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout directly, so the bind below can
        // find both ids.
        LayoutInflater.from(context).inflate(R.layout.view_hotspot_sequence_image, this);

        ButterKnife.bind(this);

    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            backgroundImage.setColorFilter(getResources().getColor(R.color.red));
            sequenceNumber.setTextColor(getResources().getColor(R.color.red));
        } else {
            backgroundImage.setColorFilter(getResources().getColor(R.color.light_grey));
            sequenceNumber.setTextColor(getResources().getColor(R.color.hotspot_sequence_number_grey));
        }
    }

    public void setSequenceNumber(int n) {

        // The int is boxed and formatted with "%d". The text shown is whatever the formatter
        // returns for that pattern, for example 3 for the third row.
        sequenceNumber.setText(HtmlLinkFormatter.format("%d", Integer.valueOf(n)));
    }
}
