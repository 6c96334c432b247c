/*
 * Shows hotspots as list rows. Each row has a name, a distance from the current device location, a
 * sequence badge numbered from one, and a highlight for the hotspot held in the shared selection
 * store. Tapping a row writes that hotspot to the store and rebinds every row so the highlight
 * moves. Both collaborators are injected in the constructor. setHotspots replaces the whole list.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.repository.HotspotSelectionStore;
import com.brarilio.driverapp.repository.LocationProvider;
import com.brarilio.driverapp.measurement.distance.DistanceInfo;
import com.brarilio.driverapp.models.domain.Hotspot;
import com.brarilio.driverapp.util.DistanceCalculator;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HotspotAdapter extends RecyclerView.Adapter<HotspotAdapter.HotspotOptionViewHolder> {

    @Inject
    LocationProvider locationProvider;
    @Inject
    HotspotSelectionStore selectionStore;

    /**
     * Owned by the adapter. Callers change it only through setHotspots, never by sharing their own
     * list.
     */
    private final List<Hotspot> hotspots = new ArrayList<>();

    private final Context context;

    HotspotAdapter(Context context) {
        this.context = context;
        // Injection runs last in the constructor, so locationProvider and selectionStore are set
        // before any row is bound.
        DoorDashApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public HotspotOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotspotOptionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_hotspot_option, parent, false));
    }

    @Override
    public void onBindViewHolder(final HotspotOptionViewHolder holder, final int i) {
        final Hotspot hotspot = hotspots.get(i);
        holder.hotspotName.setText(hotspot.getName());

        Location location = locationProvider.getLocation();

        // With no known location the text is cleared, so a recycled row never shows another
        // hotspot's distance.
        if (location != null) {
            DistanceInfo distanceInfo = DistanceCalculator.distanceBetween(
                    new LatLng(location.getLatitude(), location.getLongitude()),
                    new LatLng(hotspot.getLatitude(), hotspot.getLongitude())
            );

            holder.hotspotDistance.setText(distanceInfo.getDisplayText(context));
        } else {
            holder.hotspotDistance.setText("");

        }

        // Position 0 shows as 1, position 2 as 3.
        holder.hotspotSequence.setSequenceNumber(i + 1);

        if (selectionStore.getSelectedHotspot().getValue() != null) {
            // Selection is matched by name, so two hotspots with equal names both highlight.
            boolean selected = hotspot.getName().equals(selectionStore.getSelectedHotspot().getValue().getName());

            holder.hotspotSequence.setEnabled(selected);
        }

        // The listener captures this row's hotspot, not its position. A full notifyDataSetChanged
        // is needed because the previously selected row must also lose its highlight.
        holder.hotspotSelectionContainer.setOnClickListener(v -> {
            selectionStore.setSelectedHotspot(hotspot);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return hotspots.size();
    }

    void setHotspots(List<Hotspot> hotspots) {
        this.hotspots.clear();

        // addAll copies the elements, so later changes to the caller's list do not reach the
        // adapter.
        this.hotspots.addAll(hotspots);

        notifyDataSetChanged();
    }

    static class HotspotOptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hotspot_name)
        TextView hotspotName;

        @BindView(R.id.hotspot_distance)
        TextView hotspotDistance;

        @BindView(R.id.hotspot_sequence)
        HotspotSequenceView hotspotSequence;

        @BindView(R.id.hotspot_selection_container)
        ViewGroup hotspotSelectionContainer;

        HotspotOptionViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
