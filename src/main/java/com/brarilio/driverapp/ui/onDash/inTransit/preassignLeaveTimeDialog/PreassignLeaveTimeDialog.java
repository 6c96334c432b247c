/*
 * Shows a pre-assigned dasher when to start driving and when the order is ready. onCreateDialog
 * inflates the layout, binds the views, and builds a Dagger component from the delivery id in the
 * arguments. Only after that does it start the presenter, which drives the view through the
 * PreassignLeaveTimeView methods: progress, title, footer, times and the running-late flag.
 * Lifecycle calls are passed on to the presenter, and onDestroy stops it before unbinding the
 * views.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.preassignLeaveTimeDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.ui.onDash.inTransit.d.DaggerPreassignLeaveTimeComponent;
import com.brarilio.driverapp.ui.onDash.inTransit.d.PreassignLeaveTimeModule;
import com.brarilio.driverapp.ui.onDash.inTransit.d.PreassignLeaveTimePresenter;
import com.brarilio.driverapp.ui.onDash.inTransit.d.PreassignLeaveTimeView;

import java.util.Date;

/**
 * Tells a dasher assigned ahead of time when to leave for the store: the presenter compares the
 * route time from here to the store with the time the order is ready and shows either when to
 * start driving or by how much the dasher runs late.
 */
public class PreassignLeaveTimeDialog extends DialogFragment implements PreassignLeaveTimeView {

  private static final String ARG_DELIVERY_ID = "arg_delivery_id";

  public PreassignLeaveTimePresenter presenter;

  ProgressBar loadingIndicator;
  RelativeLayout timelineView;
  TextView drivingTitle;
  TextView startDrivingTime;
  TextView drivingText;
  TextView pickupTime;
  TextView pickupText;

  private Unbinder unbinder;

  /**
   * The delivery id is kept in the arguments, so it survives the fragment being recreated, and
   * onCreateDialog reads it back with requireArguments.
   */
  public static PreassignLeaveTimeDialog newInstance(String deliveryId) {
    Bundle args = new Bundle();
    args.putString(ARG_DELIVERY_ID, deliveryId);
    PreassignLeaveTimeDialog dialog = new PreassignLeaveTimeDialog();
    dialog.setArguments(args);
    return dialog;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View view = View.inflate(requireContext(), R.layout.dialog_preassign_leave_time, null);
    unbinder = ButterKnife.bind(this, view);
    DaggerPreassignLeaveTimeComponent.builder()
        .module(new PreassignLeaveTimeModule(this, requireArguments().getString(ARG_DELIVERY_ID), requireContext()))
        .appComponent(DoorDashApp.getInstance().getAppComponent())
        .build()
        .inject(this);
    // The presenter starts only after the views are bound and inject has run, so the view calls it
    // makes reach bound fields.
    presenter.onCreate();
    return new AlertDialog.Builder(requireContext()).setView(view).create();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override
  public void onPause() {
    // The presenter pauses before the fragment does. In onDestroy it is destroyed before the views
    // are unbound, so its last calls still reach bound views.
    presenter.onPause();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    presenter.onDestroy();
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.onDestroy();
  }

  void clickOk() {
    presenter.dismiss();
  }

  @Override
  public void setDelivery(Delivery currentDelivery) {
    pickupText.setText(currentDelivery.getRestaurantName());
    Date readyTime = DeliveryLabels.getRelevantDate(currentDelivery);
    // With no relevant date, the pickup time keeps whatever text the layout gives it.
    if (readyTime != null) {
      // getTimeFormat follows the device's 12- or 24-hour setting, so the same time can show as
      // 6:30 PM or as 18:30.
      pickupTime.setText(DateFormat.getTimeFormat(requireContext()).format(readyTime));
    }
  }

  @Override
  public void setEstimatedArrivalTime(Date date) {
    startDrivingTime.setText(DateFormat.getTimeFormat(requireContext()).format(date));
  }

  @Override
  public void hideProgress() {
    // Exactly one of the loading indicator and the timeline is visible; showProgress does the
    // reverse.
    loadingIndicator.setVisibility(View.GONE);
    timelineView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showProgress() {
    loadingIndicator.setVisibility(View.VISIBLE);
    timelineView.setVisibility(View.GONE);
  }

  @Override
  public void close() {
    // dismissAllowingStateLoss does not throw when the presenter closes the dialog after the
    // fragment's state has been saved.
    dismissAllowingStateLoss();
  }

  @Override
  public void setFooter(String text) {
    drivingText.setText(text);
  }

  @Override
  public void setRunningLate(boolean isLate) {
    // When the dasher is late, only the start-driving time is hidden. The title and footer stay as
    // the presenter set them.
    startDrivingTime.setVisibility(isLate ? View.GONE : View.VISIBLE);
  }

  @Override
  public void setTitle(String title) {
    drivingTitle.setText(title);
  }
}
