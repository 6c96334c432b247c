/*
 * Builds the rows of a RecyclerView that lists earnings for a set of deliveries. The rows are a
 * top header with the delivery count, one pay breakdown row per DeliverySummary, and, only when
 * extra pay is present, a second header followed by a single extra pay row. updateItems replaces
 * the whole data set and triggers a full rebind. getItemCount and getItemViewType work out the row
 * layout from the item list and the two extra pay fields, and onBindViewHolder switches on that
 * type to fill the holder that onCreateViewHolder inflated. stringProvider must be injected before
 * any top header or delivery row is bound.
 */
package com.brarilio.driverapp.ui.earnings.dash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.DeliverySummary;
import com.brarilio.driverapp.core.models.domain.DeliverySummaryKt;
import com.brarilio.driverapp.core.models.domain.LocalMandatePay;
import com.brarilio.driverapp.core.models.domain.MonetaryFields;
import com.brarilio.driverapp.application.SpanFormatter;
import com.brarilio.driverapp.models.domain.CurrencyFormatter;
import com.brarilio.driverapp.util.ResourceProvider;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class EarningsDashAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type constants used by onCreateViewHolder and onBindViewHolder; getItemViewType returns
     * -1 for a position that matches none of them.
     */
    private final static int HEADER_TYPE = 1;
    private final static int DELIVERY_TYPE = 2;
    private final static int EXTRA_OTHER_PAY_HEADER_TYPE = 3;
    private final static int EXTRA_OTHER_PAY_TYPE = 4;

    /**
     * Replaced as a whole by updateItems. Position 0 is the top header, so delivery i sits at
     * adapter position i + 1.
     */
    private final List<DeliverySummary> items = new ArrayList<>();
    /**
     * Package-private so EarningsDashAdapterInjector in the same package can assign it; it stays
     * null until injected.
     */
    ResourceProvider stringProvider;
    /**
     * Boxed, but it is never null here because it starts as FALSE and is only assigned from a
     * primitive boolean. Unboxing it in the tip conditions therefore cannot throw.
     */
    private Boolean tipsEnabled = Boolean.FALSE;
    /**
     * Either a positive count or a non-null pay object adds the extra pay section. When the row is
     * bound, the pay object wins over the count.
     */
    private int extraDeliveryCount = 0;
    private MonetaryFields extraDeliveryPay = null;
    /**
     * Stays false until the first updateItems, so the top header shows empty text instead of a
     * zero-delivery count before data arrives.
     */
    private boolean dataLoaded = false;

    EarningsDashAdapter() {
        // Asks the application's component to inject this instance, which fills stringProvider;
        // later binding depends on it.
        DoorDashApp.getInstance().getAppComponent().injectEarningsDashAdapter(this);
    }

    /**
     * The extra section gets its own header only when it has a row to head, so this is 1 exactly
     * when getExtraPayRowCount is 1.
     */
    private int getHeaderRowCount() {
        return getExtraPayRowCount() == 0 ? 0 : 1;
    }

    private int getDynamicRowCount() {
        return getHeaderRowCount() + getExtraPayRowCount();
    }

    // Delivery rows plus 1 for the total header row
    private int getDeliveryRowCount() {
        return items.size() + 1;
    }

    /**
     * There is at most one extra row: 1 when a pay object is set or the count is positive, else 0.
     * For example, a null pay object with a count of 0 gives 0 and hides the whole extra section,
     * and a negative count also counts as none.
     */
    private int getExtraPayRowCount() {
        return extraDeliveryPay != null ? 1 : extraDeliveryCount > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Example: 3 deliveries with an extra pay object give 4 delivery rows (the top header
        // included), plus 1 extra header and 1 extra pay row, for 6 in all.
        return getDeliveryRowCount() + getDynamicRowCount();
    }

    @Override
    public int getItemViewType(final int position) {
        // With the same 3 deliveries, position 0 is the top header, 1 to 3 are deliveries, 4 is
        // the extra header and 5 is the extra pay row.
        if (position == 0) {
            return HEADER_TYPE;
        }
        if (position < getDeliveryRowCount()) {
            return DELIVERY_TYPE;
        } else if (position < getDeliveryRowCount() + getHeaderRowCount()) {
            return EXTRA_OTHER_PAY_HEADER_TYPE;
        } else if (isExtraPayPosition(position)) {
            return EXTRA_OTHER_PAY_TYPE;
        }
        // Only reached for a position at or past getItemCount; onCreateViewHolder throws for this
        // value.
        return -1;
    }

    private boolean isExtraPayPosition(final int position) {
        // Only checked after the delivery and extra header ranges are ruled out, so it holds just
        // for the one position that follows them, when the extra row exists.
        return position < getDeliveryRowCount() + getHeaderRowCount() + getExtraPayRowCount();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Each cast below matches the holder class that onCreateViewHolder creates for the same
        // type.
        int type = getItemViewType(position);
        if (type == HEADER_TYPE) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            int deliveryCount = items.size();
            // The plural form is chosen by deliveryCount, which is also passed as the format
            // argument.
            String headerText =
                dataLoaded ? stringProvider.getQuantityText(
                    R.plurals.dynamic_pay_delivery_count,
                    deliveryCount,
                    deliveryCount) : "";
            headerViewHolder.header.setText(headerText);
        } else if (type == DELIVERY_TYPE) {
            DeliverySummary item = items.get(position - 1); // Account for the header object
            bindDeliveryRow((DeliveryPayViewHolder) holder, item);
        } else if (type == EXTRA_OTHER_PAY_HEADER_TYPE) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Same layout and holder class as the top header; only this fixed string differs.
            headerViewHolder.header.setText(R.string.dynamic_pay_extra_earnings_header);
        } else if (type == EXTRA_OTHER_PAY_TYPE) {
            final ExtraPayViewHolder extraHolder = (ExtraPayViewHolder) holder;
            extraHolder.leftText.setText(R.string.dynamic_pay_extra_delivery_pay_title);
            // The pay object's own display string is used when it is present. Only without it is
            // extraDeliveryCount formatted through CurrencyFormatter.
            if (extraDeliveryPay != null) {
                extraHolder.rightText.setText(extraDeliveryPay.getDisplayString());
            } else {
                extraHolder.rightText.setText(CurrencyFormatter.formatCurrency(extraDeliveryCount));
            }
            // Set on every bind, whatever visibility the inflated or recycled row had before.
            extraHolder.rowContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills one delivery's breakdown. Each optional pay line is a Group that is shown only when
     * its unit amount is above zero and hidden otherwise. Both branches set the visibility because
     * holders are recycled and would otherwise keep the previous delivery's state.
     */
    private void bindDeliveryRow(final DeliveryPayViewHolder holder, DeliverySummary item) {
        holder.deliveryEarningsBreakdownContainer.setVisibility(View.VISIBLE);

        // Pickup Location
        holder.pickupLocationName.setText(getDeliveryTitle(item));

        final String currencyCode = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
        new MonetaryFields(0, currencyCode, "", 2, null).times(1);

        int basePayLabelId;
        // Return deliveries get a different base pay label here and, through getDeliveryTitle, a
        // different title.
        if (item.isReturnDelivery()) {
            basePayLabelId = R.string.delivery_pay_breakdown_return_pay;
        } else {
            basePayLabelId = R.string.delivery_pay_breakdown_base_pay_v1;
        }
        holder.basePayLabel.setText(basePayLabelId);
        // Base pay
        final MonetaryFields basePay = item.getBasePayMonetaryFields();
        basePay.times(0);
        holder.basePayValue.setText(basePay.getDisplayString());

        // Total pay
        final String totalPayText = item.getTotalMonetaryFields().getDisplayString();
        holder.topTotalPay.setText(totalPayText);

        // Dynamic peak
        final MonetaryFields peakPay = item.getPeakPayMonetaryFields();
        // A zero or negative amount hides the line.
        if (peakPay.getUnitAmount() > 0) {
            holder.peakPayGroup.setVisibility(View.VISIBLE);
            holder.peakPayValue.setText(peakPay.getDisplayString());
        } else {
            holder.peakPayGroup.setVisibility(View.GONE);
        }

        // Other pay
        final MonetaryFields otherPay = item.getEarnedCateringSetupPayMonetaryFields();
        if (otherPay.getUnitAmount() > 0) {
            holder.setupExtraPayGroup.setVisibility(View.VISIBLE);
            holder.setupExtraPayValue.setText(otherPay.getDisplayString());
        } else {
            holder.setupExtraPayGroup.setVisibility(View.GONE);
        }

        // Delivered on time at customer
        final MonetaryFields onTimeAtCustomerPay = item.getDriveOnTimeBonusMonetaryFields();
        if (onTimeAtCustomerPay.getUnitAmount() > 0) {
            holder.onTimeAtCustomerPayGroup.setVisibility(View.VISIBLE);
            holder.onTimeAtCustomerPayValue.setText(onTimeAtCustomerPay.getDisplayString());
        } else {
            holder.onTimeAtCustomerPayGroup.setVisibility(View.GONE);
        }

        // Busy pay
        final MonetaryFields busyPayMonetaryFields = item.getBusyPayMonetaryFields();
        if (busyPayMonetaryFields.getUnitAmount() > 0) {
            holder.busyPayGroup.setVisibility(View.VISIBLE);
            holder.busyPayValue.setText(busyPayMonetaryFields.getDisplayString());
        } else {
            holder.busyPayGroup.setVisibility(View.GONE);
        }

        // Hazard pay
        final LocalMandatePay localMandatePayInfo = item.getLocalMandatePayDetails();
        // Hazard pay needs both non-null mandate details and a positive amount. Its label comes
        // from those details rather than from a string resource.
        if (localMandatePayInfo != null) {
            final MonetaryFields hazardPayMonetaryFields = localMandatePayInfo.getLocalMandatePayMonetaryFields();
            if (hazardPayMonetaryFields.getUnitAmount() > 0) {
                holder.hazardPayGroup.setVisibility(View.VISIBLE);
                holder.hazardPayLabel.setText(localMandatePayInfo.getLocalMandatePayLabel());
                holder.hazardPayValue.setText(hazardPayMonetaryFields.getDisplayString());
            } else {
                holder.hazardPayGroup.setVisibility(View.GONE);
            }
        } else {
            holder.hazardPayGroup.setVisibility(View.GONE);
        }

        // Cash on Delivery (COD)
        bindCashCollected(holder.cashOnDelivery, item);

        // Customer Tip
        // default, hide all tips views
        holder.customerPreTipGroup.setVisibility(View.GONE);
        holder.customerPostTipGroup.setVisibility(View.GONE);
        holder.customerTipAfterDeliveryInstruction.setVisibility(View.GONE);

        // Without the pay flag, the whole tip section stays hidden, title included, and binding
        // ends here.
        if (!DeliverySummaryKt.hasPayFlag(item)) {
            holder.customerTipTitle.setVisibility(View.GONE);
            return;
        } else {
            holder.customerTipTitle.setVisibility(View.VISIBLE);
        }

        // A pre-tippable delivery shows the pre-tip amount. It adds the after-delivery amount only
        // when tips are enabled or it is a drive order, and needsPayAdjustment also holds.
        if (item.isPreTippable()) {
            holder.customerPreTipGroup.setVisibility(View.VISIBLE);
            final String tipValue = item.getPreTipAmountMonetaryFields().getDisplayString();
            holder.customerTipValue.setText(tipValue);

            if ((tipsEnabled || item.isDriveOrder()) && DeliverySummaryKt.needsPayAdjustment(item)) {
                holder.customerPostTipGroup.setVisibility(View.VISIBLE);
                final String tipAdjustmentValue = item.getPostTipAmountMonetaryFields().getDisplayString();
                holder.customerTipAfterDeliveryValue.setText(tipAdjustmentValue);
            }
        } else {
            // Otherwise the instruction view takes priority. The post-tip amount needs
            // post-tipping eligibility plus the same tips-enabled-or-drive-order condition as
            // above.
            if (DeliverySummaryKt.hasPayAndFlag(item)) {
                holder.customerPreTipGroup.setVisibility(View.GONE);
                holder.customerPostTipGroup.setVisibility(View.GONE);
                holder.customerTipAfterDeliveryInstruction.setVisibility(View.VISIBLE);
            } else if (item.isPostTippingEverEligible() && (tipsEnabled || item.isDriveOrder())) {
                holder.customerPostTipGroup.setVisibility(View.VISIBLE);
                final String postTipValue = item.getPostTipAmountMonetaryFields().getDisplayString();
                holder.customerTipAfterDeliveryValue.setText(postTipValue);
            }
        }
    }

    /**
     * A return delivery wraps the pickup name in a formatted string; any other delivery shows the
     * name unchanged.
     */
    private String getDeliveryTitle(DeliverySummary item) {
        return item.isReturnDelivery() ?
                stringProvider.getFormattedString(
                    R.string.dynamic_pay_return_delivery, item.getPickupLocationName()) :
                item.getPickupLocationName();
    }

    /**
     * Shows one or two cash lines joined by SpanFormatter.joinLines. The first appears whenever
     * hasOtherPay holds, the second only when hasTotalPay also holds. Otherwise the text is
     * cleared and hidden, so a recycled view shows nothing stale.
     */
    private void bindCashCollected(TextView cashText, DeliverySummary item) {
        if (DeliverySummaryKt.hasOtherPay(item)) {
            final List<String> labels = new ArrayList<>();
            final String cashCollectedLabel = stringProvider.getFormattedString(
                    R.string.earnings_cash_collected_from_cx_v2,
                    item.getCashCollectedMonetaryFields().getDisplayString());
            labels.add(cashCollectedLabel);
            if (DeliverySummaryKt.hasTotalPay(item)) {
                final String cashCollectedLabelFromMx = stringProvider.getFormattedString(
                        R.string.earnings_cash_collected_from_mx_v2,
                        item.getCashWithdrawalFromMxMonetaryFields().getDisplayString());
                labels.add(cashCollectedLabelFromMx);
            }

            cashText.setText(SpanFormatter.joinLines(labels));
            cashText.setVisibility(View.VISIBLE);
        } else {
            cashText.setText("");
            cashText.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case HEADER_TYPE:
                // Both header types share this layout and HeaderViewHolder.
                View viewList = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pay_header_row, parent, false);
                return new HeaderViewHolder(viewList);
            case DELIVERY_TYPE:
                View deliveryRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_dynamic_pay_delivery_v3, parent, false);
                return new DeliveryPayViewHolder(deliveryRow);
            case EXTRA_OTHER_PAY_HEADER_TYPE:
                View headerList = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pay_header_row, parent, false);
                return new HeaderViewHolder(headerList);
            case EXTRA_OTHER_PAY_TYPE:
                View extraView = LayoutInflater.from(parent.getContext()).inflate(R.layout.extra_delivery_pay_item, parent, false);
                return new ExtraPayViewHolder(extraView);
            default:
                // Hit by the -1 that getItemViewType returns past the last row.
                throw new IllegalStateException("Unknown view type, type: " + viewType);
        }
    }

    /**
     * Replaces all state at once and marks data as loaded. The items are copied into the adapter's
     * own list, so later changes to data are not seen, and a null data list makes addAll throw.
     * notifyDataSetChanged is used because the row count, and every position after the top header,
     * can shift, for example when the extra section appears or disappears.
     */
    public void updateItems(boolean driverTipsEnabled, List<DeliverySummary> data, int extraOtherPayCount, MonetaryFields extraDeliveryPay) {
        this.tipsEnabled = driverTipsEnabled;
        items.clear();
        items.addAll(data);
        this.extraDeliveryPay = extraDeliveryPay;
        this.extraDeliveryCount = extraOtherPayCount;
        this.dataLoaded = true;
        notifyDataSetChanged();
    }

    /**
     * Holds every view of a delivery row, looked up once at creation, so bindDeliveryRow only sets
     * text and visibility.
     */
    static class DeliveryPayViewHolder extends RecyclerView.ViewHolder {

        TextView cashOnDelivery;
        Group customerPostTipGroup;
        TextView customerTipAfterDeliveryValue;
        Group customerPreTipGroup;
        TextView customerTipValue;
        View customerTipAfterDeliveryInstruction;
        TextView customerTipTitle;
        TextView busyPayValue;
        Group busyPayGroup;
        Group hazardPayGroup;
        TextView hazardPayLabel;
        TextView hazardPayValue;
        TextView onTimeAtCustomerPayValue;
        Group onTimeAtCustomerPayGroup;
        TextView setupExtraPayValue;
        Group setupExtraPayGroup;
        TextView peakPayValue;
        Group peakPayGroup;
        TextView basePayValue;
        TextView basePayLabel;
        TextView topTotalPay;
        TextView pickupLocationName;
        ViewGroup deliveryEarningsBreakdownContainer;

        DeliveryPayViewHolder(final View view) {
            super(view);
            cashOnDelivery = view.findViewById(R.id.cash_on_delivery);
            customerPostTipGroup = view.findViewById(R.id.customer_post_tip_group);
            customerTipAfterDeliveryValue = view.findViewById(R.id.customer_tip_after_delivery_value);
            customerPreTipGroup = view.findViewById(R.id.customer_pre_tip_group);
            customerTipValue = view.findViewById(R.id.customer_tip_value);
            customerTipAfterDeliveryInstruction = view.findViewById(R.id.customer_tip_after_delivery_instruction);
            customerTipTitle = view.findViewById(R.id.customer_tip_title);
            busyPayValue = view.findViewById(R.id.busy_pay_value);
            busyPayGroup = view.findViewById(R.id.busy_pay_group);
            hazardPayGroup = view.findViewById(R.id.hazard_pay_group);
            hazardPayLabel = view.findViewById(R.id.hazard_pay_label);
            hazardPayValue = view.findViewById(R.id.hazard_pay_value);
            onTimeAtCustomerPayValue = view.findViewById(R.id.on_time_at_customer_pay_value);
            onTimeAtCustomerPayGroup = view.findViewById(R.id.on_time_at_customer_pay_group);
            setupExtraPayValue = view.findViewById(R.id.setup_extra_pay_value);
            setupExtraPayGroup = view.findViewById(R.id.setup_extra_pay_group);
            peakPayValue = view.findViewById(R.id.peak_pay_value);
            peakPayGroup = view.findViewById(R.id.peak_pay_group);
            basePayValue = view.findViewById(R.id.base_pay_value);
            basePayLabel = view.findViewById(R.id.base_pay_label);
            topTotalPay = view.findViewById(R.id.top_total_pay);
            pickupLocationName = view.findViewById(R.id.pickup_location_name);
            deliveryEarningsBreakdownContainer = view.findViewById(R.id.delivery_earnings_breakdown_container);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView header;

        HeaderViewHolder(final View view) {
            super(view);
            header = view.findViewById(R.id.header);
        }
    }

    /**
     * onBindViewHolder sets the visibility of rowContainer and the texts of both TextViews.
     */
    static class ExtraPayViewHolder extends RecyclerView.ViewHolder {
        ViewGroup rowContainer;
        TextView leftText;
        TextView rightText;

        ExtraPayViewHolder(final View view) {
            super(view);
            rowContainer = view.findViewById(R.id.row_container);
            leftText = view.findViewById(R.id.left_text);
            rightText = view.findViewById(R.id.right_text);
        }
    }
}
