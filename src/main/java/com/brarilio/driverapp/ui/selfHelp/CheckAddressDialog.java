/*
 * Asks the user to confirm a customer address and reports the answer through a callback set by
 * setListener. Continue reports at once when the delivery already shows an arrival at the
 * customer. Otherwise it first marks the arrival through the delivery repository, reports only
 * after that succeeds, and calls V1 on failure. Click listeners are attached only after
 * onModelLoaded receives a non-null task, and A1 clears any arrival requests still pending.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.tasks.DasherTask;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

public class CheckAddressDialog extends BaseDialogFragment {
  private static final String EXTRA_TITLE_ID = "EXTRA_TITLE_ID";

  @BindView(R.id.title)
  TextView title;

  @BindView(R.id.cancel_button)
  Button cancelButton;

  @BindView(R.id.continue_button)
  Button continueButton;

  private Unbinder unbinder;
  private CheckAddressCallback listener;
  /**
   * Collects arrival requests so A1 can cancel any that are still running; clear, unlike dispose,
   * leaves it usable for later taps.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  public static CheckAddressDialog newInstance(DasherTask task, int titleId) {
    Bundle args = new Bundle();
    args.putString("EXTRA_TASK_ID", task.getId());
    args.putInt(EXTRA_TITLE_ID, titleId);
    CheckAddressDialog fragment = new CheckAddressDialog();
    fragment.m(args);
    return fragment;
  }

  private void setupClickListeners(DasherTask task) {
    cancelButton.setOnClickListener(v -> {
      // With no listener set, both buttons do nothing.
      if (listener != null) {
        listener.onCancel();
      }
    });

    continueButton.setOnClickListener(v -> {
      if (listener != null) {
        Delivery delivery = task.getDelivery();
        // Either flag counts as already arrived, which avoids a second arrival request for the
        // same delivery.
        if (delivery.arrivedAtCustomer || delivery.isArrivalRecorded()) {
          listener.onContinue();
        } else {
          disposables.add(deliveryRepository.markArrivedAtCustomer(task.getDeliveryId())
              .b(Schedulers.io())
              .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .a(dashResult -> listener.onContinue(),
                  throwable -> V1()));
        }
      }
    });
  }

  @Override
  public void A1() {
    super.A1();
    disposables.clear();
  }

  @Override
  public void c(Bundle savedInstanceState) {
    super.c(savedInstanceState);
    DoorDashApp.getInstance().getAppComponent().inject(this);
  }

  @Override
  public void y1() {
    super.y1();

    unbinder.unbind();
  }

  @Override
  public View a(LayoutInflater inflater,
                ViewGroup container,
                Bundle savedInstanceState) {
    // When the base class returns a view, it is used unchanged, and this dialog's layout, bindings
    // and title are skipped.
    View contentView = super.a(inflater, container, savedInstanceState);
    if (contentView != null) {
      return contentView;
    }
    contentView = inflater.inflate(R.layout.dialog_check_address, container, false);
    unbinder = ButterKnife.bind(this, contentView);

    // The title is a string resource id that newInstance stored under EXTRA_TITLE_ID.
    int titleId = getArguments().getInt(EXTRA_TITLE_ID);
    title.setText(titleId);

    return contentView;
  }

  @Override
  protected void onModelLoaded(DasherTask task) {
    if (task != null) {
      setupClickListeners(task);
    }
  }

  public void setListener(CheckAddressCallback listener) {
    this.listener = listener;
  }

  public interface CheckAddressCallback {
    void onCancel();

    void onContinue();
  }
}
