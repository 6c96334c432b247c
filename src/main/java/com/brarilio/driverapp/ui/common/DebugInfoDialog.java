/*
 * Shows device and build details, the current dasher and dash ids, and, when debug settings are
 * enabled, an editable API endpoint in an alert dialog. n inflates and binds the layout, runs
 * injection, then fills the fixed fields before building the dialog. B1 starts the two repository
 * lookups, collecting them in a CompositeDisposable on which A1 calls a(). View fields stay null
 * until binding and the injected fields until inject, so that order inside n must hold.
 */
package com.brarilio.driverapp.ui.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.b;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.helpers.EndpointStore;
import com.brarilio.driverapp.managers.DashRepository2;
import com.brarilio.driverapp.managers.DashSettingsRepository;
import com.brarilio.driverapp.managers.DebugConfig;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import io.reactivex.disposables.CompositeDisposable;

@Instrumented
public class DebugInfoDialog extends b implements TraceFieldInterface {

    @BindView(R.id.phoneModel)
    TextView phoneModel;

    @BindView(R.id.versionNumber)
    TextView versionNumber;

    @BindView(R.id.carrier)
    TextView carrier;

    @BindView(R.id.androidVersion)
    TextView androidVersion;

    @BindView(R.id.dasherId)
    TextView dasherId;

    @BindView(R.id.shiftId)
    TextView shiftId;

    @BindView(R.id.api_endpoint)
    TextView apiEndpoint;

    @BindView(R.id.api_end_point_edit)
    EditText apiEndPointEdit;

    @BindView(R.id.api_endpoint_container)
    View apiEndpointContainer;

    @BindView(R.id.debug_info_container)
    LinearLayout debugInfoContainer;

    private CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;

    /**
     * Filled only by the inject call in n; nothing here assigns them otherwise.
     */
    DebugConfig debugSettings;
    DashSettingsRepository dasherRepository;
    DashRepository2 dashRepository;
    EndpointStore endpointStore;

    /**
     * Writes the loaded dash's id into shiftId. On failure it logs and shows debug_value_na
     * instead. The subscription joins the dasher lookup in disposables.
     */
    private void loadCurrentDash() {
        disposables.add(
                dashRepository
                        .getCurrentDash()
                        .a(io.reactivex.android.b.a.a())
                        .a(
                                (dash) -> shiftId.setText(dash.getId()),
                                (throwable) -> {
                                    Logger.log("DebugInfoDialog", "Current dash is not available");
                                    shiftId.setText(R.string.debug_value_na);
                                }));
    }

    /**
     * Same pattern as loadCurrentDash: fills dasherId from the loaded settings, or falls back to
     * debug_value_na on error.
     */
    private void loadCurrentDasher() {
        disposables.add(
                dasherRepository
                        .getCurrentDasher()
                        .a(io.reactivex.android.b.a.a())
                        .a(
                                (dasherSettings) -> dasherId.setText(dasherSettings.dasherId),
                                (throwable) -> {
                                    Logger.log("DebugInfoDialog", "Current dasher is not available");
                                    dasherId.setText(R.string.debug_value_na);
                                }));
    }

    /**
     * Both lookups start after super.B1(), so each call adds two more subscriptions to
     * disposables.
     */
    @Override
    public void B1() {
        super.B1();
        loadCurrentDasher();
        loadCurrentDash();
    }

    @Override
    public void A1() {
        super.A1();
        disposables.a();
    }

    private void showApiEndpoint() {
        String endpoint = endpointStore.getEndpoint();
        apiEndpoint.setText(endpoint);
        apiEndPointEdit.setText(endpoint);
    }

    private void showAppVersion() {
        versionNumber.setText(a(R.string.debug_app_version_number, new Object[]{"5.67.3"}));
    }

    private void showAndroidVersion() {
        androidVersion.setText(a(R.string.debug_android_version_value, new Object[]{Integer.valueOf(Build.VERSION.SDK_INT)}));
    }

    private void showPhoneModel() {
        phoneModel.setText(a(R.string.debug_phone_model_value, new Object[]{Build.MANUFACTURER, Build.MODEL}));
    }

    /**
     * Falls back to debug_value_na in three cases: a() returns null, no TelephonyManager is
     * obtained, or the operator name is null or empty. Otherwise the name is shown as is.
     */
    private void showCarrier() {
        if (a() == null) {
            carrier.setText(R.string.debug_value_na);
            return;
        }

        TelephonyManager tm = (TelephonyManager) a().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            carrier.setText(R.string.debug_value_na);
            return;
        }

        String carrierString = tm.getNetworkOperatorName();

        if (TextUtils.isEmpty(carrierString)) {
            carrier.setText(R.string.debug_value_na);
        } else {
            carrier.setText(carrierString);
        }
    }
    /**
     * When debug settings are disabled this returns before showing the container or attaching any
     * listener, so the endpoint row keeps its layout state and cannot be edited.
     */
    private void setupApiEndpointEditing() {
        if (!debugSettings.isEnabled()) {
            return;
        }

        apiEndpointContainer.setVisibility(View.VISIBLE);
        showApiEndpoint();

        // A tap moves the store to its next endpoint and refreshes both the label and the edit
        // field.
        apiEndpoint.setOnClickListener(
                view -> {
                    endpointStore.cycleEndpoint();
                    showApiEndpoint();
                });

        // A long press swaps the label for the edit field. Returning true consumes the event, so
        // the tap listener does not also fire.
        apiEndpoint.setOnLongClickListener(
                view -> {
                    apiEndpoint.setVisibility(View.GONE);
                    apiEndPointEdit.setVisibility(View.VISIBLE);

                    return true;
                });

        // A tap on the surrounding container commits only while the edit field is visible: its
        // text becomes the endpoint and both views are refreshed. Otherwise the tap does nothing.
        debugInfoContainer.setOnClickListener(
                view -> {
                    if (apiEndPointEdit.getVisibility() == View.VISIBLE) {
                        apiEndPointEdit.setVisibility(View.GONE);
                        apiEndpoint.setVisibility(View.VISIBLE);

                        endpointStore.setEndpoint(apiEndPointEdit.getText().toString());
                        showApiEndpoint();
                    }
                });
    }

    @Override
    public Dialog n(Bundle savedInstanceState) {
        View view = View.inflate(a(), R.layout.dialog_debug_info, null);
        unbinder = ButterKnife.bind(this, view);

        // Must precede setupApiEndpointEditing, which reads debugSettings and endpointStore.
        DoorDashApp.getInstance().getAppComponent().inject(this);

        showAppVersion();
        showAndroidVersion();
        showPhoneModel();
        showCarrier();
        setupApiEndpointEditing();

        return new AlertDialog.Builder(a()).setView(view).create();
    }

    @Override
    public void y1() {
        super.y1();
        // Throws if n never set unbinder or if this binding was already cleared.
        unbinder.unbind();
    }

    /**
     * New Relic
     */
    @Override
    protected void C1() {
        // C1 and D1 report start and stop to the GestureObserver singleton after their super
        // calls.
        super.C1();
        GestureObserver.getInstance().onActivityOrFragmentStarted(this);
    }
    @Override
    protected void D1() {
        super.D1();
        GestureObserver.getInstance().onActivityOrFragmentStopped(this);
    }

    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

}
