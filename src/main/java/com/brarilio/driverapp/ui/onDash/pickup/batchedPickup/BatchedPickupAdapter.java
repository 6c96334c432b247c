/*
 * Shows the deliveries it is given as a scrolling list, one inflated row each. setDeliveries
 * copies the list it gets and redraws every row. Each row's holder receives the same context and
 * listener that were passed to the constructor.
 */
package com.brarilio.driverapp.ui.onDash.pickup.batchedPickup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.models.domain.Delivery;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per delivery of the batch, in the order given; taps go to the listener.
 */
public class BatchedPickupAdapter extends RecyclerView.Adapter<BatchedPickupHolder> {
    private final Context context;
    private final BatchedPickupHolder.PickupListener listener;
    /**
     * Holds the adapter's own copy, so changing the caller's list later has no effect until
     * setDeliveries is called again.
     */
    private final List<Delivery> deliveries = new ArrayList<>();

    public BatchedPickupAdapter(Context context, BatchedPickupHolder.PickupListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setDeliveries(List<Delivery> deliveries) {
        this.deliveries.clear();
        this.deliveries.addAll(deliveries);
        // Tells the RecyclerView that the whole data set may have changed, so every visible row is
        // bound again.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BatchedPickupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without being attached to the parent, because the RecyclerView
        // attaches it when the row is laid out.
        return new BatchedPickupHolder(LayoutInflater.from(context).inflate(R.layout.view_batched_pickup, parent, false),
                context, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BatchedPickupHolder holder, int position) {
        holder.bind(deliveries.get(position));
    }

    @Override
    public int getItemCount() {
        return deliveries.size();
    }
}
