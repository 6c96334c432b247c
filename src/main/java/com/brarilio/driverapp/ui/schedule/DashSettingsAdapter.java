/*
 * Shows dash settings as one RecyclerView list. The list holds an optional vehicle section, made
 * of a header and a row of radio buttons, then a starting-point header, then one checkable row per
 * starting point. Each row is a ListItem whose type code (0 header, 1 vehicle list, 2 starting
 * point) picks the layout in onCreateViewHolder and the holder cast in onBindViewHolder. The view
 * holders read selectedIds, removedIds and selectedVehicle when they bind and change them on taps.
 * The owner reads the results back through getSelectedVehicle and getRemovedIds.
 * loadStartingPoints must be called after construction: it appends the starting-point rows and
 * seeds the selection from presenter.
 */
package com.brarilio.driverapp.ui.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.core.models.domain.Dasher;
import com.brarilio.driverapp.core.models.domain.StartingPoint;
import com.brarilio.driverapp.core.models.domain.Vehicle;
import com.brarilio.driverapp.mapper.DataModelMapper;
import com.brarilio.driverapp.delivery.DasherPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DashSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final Context context;
  private final Dasher config;
  private final List<ListItem> items = new ArrayList<>();
  /**
   * Ids shown with a checkmark. toggleSelection and loadStartingPoints each keep every id in at
   * most one of this set and removedIds.
   */
  private final Set<Integer> selectedIds = new HashSet<>();
  /**
   * Ids the user unchecked, or that presenter reported as unselected; the dialog saves this set.
   */
  private final Set<Integer> removedIds = new HashSet<>();
  /**
   * Stays null until the vehicle row binds and finds a preferred vehicle, or until the user taps a
   * radio button.
   */
  private Vehicle selectedVehicle;

  /**
   * Set by the inject call in the constructor; loadStartingPoints reads its unselected ids, so it
   * must be set before that call.
   */
  DasherPreferences presenter;

  public DashSettingsAdapter(Context context, Dasher config, List<Vehicle> vehicles) {
    this.context = context;
    this.config = config;

    DoorDashApp.getInstance().getAppComponent().inject(this);

    // A null config, as the dialog passes on its error path, leaves out the vehicle header and
    // row, so the list starts at the starting-point header.
    if (this.config != null) {
      items.add(new HeaderItem(context.getString(R.string.dash_setting_vehicle_title)));

      items.add(new VehicleListItem(vehicles));
    }

    // The starting-point rows are appended after this header by loadStartingPoints.
    items.add(new HeaderItem(context.getString(R.string.dash_setting_starting_point_title)));
  }

  private void toggleSelection(StartingPoint startingPoint) {

    final int id = startingPoint.getId();
    // if we previously selected it, then we are unselecting it
    if (selectedIds.contains(id)) {
      // For example, if id 7 is checked, one tap moves 7 from selectedIds into removedIds, and a
      // second tap moves it back.
      AnalyticsEvents.removeStartingPoint();
      selectedIds.remove(id);
      removedIds.add(id);
    } else {
      AnalyticsEvents.addStartingPoint();
      selectedIds.add(id);
      removedIds.remove(id);
    }
    // Rebinds every row so each checkmark matches the updated sets.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getType();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final int viewType = getItemViewType(position);

    // The codes match the ListItem getType values; a code not listed here binds nothing.
    if (viewType == 2) {
      CheckableViewHolder checkableViewHolder = (CheckableViewHolder) holder;
      checkableViewHolder.bind(position);
    } else if (viewType == 1) {
      VehicleViewHolder vehicleViewHolder = (VehicleViewHolder) holder;
      vehicleViewHolder.bind(position);
    } else if (viewType == 0) {
      HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
      headerViewHolder.bind(position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(context).inflate(layoutForType(viewType), parent, false);
    switch (viewType) {
      case 1:
        return new VehicleViewHolder(view);
      case 2:
        return new CheckableViewHolder(view);
      // Any code other than 1 or 2, including 0, gets a header holder, in line with layoutForType.
      default:
        return new HeaderViewHolder(view);
    }
  }

  /** Returns the selected vehicle */
  Vehicle getSelectedVehicle() {
    return selectedVehicle;
  }

  /** Returns the ids the user removed. */
  Set<Integer> getRemovedIds() {
    // A read-only view of the live set, so later toggles show through it but callers cannot change
    // it.
    return Collections.unmodifiableSet(removedIds);
  }

  void loadStartingPoints(List<StartingPoint> starting) {
    // New rows are appended after the existing items; earlier rows are kept.
    items.addAll(toItems(starting));
    removedIds.clear();
    // Example: for points with ids 1, 2 and 3 and unselected ids {2, 9}, removedIds becomes {2, 9}
    // and selectedIds becomes {1, 3}.
    removedIds.addAll(presenter.getUnselectedIds());
    // This local set shadows the items field and holds only the ids of the points just loaded.
    final Set<Integer> items = new HashSet<>(DataModelMapper.extractIds(starting));
    selectedIds.clear();
    // A copy is passed because excludeRemoved changes the set it is given.
    selectedIds.addAll(excludeRemoved(new HashSet(items)));
    notifyDataSetChanged();
  }

  private List<StartingPointItem> toItems(List<StartingPoint> starting) {
    List<StartingPointItem> result = new ArrayList<>();
    for (StartingPoint point : starting) {
      result.add(new StartingPointItem(point));
    }
    return result;
  }

  // exclude the known set of removed item ids from the selected item ids
  private Set<Integer> excludeRemoved(Set<Integer> itemIds) {
    // Changes the argument in place and returns that same set.
    itemIds.removeAll(removedIds);
    return itemIds;
  }

  /**
   * Must map the same codes as onCreateViewHolder so each holder finds its views in the inflated
   * layout.
   */
  private int layoutForType(int type) {
    switch (type) {
      case 1:
        return R.layout.dash_settings_vehicle;
      case 2:
        return R.layout.list_key_checkmark;
      default:
        return R.layout.dash_settings_header;
    }
  }

  private class HeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView text;

    private HeaderViewHolder(View itemView) {
      super(itemView);
      text = (TextView) itemView.findViewById(R.id.text);
    }

    private void bind(final int position) {
      // Only type-0 rows reach here, so the cast to HeaderItem holds.
      final String title = ((HeaderItem) items.get(position)).title;
      text.setText(title);
    }
  }

  private class CheckableViewHolder extends RecyclerView.ViewHolder {
    private TextView label;
    private ImageView checkmark;

    private CheckableViewHolder(View itemView) {
      super(itemView);
      label = (TextView) itemView.findViewById(R.id.keyTextView);
      checkmark = (ImageView) itemView.findViewById(R.id.checkmarkImageView);
    }

    private void bind(final int position) {
      final StartingPointItem item = (StartingPointItem) items.get(position);
      // The checkmark drawable depends only on selectedIds, so it is correct again after each
      // rebind.
      if (selectedIds.contains(item.startingPoint.getId())) {
        checkmark.setBackgroundResource(R.drawable.checked);
      } else {
        checkmark.setBackgroundResource(R.drawable.unchecked);
      }
      label.setText(item.startingPoint.getName());
      // The listener captures the item rather than the position, so a tap toggles the point that
      // was bound.
      itemView.setOnClickListener(v -> toggleSelection(item.startingPoint));
    }
  }

  /** Single view that holds the available vehicle types */
  private class VehicleViewHolder extends RecyclerView.ViewHolder {

    private RadioGroup radioGroup;

    private VehicleViewHolder(View itemView) {
      super(itemView);
      radioGroup = (RadioGroup) itemView.findViewById(R.id.radioGroup);
    }

    private void bind(int position) {
      final VehicleListItem item = (VehicleListItem) items.get(position);
      final List<Vehicle> vehicles = item.vehicles;
      // Clears the buttons from an earlier bind so a rebind does not add them twice.
      radioGroup.removeAllViews();
      for (int i = 0; i < vehicles.size(); i++) {
        final Vehicle vehicle = vehicles.get(i);
        // The preferred vehicle is chosen only while nothing is selected, so it never overrides
        // the user's choice.
        if (selectedVehicle == null && vehicle.isPreferredVehicle()) {
          selectedVehicle = vehicle;
        }
        final RadioButton radioButton = new RadioButton(context);
        radioButton.setPadding(15, 30, 15, 30);
        radioButton.setTextSize(20);
        // The button id is the vehicle's index, and the change listener uses that index to look
        // the vehicle up.
        radioButton.setId(i);
        // Vehicles are matched by id, not by reference, so an equal vehicle from a new list still
        // shows as checked.
        boolean isSame = selectedVehicle != null && vehicle.getId() == selectedVehicle.getId();
        radioButton.setChecked(isSame);
        radioButton.setText(vehicle.getVehicleTypeFriendlyName());
        radioGroup.addView(radioButton);
      }
      radioGroup.setOnCheckedChangeListener(
          (RadioGroup group, int index) -> {
            AnalyticsEvents.tapSettingsVehicle();
            // The index is the checked button's id, which is the vehicle's position in this list.
            selectedVehicle = vehicles.get(index);
          });
    }
  }

  private static class VehicleListItem implements ListItem {
    /**
     * Empty when the given list is null; null entries are skipped, so the radio buttons never see
     * a null vehicle.
     */
    List<Vehicle> vehicles = new ArrayList<>();

    private VehicleListItem(List<Vehicle> vehicles) {
      if (vehicles == null) {
        return;
      }
      for (Vehicle vehicle : vehicles) {
        if (vehicle != null) {
          this.vehicles.add(vehicle);
        }
      }
    }

    @Override
    public int getType() {
      // Code 1 selects the vehicle layout and VehicleViewHolder.
      return 1;
    }
  }

  private static class StartingPointItem implements ListItem {
    private StartingPoint startingPoint;

    private StartingPointItem(StartingPoint point) {
      this.startingPoint = point;
    }

    @Override
    public int getType() {
      // Code 2 selects the checkmark layout and CheckableViewHolder.
      return 2;
    }
  }

  private static class HeaderItem implements ListItem {
    private String title;

    private HeaderItem(String title) {
      this.title = title;
    }

    @Override
    public int getType() {
      // Code 0, and any unknown code, falls back to the header layout and holder.
      return 0;
    }
  }

  /**
   * The returned code is used as the RecyclerView view type for the row.
   */
  private interface ListItem {
    int getType();
  }
}
