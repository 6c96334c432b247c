/*
 * Adapts a list of deliveries into up to three sections: an optional instruction row, a header
 * row, then one row per delivery. The size of each section is recomputed from the list on every
 * call, so positions shift when the instruction row appears. For example, three deliveries whose
 * first is error prone give five rows: position 0 instruction, 1 header, and 2 to 4 the deliveries
 * at list indexes 0 to 2. An empty list gives no rows at all, not even the header.
 */
package com.brarilio.driverapp.ui.onDash.pickup.atstore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.ui.common.ItemViewHolder;
import com.brarilio.driverapp.ui.common.TextViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BatchPickupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Replaced wholesale by setItems, never edited in place.
     */
    private List<Delivery> items = new ArrayList<>();
    private BatchItemViewHolder.BatchItemListener listener;

    BatchPickupAdapter(Context appContext, BatchItemViewHolder.BatchItemListener listener) {
        this.context = appContext;
        this.listener = listener;
    }

    private static final int HEADER_ITEM_COUNT = 1;

    /**
     * The header appears only when there is at least one delivery.
     */
    private int getHeaderItemCount() {
        if (items.size() > 0) {
            return HEADER_ITEM_COUNT;
        }

        return 0;
    }

    /**
     * Depends only on the first delivery's isErrorProne flag; the other deliveries are not
     * checked.
     */
    private int getInstructionItemCount() {
        if (items.size() > 0 && items.get(0).isErrorProne()) {
            return 1;
        }

        return 0;
    }

    private int getBatchItemCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return getInstructionItemCount() + getHeaderItemCount() + getBatchItemCount();
    }

    // 1 = store instruction, 2 = batch header, 3 = batched pickup row
    @Override
    public int getItemViewType(int position) {
        // Checks run in display order, each bound adding the next section's size; -1 is returned
        // only for positions at or past getItemCount.
        if (position < getInstructionItemCount()) {
            return 1;
        }

        if (position < getInstructionItemCount() + getHeaderItemCount()) {
            return 2;
        }

        if (position < getInstructionItemCount() + getHeaderItemCount() + getBatchItemCount()) {
            return 3;
        }

        return -1;
    }

    /**
     * Copies the caller's list so later changes to it don't reach the adapter, then redraws every
     * row since no finer change is reported.
     */
    public void setItems(List<Delivery> infos) {
        this.items = new ArrayList<>(infos);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same type that getItemViewType gave onCreateViewHolder, so each cast below
        // matches the holder built for that type.
        int type = getItemViewType(position);

        if (type == 1) {
            TextViewHolder vh = (TextViewHolder) holder;

            vh.setText(context.getString(R.string.batch_pickup_instruction_error_prone_restaurant));
        } else if (type == 2) {
            ItemViewHolder vh = (ItemViewHolder) holder;

            View view = vh.getItemView();
            TextView header = view.findViewById(R.id.header_text);
            TextView description = view.findViewById(R.id.description_text);

            // Both texts take the delivery count as a format argument; the description also names
            // the location of the first delivery.
            header.setText(context.getString(R.string.batch_pickup_instruction_header, items.size()));
            String restaurant = DeliveryLabels.getLocationName(items.get(0));
            description.setText(context.getString(R.string.batch_pickup_instruction_description, items.size(), restaurant));
        } else if (type == 3) {
            BatchItemViewHolder vh = (BatchItemViewHolder) holder;

            // Removes the rows above the deliveries; with instruction and header present, position
            // 3 binds list index 1.
            vh.bind(items.get(position - getHeaderItemCount() - getInstructionItemCount()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type other than 1, 2 or 3.
        RecyclerView.ViewHolder vh = null;

        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_store_instruction, parent, false);

            TextViewHolder textViewHolder = new TextViewHolder(v);

            vh = textViewHolder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_batch_header, parent, false);

            ItemViewHolder itemViewHolder = new ItemViewHolder(view);

            vh = itemViewHolder;
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_batched_pickup, parent, false);

            // Every row gets the adapter's context and listener, so all rows report taps to the
            // same listener.
            BatchItemViewHolder avh = new BatchItemViewHolder(
                    view,
                    context,
                    listener);

            vh = avh;
        }

        return vh;
    }
}
