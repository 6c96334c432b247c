/*
 * Declares a fragment that holds only a RecyclerView field bound to fragment_container.
 */
package com.brarilio.driverapp.ui.dashboardV2.dashNow;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.BaseFragment;

public class StartingPointPickerFragment extends BaseFragment {
    @BindView(R.id.fragment_container)
    RecyclerView fragmentContainer;
}
