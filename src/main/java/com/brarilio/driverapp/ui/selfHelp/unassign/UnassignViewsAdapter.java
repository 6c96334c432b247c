/*
 * Shows a selectable list of unassign reasons between a header row and a submit button, then sends
 * the chosen reason to unassign the order. Position 0 is the header, the last position is the
 * submit button, and reason i sits at position i + 1. A tap on a reason stores its position in
 * selectedPosition, and refreshItemStates repaints the rows already bound, which are tracked in
 * viewHolders. Submit opens a confirm dialog through confirmUnassign; confirming runs
 * submitReason, which calls the task manager and reports the outcome to the fragment. Pending
 * RxJava work stays in disposables until dispose is called.
 */
package com.brarilio.driverapp.ui.selfHelp.unassign;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.analytics.theme.ContextExtensionsKt;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.core.models.domain.UnassignReason;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.di.ExperimentZipperKt;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.common.HeaderViewHolder;
import com.brarilio.driverapp.ui.common.SubmitButtonViewHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnassignViewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final String TAG = "UnassignViewsAdapter";

  private final UnassignFragment2 listener;
  /**
   * Maps each adapter position to the holder last bound there, so refreshItemStates and
   * submitReason can reach rows without a rebind; only rows bound at least once appear.
   */
  private Map<Integer, RecyclerView.ViewHolder> viewHolders = new HashMap<>();
  private final Activity activity;
  private final List<UnassignReason> reasons;
  private final String orderId;
  /**
   * Adapter position of the chosen reason row, or -1 when nothing is chosen; the submit button is
   * enabled only while this is not -1.
   */
  private int selectedPosition = -1;
  private final DasherExperimentHelper featureFlags;
  private final DashManager orderRepository;
  private final TaskManager dashManager;
  private CompositeDisposable disposables = new CompositeDisposable();

  UnassignViewsAdapter(
      final Activity activity,
      final UnassignFragment2 listener,
      final String orderId,
      final List<UnassignReason> reasons,
      DasherExperimentHelper featureFlags,
      DashManager orderRepository,
      TaskManager dashManager) {
    this.activity = activity;
    this.listener = listener;
    this.orderId = orderId;
    this.reasons = reasons;
    this.featureFlags = featureFlags;
    this.orderRepository = orderRepository;
    this.dashManager = dashManager;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    // View type numbers come from getItemViewType: 1 is the header, 2 a reason row, 3 the submit
    // button; any other value is logged and no holder is returned.
    switch (viewType) {
      case 1:
        return new HeaderViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false));
      case 2:
        return new ReasonViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.unassign_reason, parent, false));
      case 3:
        return new SubmitButtonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_submit_button, parent, false));
      default:
        Logger.verbose(TAG, "onCreateViewHolder: Received an invalid viewType: %d", viewType);
        return null;
    }
  }

  @Override
  public int getItemViewType(final int position) {
    // With three reasons there are five rows: 0 is the header (1), 1 to 3 are reasons (2) and 4 is
    // the button (3). With no reasons only rows 0 and 1 exist, the header and the button.
    if (position == 0) {
      return 1;
    } else if (position == getItemCount() - 1) {
      return 3;
    } else {
      return 2;
    }
  }

  /**
   * clear cancels pending subscriptions but leaves the container usable, so later taps can still
   * add new work.
   */
  public void dispose() {
    disposables.clear();
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    // A recycled holder may still be stored under its old position; removing it from the values
    // first keeps one holder from being listed at two positions.
    viewHolders.values().remove(viewHolder);
    viewHolders.put(position, viewHolder);
    switch (getItemViewType(position)) {
      case 1:
        ((HeaderViewHolder) viewHolder).setHeaderText(activity.getString(R.string.unassign_title));
        break;
      case 2:
        ReasonViewHolder reasonHolder = (ReasonViewHolder) viewHolder;

        reasonHolder.reasonContainer
            .setOnClickListener(
                v -> {
                  // Reads the position at tap time rather than the bound position, because the
                  // holder may have moved since binding; tapping the chosen row again clears the
                  // choice.
                  final int updatedAdapterPosition = reasonHolder.getAdapterPosition();
                  selectedPosition = selectedPosition == updatedAdapterPosition ? -1 : updatedAdapterPosition;

                  refreshItemStates();
                });

        // Reason rows start at position 1, so position - 1 indexes into reasons.
        reasonHolder.reasonText.setText(reasons.get(position - 1).getValue());
        reasonHolder.reasonText.setTextColor(
            ContextExtensionsKt.getColorFromAttr(
                activity,
                position == selectedPosition ? R.attr.colorControlActivated : R.attr.colorControlNormal));

        // The last reason carries a free-text detail field.
        if (position == getItemCount() - 2) {
          // With three reasons getItemCount() is 5, so this branch runs for position 3, the third
          // reason.
          EditText reasonDetail = reasonHolder.reasonDetail;
          reasonDetail.setVisibility(View.VISIBLE);
          // Enabled only while this row is selected; refreshItemStates keeps it in step.
          reasonDetail.setEnabled(position == selectedPosition);
        } else {
          // Hiding and disabling the field here also resets a recycled holder that last showed it.
          reasonHolder.reasonDetail.setVisibility(View.GONE);
          reasonHolder.reasonDetail.setEnabled(false);
        }
        break;
      case 3:
        SubmitButtonViewHolder submitButtonViewHolder = (SubmitButtonViewHolder) viewHolder;
        submitButtonViewHolder.getSubmitButton().setEnabled(selectedPosition != -1);

        submitButtonViewHolder
            .getSubmitButton()
            .setOnClickListener(view -> confirmUnassign());
        break;
    }
  }

  @Override
  public int getItemCount() {
    return reasons.size() + 2;
  }

  /**
   * Runs only from the confirm dialog. The choice can be cleared while the dialog is pending; then
   * nothing is sent.
   */
  private void submitReason() {
    if (selectedPosition == -1) {
      return;
    }
    String toSubmit;
    // This can be null when the chosen row's holder was later bound to another position and
    // dropped from viewHolders; the detail is then sent as empty.
    ReasonViewHolder selectedHolder = (ReasonViewHolder) viewHolders.get(selectedPosition);

    if (selectedPosition == getItemCount() - 2) {
      // Joins the reason name and the typed detail with an underscore: a name OTHER with the
      // detail flat tire gives OTHER_flat tire.
      toSubmit =
          String.format(
              "%s_%s",
              reasons.get(selectedPosition - 1).getName(),
              selectedHolder != null ? selectedHolder.reasonDetail.getText() : "");
    } else {
      toSubmit = reasons.get(selectedPosition - 1).getName();
    }

    Logger.info(TAG, "Submitting the reason %s", toSubmit);
    AnalyticsEvents.unassignTapUnassign(orderId, toSubmit);
    ((AbstractToolbarActivity) activity).showProgressDialog(activity.getString(R.string.unassign_view_progress_text));

    // The request runs on the io scheduler and the result is handled on the main thread, where
    // Android views may be touched.
    disposables.add(
            dashManager
                    .unassignDelivery(orderId, toSubmit)
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            status -> {
                              if (listener == null) {
                                return;
                              }

                              // Maps the returned status to OutcomeStatus success or failure,
                              // carrying the status error on failure.
                              if (status.isSuccess()) {
                                listener.onUnassignCompleted(OutcomeStatus.success());
                              } else {
                                listener.onUnassignCompleted(OutcomeStatus.failure(status.getError()));
                              }
                            }));
  }

  private void confirmUnassign() {
      // Waits for both the rollout experiment flag and the current dash before building the
      // dialog; if the combined lookup fails, the error branch shows a toast and no dialog.
      disposables.add(
              ExperimentZipperKt.zipExperiments(
                      featureFlags.getBooleanExperiment("consecutive_unfulfilled_deliveries_rollout"),
                      orderRepository.requireCurrentDash())
                      .subscribeOn(Schedulers.io())
                      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                      .subscribe(
                              (pair) -> {
                                          ScheduledDelivery currentDelivery = pair.getSecond();
                                          String dialogTitle;
                                          String dialogMessage;
                                          String dialogPositiveButton;

                                          // These defaults apply unless the experiment is on and
                                          // the pickup count is 1 or 2.
                                          dialogPositiveButton = activity.getString(R.string.button_confirm);
                                          dialogMessage = activity.getString(R.string.unassign_confirm_message);
                                          dialogTitle = activity.getString(R.string.unassign_title);

                                          Outcome<Boolean> isFeatureEnabled = pair.getFirst();

                                          // The flag counts as on only when the lookup succeeded
                                          // and carried a non-null true; any other outcome keeps
                                          // the default text.
                                          if (isFeatureEnabled.isSuccess() && isFeatureEnabled.getValue() != null && isFeatureEnabled.getValue()) {
                                            // A pickup count of 1 swaps the title and message; 2
                                            // also swaps the positive button label; other counts
                                            // keep the defaults.
                                            if (currentDelivery.getPickupCount() == 1) {
                                              dialogMessage = activity.getString(R.string.unassign_warning_2);
                                              dialogTitle = activity.getString(R.string.accept_decline_warning_second_title);
                                            } else if (currentDelivery.getPickupCount() == 2) {
                                              dialogMessage = activity.getString(R.string.unassign_warning_3);
                                              dialogTitle = activity.getString(R.string.accept_decline_warning_last_title);
                                              dialogPositiveButton = activity.getString(R.string.accept_decline_button_check_out);
                                            }
                                          }

                                          AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                          builder.setTitle(dialogTitle);
                                          builder.setMessage(dialogMessage);
                                          // Only the positive button submits; cancel passes no
                                          // listener, so it just closes the dialog.
                                          builder.setPositiveButton(dialogPositiveButton, (dialog, which) -> submitReason());
                                          builder.setNegativeButton(R.string.button_cancel, null);
                                          builder.show();
                                        },
                                error -> {
                                  Logger.verbose(TAG, "Unable to unassign an order! getCurrentDash failed.");
                                  Toast.makeText(activity, R.string.error_generic_try_again, Toast.LENGTH_LONG).show();
                                }
                        )
      );
    }

  private void refreshItemStates() {
    SubmitButtonViewHolder submitButtonHolder = null;
    for (int position : viewHolders.keySet()) {
      final RecyclerView.ViewHolder viewHolder = viewHolders.get(position);
      // Only rows in viewHolders are updated here; rows bound later take their colour and enabled
      // state from onBindViewHolder, which reads the same selectedPosition.
      switch (getItemViewType(position)) {
        case 2:
          ReasonViewHolder reasonHolder = (ReasonViewHolder) viewHolder;
          if (position == selectedPosition) {
            Logger.info(TAG, "Updating item at position %d", selectedPosition);
            reasonHolder.reasonText.setTextColor(
                ContextExtensionsKt.getColorFromAttr(activity, R.attr.colorControlActivated));
            if (position == getItemCount() - 2) {
              reasonHolder.reasonDetail.setEnabled(true);
            }
          } else {
            reasonHolder.reasonText.setTextColor(
                ContextExtensionsKt.getColorFromAttr(activity, R.attr.colorControlNormal));
            reasonHolder.reasonDetail.setEnabled(false);
          }
          break;
        case 3:
          submitButtonHolder = (SubmitButtonViewHolder) viewHolder;
          break;
        default:
          break;
      }
    }

    // Left unchanged when the submit row has not been bound; its next bind reads selectedPosition.
    if (submitButtonHolder != null) {
      submitButtonHolder.getSubmitButton().setEnabled(selectedPosition != -1);
    }
  }

  /**
   * Looks up the three child views once per holder; the layout must contain the reasonContainer,
   * reason and reasonDetail ids.
   */
  public static class ReasonViewHolder extends RecyclerView.ViewHolder {
    View reasonContainer;
    TextView reasonText;
    EditText reasonDetail;

    public ReasonViewHolder(View itemView) {
      super(itemView);
      reasonContainer = itemView.findViewById(R.id.reasonContainer);
      reasonText = itemView.findViewById(R.id.reason);
      reasonDetail = itemView.findViewById(R.id.reasonDetail);
    }
  }
}
