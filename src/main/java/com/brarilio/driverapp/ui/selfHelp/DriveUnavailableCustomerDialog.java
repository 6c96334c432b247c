/*
 * Runs a dialog for a delivery whose customer can't be reached, showing numbered steps and a
 * countdown before the delivery may be abandoned. Once a task arrives, bindTask sets the headline
 * text and button handlers, then fetchTaskDetails loads the delivery from taskRepository. A failed
 * or empty result shows an error and dismisses; otherwise setupCountdown and populateDetails fill
 * the view. The unresolved button stays disabled until the countdown ends, and pressing it calls
 * abandonDelivery: success dismisses and notifies the listener, failure restores the countdown and
 * button. Every request is observed on the Android main thread and its subscription is held in
 * compositeDisposable.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.tasks.DasherTask;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.common.CircularProgressBar;
import com.brarilio.driverapp.ui.onDash.common.contactDialog.DeliveryContactDialog;
import com.brarilio.driverapp.util.Analytics;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DriveUnavailableCustomerDialog extends BaseDialogFragment {

    /**
     * The task id goes into the arguments under "EXTRA_TASK_ID", and the tag passed to a is the
     * class name; the returned instance is the one to give a listener through setListener.
     */
    public static DriveUnavailableCustomerDialog showForTask(androidx.fragment.app.f_2 fragmentManager, DasherTask task) {
        Bundle args = new Bundle();
        DriveUnavailableCustomerDialog dialog = new DriveUnavailableCustomerDialog();
        args.putString("EXTRA_TASK_ID", task.getTaskId());
        dialog.m(args);
        dialog.r(false);
        dialog.a(fragmentManager, "DriveUnavailableCustomerDialog");

        return dialog;
    }

    @BindView(R.id.drive_customer_unavail_instruction)
    TextView instruction;
    @BindView(R.id.drive_customer_unavail_countdown)
    CircularProgressBar progressBar;
    @BindView(R.id.loading_progress_bar)
    ProgressBar loadingProgressBar;


    @BindView(R.id.drive_customer_unavail_office_admin_layout)
    View findAdmin;
    @BindView(R.id.drive_customer_unavail_office_admin)
    TextView tvFindAdmin;

    @BindView(R.id.drive_customer_unavail_call_customer_layout)
    View btnCallCustomer;
    @BindView(R.id.drive_customer_unavail_call_customer)
    TextView callCustomer;
    @BindView(R.id.drive_customer_unavail_call_customer_instruction)
    TextView callCustomerInstruction;

    @BindView(R.id.drive_customer_unavail_enter_note_container)
    FrameLayout noteContainer;
    @BindView(R.id.drive_customer_unavail_enter_note_text)
    TextView enterNote;

    @BindView(R.id.drive_customer_unavail_resolved)
    View btnResolved;
    @BindView(R.id.drive_customer_unavail_unresolved)
    Button btnUnresolved;

    private Unbinder unbinder;

    /**
     * Set from the task's delivery id, not its task id; stays null until a non-null task is
     * assigned, and B1 refetches only once it is non-empty.
     */
    private String taskId = null;

    /**
     * Optional: every use checks for null, so without a listener abandoning still dismisses the
     * dialog and taps on the note step do nothing.
     */
    private DeliveryAbandonListener listener;

    @Override
    @SuppressLint("SetTextI18n")
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the superclass supplies a view it is returned as is, so the layout is not inflated
        // and no ButterKnife binding or unbinder is set up.
        View view = super.a(inflater, container, savedInstanceState);
        if (view != null) {
            return view;
        }

        view = inflater.inflate(R.layout.dialog_drive_customer_unavailable, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void y1() {
        // The countdown is stopped before unbind, because unbind sets progressBar and every other
        // bound view field to null.
        if (progressBar != null) {
            progressBar.stopCountDown();
        }
        unbinder.unbind();
        super.y1();
    }

    void setListener(DeliveryAbandonListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onTaskAssigned(DasherTask task) {
        // A null task is ignored, leaving taskId and the view untouched.
        if (task == null) {
            return;
        }

        taskId = task.getDeliveryId();
        bindTask(task);
    }

    private void bindTask(DasherTask task) {
        String instructionStr = getString(R.string.self_help_drive_cx_unavailable_alert_message);
        // The two-argument Html.fromHtml exists only from API 24 (N); older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            instruction.setText(Html.fromHtml(instructionStr, Html.FROM_HTML_MODE_LEGACY));
        } else {
            instruction.setText(Html.fromHtml(instructionStr));
        }

        // Swapping the countdown for the spinner and disabling the button blocks repeat
        // submissions while the abandon request runs; the failure branch of abandonTask undoes
        // these three steps.
        btnUnresolved.setOnClickListener(v -> {
            Analytics.sendCustomerUnavailableUnresolvedEvent(task, null);
            progressBar.setVisibility(View.GONE);
            loadingProgressBar.setVisibility(View.VISIBLE);
            btnUnresolved.setEnabled(false);
            abandonTask(task);
        });
        // Resolving only logs an analytics event and closes the dialog; no request goes to
        // taskRepository.
        btnResolved.setOnClickListener(v -> {
            Analytics.sendCustomerUnavailableResolvedEvent(task.getDelivery());
            dismiss();
        });

        fetchTaskDetails();
    }

    private void fetchTaskDetails() {
        if (isDetached()) {
            return;
        }

        compositeDisposable.add(taskRepository.fetchDelivery(taskId)
                .a(AndroidSchedulers.mainThread())
                .d(result -> {
                    // A successful result with a null value is handled like a failure, so the
                    // countdown never starts in that case.
                    if (!result.isSuccessful() || result.getValue() == null) {
                        showError();
                        dismiss();
                    } else {
                        setupCountdown(result.getValue().abandonWaitSeconds);
                        populateDetails(result.getValue());
                    }
                }));
    }

    private void abandonTask(DasherTask task) {
        if (isDetached()) {
            return;
        }

        compositeDisposable.add(taskRepository.abandonDelivery(task.getDeliveryId())
                .a(AndroidSchedulers.mainThread())
                .d(result -> {
                    // On failure the dialog stays open with the countdown shown again, the button
                    // re-enabled and a long toast explaining the abandon could not be done.
                    if (!result.isSuccessful()) {
                        progressBar.setVisibility(View.VISIBLE);
                        loadingProgressBar.setVisibility(View.GONE);
                        btnUnresolved.setEnabled(true);
                        Toast.makeText(a(), R.string.self_help_cannot_abandon, Toast.LENGTH_LONG).show();
                        return;
                    }

                    loadingProgressBar.setVisibility(View.GONE);
                    // The dialog is dismissed before the listener is told, and
                    // dismissAllowingStateLoss avoids an exception if the result arrives after the
                    // fragment state was saved.
                    dismissAllowingStateLoss();
                    if (listener != null) {
                        listener.onDeliveryAbandoned();
                    }
                }));
    }

    private void populateDetails(Delivery task) {
        String instruction = getString(R.string.self_help_drive_cx_unavailable_alert_call_contacts);

        // Steps are numbered in display order; the office admin step is optional.
        int index = 1;
        // The post-increment gives the call step number 1 and leaves index at 2; with an office
        // admin name the admin step becomes 2 and the note step 3, without one the note step is 2.
        String instructionsStr = a(R.string.self_help_drive_cx_unavailable_alert_ordered_instructions,
                index++, instruction);
        callCustomer.setText(instructionsStr);

        // The store's instructions are shown through the HTML-formatted checklist string only when
        // non-empty; otherwise their row is hidden.
        if (!TextUtils.isEmpty(task.store.getInstructions())) {
            callCustomerInstruction.setVisibility(View.VISIBLE);
            String storeInstruction = task.store.getInstructions();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                callCustomerInstruction.setText(Html.fromHtml(a(R.string.self_help_drive_cx_unavailable_checklist_store_instruction, storeInstruction), Html.FROM_HTML_MODE_LEGACY));
            } else {
                callCustomerInstruction.setText(Html.fromHtml(a(R.string.self_help_drive_cx_unavailable_checklist_store_instruction, storeInstruction)));
            }
        } else {
            callCustomerInstruction.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(task.getOfficeAdminName())) {
            findAdmin.setVisibility(View.VISIBLE);
            instruction = a(R.string.self_help_drive_cx_unavailable_alert_look_for_office_admin, task.getOfficeAdminName());
            instructionsStr = a(R.string.self_help_drive_cx_unavailable_alert_ordered_instructions,
                    index++, instruction);
            tvFindAdmin.setText(instructionsStr);
        } else {
            findAdmin.setVisibility(View.GONE);
        }

        // index is already one past the last numbered step, so the note gets the next number.
        bindNote(task, task.dropoffNoteEnabled, index);

        // Tapping the call row opens a contact dialog for this delivery's id, shown through R0()
        // under the tag "DeliveryContactDialog".
        btnCallCustomer.setOnClickListener(v -> DeliveryContactDialog.newAllContactInstance(task.id).a(R0(), "DeliveryContactDialog"));
    }

    private void bindNote(Delivery task, boolean hasNote, int index) {
        if (hasNote) {
            noteContainer.setVisibility(View.VISIBLE);
            String instruction = getString(R.string.dropoff_note_description);
            // index is used without incrementing, since the note is always the last step.
            String instructionsStr = a(R.string.self_help_drive_cx_unavailable_alert_ordered_instructions,
                    index, instruction);
            enterNote.setText(instructionsStr);
            enterNote.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddDropoffNote(task);
                }
            });
        } else {
            noteContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Example: 90 seconds sets total and remaining to 90, dims the button to alpha 0.6 and
     * disables it until the finish listener restores alpha 1.0, enables it and makes its text
     * white.
     */
    private void setupCountdown(int secondsLeft) {

        progressBar.setProgressDrawable(a1().getDrawable(R.drawable.circle_red_progress));
        progressBar.setProgressNumberSize(32);
        progressBar.setProgressNumberColor(a1().getColor(R.color.DD_BLACK));
        progressBar.setFormatWithMinutes(true);

        // Only negative values enable the button at once with an empty countdown; zero takes the
        // other branch and waits for the finish callback.
        if (secondsLeft < 0) {
            progressBar.setTotalSeconds(0);
            progressBar.setRemainingSeconds(0);
            btnUnresolved.setAlpha(1.0f);
            btnUnresolved.setEnabled(true);
            btnUnresolved.setTextColor(a1().getColor(R.color.dd_white));
        } else {
            btnUnresolved.setAlpha(0.6f);
            btnUnresolved.setEnabled(false);

            progressBar.setTotalSeconds(secondsLeft);
            progressBar.setRemainingSeconds(secondsLeft);

            progressBar.setOnCountDownFinishListener(() -> {
                btnUnresolved.setAlpha(1.0f);
                btnUnresolved.setEnabled(true);
                btnUnresolved.setTextColor(a1().getColor(R.color.dd_white));
            });

            progressBar.startCountDown();
        }
    }

    @Override
    public void B1() {
        super.B1();

        // Each B1 call after a task is assigned fetches again, which reapplies the details and
        // restarts the countdown from the returned abandonWaitSeconds.
        if (!TextUtils.isEmpty(taskId)) {
            fetchTaskDetails();
        }
    }
}
