/*
 * Helps when a customer cannot be reached. It shows the time after which the delivery may be
 * marked unsuccessful, offers call and text buttons, and lets the user abandon the delivery.
 * onModelLoaded stores the task and its delivery id and starts loading contact info; then
 * bindContent sets the customer name, wires the buttons and loads the delivery to get the leave
 * time. Call and text stay disabled until a phone number arrives, and the abandon button stays
 * disabled until the leave time. B1 reloads what is missing, A1 and y1 cancel all pending
 * requests, and y1 also releases the views.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.Analytics;
import com.brarilio.driverapp.helpers.TimeFormatter;
import com.brarilio.driverapp.models.domain.ContactInfo;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.repositories.ContactRepository;
import com.brarilio.driverapp.repositories.DashRepository2;
import com.brarilio.driverapp.tasks.DasherTask;

import f.b.a.a.c;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;
import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;

/**
 * When the customer is unavailable, we display:
 * 1. The amount of time the driver should wait before leaving the order
 * 2. The call and text buttons
 * 3. The mark unsuccessful dropoff button
 */
public class ContactUnavailableCustomerDialog extends BaseDialogFragment {
  @BindView(R.id.leave_time)
  TextView leaveTimeView;

  @BindView(R.id.contact_customer)
  TextView contactCustomer;

  @BindView(R.id.contact_customer_instructions)
  TextView contactCustomerInstructions;

  @BindView(R.id.sms_button)
  Button textButton;

  @BindView(R.id.call_button)
  Button callButton;

  @BindView(R.id.delivery_unsuccessful_button)
  Button deliveryUnsuccessfulButton;

  @BindView(R.id.progress_container)
  FrameLayout progressContainer;

  @Inject
  DashRepository2 repository;

  @Inject
  ContactRepository contactRepository;

  /**
   * Must be set through setAbandonListener before an abandon succeeds, since the success path
   * calls it without a null check.
   */
  private DeliveryAbandonListener abandonListener;

  /**
   * Both are filled by onModelLoaded; B1 and loadContactInfo skip their loads while deliveryId is
   * unset.
   */
  private String deliveryId = null;
  private DasherTask task = null;

  private Unbinder unbinder;

  /**
   * Each button has its own slot, so a new tap cancels only that button's earlier request and not
   * the others.
   */
  private Disposable callDisposable = null;
  private Disposable textDisposable = null;
  private Disposable abandonDisposable = null;

  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Null until contact info loads; B1 uses that to decide whether to fetch it again.
   */
  private String phoneNumber;

  public static ContactUnavailableCustomerDialog newInstance(DasherTask task) {
    Bundle args = new Bundle();
    args.putString("EXTRA_TASK_ID", task.getId());

    ContactUnavailableCustomerDialog fragment = new ContactUnavailableCustomerDialog();
    fragment.m(args);

    return fragment;
  }

  private void loadCustomer() {
    if (isDetached()) {
      return;
    }
    disposables.add(
        deliveryRepository.getDelivery(deliveryId)
        .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .d(deliveryIdResult -> {
          // Only a successful result that carries a value yields a leave time; anything else calls
          // V1 and closes the dialog.
          if (deliveryIdResult.d() && deliveryIdResult.c() != null) {
            Delivery delivery = (Delivery) deliveryIdResult.c();
            showLeaveTime(delivery.leaveTimeSeconds);
          } else {
            V1();
            dismiss();
          }
        })
    );
  }

  private void loadContactInfo() {
    if (deliveryId == null) {
      return;
    }

    disposables.add(
        contactRepository.getContactInfo(deliveryId)
          .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).a((result) -> {
            if (result.d()) {
              ContactInfo info = result.c();
              // The number is stored before the buttons are enabled, so dialCustomer and openSms
              // see it on the first tap.
              phoneNumber = info.getPhoneNumber();
              callButton.setEnabled(true);
              textButton.setEnabled(true);
            } else {
              // A failed result and a stream error both show the message and close with state loss
              // allowed, so closing still works after the activity state has been saved.
              Toast.makeText(getActivity(), result.b().getMessage(), Toast.LENGTH_LONG).show();
              dismissAllowingStateLoss();
            }
          }, (error) -> {
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
            dismissAllowingStateLoss();
          }));
  }

  private void bindContent() {
    String customer = a(R.string.self_help_customer_unavailable_contact_customer, task.getDelivery().getCustomerName());
    contactCustomer.setText(customer);

    callButton.setOnClickListener(v -> {
      if (isDetached()) {
        return;
      }
      onCallClicked();
    });
    // Stays disabled until loadContactInfo succeeds and re-enables both contact buttons.
    callButton.setEnabled(false);

    textButton.setOnClickListener(v -> {
      if (isDetached()) {
        return;
      }
      onTextClicked();
    });
    textButton.setEnabled(false);

    deliveryUnsuccessfulButton.setOnClickListener(v -> {
      if (isDetached()) {
        return;
      }
      onAbandonClicked();
    });

    loadCustomer();
  }

  private void onCallClicked() {
    disposeCall();
    callDisposable = repository.getCurrentDash()
        .f(c::a)
        .h(c::a)
        .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .d(dashResult -> {
          Analytics.trackCallCustomer(task, dashResult.c());
          dialCustomer();
        });
  }

  private void onTextClicked() {
    disposeText();
    textDisposable = repository.getCurrentDash()
        .f(c::a)
        .h(c::a)
        .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .d(dashResult -> {
          Analytics.trackTextCustomer(task, dashResult.c());
          openSms();
        });
  }

  private void onAbandonClicked() {
    disposeAbandon();
    // The button is swapped for the progress view, so it cannot be tapped again while the request
    // runs.
    showProgress(true);
    abandonDisposable = repository.getCurrentDash()
        .f(c::a)
        .h(c::a)
        .a(dashResult -> {
          Analytics.trackDeliveryUnsuccessful(task, dashResult.c());
          return deliveryRepository.abandonDelivery(task.getDeliveryId());
        })
        .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .a(dashResult -> {
          // On success the listener takes over and the progress view stays shown; on failure or
          // error a toast appears and the button comes back.
          if (dashResult.d()) {
            abandonListener.onDeliveryAbandoned();
          } else {
            Toast.makeText(getActivity(), R.string.self_help_customer_unavailable_abandon_delivery_failed, Toast.LENGTH_SHORT).show();
            showProgress(false);
          }
        }, (error) -> {
          Toast.makeText(getActivity(), R.string.self_help_customer_unavailable_abandon_delivery_failed, Toast.LENGTH_SHORT).show();
          showProgress(false);
        });
  }

  void setAbandonListener(DeliveryAbandonListener listener) {
    this.abandonListener = listener;
  }

  private void showLeaveTime(int leaveTimeInSeconds) {
    AbstractInstant leaveTimeDateTime = DateTime.now().h(leaveTimeInSeconds);

    String formattedLeaveTimeText = TimeFormatter.formatTime(leaveTimeDateTime.toDate());
    leaveTimeView.setText(formattedLeaveTimeText);

    String instructions = a(R.string.self_help_customer_unavailable_contact_instructions, formattedLeaveTimeText);
    contactCustomerInstructions.setText(instructions);

    boolean allowAbandon = DateTime.now().c(leaveTimeDateTime);
    if (allowAbandon) {
      deliveryUnsuccessfulButton.setEnabled(true);
    } else {
      deliveryUnsuccessfulButton.setEnabled(false);
      // Enable the abandon button when the leave time is reached
      deliveryUnsuccessfulButton.postDelayed(() -> {
        // After unbind this field is null, so a runnable that fires after the views are released
        // does nothing.
        if (deliveryUnsuccessfulButton != null) {
          deliveryUnsuccessfulButton.setEnabled(true);
        }
      }, leaveTimeInSeconds * 1000);
    }
  }

  private void showProgress(boolean show) {
    if (show) {
      // The two views swap, so this method never shows the abandon button and the progress view
      // together.
      deliveryUnsuccessfulButton.setVisibility(View.GONE);
      progressContainer.setVisibility(View.VISIBLE);
    } else {
      deliveryUnsuccessfulButton.setVisibility(View.VISIBLE);
      progressContainer.setVisibility(View.GONE);
    }
  }

  private void dialCustomer() {
    // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
    Uri uri = Uri.parse("tel:" + phoneNumber);
    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
    getActivity().startActivity(intent);
  }

  private void openSms() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // An sms: URI with ACTION_VIEW opens a messaging app addressed to the customer's number.
    intent.setData(Uri.parse("sms:" + phoneNumber));
    getActivity().startActivity(intent);
  }

  private void disposeAll() {
    // clear keeps the composite reusable, which B1 relies on when it reloads after A1.
    disposables.clear();
    disposeCall();
    disposeText();
    disposeAbandon();
  }

  private void disposeCall() {
    if (callDisposable != null && !callDisposable.isDisposed()) {
      callDisposable.dispose();
    }
  }

  private void disposeText() {
    if (textDisposable != null && !textDisposable.isDisposed()) {
      textDisposable.dispose();
    }
  }

  private void disposeAbandon() {
    if (abandonDisposable != null && !abandonDisposable.isDisposed()) {
      abandonDisposable.dispose();
    }
  }

  @Override
  public void A1() {
    super.A1();
    disposeAll();
  }

  @Override
  public void B1() {
    super.B1();
    // Coming back to this state refetches the delivery for the leave time, but fetches contact
    // info only if no number is stored yet.
    if (!TextUtils.isEmpty(deliveryId)) {
      loadCustomer();
      if (phoneNumber == null) {
        loadContactInfo();
      }
    }
  }

  @Override
  public View a(LayoutInflater inflater,
                ViewGroup container,
                Bundle savedInstanceState) {
    super.a(inflater, container, savedInstanceState);

    View contentView = inflater.inflate(R.layout.dialog_contact_customer_marketplace, container, false);
    this.unbinder = ButterKnife.bind(this, contentView);

    return contentView;
  }

  @Override
  public void c(Bundle savedInstanceState) {
    super.c(savedInstanceState);
    DoorDashApp.getInstance().getAppComponent().inject(this);
  }

  @Override
  public void y1() {
    // Requests are cancelled before unbinding, so no callback touches views that have already been
    // nulled.
    disposeAll();

    // unbinder is null if the view method never ran, so this check skips unbinding in that case.
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.y1();
  }

  @Override
  protected void onModelLoaded(DasherTask task) {
    if (task == null) {
      return;
    }
    this.task = task;
    // deliveryId is set before loadContactInfo runs, because that method returns early while it is
    // null.
    deliveryId = task.getDeliveryId();
    loadContactInfo();
    bindContent();
  }
}
