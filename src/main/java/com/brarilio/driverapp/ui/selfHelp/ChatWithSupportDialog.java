/*
 * Shows a support-chat prompt for one task. The title and description come from resource ids
 * passed at creation. The chat button first fetches the current dash, then logs an analytics event
 * chosen by the description, then asks the navigator to open the chat. Creation goes through
 * newInstance, which stores the task id and both resource ids in the arguments; the view method
 * reads the ids back, and onModelLoaded supplies the task that setupViews needs. Only one dash
 * request is tracked at a time, and y1 cancels it before releasing the bound views.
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
import com.brarilio.driverapp.analytics.Analytics;
import com.brarilio.driverapp.helpers.SelfHelpNavigator;
import com.brarilio.driverapp.models.domain.Dash;
import com.brarilio.driverapp.repositories.DashRepository2;
import com.brarilio.driverapp.tasks.DasherTask;

import f.b.a.a.c;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Dialog that lets the dasher start a chat with support.
 */
public class ChatWithSupportDialog extends BaseDialogFragment {
  @BindView(R.id.title)
  TextView titleView;

  @BindView(R.id.description)
  TextView descriptionView;

  @BindView(R.id.chat_button)
  Button chatButton;

  /**
   * Read from the arguments in the view method, and used both for display and by trackOrderIssue
   * to pick the analytics event.
   */
  private int titleResId;
  private int descriptionResId;

  @Inject
  SelfHelpNavigator navigator;

  @Inject
  DashRepository2 repository;

  private Unbinder unbinder;

  private Disposable disposable = null;

  public static ChatWithSupportDialog newInstance(DasherTask task, int titleId, int descriptionId) {
    Bundle args = new Bundle();
    args.putString("EXTRA_TASK_ID", task.getId());
    args.putInt("ARGUMENT_TITLE_ID", titleId);
    args.putInt("ARGUMENT_DESCRIPTION_ID", descriptionId);

    ChatWithSupportDialog fragment = new ChatWithSupportDialog();
    fragment.m(args);
    return fragment;
  }

  private void setupViews(DasherTask task) {
    titleView.setText(titleResId);
    descriptionView.setText(descriptionResId);
    // Listeners are attached only when a non-null task arrives, so before that the button has no
    // handler.
    chatButton.setOnClickListener(v -> {
      if (isDetached()) {
        return;
      }

      // Each tap cancels any earlier request that is still running, so overlapping taps leave only
      // the latest one active.
      setDisposable(repository.getCurrentDash()
          .f(c::a)
          .h(c::a)
          .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .d(dashResult -> {
            trackOrderIssue(task, dashResult.c());
            navigator.startChat(getActivity(), task.getDelivery(), this::S1);
          }));
    });
  }

  @Override
  public void c(Bundle savedInstanceState) {
    super.c(savedInstanceState);
    DoorDashApp.getInstance().getAppComponent().inject(this);
  }

  @Override
  public void y1() {
    super.y1();
    setDisposable(null);
    unbinder.unbind();
  }

  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.a(inflater, container, savedInstanceState);
    View contentView = inflater.inflate(R.layout.dialog_chat_with_support, container, false);
    this.unbinder = ButterKnife.bind(this, contentView);

    Bundle bundle = getArguments();
    // Without arguments there are no resource ids to show, so the dialog closes itself.
    if (bundle != null) {
      titleResId = bundle.getInt("ARGUMENT_TITLE_ID");
      descriptionResId = bundle.getInt("ARGUMENT_DESCRIPTION_ID");
    } else {
      dismiss();
    }

    return contentView;
  }

  @Override
  protected void onModelLoaded(DasherTask task) {
    if (task != null) {
      setupViews(task);
    }
  }

  private void trackOrderIssue(DasherTask task, Dash dash) {
    // Example: a dialog built with the large-order description logs the large-order chat event;
    // any other description logs nothing.
    if (descriptionResId == R.string.self_help_customer_unavailable_alcohol_order) {
      Analytics.trackAlcoholOrderChat(task, dash);
    } else if (descriptionResId == R.string.self_help_customer_unavailable_large_order) {
      Analytics.trackLargeOrderChat(task, dash);
    }
  }

  private void setDisposable(Disposable disposable) {
    // A subscription that is absent or already disposed is skipped; passing null, as y1 does,
    // simply cancels the current one.
    if (this.disposable != null && !this.disposable.isDisposed()) {
      this.disposable.dispose();
    }
    this.disposable = disposable;
  }
}
