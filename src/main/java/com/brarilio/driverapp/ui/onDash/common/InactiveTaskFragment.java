/*
 * A dialog fragment whose whole content is the fragment_inactive_task layout. newInstance takes no
 * arguments, and the view is inflated without attaching it to the container.
 */
package com.brarilio.driverapp.ui.onDash.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.BaseDialogFragment;

public class InactiveTaskFragment extends BaseDialogFragment {

    public static InactiveTaskFragment newInstance() {
        return new InactiveTaskFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inactive_task, container, false);
    }
}
