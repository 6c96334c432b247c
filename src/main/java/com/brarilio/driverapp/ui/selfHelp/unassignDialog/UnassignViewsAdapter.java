/*
 * Builds the unassign-reason list as one header row, one row per reason and a trailing submit row,
 * and tracks a single selected reason by adapter position. Tapping a reason toggles the selection,
 * and refreshSelection restyles the holders cached in viewHolders instead of rebinding. Submit
 * opens a confirmation dialog whose texts depend on the current dash and an experiment. Confirming
 * sends the chosen reason code to dashRepository, with free text for the last reason, and passes
 * the outcome to the fragment. Both requests are held in disposables until dispose clears them.
 */
package com.brarilio.driverapp.ui.selfHelp.unassignDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.experiments.ExperimentChecks;
import com.brarilio.driverapp.experiments.ExperimentProvider;
import com.brarilio.driverapp.repository.DashLocalSource;
import com.brarilio.driverapp.repository.DashRepository;
import com.brarilio.driverapp.models.domain.Dash;
import com.brarilio.driverapp.models.domain.UnassignReason;
import com.brarilio.driverapp.ui.AbstractToolbarActivity;
import com.brarilio.driverapp.ui.common.HeaderViewHolder;
import com.brarilio.driverapp.ui.common.SubmitButtonViewHolder;
import com.brarilio.driverapp.util.Analytics;

import f.b.a.a.c;
import f.b.a.a.d_2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class UnassignViewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final UnassignReasonsFragment fragment;
    private final String orderId;

    /**
     * Maps each bound position to the holder showing it, so selection changes can restyle rows
     * directly. onBindViewHolder keeps each holder under a single key.
     */
    private Map<Integer, RecyclerView.ViewHolder> viewHolders = new HashMap<>();
    /**
     * Holds the adapter position of the chosen reason, or -1 when none is chosen. It is set only
     * by a reason row's click handler.
     */
    private int selectedPosition = -1;
    private final List<UnassignReason> reasons;
    private CompositeDisposable disposables = new CompositeDisposable();

    private final ExperimentProvider experimentProvider;

    private final DashLocalSource dashLocalSource;
    private final DashRepository dashRepository;

    UnassignViewsAdapter(Activity activity, UnassignReasonsFragment fragment, String orderId,
                         List<UnassignReason> reasons, ExperimentProvider experimentProvider,
                         DashLocalSource dashLocalSource,
                         DashRepository dashRepository) {
        this.activity = activity;
        this.fragment = fragment;
        this.orderId = orderId;
        this.reasons = reasons;
        this.experimentProvider = experimentProvider;
        this.dashLocalSource = dashLocalSource;
        this.dashRepository = dashRepository;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The types come from getItemViewType, which returns only 1, 2 or 3. Any other value is
        // logged and yields no holder.
        switch (viewType) {
            case 1:
                viewHolder = new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_header, viewGroup, false));
                break;
            case 2:
                viewHolder = new UnassignReasonViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.unassign_reason, viewGroup, false));
                break;
            case 3:
                viewHolder = new SubmitButtonViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_submit_button, viewGroup, false));
                break;
            default:
                viewHolder = null;
                Logger.error("UnassignViewsAdapter", "onCreateViewHolder: Received an invalid viewType: %d", viewType);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A recycled holder may still be stored under its old position. Removing that entry first
        // keeps each holder under one key, so refreshSelection does not restyle it for a row it no
        // longer shows.
        viewHolders.values().remove(viewHolder);
        viewHolders.put(position, viewHolder);

        switch (getItemViewType(position)) {
            case 1:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
                headerViewHolder.setHeaderText(activity.getString(R.string.unassign_title));
                break;
            case 2:
                final UnassignReasonViewHolder reasonViewHolder = (UnassignReasonViewHolder) viewHolder;

                // The listener is replaced on every bind and reads the holder's m() at click time
                // rather than the bound position. A click on the selected value clears the
                // selection to -1; any other value becomes the selection.
                reasonViewHolder.mReasonContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int reasonPosition = reasonViewHolder.m();
                        selectedPosition = (selectedPosition == reasonPosition) ? -1 : reasonPosition;
                        refreshSelection();
                    }
                });

                // Remove header offset
                reasonViewHolder.mReason.setText(reasons.get(position - 1).getLabel());
                // The colour follows selectedPosition, so a rebound row shows the current choice,
                // not the one it had when it was recycled.
                reasonViewHolder.mReason.setTextColor(activity.getResources().getColor(position == selectedPosition ? R.color.red : R.color.DD_DARK_GRAY));
                // Only the last reason row carries the free-text detail, and it is editable only
                // while that row is selected. With three reasons the count is 5, so the detail
                // shows at position 3.
                if (position == getItemCount() - 2) {
                    reasonViewHolder.mReasonDetail.setVisibility(View.VISIBLE);
                    reasonViewHolder.mReasonDetail.setEnabled(position == selectedPosition);
                } else {
                    reasonViewHolder.mReasonDetail.setVisibility(View.GONE);
                }
                break;
            case 3:
                SubmitButtonViewHolder submitButton = (SubmitButtonViewHolder) viewHolder;
                // The button stays disabled until a reason is chosen; refreshSelection later
                // toggles it without rebinding.
                submitButton.getSubmitButton().setEnabled(selectedPosition != -1);
                submitButton.getSubmitButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmUnassign();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With three reasons this gives 5: the header at 0, reasons at 1 to 3 and submit at 4.
        return reasons.size() + 2; // 1 Header & 1 button
    }

    @Override
    public int getItemViewType(int position) {
        // View types: 1 header, 2 reason, 3 submit button
        if (position == 0) {
            return 1;
        } else if (position == getItemCount() - 1) {
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * Clears any confirmation and unassign subscriptions still pending; clear keeps the composite
     * usable for later requests.
     */
    public void dispose() {
        disposables.clear();
    }

    /**
     * Only holders cached in viewHolders are restyled and no change is notified, so rows bound
     * later take the selection from onBindViewHolder.
     */
    private void refreshSelection() {
        SubmitButtonViewHolder buttonViewHolder = null;
        for (int position : viewHolders.keySet()) {
            RecyclerView.ViewHolder viewHolder = viewHolders.get(position);
            int viewType = getItemViewType(position);

            switch (viewType) {
                case 2:
                    UnassignReasonViewHolder reasonViewHolder = (UnassignReasonViewHolder) viewHolder;
                    if (position == selectedPosition) {
                        Logger.info("UnassignViewsAdapter", "Updating item at position %d", selectedPosition);
                        reasonViewHolder.mReason.setTextColor(activity.getResources().getColor(R.color.red));
                        if (position == getItemCount() - 2) {
                            reasonViewHolder.mReasonDetail.setEnabled(true);
                        }
                    } else {
                        reasonViewHolder.mReason.setTextColor(activity.getResources().getColor(R.color.DD_DARK_GRAY));
                        // Disabling every other row's field keeps the detail editable only while
                        // its own row is the choice.
                        reasonViewHolder.mReasonDetail.setEnabled(false);
                    }
                    break;
                case 3:
                    buttonViewHolder = (SubmitButtonViewHolder) viewHolder;
                    break;
                default:
                    break;
            }
        }

        // The submit row may not be cached if it was never bound; in that case its state is set
        // when it binds.
        if (buttonViewHolder != null) {
            buttonViewHolder.getSubmitButton().setEnabled(selectedPosition != -1);
        }
    }

    /**
     * Loads the current dash together with an experiment state before showing the dialog, because
     * the title, message and button text depend on the dash's warning level.
     */
    private void confirmUnassign() {
        disposables.add(ExperimentChecks.getCurrentDashWithState(experimentProvider.getExperiment("consecutive_unfulfilled_deliveries_rollout"), dashLocalSource.getCurrentDash())
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .a(new Consumer<Pair>() {
                    @Override
                    public void a(Pair dashWithState) throws Exception {
                        Dash dash = (Dash) dashWithState.r();

                        String confirmText = activity.getString(R.string.button_confirm);
                        String message = activity.getString(R.string.unassign_confirm_message);
                        String title = activity.getString(R.string.unassign_title);

                        c warningAccess = (c) dashWithState.q();

                        // This value may be null; the null check below treats null as false rather
                        // than unboxing it.
                        Boolean shouldAllowWarning = (Boolean) warningAccess.c();

                        if (warningAccess.d() && shouldAllowWarning != null && shouldAllowWarning) {
                            int warningLevel = dash.getWarningLevel();

                            // Levels 1 and 2 swap in escalating warning texts, and level 2 also
                            // relabels the confirm button. Any other level keeps the default texts
                            // set above.
                            if (warningLevel == 1) {
                                message = activity.getString(R.string.unassign_warning_2);
                                title = activity.getString(R.string.accept_decline_warning_second_title);
                            } else if (warningLevel == 2) {
                                message = activity.getString(R.string.unassign_warning_3);
                                title = activity.getString(R.string.accept_decline_warning_last_title);
                                confirmText = activity.getString(R.string.accept_decline_button_check_out);
                            }
                        }

                        // Only the positive button goes on to submitReason. The cancel button has
                        // no listener and just closes the dialog, leaving the selection unchanged.
                        new AlertDialog.Builder(activity)
                                .setTitle(title)
                                .setMessage(message)
                                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        submitReason();
                                    }
                                })
                                .setNegativeButton(R.string.button_cancel, null)
                                .show();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        // On failure no dialog appears and nothing is sent; the user sees a
                        // generic try-again toast.
                        Logger.error("UnassignViewsAdapter", "Unable to unassign an order! getCurrentDash failed.");
                        Toast.makeText(activity, R.string.error_generic_try_again, Toast.LENGTH_LONG)
                                .show();
                    }
                }));
    }

    private void submitReason() {
        String reason;
        // The choice can be cleared while the dialog is pending; then nothing is sent.
        if (selectedPosition == -1) {
            return;
        }
        // The holder is looked up by position and may be absent if that row is not cached. The
        // detail text then falls back to an empty string.
        UnassignReasonViewHolder reasonViewHolder = (UnassignReasonViewHolder) viewHolders.get(selectedPosition);

        // Offset by 1 because of header
        if (selectedPosition == getItemCount() - 2) {
            // Joins the code and the detail with an underscore: code X with detail late gives
            // X_late, and with no holder the result is X_.
            reason = String.format("%s_%s", reasons.get(selectedPosition - 1).getCode(),
                    reasonViewHolder != null ? reasonViewHolder.mReasonDetail.getText() : "");
        } else {
            reason = reasons.get(selectedPosition - 1).getCode();
        }

        Logger.info("UnassignViewsAdapter", "Submitting the reason %s", reason);

        // The reason is tracked before the request, so it is recorded even when the unassign call
        // fails.
        Analytics.trackUnassignReason(orderId, reason);

        // The cast requires the activity passed in to be an AbstractToolbarActivity; otherwise it
        // throws ClassCastException here.
        AbstractToolbarActivity toolbarActivity = (AbstractToolbarActivity) activity;
        toolbarActivity.showProgress(activity.getString(R.string.unassign_view_progress_text));

        disposables.add(dashRepository.unassignOrder(orderId, reason)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .d(response -> {
                    // The constructor accepts any fragment value, so a null fragment makes the
                    // response be dropped with no further call.
                    if (fragment == null) {
                        return;
                    }

                    if (response.b()) {
                        fragment.handleResult(d_2.c());
                    } else {
                        fragment.handleResult(d_2.a(response.a()));
                    }
                }));
    }

    /**
     * Row holder for one reason. ButterKnife.bind in the constructor fills the three fields by id,
     * so they are set before any bind call uses them.
     */
    public static class UnassignReasonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reasonContainer)
        View mReasonContainer;
        @BindView(R.id.reason)
        TextView mReason;
        @BindView(R.id.reasonDetail)
        EditText mReasonDetail;

        public UnassignReasonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
