/*
 * Feeds a RecyclerView with a week's pay list built from four PayItem kinds: a dash header, dash
 * pay rows, an other-pay divider header and other pay rows. getItemViewType maps each kind to a
 * number from 0 to 3. onCreateViewHolder turns 1 and 3 into a pay row holder and 0 and 2 into a
 * header holder, and onBindViewHolder casts the holder by the same kind. These three methods must
 * therefore change together. Pay rows report taps through the PayItemListener given to the
 * constructor.
 */
package com.brarilio.driverapp.ui.earnings.week;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.theme.ContextExtensionsKt;
import com.brarilio.driverapp.core.models.domain.PayData;

import java.util.ArrayList;
import java.util.List;

public class WeeklyPayAdapter extends RecyclerView.Adapter {

    /**
     * Receives the PayData of a tapped pay row. Header rows never call it.
     */
    interface PayItemListener {
        void onPayItemClicked(PayData payData);
    }

    /**
     * The adapter owns this list. setItems copies into it rather than keeping the caller's list,
     * so later changes to the caller's list do not reach the adapter.
     */
    @NonNull
    private List<PayItem> items = new ArrayList<>();

    @NonNull
    private PayItemListener listener;

    WeeklyPayAdapter(@NonNull final PayItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        PayItem payItem = items.get(position);
        if (payItem instanceof PayItem.EmptyPayItem) {
            return 0;
        } else if (payItem instanceof PayItem.DashPayItem) {
            return 1;
        } else if (payItem instanceof PayItem.DividerPayItem) {
            return 2;
        } else if (payItem instanceof PayItem.OtherPayItem) {
            return 3;
        }

        throw new IllegalStateException("unknown item type: " + payItem.getClass().getName());
    }

    /**
     * Replaces the whole list. notifyDataSetChanged then redraws every row, with no per-item
     * animation. Passing an empty list clears the screen.
     */
    void setItems(@NonNull final List<PayItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayItem payItem = items.get(position);
        if (payItem instanceof PayItem.EmptyPayItem) {
            ((HeaderViewHolder)holder).titleView.setText(R.string.payments_week_item_header_dash);
        } else if (payItem instanceof PayItem.DashPayItem) {
            PayItemViewHolder viewHolder = (PayItemViewHolder) holder;
            PayItem.DashPayItem item = (PayItem.DashPayItem) payItem;
            viewHolder.bind(item.getDateLine(), item.getPayAmount(), "", item.getData());
        } else if (payItem instanceof PayItem.DividerPayItem) {
            ((HeaderViewHolder)holder).titleView.setText(R.string.payments_week_item_header_other);
        } else if (payItem instanceof PayItem.OtherPayItem) {
            PayItemViewHolder viewHolder = (PayItemViewHolder) holder;
            PayItem.OtherPayItem item = (PayItem.OtherPayItem) payItem;
            viewHolder.bind(item.getPayTypeName(), item.getPayAmount(), item.getDateLine(), item.getData());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view;
        // Types 1 and 3 share one pay row layout and differ only in what bind receives. Types 0
        // and 2 share the header layout and differ only in the title string set during binding.
        if (viewType == 1 || viewType == 3) {
            view = inflater.inflate(R.layout.view_dynamic_pay_delivery, parent, false);
            return new PayItemViewHolder(view);
        } else if (viewType == 0 || viewType == 2) {
            view = inflater.inflate(R.layout.view_pay_header_row, parent, false);
            return new HeaderViewHolder(view);
        } else {
            throw new IllegalStateException("unknown viewType: " + viewType);
        }
    }

    /**
     * Not static, because onClick reaches the enclosing adapter's listener. The payData field
     * remembers what the last bind gave, so a recycled holder reports its current row.
     */
    private class PayItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ViewGroup rowContainer;
        private TextView leftText;
        private TextView rightText;
        private TextView secondaryText;

        private PayData payData;

        PayItemViewHolder(View itemView) {
            super(itemView);
            rowContainer = itemView.findViewById(R.id.row_container);
            leftText = itemView.findViewById(R.id.left_text);
            rightText = itemView.findViewById(R.id.right_text);
            secondaryText = itemView.findViewById(R.id.secondary_text);
        }

        private int resolveTextColor(int jobPayType) {
            final @ColorInt int textColor;
            Context context = rowContainer.getContext();
            // Transfer status 0 uses the positive color, 2 the accent color, any other the primary text color.
            switch (jobPayType) {
                case 0: {
                    textColor = ContextExtensionsKt.getColorFromAttr(context, R.attr.textColorPositive);
                    break;
                }
                case 2: {
                    textColor = ContextExtensionsKt.getColorFromAttr(context, R.attr.colorAccent);
                    break;
                }
                default: {
                    textColor = ContextExtensionsKt.getColorFromAttr(context, android.R.attr.textColorPrimary);
                    break;
                }
            }
            return textColor;
        }

        /**
         * left is the dash date line or the pay type name; right is the amount. The amount's color
         * comes from the status, as resolveTextColor maps it.
         */
        public void bind(String left, String right, String secondary, PayData payData) {
            this.payData = payData;

            leftText.setText(left);
            rightText.setText(right);
            // payData must be non-null here; its transfer status picks the amount color.
            rightText.setTextColor(resolveTextColor(payData.getStatus()));

            // An empty secondary string hides the line with GONE, so the row collapses rather than
            // leaving blank space. A null string would throw here.
            secondaryText.setVisibility(secondary.isEmpty() ? View.GONE : View.VISIBLE);
            secondaryText.setText(secondary);
            // The listener is set on the whole row container, so a tap anywhere in the row counts.
            // It is set again on each bind, which is harmless because it is always this holder.
            rowContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listener.onPayItemClicked(payData);
        }
    }

    /**
     * Static and has no behavior of its own. The adapter sets the title text directly on
     * titleView.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.header);
        }
    }
}
