/*
 * A row view that inflates a label, value and icon layout into itself and binds those children
 * through ButterKnife. Callers then fill it with bindRow, which also sets whether the row can be
 * tapped. All three constructors end in initView, so the view fields are set before bindRow runs.
 */
package com.brarilio.driverapp.ui.earnings.week;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.R;

public class PayDetailInfoRow extends LinearLayout {

    @BindView(R.id.label)
    TextView labelView;

    @BindView(R.id.value)
    TextView valueView;

    @BindView(R.id.icon)
    View iconView;

    public PayDetailInfoRow(Context context) {
        super(context);
        this.initView(context);
    }

    public PayDetailInfoRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public PayDetailInfoRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout's children directly to this LinearLayout,
        // and ButterKnife.bind must come afterwards because it looks those children up by id.
        LayoutInflater.from(context).inflate(R.layout.view_pay_detail_info_v0, this);
        ButterKnife.bind(this);
    }

    public void bindRow(String label, String value, OnClickListener listener) {
        labelView.setText(label);
        valueView.setText(value);

        // INVISIBLE, not GONE, keeps the icon's space, so the value text stays in the same place
        // whether or not a listener is given.
        if (listener == null) {
            iconView.setVisibility(INVISIBLE);
            this.setOnClickListener(null);
            // Clearing the listener alone does not reset clickability, so a row that was earlier
            // bound with a listener would stay clickable when reused without this call.
            this.setClickable(false);
        } else {
            iconView.setVisibility(VISIBLE);
            // Setting a non-null listener also makes the view clickable, so no separate
            // setClickable(true) is needed.
            this.setOnClickListener(listener);
        }
    }
}
