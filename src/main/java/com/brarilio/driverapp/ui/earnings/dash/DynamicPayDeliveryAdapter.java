/*
 * Shows an earnings breakdown list: a header with the delivery count, one row per delivery and,
 * when extraEarnings is above zero, a second header and a single extra-pay row. setPayData
 * replaces all state and triggers a full refresh. getItemCount and getItemViewType derive the row
 * order from the list size and extraEarnings. onCreateViewHolder picks a holder class per type,
 * and per layout flag for deliveries. onBindViewHolder fills headers itself and sends delivery
 * rows to bindPayDetailV1 or bindPayDetail, which share bindCashOnDelivery and getPickupLabel.
 */
package com.brarilio.driverapp.ui.earnings.dash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.helpers.ReferralTextHelper;
import com.brarilio.driverapp.models.domain.DashPayBreakdown;
import com.brarilio.driverapp.models.domain.MoneyFormatter;
import com.brarilio.driverapp.models.domain.PayRules;
import com.brarilio.driverapp.util.ui.TextListFormatter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DynamicPayDeliveryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes. Rows always run in the order delivery header, deliveries, extra header,
     * extra details.
     */
    private static final int TYPE_DELIVERY_HEADER = 1;
    private static final int TYPE_DELIVERY = 2;
    private static final int TYPE_EXTRA_PAY_HEADER = 3;
    private static final int TYPE_EXTRA_PAY_DETAILS = 4;

    /**
     * The adapter owns this list: setPayData copies the caller's elements into it, so later
     * changes to the caller's list don't reach it.
     */
    private final List<DashPayBreakdown> deliveries;
    /**
     * Filled by the inject call in the constructor. It supplies plural and formatted strings, so
     * it must be set before any row is bound.
     */
    @Inject
    ReferralTextHelper resourceProvider;

    /**
     * These two are boxed Booleans. The constructor sets them to false so that unboxing in
     * onCreateViewHolder and in the tip checks cannot hit null before setPayData runs.
     */
    private Boolean useV3Layout;
    private Boolean tipsEnabled;
    private int extraEarnings;

    DynamicPayDeliveryAdapter() {
        deliveries = new ArrayList<>();
        useV3Layout = false;
        tipsEnabled = false;
        extraEarnings = 0;
        DoorDashApp.getInstance().getAppComponent().inject(this);
    }

    private int getExtraEarningsHeaderCount() {
        return hasExtraEarnings() == 0 ? 0 : 1;
    }

    /**
     * Extra section size: 2 when extraEarnings is above zero (header plus detail row), else 0. A
     * negative amount counts as none.
     */
    private int getExtraRowCount() {
        return getExtraEarningsHeaderCount() + hasExtraEarnings();
    }

    /**
     * The deliveries plus the leading delivery header. This is always at least 1, so an empty list
     * still shows the header with a zero count.
     */
    private int getDeliveryRowCount() {
        return deliveries.size() + 1;
    }

    /**
     * Returns a count of 0 or 1 rather than a boolean, so it can be added directly into row
     * counts.
     */
    private int hasExtraEarnings() {
        return extraEarnings > 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_DELIVERY_HEADER:
            case TYPE_EXTRA_PAY_HEADER:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pay_header_row, parent, false));
            case TYPE_DELIVERY:
                if (useV3Layout) {
                    return new PayDetailViewHolderV1(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_dynamic_pay_delivery_v3, parent, false));
                } else {
                    return new PayDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_dynamic_pay_delivery_v2, parent, false));
                }
            case TYPE_EXTRA_PAY_DETAILS:
                return new ExtraPayDetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.extra_delivery_pay_item, parent, false));
            default:
                throw new IllegalStateException("Unknown view type, type: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderParam, int position) {
        final int type = getItemViewType(position);

        if (type == TYPE_DELIVERY_HEADER) {
            HeaderViewHolder holder = (HeaderViewHolder) holderParam;
            final int deliveryCount = deliveries.size();
            // The count both selects the plural form and fills its placeholder, e.g. 3 deliveries
            // picks the form for 3 and inserts 3.
            holder.header.setText(resourceProvider.getQuantityString(R.plurals.dynamic_pay_delivery_count, deliveryCount, new Object[]{deliveryCount}));

        } else if (type == TYPE_DELIVERY) {
            // Position 0 is the delivery header, so delivery i sits at position i + 1; position 3
            // binds deliveries.get(2).
            final DashPayBreakdown delivery = deliveries.get(position - 1);

            if (holderParam instanceof PayDetailViewHolderV1) {
                bindPayDetailV1((PayDetailViewHolderV1) holderParam, delivery);
            } else if (holderParam instanceof PayDetailViewHolder) {
                bindPayDetail((PayDetailViewHolder) holderParam, delivery);
            }
        } else if (type == TYPE_EXTRA_PAY_HEADER) {
            HeaderViewHolder holder = (HeaderViewHolder) holderParam;
            holder.header.setText(R.string.dynamic_pay_extra_earnings_header);

        } else if (type == TYPE_EXTRA_PAY_DETAILS) {
            ExtraPayDetailsViewHolder holder = (ExtraPayDetailsViewHolder) holderParam;
            holder.payName.setText(R.string.dynamic_pay_extra_delivery_pay_title);
            holder.payAmount.setText(MoneyFormatter.formatAmount(extraEarnings));
            holder.rowContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_DELIVERY_HEADER;
        }

        if (position < getDeliveryRowCount()) {
            return TYPE_DELIVERY;
        }

        if (position < (getDeliveryRowCount() + getExtraEarningsHeaderCount())) {
            return TYPE_EXTRA_PAY_HEADER;
        }

        if (isExtraEarningsRow(position)) {
            return TYPE_EXTRA_PAY_DETAILS;
        }

        // isExtraEarningsRow uses the same sum as getItemCount, so every position below
        // getItemCount is caught by a check above. -1 is reached only for positions outside that
        // range.
        return -1;
    }

    private boolean isExtraEarningsRow(int position) {
        return position < (getDeliveryRowCount() + getExtraEarningsHeaderCount() + hasExtraEarnings());
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header)
        TextView header;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    private void bindPayDetailV1(PayDetailViewHolderV1 holder, DashPayBreakdown delivery) {
        holder.deliveryEarningsBreakdownContainer.setVisibility(View.VISIBLE);

        holder.pickupLocationName.setText(getPickupLabel(delivery));

        String topAmount = MoneyFormatter.formatAmount(delivery.getTotalPay());
        holder.topTotalPay.setText(topAmount);

        // Return deliveries label the base amount as return pay; every other delivery uses the v1
        // base pay label. The value is getBasePay either way.
        int basePayLabelRes = delivery.isReturnDelivery() ? R.string.delivery_pay_breakdown_return_pay : R.string.delivery_pay_breakdown_base_pay_v1;
        holder.basePayLabel.setText(basePayLabelRes);
        holder.basePayValue.setText(MoneyFormatter.formatAmount(delivery.getBasePay()));

        int peakPay = delivery.getPeakPay();
        // Each optional pay line is shown only when its amount is above zero, e.g. peak pay 0
        // gives GONE. The amount text is still set when the Group is hidden.
        int visibility = (peakPay > 0) ? View.VISIBLE : View.GONE;
        holder.peakPayGroup.setVisibility(visibility);
        holder.peakPayValue.setText(MoneyFormatter.formatAmount(peakPay));

        int setupExtraPay = delivery.getSetupExtraPay();
        visibility = setupExtraPay > 0 ? View.VISIBLE : View.GONE;
        holder.setupExtraPayGroup.setVisibility(visibility);
        holder.setupExtraPayValue.setText(MoneyFormatter.formatAmount(setupExtraPay));

        int onTimeAtCustomer = delivery.getOnTimeAtCustomerPay();
        visibility = onTimeAtCustomer > 0 ? View.VISIBLE : View.GONE;
        holder.onTimeAtCustomerPayGroup.setVisibility(visibility);
        holder.onTimeAtCustomerPayValue.setText(MoneyFormatter.formatAmount(onTimeAtCustomer));

        int busyAtCustomer = delivery.getBusyPay();
        visibility = busyAtCustomer > 0 ? View.VISIBLE : View.GONE;
        holder.busyPayGroup.setVisibility(visibility);
        holder.busyPayValue.setText(MoneyFormatter.formatAmount(busyAtCustomer));

        bindCashOnDelivery(holder.cashOnDelivery, delivery);

        // All three tip rows are hidden first, so a reused holder carries no tip row from a
        // previous delivery. The branches below then turn on only what applies.
        holder.customerPreTipGroup.setVisibility(View.GONE);
        holder.customerPostTipGroup.setVisibility(View.GONE);
        holder.customerTipAfterDeliveryInstruction.setVisibility(View.GONE);

        // Decision order: a pre-delivery tip shows its value, plus the after-delivery value when
        // tips are enabled or the delivery asks for it and PayRules reports an amount. Failing
        // that, a pending after-delivery tip shows only the instruction. Failing that, an
        // after-delivery tip shows its value under the same enabled-or-asked condition. If nothing
        // matches, only the title shows.
        if (PayRules.showsCustomerTip(delivery)) {
            holder.customerTipTitle.setVisibility(View.VISIBLE);

            if (delivery.hasCustomerTip()) {
                // Will show breakdown for tips-before-delivery
                holder.customerPreTipGroup.setVisibility(View.VISIBLE);
                holder.customerTipValue.setText(MoneyFormatter.formatAmount(delivery.getCustomerTipBeforeDelivery()));

                // Potential post-delivery tip from customer
                if ((this.tipsEnabled || delivery.showsTipAfterDelivery()) && PayRules.hasTipAfterDeliveryAmount(delivery)) {
                    holder.customerPostTipGroup.setVisibility(View.VISIBLE);
                    holder.customerTipAfterDeliveryValue.setText(MoneyFormatter.formatAmount(delivery.getCustomerTipAfterDelivery()));
                }
            } else if (PayRules.isTipAfterDeliveryPending(delivery)) {
                // Tip is only known after delivery
                holder.customerPreTipGroup.setVisibility(View.GONE);
                holder.customerPostTipGroup.setVisibility(View.GONE);
                holder.customerTipAfterDeliveryInstruction.setVisibility(View.VISIBLE);
            } else if (delivery.hasTipAfterDelivery() && (this.tipsEnabled || delivery.showsTipAfterDelivery())) {
                // Tip added after delivery
                holder.customerPostTipGroup.setVisibility(View.VISIBLE);
                holder.customerTipAfterDeliveryValue.setText(MoneyFormatter.formatAmount(delivery.getCustomerTipAfterDelivery()));
            }
        } else {
            holder.customerTipTitle.setVisibility(View.GONE);
        }
    }

    private void bindPayDetail(PayDetailViewHolder holder, DashPayBreakdown delivery) {
        holder.deliveryEarningsBreakdownContainer.setVisibility(View.VISIBLE);

        holder.pickupLocationName.setText(getPickupLabel(delivery));

        String topAmount = MoneyFormatter.formatAmount(delivery.getTotalPay());
        holder.topTotalPay.setText(topAmount);
        // Return deliveries never count as guaranteed, even when isGuaranteed returns true.
        boolean isGuaranteed = delivery.isGuaranteed() && !delivery.isReturnDelivery();
        int guaranteedVisibility = isGuaranteed ? View.VISIBLE : View.GONE;
        holder.guaranteedLabel.setVisibility(guaranteedVisibility);
        // Guaranteed rows show the label and the pending notice in place of an itemized breakdown;
        // both share one visibility.
        holder.pendingBreakdownNotice.setVisibility(guaranteedVisibility);

        // The opposite of the guaranteed visibility: every itemized Group is hidden for guaranteed
        // rows. For the others, each Group is shown here and then narrowed per line below.
        int itemizedVisibility = isGuaranteed ? View.GONE : View.VISIBLE;
        holder.basePayGroup.setVisibility(itemizedVisibility);
        holder.customerTipGroup.setVisibility(itemizedVisibility);
        holder.additionalPayGroup.setVisibility(itemizedVisibility);
        holder.setupExtraPayGroup.setVisibility(itemizedVisibility);
        holder.onTimeAtCustomerPayGroup.setVisibility(itemizedVisibility);
        holder.busyPayGroup.setVisibility(itemizedVisibility);
        holder.totalGroup.setVisibility(itemizedVisibility);

        if (!isGuaranteed) {
            // Label precedence: return pay beats base pay, and base pay is used only when there is
            // a customer tip; otherwise the default label stays. For example, a return delivery
            // with a tip gets the return pay label.
            int basePayLabelRes = R.string.delivery_pay_breakdown_doordash_pay;
            if (delivery.isReturnDelivery()) {
                basePayLabelRes = R.string.delivery_pay_breakdown_return_pay;
            } else if (delivery.hasCustomerTip()) {
                basePayLabelRes = R.string.delivery_pay_breakdown_base_pay;
            }
            holder.basePayLabel.setText(basePayLabelRes);
            holder.basePayValue.setText(MoneyFormatter.formatAmount(delivery.getBasePay()));

            // Tips are never listed for return deliveries. The amount shown is the total tip, not
            // split into before and after delivery.
            int customerTipVisibility = (delivery.hasCustomerTip() && !delivery.isReturnDelivery()) ? View.VISIBLE : View.GONE;
            holder.customerTipGroup.setVisibility(customerTipVisibility);
            holder.customerTipValue.setText(MoneyFormatter.formatAmount(delivery.getTotalCustomerTip()));

            int additionalPayVisibility = delivery.getAdditionalPay() > 0 ? View.VISIBLE : View.GONE;
            holder.additionalPayGroup.setVisibility(additionalPayVisibility);
            holder.additionalPayValue.setText(MoneyFormatter.formatAmount(delivery.getAdditionalPay()));

            int onTimeAtCustomerVisibility = delivery.getOnTimeAtCustomerPay() > 0 ? View.VISIBLE : View.GONE;
            holder.onTimeAtCustomerPayGroup.setVisibility(onTimeAtCustomerVisibility);
            holder.onTimeAtCustomerPayValue.setText(MoneyFormatter.formatAmount(delivery.getOnTimeAtCustomerPay()));

            int busyPayVisibility = delivery.getBusyPay() > 0 ? View.VISIBLE : View.GONE;
            holder.busyPayGroup.setVisibility(busyPayVisibility);
            holder.busyPayValue.setText(MoneyFormatter.formatAmount(delivery.getBusyPay()));

            int setupPayVisibility = delivery.getSetupExtraPay() > 0 ? View.VISIBLE : View.GONE;
            holder.setupExtraPayGroup.setVisibility(setupPayVisibility);
            holder.setupExtraPayValue.setText(MoneyFormatter.formatAmount(delivery.getSetupExtraPay()));

            // The bottom total reuses the formatted top total, so both show the same string.
            holder.totalValue.setText(topAmount);
        }

        bindCashOnDelivery(holder.cashOnDelivery, delivery);
    }

    /**
     * Builds the customer cash line whenever PayRules reports cash on delivery. It adds a merchant
     * cash line when PayRules also reports merchant cash, and joins the lines with
     * TextListFormatter.
     */
    private void bindCashOnDelivery(TextView cashOnDelivery, DashPayBreakdown delivery) {
        if (PayRules.hasCashOnDelivery(delivery)) {
            List<String> cashLines = new ArrayList<>();

            String cxLine = resourceProvider.getString(R.string.earnings_cash_collected_from_cx_v2, new Object[]{MoneyFormatter.formatAmount(delivery.getCashCollectedFromCustomer())});
            cashLines.add(cxLine);

            if (PayRules.hasCashFromMerchant(delivery)) {
                String mxLine = resourceProvider.getString(R.string.earnings_cash_collected_from_mx_v2, new Object[]{MoneyFormatter.formatAmount(delivery.getCashCollectedFromMerchant())});
                cashLines.add(mxLine);
            }

            CharSequence cashDescription = TextListFormatter.joinLines(cashLines);
            cashOnDelivery.setText(cashDescription);
            cashOnDelivery.setVisibility(View.VISIBLE);
        } else {
            // Clearing the text as well as hiding the view keeps a reused view from holding the
            // previous delivery's cash lines.
            cashOnDelivery.setText("");
            cashOnDelivery.setVisibility(View.GONE);
        }
    }

    /**
     * Return deliveries wrap the pickup name in a formatted string; all other deliveries show the
     * raw name.
     */
    private String getPickupLabel(DashPayBreakdown delivery) {
        return delivery.isReturnDelivery()
            ? resourceProvider.getString(R.string.dynamic_pay_return_delivery, new Object[]{delivery.getPickupLocationName()})
            : delivery.getPickupLocationName();
    }

    class PayDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.delivery_earnings_breakdown_container)
        ViewGroup deliveryEarningsBreakdownContainer;
        @BindView(R.id.pickup_location_name)
        TextView pickupLocationName;
        @BindView(R.id.top_total_pay)
        TextView topTotalPay;
        @BindView(R.id.guaranteed_label)
        View guaranteedLabel;
        @BindView(R.id.pending_breakdown_notice)
        View pendingBreakdownNotice;
        @BindView(R.id.base_pay_group)
        Group basePayGroup;
        @BindView(R.id.base_pay_label)
        TextView basePayLabel;
        @BindView(R.id.base_pay_value)
        TextView basePayValue;
        @BindView(R.id.customer_tip_group)
        Group customerTipGroup;
        @BindView(R.id.customer_tip_value)
        TextView customerTipValue;
        @BindView(R.id.additional_pay_group)
        Group additionalPayGroup;
        @BindView(R.id.additional_pay_value)
        TextView additionalPayValue;
        @BindView(R.id.setup_extra_pay_group)
        Group setupExtraPayGroup;
        @BindView(R.id.setup_extra_pay_value)
        TextView setupExtraPayValue;
        @BindView(R.id.on_time_at_customer_pay_group)
        Group onTimeAtCustomerPayGroup;
        @BindView(R.id.on_time_at_customer_pay_value)
        TextView onTimeAtCustomerPayValue;
        @BindView(R.id.busy_pay_group)
        Group busyPayGroup;
        @BindView(R.id.busy_pay_value)
        TextView busyPayValue;
        @BindView(R.id.total_group)
        Group totalGroup;
        @BindView(R.id.total_value)
        TextView totalValue;
        @BindView(R.id.cash_on_delivery)
        TextView cashOnDelivery;

        PayDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class PayDetailViewHolderV1 extends RecyclerView.ViewHolder {

        @BindView(R.id.delivery_earnings_breakdown_container)
        ViewGroup deliveryEarningsBreakdownContainer;
        @BindView(R.id.pickup_location_name)
        TextView pickupLocationName;
        @BindView(R.id.top_total_pay)
        TextView topTotalPay;
        @BindView(R.id.base_pay_label)
        TextView basePayLabel;
        @BindView(R.id.base_pay_value)
        TextView basePayValue;
        @BindView(R.id.peak_pay_group)
        Group peakPayGroup;
        @BindView(R.id.peak_pay_value)
        TextView peakPayValue;
        @BindView(R.id.setup_extra_pay_group)
        Group setupExtraPayGroup;
        @BindView(R.id.setup_extra_pay_value)
        TextView setupExtraPayValue;
        @BindView(R.id.on_time_at_customer_pay_group)
        Group onTimeAtCustomerPayGroup;
        @BindView(R.id.on_time_at_customer_pay_value)
        TextView onTimeAtCustomerPayValue;
        @BindView(R.id.busy_pay_group)
        Group busyPayGroup;
        @BindView(R.id.busy_pay_value)
        TextView busyPayValue;
        @BindView(R.id.customer_tip_title)
        TextView customerTipTitle;
        @BindView(R.id.customer_tip_after_delivery_instruction)
        View customerTipAfterDeliveryInstruction;
        @BindView(R.id.customer_tip_value)
        TextView customerTipValue;
        @BindView(R.id.customer_pre_tip_group)
        Group customerPreTipGroup;
        @BindView(R.id.customer_tip_after_delivery_value)
        TextView customerTipAfterDeliveryValue;
        @BindView(R.id.customer_post_tip_group)
        Group customerPostTipGroup;
        @BindView(R.id.cash_on_delivery)
        TextView cashOnDelivery;

        PayDetailViewHolderV1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class ExtraPayDetailsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_container)
        ViewGroup rowContainer;
        @BindView(R.id.left_text)
        TextView payName;
        @BindView(R.id.right_text)
        TextView payAmount;

        ExtraPayDetailsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public int getItemCount() {
        return getDeliveryRowCount() + getExtraRowCount();
    }

    /**
     * Replaces every piece of adapter state in one call, then notifyDataSetChanged rebinds all
     * rows. An empty list leaves only the delivery header, plus the extra section when
     * extraEarnings is above zero.
     */
    public void setPayData(final boolean useV3Layout, final boolean tipsEnabled, final List<DashPayBreakdown> deliveries, final int extraEarnings) {
        this.useV3Layout = useV3Layout;
        this.tipsEnabled = tipsEnabled;
        this.deliveries.clear();
        this.deliveries.addAll(deliveries);
        this.extraEarnings = extraEarnings;
        notifyDataSetChanged();
    }
}
