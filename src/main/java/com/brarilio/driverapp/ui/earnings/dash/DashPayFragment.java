/*
 * Shows one dash's earnings: a summary block and a list of per-delivery pay rows. newInstance puts
 * the pay data in the arguments. onAttach injects the presenter from the app component, onCreate
 * gives the presenter this view and the arguments, and onViewCreated binds the widgets, sets up
 * the RecyclerView with an EarningsDashAdapter and calls load. The presenter then calls
 * showProgress, followed by showSummary, showDeliveries and hideProgress on success, or showError
 * and hideProgress on failure.
 */
package com.brarilio.driverapp.ui.earnings.dash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.DeliverySummary;
import com.brarilio.driverapp.core.models.domain.MonetaryFields;
import com.brarilio.driverapp.core.models.domain.PayData;
import com.brarilio.driverapp.ui.BaseDialogFragment;

import java.util.List;

public class DashPayFragment extends BaseDialogFragment implements DashPayView {

  /**
   * Must equal the key DashPayPresenter reads in attachView; each class declares the same string
   * separately.
   */
  private static final String ARG_DASH_PAY = "arg-dash-pay";

  /**
   * Set during injection in onAttach, which runs before onCreate uses it.
   */
  DashPayPresenter presenter;

  private EarningsDashAdapter deliveriesAdapter;
  private TextView dashDateText;
  private TextView earningsTotalText;
  private TextView startTimeText;
  private TextView endTimeText;
  private TextView activeTimeText;
  private TextView dashTimeText;
  private TextView deliveriesNumberText;

  public static BaseDialogFragment newInstance(final PayData.DashPayData payData) {
    final Bundle bundle = new Bundle();

    bundle.putParcelable(ARG_DASH_PAY, payData);

    final DashPayFragment fragment = new DashPayFragment();

    fragment.setArguments(bundle);

    return fragment;

  }

  @Override
  public void showDeliveries(List<DeliverySummary> deliveries, PayData.DashPayData payData, boolean showPostTip) {
    // The extra pay comes from the dash-level pay data, not from the deliveries list.
    MonetaryFields tipValue = payData.getAdditionalDashPayMonetaryFields();
    // The adapter receives the post-tip flag, the mapped deliveries, the dash-level additional pay
    // and its monetary fields. It must already exist, which holds because load runs only after it
    // is created.
    deliveriesAdapter.updateItems(
        showPostTip,
        deliveries,
        payData.getAdditionalDashPay(),
        tipValue
    );
  }

  @Override
  public void showError(final String errorText) {
    Toast.makeText(getContext(), errorText, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showSummary(DashSummaryViewState upcomingDashState) {
    dashDateText.setText(upcomingDashState.getDate());
    earningsTotalText.setText(upcomingDashState.getEarningsTotal());
    startTimeText.setText(upcomingDashState.getStartTime());
    endTimeText.setText(upcomingDashState.getEndTime());
    activeTimeText.setText(upcomingDashState.getActiveTimeDuration());
    dashTimeText.setText(upcomingDashState.getDashTimeDuration());
    deliveriesNumberText.setText(upcomingDashState.getDeliveriesNumber());
  }

  @Override
  public void hideProgress() {
    // Progress display is handled by BaseDialogFragment's showLoading.
    showLoading(false);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection happens here so the presenter is ready by onCreate.
    DoorDashApp.getInstance().getAppComponent().injectDashPayFragment(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // attachView throws IllegalArgumentException when the arguments lack the pay data, so a
    // fragment built without newInstance fails at this point.
    presenter.attachView(this, getArguments());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_dash_dynamic_pay_deliveries, container, false);
  }

  @Override
  public void onPause() {
    super.onPause();
    // The fragment pauses first and then notifies the presenter.
    presenter.onPause();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    dashDateText = view.findViewById(R.id.dash_date);
    earningsTotalText = view.findViewById(R.id.earnings_total);
    startTimeText = view.findViewById(R.id.start_time_value);
    endTimeText = view.findViewById(R.id.end_time_value);
    activeTimeText = view.findViewById(R.id.active_time_value);
    dashTimeText = view.findViewById(R.id.dash_time_value);
    deliveriesNumberText = view.findViewById(R.id.deliveries_number_value);

    // The adapter must exist before load, because showDeliveries writes into it.
    deliveriesAdapter = new EarningsDashAdapter();

    final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    final RecyclerView recyclerView = view.findViewById(R.id.delivery_pay_recycler);

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(deliveriesAdapter);


    // Called last, because every callback touches the text views and adapter assigned above. A
    // recreated view reloads the data.
    presenter.load();
  }

  @Override
  public void showProgress() {
    showLoading(true);
  }



}
