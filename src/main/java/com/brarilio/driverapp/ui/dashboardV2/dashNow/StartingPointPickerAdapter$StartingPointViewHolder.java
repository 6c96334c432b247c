/*
 * Declares a RecyclerView row holder with two bound fields, a container ViewGroup and a starting
 * point name TextView, which the matching _ViewBinding class assigns.
 */
package com.brarilio.driverapp.ui.dashboardV2.dashNow;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarilio.driverapp.R;

public class StartingPointPickerAdapter$StartingPointViewHolder
  extends RecyclerView.ViewHolder
{
  @BindView(R.id.starting_point_container)
  ViewGroup startingPointContainer;
  @BindView(R.id.starting_point_name)
  TextView startingPointName;
  
  protected StartingPointPickerAdapter$StartingPointViewHolder()
  {
    super(null);
  }
}
