/*
 * A LinearLayout that inflates its own title, subtitle and detail rows and exposes setters for
 * their text. Every constructor inflates the layout into this view and binds the fields, so the
 * setters work as soon as construction finishes.
 */
package com.brarilio.driverapp.ui.earnings.common.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.R;

public class DashSummaryHeaderView extends LinearLayout {

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.subtitle)
    TextView subtitleTextView;

    @BindView(R.id.detail)
    TextView detailTextView;

    public DashSummaryHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public DashSummaryHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DashSummaryHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the children directly to the LinearLayout; the
        // bind must follow because it looks up those children.
        LayoutInflater.from(context).inflate(R.layout.view_dash_summary_header_view, this);
        ButterKnife.bind(this);
    }

    /**
     * The spannable overload keeps color spans, such as those built in
     * DashDynamicPayDeliveriesFragment.showDashPay; the String overload below sets plain text.
     */
    public void setDetail(SpannableStringBuilder detail) {
        this.detailTextView.setText(detail);
    }

    public void setSubtitle(String subtitle) {
        this.subtitleTextView.setText(subtitle);
    }

    public void setTitle(String title) {
        this.titleTextView.setText(title);
    }

    public void setDetail(String detail) {
        this.detailTextView.setText(detail);
    }
}
