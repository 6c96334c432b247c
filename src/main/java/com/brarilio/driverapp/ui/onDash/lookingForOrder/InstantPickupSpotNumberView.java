/*
 * A framed badge that inflates its own number layout in every constructor and binds the single
 * text view it needs. It then displays an order count given to setOrders.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.R;

public class InstantPickupSpotNumberView extends FrameLayout {

    @BindView(R.id.number)
    TextView orders;

    public InstantPickupSpotNumberView(Context context) {
        super(context);
        initView(context);
    }

    public InstantPickupSpotNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InstantPickupSpotNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_instant_pickup_spot_number_image, this);

        ButterKnife.bind(this);
    }

    public void setOrders(int orders) {
        // Converting to a String first matters, because TextView.setText with an int treats the
        // value as a string resource id.
        this.orders.setText(String.valueOf(orders));
    }

}
