/*
 * Builds a read-only dialog of diagnostic values: app version, Android SDK level, device maker and
 * model, network carrier, and the current dash and dasher IDs. The device and app values are
 * filled once in onCreateDialog, after injection. The two IDs come from reactive sources that are
 * subscribed in onResume and dropped in onPause. A value that cannot be obtained is shown with the
 * debug_value_na string.
 */
package com.brarilio.driverapp.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DebugConfigManager;
import com.brarilio.driverapp.util.PreferenceStore;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

@Instrumented
public class DebugInfoDialogFragment extends DialogFragment implements TraceFieldInterface {

    DebugConfigManager shiftRepository;
    PreferenceStore userRepository;
    DasherStateManager dasherRepository;
    DashManager dashRepository;

    private TextView carrier;
    private TextView phoneModel;
    private TextView androidVersion;
    private TextView shiftId;
    private TextView dasherId;
    private TextView versionNumber;

    /**
     * Holds the dash and dasher subscriptions. onPause clears it rather than disposing it, so
     * onResume can add new subscriptions to the same container.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private Trace trace;

    private void bindDashInfo() {
        // Results move to the main thread before the TextView is touched; any error from the
        // source is logged and shown as N/A instead of propagating.
        disposables.add(dashRepository.requireCurrentDash()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dash -> shiftId.setText(dash.getId()),
                        __ -> { // No dash available
                            Logger.info("DebugInfoDialog", "Current dash is not available");
                            shiftId.setText(R.string.debug_value_na);
                        }));
    }

    private void bindDasherInfo() {
        disposables.add(dasherRepository.getDasherState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dasherState -> dasherId.setText(dasherState.getId()),
                        __ -> { // No dasher available
                            Logger.info("DebugInfoDialog", "Current dasher is not available");
                            dasherId.setText(R.string.debug_value_na);
                        }));
    }

    /**
     * Falls back to N/A in three cases: no attached context, no TelephonyManager, or an empty
     * operator name. Otherwise it shows the network operator name reported by the phone.
     */
    private void bindCarrier() {
        if (getContext() == null) {
            carrier.setText(R.string.debug_value_na);
            return;
        }

        TelephonyManager manager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            carrier.setText(R.string.debug_value_na);
            return;
        }

        final String carrierStr = manager.getNetworkOperatorName();
        if (TextUtils.isEmpty(carrierStr)) {
            carrier.setText(R.string.debug_value_na);
            return;
        }

        carrier.setText(carrierStr);
    }

    private void bindPhoneModel() {
        phoneModel.setText(getString(R.string.debug_phone_model_value, Build.MANUFACTURER, Build.MODEL));
    }

    private void bindAndroidVersion() {
        // Shows the integer API level, for example 33, not the release name.
        androidVersion.setText(getString(R.string.debug_android_version_value, Build.VERSION.SDK_INT));
    }

    private void bindAppVersion() {
        versionNumber.setText(getString(R.string.debug_app_version_number, "6.37.8"));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run before onResume, which reads dashRepository and dasherRepository.
        DoorDashApp.getInstance().getAppComponent().injectDebugInfoDialogFragment(this);

        final View view
                = View.inflate(getContext(), R.layout.dialog_debug_info, null);

        carrier = view.findViewById(R.id.carrier);
        phoneModel = view.findViewById(R.id.phoneModel);
        androidVersion = view.findViewById(R.id.androidVersion);
        shiftId = view.findViewById(R.id.shiftId);
        dasherId = view.findViewById(R.id.dasherId);
        versionNumber = view.findViewById(R.id.versionNumber);

        // These values do not change while the dialog is open, so they are set once here rather
        // than on each resume.
        bindAppVersion();
        bindAndroidVersion();
        bindPhoneModel();
        bindCarrier();

        final AlertDialog.Builder builder
                = new AlertDialog.Builder(getContext());
        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onPause() {
        super.onPause();
        disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resubscribes on every resume, so both IDs are fetched again each time the dialog returns
        // to the foreground.
        bindDasherInfo();
        bindDashInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        this.trace = trace;
    }
}
