/*
 * Shows a drop-off's barcode items as a list, one row per item, leaving out overage items. Each
 * row shows the barcode styled by its status and, except for unknown items, a status menu. Tapping
 * that menu opens a popup whose options depend on whether the item was scanned. A chosen option
 * changes the item in place and reports it through the StatusChangeListener, which must be set
 * before the first selection. The adapter keeps its own filtered list, so positions refer to that
 * list, not to the one passed in.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.models.domain.BarcodeItem;

import java.util.ArrayList;
import java.util.List;

public class BarcodeSummaryAdapter extends RecyclerView.Adapter<BarcodeSummaryAdapter.BarcodeItemViewHolder> {
    /**
     * Filtered copy made in the constructor; it holds the caller's item objects, so menu changes
     * show up wherever else those items are held.
     */
    private List<BarcodeItem> barcodeItems;
    private Context context;
    /**
     * Called after every menu choice without a null check.
     */
    private StatusChangeListener statusListener;

    BarcodeSummaryAdapter(List<BarcodeItem> barcodeItems, Context mContext) {
        // Overage items are dropped once, here; later changes to the caller's list are not seen,
        // and a null list fails at this point.
        this.barcodeItems = filterOutOverage(barcodeItems);
        this.context = mContext;

    }

    /**
     * Options for items that were not scanned. Missing clears the damaged flag and sets MISSING.
     * Manual entry clears the flag and sets MANUALLY_SCANNED. Damaged sets the flag and also sets
     * MANUALLY_SCANNED, so the last two choices differ only by the flag.
     */
    private void showUnscannedItemMenu(PopupMenu menu, BarcodeItem barcodeItem) {
        menu.inflate(R.menu.menu_unscanned_item_options);
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.item_missing:
                    barcodeItem.setDamaged(false);
                    barcodeItem.setItemStatus(BarcodeItem.ItemStatus.MISSING);
                    break;
                case R.id.item_manual_entry:
                    barcodeItem.setDamaged(false);
                    barcodeItem.setItemStatus(BarcodeItem.ItemStatus.MANUALLY_SCANNED);
                    break;
                case R.id.item_damaged:
                    barcodeItem.setDamaged(true);
                    barcodeItem.setItemStatus(BarcodeItem.ItemStatus.MANUALLY_SCANNED);
                    break;
            }
            // Any other menu id leaves the item unchanged but still notifies the listener; the
            // adapter itself never redraws the row.
            statusListener.onStatusChanged(barcodeItem);
            return false;
        });

        menu.show();
    }

    /**
     * Options for scanned items change only the damaged flag; the status stays SCANNED.
     */
    private void showScannedItemMenu(PopupMenu menu, BarcodeItem barcodeItem) {
        menu.inflate(R.menu.menu_scanned_item_options);
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.item_good_condition:
                    barcodeItem.setDamaged(false);
                    break;
                case R.id.item_damaged:
                    barcodeItem.setDamaged(true);
                    break;
            }
            statusListener.onStatusChanged(barcodeItem);
            return false;
        });

        menu.show();
    }

    /**
     * Keeps the original order and drops every item whose status is OVERAGE; an empty input gives
     * an empty list.
     */
    private List<BarcodeItem> filterOutOverage(List<BarcodeItem> barcodeItems) {
        List<BarcodeItem> filtered = new ArrayList<>();
        for (BarcodeItem item : barcodeItems) {
            if (item.getItemStatus() != BarcodeItem.ItemStatus.OVERAGE) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    public void setStatusChangeListener(StatusChangeListener listener) {
        this.statusListener = listener;
    }

    @Override
    public BarcodeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context; parent supplies layout params, and attaching the
        // row is left to RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(context);

        View contactView = inflater.inflate(R.layout.view_barcode_item_holder,
                parent, false);
        return new BarcodeItemViewHolder(contactView);
    }

    @Override
    public void onBindViewHolder(BarcodeItemViewHolder holder, int position) {
        BarcodeItem item = barcodeItems.get(position);
        holder.bind(item);
        // The listener is set again on every bind because recycled holders still carry the
        // previous item's listener. The menu is chosen when the row is tapped, from the item's
        // status at that moment.
        holder.statusMenu.setOnClickListener(view -> {
            PopupMenu menu = new PopupMenu(context, holder.statusMenu);
            if (item.getItemStatus() == BarcodeItem.ItemStatus.SCANNED) {
                showScannedItemMenu(menu, item);
            } else {
                showUnscannedItemMenu(menu, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return barcodeItems.size();
    }

    /**
     * Maps status and damaged flag to the menu label. SCANNED and not damaged gives the good
     * label; MANUALLY_SCANNED and not damaged gives the can't-scan label; either one damaged gives
     * the damaged label. UNKNOWN, and every status without a case such as UNSCANNED, gives the
     * report label.
     */
    private String getStatusText(BarcodeItem item) {
        switch (item.getItemStatus()) {
            case UNKNOWN:
                return context.getString(R.string.dropoff_barcode_item_status_report);
            case SCANNED:
                if (item.isDamaged()) {
                    return context.getString(R.string.dropoff_barcode_item_status_damaged);
                } else {
                    return context.getString(R.string.dropoff_barcode_item_status_good);
                }

            case MANUALLY_SCANNED:
                if (item.isDamaged()) {
                    return context.getString(R.string.dropoff_barcode_item_status_damaged);
                } else {
                    return context.getString(R.string.dropoff_barcode_item_status_cant_scan);
                }
            case MISSING:
                return context.getString(R.string.dropoff_barcode_item_status_missing);
            default:
                return context.getString(R.string.dropoff_barcode_item_status_report);
        }
    }

    /**
     * Receives each item after a menu choice has changed it.
     */
    public interface StatusChangeListener {
        void onStatusChanged(BarcodeItem item);
    }

    /**
     * Row holder whose views are found by ButterKnife; each bind resets what it shows because
     * holders are reused across items.
     */
    class BarcodeItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check_mark)
        ImageView checkMark;
        @BindView(R.id.tv_barcode_string)
        TextView barcodeString;
        @BindView(R.id.tv_barcode_not_scanned)
        TextView barcodeNotScanned;

        @BindView(R.id.barcode_status_menu)
        LinearLayout statusMenu;
        @BindView(R.id.status_menu_dropdown)
        ImageView dropdownIcon;
        @BindView(R.id.status_menu_selection)
        TextView selectedStatus;

        /**
         * The item and scanned flag from the latest bind.
         */
        BarcodeItem barcodeItem;
        Boolean isScanned = false;

        BarcodeItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * UNKNOWN and SCANNED have their own looks; every other status, including UNSCANNED,
         * MISSING and MANUALLY_SCANNED, uses the unscanned look. OVERAGE never arrives because the
         * constructor removes it.
         */
        public void bind(BarcodeItem mItem) {
            this.barcodeItem = mItem;
            this.isScanned = mItem.getItemStatus() == BarcodeItem.ItemStatus.SCANNED;

            switch (this.barcodeItem.getItemStatus()) {
                case UNKNOWN:
                    bindUnknown();
                    break;
                case SCANNED:
                    bindScanned();
                    break;
                default:
                    bindUnscanned();
                    break;
            }
        }

        private void bindUnscanned() {
            // The Barcode Item failed to get scanned
            this.barcodeString.setText(this.barcodeItem.getBarcode());
            this.checkMark.setVisibility(View.INVISIBLE);
            this.barcodeNotScanned.setVisibility(View.VISIBLE);
            barcodeString.setTextColor(ContextCompat.getColor(context, R.color.text_not_active_grey));
            statusMenu.setVisibility(View.VISIBLE);

            // Only items still UNSCANNED get red label text and a red-tinted dropdown; items
            // already marked missing or manual get grey text and the grey dropdown image.
            if (this.barcodeItem.getItemStatus() == BarcodeItem.ItemStatus.UNSCANNED) {
                selectedStatus.setTextColor(ContextCompat.getColor(context, R.color.red));

                String status = getStatusText(barcodeItem);
                selectedStatus.setText(status);

                dropdownIcon.setColorFilter(context.getResources().getColor(R.color.red));
            } else {
                selectedStatus.setTextColor(ContextCompat.getColor(context, R.color.gray));

                String status = getStatusText(barcodeItem);
                selectedStatus.setText(status);

                dropdownIcon.clearColorFilter();
                dropdownIcon.setImageResource(R.drawable.dropdown_grey);
            }
        }

        private void bindScanned() {
            //The Barcode Item was successfully scanned
            this.barcodeString.setText(this.barcodeItem.getBarcode());
            this.checkMark.setVisibility(View.VISIBLE);
            this.barcodeNotScanned.setVisibility(View.GONE);
            barcodeString.setTextColor(ContextCompat.getColor(context, R.color.DD_BLACK));
            statusMenu.setVisibility(View.VISIBLE);

            // Grey label and untinted grey dropdown, the same styling as unscanned items that have
            // already been handled.
            selectedStatus.setTextColor(ContextCompat.getColor(context, R.color.gray));

            String status = getStatusText(barcodeItem);
            selectedStatus.setText(status);

            dropdownIcon.clearColorFilter();
            dropdownIcon.setImageResource(R.drawable.dropdown_grey);
        }

        /**
         * selectedStatus and dropdownIcon are left as they were, since the menu that holds them is
         * hidden.
         */
        private void bindUnknown() {
            // Unknown status: no status menu is shown
            this.barcodeString.setText(barcodeItem.getBarcode());
            this.barcodeString.setTextColor(ContextCompat.getColor(context, R.color.text_not_active_grey));
            this.checkMark.setVisibility(View.INVISIBLE);
            this.barcodeNotScanned.setVisibility(View.VISIBLE);
            this.statusMenu.setVisibility(View.GONE);
        }
    }
}
