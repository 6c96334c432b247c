/*
 * Shows a dialog with the details of one delivery task, looked up by id. newInstance stores the
 * task id in the fragment arguments, onCreate injects the managers and reads the id back, and
 * onCreateView looks the task up through TaskManager and passes it to bindTask on the main thread.
 * bindTask fills the header, address, time, instructions and item rows according to the task's
 * action code. It also wires buttons that open contact dialogs, start a customer chat, or make
 * this task current and reopen the dash screen. The lookup and current-task stream live in
 * subscriptions and the chat lookup in disposables, and onDestroyView releases both so no callback
 * reaches a destroyed view.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilio.android.ddchat.model.domain.DDChatChannel;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.errors.MessageRuntimeThreeException;
import com.brarilio.driverapp.core.models.domain.DeliveryAddress;
import com.brarilio.driverapp.core.models.domain.DeliveryItem;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.chat.DeliveryChatRouter;
import com.brarilio.driverapp.tasks.Task;
import com.brarilio.driverapp.ui.common.BaseDialogFragment;
import com.brarilio.driverapp.ui.onDash.OnADashActivity;
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog;
import com.brarilio.driverapp.util.AddressUtils;
import com.brarilio.driverapp.util.DateUtils;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;

public class TaskDetailDialog extends BaseDialogFragment {

    /**
     * Set through TaskDetailDialogMembersInjector by the inject call in onCreate; taskManager and
     * chatManager are read in onCreateView, bindTask and click handlers, so injection must happen
     * before any of them.
     */
    DasherPreferences dashRepository;
    DeliveryChatManager chatManager;
    TaskManager taskManager;

    private TextView headerText;
    private TextView locationName;
    private TextView locationAddress;
    private TextView expectedTime;
    private TextView customerInstructions;
    private TextView nameText;
    private TextView itemCount;
    private LinearLayout orderSummaryLayout;

    private Button dismissButton;
    private Button makeCurrentOrderButton;
    private View callCustomerButton;
    private View textCustomerButton;
    private View contactStoreButton;

    /**
     * Built in onCreateView from the hosting activity and used only by textCustomer to open a chat
     * channel screen.
     */
    private DeliveryChatRouter loadingHelper;
    /**
     * Holds at most one chat-channel lookup: set disposes whatever it held before, so repeated
     * taps on the text button leave only the latest request running.
     */
    private SerialDisposable disposables = new SerialDisposable();

    /**
     * Read from the arguments in onCreate, where "-1" marks a missing id.
     */
    private String taskId = null;

    /**
     * Holds the task lookup and the current-task stream; onDestroyView calls clear rather than
     * dispose, so the container can still accept new subscriptions if the view is built again.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public TaskDetailDialog() {
    }

    /**
     * Only the id travels in the arguments, not the task, so the dialog reloads the task from
     * TaskManager in onCreateView; the key must match the one read in onCreate, and task must be
     * non-null because getId is called on it.
     */
    public static TaskDetailDialog newInstance(Task task) {

        Bundle args = new Bundle();
        args.putString("EXTRA_TASK_ID", task.getId());

        TaskDetailDialog dialog = new TaskDetailDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Logs the tap with the delivery id, or null when the task has no delivery, then marks the
     * task current, starts the dash screen and closes this dialog.
     */
    private void makeCurrentTask(Task task) {
        Delivery delivery = task.getStore();
        AnalyticsEvents.timelineDetailTapMakeCurrentTask(delivery != null
                ? delivery.getId()
                : null);
        taskManager.setCurrentTask(task.getId());

        OnADashActivity.start(getActivity(), "TaskDetailDialog");
        dismiss();
    }

    /**
     * Does nothing when the task has no delivery. With chat available it fetches the delivery's
     * channel and routes to it with the customer's display name; if chat is unavailable, the fetch
     * is unsuccessful or no channel comes back, it shows the text contact dialog instead.
     */
    private void textCustomer(Task task) {

        Delivery delivery = task.getStore();
        if (delivery == null) {
            return;
        }

        AnalyticsEvents.dasherInstructionsMessageTappedWithStep(delivery.getId(), "current_dash", null);

        if (chatManager.isChatAvailable()) {

            // The result is observed on the main thread because the callback shows fragments and
            // opens a screen.
            disposables.set(
                chatManager.fetchChatChannel(delivery.getId())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(outcome -> {
                            // The dialog may have been dismissed while the fetch ran;
                            // getChildFragmentManager throws on a detached fragment, so a late
                            // result is dropped.
                            if (!isAdded() || isRemoving()) {
                                return;
                            }

                            DDChatChannel channel = outcome.getValue();

                            if (!outcome.isSuccess() || channel == null) {
                                ContactDialog.newTextDialog(task.getDeliveryId(), "customer")
                                    .show(getChildFragmentManager(), "DeliveryContactDialog");
                                return;
                            }

                            String channelUrl = channel.getChannelUrl();
                            String customerName = DeliveryLabels.getDisplayName(delivery);

                            loadingHelper.routeToChatChannel(channelUrl, customerName);
                        }
                    )
            );

        } else {
            ContactDialog.newTextDialog(task.getDeliveryId(), "customer")
                .show(getChildFragmentManager(), "DeliveryContactDialog");
        }
    }

    /**
     * Collapses the address into the single line AddressUtils builds; callers pass the delivery
     * address or the pickup address depending on the action.
     */
    private void setAddress(DeliveryAddress address) {

        locationAddress.setText(AddressUtils.getAddressLine(address));
    }

    /**
     * Runs once the task is loaded; task.getStore() is non-null here because onCreateView turns a
     * null store into an error first. Actions 3 and 2 show the customer name, delivery address,
     * quoted delivery time and dropoff instructions, differing only in the header and time
     * strings; any other action shows the location name, pickup address and relevant date.
     */
    private void bindTask(LayoutInflater inflater, Task task) {

        Delivery delivery = task.getStore();

        // Each handler captures this task, so the contact dialogs use its delivery id even though
        // the dialog only keeps taskId as state.
        contactStoreButton.setOnClickListener(v -> {
            ContactDialog
                    .newMerchantDialog(task.getDeliveryId())
                    .show(getChildFragmentManager(), "DeliveryContactDialog");
        });
        callCustomerButton.setOnClickListener(v -> {
            ContactDialog
                    .newCallDialog(task.getDeliveryId(), "customer")
                    .show(getChildFragmentManager(), "DeliveryContactDialog");
        });
        textCustomerButton.setOnClickListener(v -> textCustomer(task));


        // The item count both selects the plural form and fills the format, so a count of 1 picks
        // the singular string and 3 picks the plural with 3 filled in.
        String quantityString = getResources().getQuantityString(R.plurals.items_count_generic_format, delivery.getItemCount(), delivery.getItemCount());
        String displayName = DeliveryLabels.getDisplayName(delivery);
        String locationName = DeliveryLabels.getLocationName(delivery);
        // Action 3 uses the task_detail_dialog_return_* strings, action 2 the dropoff_* strings,
        // and everything else falls to the pickup branch.
        if (task.getAction() == 3) {
            headerText.setText(Html.fromHtml(getString(R.string.task_detail_dialog_return_header, displayName)));
            this.locationName.setText(displayName);
            setAddress(delivery.getDeliveryAddress());
            String expectedTimeStr = DateUtils.formatTime12(delivery.getQuotedDeliveryTime());
            expectedTime.setText(getString(R.string.task_detail_dialog_return_expected_time, expectedTimeStr));
            // Combines the plural item count with the location name in one HTML-formatted line,
            // unlike the pickup branch, which shows the bare count.
            itemCount.setText(Html.fromHtml(getString(R.string.task_detail_dialog_item_count, quantityString, locationName)));
            String dropOffInstructions = delivery.getDeliveryAddress().getDasherInstructions();
            // TextUtils.isEmpty treats null and "" alike, so either value hides the instructions
            // view instead of showing an empty label.
            if (!TextUtils.isEmpty(dropOffInstructions)) {
                customerInstructions.setText(Html.fromHtml(getString(R.string.task_detail_dialog_dropoff_instructions, dropOffInstructions)));
                customerInstructions.setVisibility(View.VISIBLE);
            } else {
                customerInstructions.setVisibility(View.GONE);
            }
        } else if (task.getAction() == 2) {
            headerText.setText(Html.fromHtml(getString(R.string.task_detail_dialog_dropoff_header, displayName)));
            this.locationName.setText(displayName);
            setAddress(delivery.getDeliveryAddress());
            String expectedTimeStr = DateUtils.formatTime12(delivery.getQuotedDeliveryTime());
            expectedTime.setText(getString(R.string.task_detail_dialog_dropoff_expected_time, expectedTimeStr));
            itemCount.setText(Html.fromHtml(getString(R.string.task_detail_dialog_item_count, quantityString, locationName)));
            String dropOffInstructions = delivery.getDeliveryAddress().getDasherInstructions();
            if (!TextUtils.isEmpty(dropOffInstructions)) {
                customerInstructions.setText(Html.fromHtml(getString(R.string.task_detail_dialog_dropoff_instructions, dropOffInstructions)));
                customerInstructions.setVisibility(View.VISIBLE);
            } else {
                customerInstructions.setVisibility(View.GONE);
            }
        } else {
            // Covers action 1 and any other code besides 2 and 3; this branch never touches
            // customerInstructions, so that view keeps the visibility set in the layout.
            headerText.setText(Html.fromHtml(getString(R.string.task_detail_dialog_pickup_header, displayName)));
            this.locationName.setText(locationName);
            setAddress(delivery.getPickupAddress());
            String expectedTimeStr = DateUtils.formatTime12(DeliveryLabels.getRelevantDate(delivery));
            expectedTime.setText(getString(R.string.task_detail_dialog_pickup_expected_time, expectedTimeStr));
            itemCount.setText(quantityString);
        }

        nameText.setText(displayName);

        // Only a completed task hides the button; otherwise it keeps its layout visibility, and
        // the subscription below still sets its label either way.
        if (task.isComplete()) {
            makeCurrentOrderButton.setVisibility(View.GONE);
        }

        // Keeps the button label in step with the current task: each emission is compared to this
        // task with equals, so the label changes if the current task changes while the dialog is
        // open. An error logs and falls back to the not-current label.
        subscriptions.add(taskManager.observeCurrentTask()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(currentTask -> {
                if (currentTask.equals(task)) {
                    makeCurrentOrderButton.setText(R.string.task_detail_dialog_mark_task_button_current);
                } else {
                    makeCurrentOrderButton.setText(R.string.task_detail_dialog_mark_task_button_not_current);
                }
            }, error -> {
                Logger.verbose("TaskDetailDialog", "Failed to retrieve current task");
                makeCurrentOrderButton.setText(R.string.task_detail_dialog_mark_task_button_not_current);
            }));

        // create a list of order summary items
        orderSummaryLayout.removeAllViews();

        // Rows are inflated with attachToRoot false and added explicitly; the removeAllViews call
        // above keeps rows from doubling if binding runs again. For quantity 2 and name "Fries",
        // both values fill the pickup_delivery_item_desc format.
        for (DeliveryItem item : delivery.getItems()) {
            View view = inflater.inflate(R.layout.view_order_item_summary, orderSummaryLayout, false);
            TextView item_title = view.findViewById(R.id.order_item_title);
            item_title.setText(getString(R.string.pickup_delivery_item_desc, item.getQuantity(), item.getName()));
            orderSummaryLayout.addView(view);
        }

        dismissButton.setOnClickListener(v -> {
            AnalyticsEvents.timelineDetailTapBack();
            dismiss();
        });

        makeCurrentOrderButton.setOnClickListener(v -> makeCurrentTask(task));

        // Action 1 is reported as "merchant"; every other action, including 2 and 3, is reported
        // as "consumer".
        AnalyticsEvents.timelineDetail(task.getAction() == 1
            ? "merchant"
            : "consumer");

    }

    /**
     * Injection runs before anything else so taskManager and chatManager are ready by the time
     * onCreateView and the click handlers use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        DoorDashApp.getInstance().getAppComponent().inject(this);

        super.onCreate(savedInstanceState);
        //use arguments to retrieve view information
        Bundle args = getArguments();
        // A missing key yields "-1". getArguments must be non-null, which holds when the dialog is
        // built through newInstance.
        taskId = args.getString("EXTRA_TASK_ID", "-1");

        // A missing id is logged as an IllegalArgumentException and the dialog is dismissed.
        if(taskId.equals("-1")) {
            Logger.logException(new java.lang.IllegalArgumentException("Invalid or null task id"));
            dismiss();
        }
    }

    /**
     * requestFeature must come before the window's content is set, so it is called here on the
     * freshly built dialog rather than later.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // force height
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * View references are bound before the lookup starts because bindTask writes to them. A task
     * whose store is null becomes an error, so bindTask never sees a null delivery, and any lookup
     * error is logged and closes the dialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_task_detail, container, false);

        headerText = view.findViewById(R.id.header_text_view);
        locationName = view.findViewById(R.id.location_name);
        locationAddress = view.findViewById(R.id.location_address);
        expectedTime = view.findViewById(R.id.expected_time);
        customerInstructions = view.findViewById(R.id.customer_instructions);
        nameText = view.findViewById(R.id.name_text);
        itemCount = view.findViewById(R.id.item_count);

        callCustomerButton = view.findViewById(R.id.call_customer_button);
        textCustomerButton = view.findViewById(R.id.text_customer_button);
        contactStoreButton = view.findViewById(R.id.contact_store_button);

        orderSummaryLayout = view.findViewById(R.id.order_summary_items_layout);

        dismissButton = view.findViewById(R.id.dismiss_button);
        makeCurrentOrderButton = view.findViewById(R.id.make_current_order_button);

        // requireActivity throws if the fragment is not attached, which does not happen during
        // onCreateView.
        loadingHelper = new DeliveryChatRouter(requireActivity());

        subscriptions.add(
            taskManager.findTask(taskId)
                .flatMap(task -> {
                    // Turning a null store into an error sends the case to the same
                    // log-and-dismiss path as a failed lookup.
                    if (task.getStore() == null) {
                        return Single.error(new MessageRuntimeThreeException("task.getStore() is null"));
                    }
                    return Single.just(task);
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(task -> bindTask(inflater, task), error -> {
                    Logger.logError(error, "Failed to get active task for TaskDetailDialog");
                    dismiss();
                })
        );

        return view;
    }

    /**
     * Stops a pending chat lookup and the task subscriptions so no callback writes to views that
     * no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (disposables != null) {
            disposables.dispose();
        }
        subscriptions.clear();
    }

    /**
     * Applies full width and wrap-content height again once the dialog is started, on top of the
     * same call in onCreateDialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        //force theme
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog);

        // force height
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
