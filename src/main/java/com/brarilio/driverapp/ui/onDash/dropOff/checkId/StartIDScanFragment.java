/*
 * Offers a choice between scanning an ID and entering it by hand, and forwards each tap to an
 * IdScanListener. The listener is resolved in onAttach, which runs before onCreateView sets the
 * click handlers. It is taken from the hosting context or, failing that, from the parent fragment.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.ui.BaseFragment;

public class StartIDScanFragment extends BaseFragment {

    @BindView(R.id.scan_id_manual_entry_text)
    TextView tvManualEntry;

    @BindView(R.id.scan_id_button)
    Button scanButton;

    private IdScanListener listener;

    public static StartIDScanFragment newInstance() {
        return new StartIDScanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_start_id_scan, container, false);
        ButterKnife.bind(this, rootView);

        tvManualEntry.setOnClickListener(v -> {
            // A manual-entry tap logs an analytics event before notifying the listener; a scan tap
            // only notifies it.
            AnalyticsEvents.idCheckTapManualSelect(null);
            listener.onManualEntryClicked();
        });

        scanButton.setOnClickListener(v -> listener.onScanClicked());

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is either the hosting activity or the parent fragment
        if (context instanceof IdScanListener) {
            listener = (IdScanListener) context;
        } else if (getParentFragment() instanceof IdScanListener) {
            listener = (IdScanListener) getParentFragment();
        }
    }

    public boolean isNavigable() {
        return true;
    }

    public interface IdScanListener {

        void onManualEntryClicked();

        void onScanClicked();
    }
}
