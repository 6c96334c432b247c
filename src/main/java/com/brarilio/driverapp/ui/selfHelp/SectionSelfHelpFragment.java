/*
 * Builds the help screen shown during a dash, choosing which support options appear from the dash
 * state and the current task. onCreate obtains an activity-scoped SelfHelpViewModel, a
 * fragment-scoped CantFindStoreViewModel and a dialog launcher. onCreateView then binds the views,
 * starts observing view-model events and looks up the task named in the arguments. When that
 * lookup finishes, setupClickListeners waits for an experiment flag and then calls bindDashState,
 * which activates the waiting, pickup or drop-off group. The shared state is the looked-up task,
 * one composite of subscriptions cleared in onDestroyView, a single drop-off escalation
 * subscription and at most one open knowledge client.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.brarilio.android.core.Event;
import com.brarilio.android.core.Outcome;
import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.common.WordDrawable;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.analytics.AppUtils;
import com.brarilio.driverapp.analytics.BuildInfo;
import com.brarilio.driverapp.analytics.FormatUtils;
import com.brarilio.driverapp.analytics.SupportLauncher;
import com.brarilio.driverapp.core.models.domain.Dasher;
import com.brarilio.driverapp.core.models.domain.MonetaryFields;
import com.brarilio.driverapp.core.models.enums.AddressFeedbackType;
import com.brarilio.driverapp.core.models.enums.CxAgeVerificationType;
import com.brarilio.driverapp.delivery.AuthenticationManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.SalesforceButtonManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.errors.DropoffCheckException;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.tasks.Task;
import com.brarilio.driverapp.ui.BaseDasherActivity;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.DashState;
import com.brarilio.driverapp.ui.onDash.OnADashActivity;
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholEventType;
import com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedDialogFragment;
import com.brarilio.driverapp.ui.onDash.droppingoff.dropoffcheckfailed.DropoffCheckFailedType;
import com.brarilio.driverapp.ui.onDash.droppingoff.loaders.DropoffCheckLoader;
import com.brarilio.driverapp.ui.selfHelp.callsupport.CallSupportDialog;
import com.brarilio.driverapp.ui.selfHelp.resourcearticle.HelpResourceArticleActivity;
import com.brarilio.driverapp.ui.selfHelp.resourcearticle.ResourceArticleViewState;
import com.brarilio.driverapp.ui.selfHelp.storeclosed.ConfirmStoreClosedDialog;
import com.brarilio.driverapp.ui.selfHelp.storeclosed.StoreClosedPaySummary;
import com.brarilio.driverapp.ui.selfHelp.storeclosed.StorePaySummaryDialog;
import com.brarilio.driverapp.ui.selfHelp.storeclosed.VerifyStoreClosedFragment;
import com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineActivity;
import com.brarilio.driverapp.ui.selfHelpV2.storeClosed.StoreClosedActivity;
import com.brarilio.driverapp.util.DateUtils;
import com.brarilio.driverapp.util.LocationRadiusChecker;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.selfhelp.WorkflowActivity;
import com.brarilio.selfhelp.core.SelfHelp;
import com.salesforce.android.knowledge.ui.KnowledgeSession;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/**
 * Receives chat and call taps from the support section; both callbacks check canShowSupport before
 * doing anything.
 */
public class SectionSelfHelpFragment extends BaseDialogFragment implements SalesforceSupportSection.SupportClickListener {

    /**
     * Used to find the task, fetch order status when setup is marked not complete, and escalate an
     * unreachable customer; it is also passed to DropoffCheckLoader.
     */
    TaskManager dasherApi;
    /**
     * orderRepository and dropOffDataSource are only handed to DropoffCheckLoader; remoteConfig
     * goes there too and also supplies the red-card workflow flag.
     */
    LocationTracker orderRepository;
    ResourceProvider dropOffDataSource;
    DasherExperimentHelper remoteConfig;

    /**
     * Its isOrderNotPlacedExperienceLive check decides whether setupClickListeners may keep the
     * order-not-placed option shown.
     */
    GlobalVariableManager accountSettings;
    DashManager dashStateRepository;
    DasherStateManager dasherRepository;
    /**
     * Same type as remoteConfig but a separate field; here it is only asked for the alcohol
     * compliance flag that gates the ID-check options.
     */
    DasherExperimentHelper featureToggles;
    /**
     * jwtRepository provides the token for the red-card workflow session, and taskRepository
     * resolves a chat button id for a submarket and language.
     */
    AuthenticationManager jwtRepository;
    SalesforceButtonManager taskRepository;
    LocationRadiusChecker dasherPreferences;

    /**
     * The first factory builds the view model shared with the host activity; the second builds one
     * owned by this fragment alone.
     */
    ViewModelFactory<SelfHelpViewModel> selfHelpViewModelFactory;
    ViewModelFactory<CantFindStoreViewModel> sectionViewModelFactory;

    private View waitingContainer;
    private LinearLayout pickupContainer;
    private View dropoffContainer;
    private TextView notGettingDeliveries;
    private TextView unassignDelivery;
    private TextView merchantClosed;
    private TextView orderNotPlaced;
    private TextView questionsAboutOrder;
    private TextView redCardDeclined;
    private TextView customerCannotPay;
    private TextView noCashChange;
    private TextView customerNotReachable;
    private TextView incorrectAddressAtMx;
    private TextView incorrectAddressAtCx;
    private TextView cannotCompleteSetup;
    private ViewGroup earningsHelpContainer;
    private ViewGroup payoutScheduleHelpContainer;
    private ViewGroup helpCenterContainer;
    private ViewGroup dashContainer;
    private TextView restaurantName;
    private TextView instructions;
    private TextView someoneElseWantsToReceiveOrder;
    private TextView customerIdUnavailable;
    private TextView customerIntoxicated;
    private TextView customerUnderage;
    private ViewGroup orderInfoContainer;
    private TextView cantFindTheStore;

    /**
     * Holds every subscription except the drop-off escalation. onDestroyView clears it rather than
     * disposing it, so it can still accept subscriptions after the retained fragment builds a new
     * view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds at most one escalation request; each tap on customer-not-reachable disposes the
     * previous one before replacing it.
     */
    private Disposable dropOffSubscription = null;

    private final BuildInfo viewStateGuard = new BuildInfo();

    /**
     * Holds the one knowledge client that is currently open, or null; closeKnowledgeClient empties
     * it before a new client is stored or chat starts.
     */
    private final AtomicReference<KnowledgeSession> salesforceChatSession = new AtomicReference<>();
    /**
     * Stays null until findTask succeeds, and stays null if the lookup fails, which makes
     * bindDashState fall back to the waiting section.
     */
    private Task dashTask;
    /**
     * Assigned only when the host is a BaseDasherActivity; otherwise onCreate finishes the
     * activity and this stays null.
     */
    private SelfHelpDialogLauncher selfHelpRouter;

    private SelfHelpViewModel selfHelpViewModel;
    private CantFindStoreViewModel sectionViewModel;

    /**
     * Opens the store-closed screen unless the event reports it was already consumed.
     */
    private void handleStoreClosed(Event<Unit> event) {
        if (event.wasConsumed()) {
            return;
        }
        startActivity(new Intent(getActivity(), StoreClosedActivity.class));
    }

    /**
     * A null result means there is no pending content, so nothing is added; otherwise the
     * verification fragment is opened with the article URL.
     */
    private void showSelfHelpArticle(Event<String> event) {
        final String articleUrl = event.getContentIfNotHandled();
        if (articleUrl == null) {
            return;
        }
        final FragmentActivity activity = getActivity();
        // addFragment exists only on BaseDasherActivity, so with any other host the event is
        // dropped silently.
        if (activity instanceof BaseDasherActivity) {
            ((BaseDasherActivity) activity).addFragment(VerifyStoreClosedFragment.newInstance(articleUrl));
        }
    }

    /**
     * Runs once, after the task lookup either succeeds or fails. It wires the help-center tap,
     * then binds the dash state asynchronously once the alcohol flag arrives. Until then, none of
     * the pickup or drop-off listeners exist.
     */
    private void setupClickListeners(DashState dashState) {
        helpCenterContainer.setOnClickListener(view -> {
            // map and onErrorReturn turn a failed dash lookup into an error outcome. That way the
            // analytics call in subscribe still runs instead of the error going unhandled.
            disposables.add(dashStateRepository.getCurrentDash()
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(Outcome::success)
                    .onErrorReturn(Outcome::error)
                    .subscribe(outcome -> AnalyticsEvents.helpTapHelpCenter(this.dashTask, outcome.getValue())));
            Context context = requireContext();
            SupportLauncher.initKnowledge(context);
            // When the client loads, any earlier client is closed first so only one stays open.
            // The new one is stored and launched, and its listener clears the stored reference.
            SupportLauncher.createKnowledgeUi(this, dashState).load(context).onValue((result, knowledgeClient) -> {
                closeKnowledgeClient();
                salesforceChatSession.set(knowledgeClient);
                knowledgeClient.addListener(() -> salesforceChatSession.set(null));
                knowledgeClient.launch(requireActivity());
            });
        });
        // Alcohol options need all four of: the flag is true, a delivery exists, its cart contains
        // alcohol, and it has no actual order place time. For example, a flagged alcohol order
        // that is already placed gives false.
        disposables.add(featureToggles.getBooleanExperiment("android_alcohol_compliance")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(outcome -> {
                    Task task = this.dashTask;
                    Delivery delivery = task != null ? task.getStore() : null;
                    boolean showAlcoholOptions = delivery != null && Boolean.TRUE.equals(outcome.getValue())
                            && delivery.getOrderCartContainsAlcohol() && delivery.getActualOrderPlaceTime() == null;
                    bindDashState(dashState, this.dashTask, showAlcoholOptions);
                }));
        // The option is left as the layout set it only when the experience is live and a task
        // exists whose store is missing or unplaced. A null task, or a placed order, reaches the
        // hide below.
        if (accountSettings.isOrderNotPlacedExperienceLive()) {
            Task task = this.dashTask;
            if (task != null && (task.getStore() == null || task.getStore().getActualOrderPlaceTime() == null)) {
                return;
            }
        }
        orderNotPlaced.setVisibility(View.GONE);
    }

    private void setCantFindStoreVisible(Boolean visible) {
        cantFindTheStore.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setIncorrectMerchantAddressVisible(Boolean visible) {
        incorrectAddressAtMx.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Used when the dasher is at the customer. Customer-not-reachable is wired here without the
     * drop-off check. Cash and alcohol listeners are attached only when they apply, while their
     * visibility is set separately in bindOrderInfo.
     */
    private void setupDropOffSection(Delivery delivery, Boolean showAlcoholOptions) {
        setupCustomerNotReachable(delivery, Boolean.FALSE);
        // This listener is always attached, but bindDashState hides the option unless catering
        // setup is required. The pay fields are read only when the user taps.
        cannotCompleteSetup.setOnClickListener(view -> showCannotCompleteSetupDialog(delivery.getId(), delivery.getEligibleCateringSetupPayMonetaryFields()));
        if (delivery.hasCashOnDelivery()) {
            customerCannotPay.setOnClickListener(view -> {
                if (!isAttachedAndActive()) {
                    return;
                }
                launchChat();
            });
            noCashChange.setOnClickListener(view -> {
                if (!isAttachedAndActive()) {
                    return;
                }
                launchChat();
            });
        }
        // Each option logs its own analytics label, but two different event types are sent to the
        // view model. Underage maps to UNDER_AGE_ID_ATTEMPTED, someone-else has its own type, and
        // ID-unavailable and intoxicated both send DEFAULT_TYPE.
        if (showAlcoholOptions) {
            someoneElseWantsToReceiveOrder.setOnClickListener(view -> {
                AnalyticsEvents.idCheckHelpSelect(delivery, "someone_else_wants_receive_order");
                selfHelpViewModel.handleAlcoholEventType(AlcoholEventType.SOMEONE_ELSE_WANTS_TO_RECEIVE_ORDER);
            });
            customerIdUnavailable.setOnClickListener(view -> {
                AnalyticsEvents.idCheckHelpSelect(delivery, "customer_unavailable");
                selfHelpViewModel.handleAlcoholEventType(AlcoholEventType.DEFAULT_TYPE);
            });
            customerIntoxicated.setOnClickListener(view -> {
                AnalyticsEvents.idCheckHelpSelect(delivery, "customer_intoxicated");
                selfHelpViewModel.handleAlcoholEventType(AlcoholEventType.DEFAULT_TYPE);
            });
            customerUnderage.setOnClickListener(view -> {
                AnalyticsEvents.idCheckHelpSelect(delivery, "customer_underage");
                selfHelpViewModel.handleAlcoholEventType(AlcoholEventType.UNDER_AGE_ID_ATTEMPTED);
            });
        }
        setupIncorrectCustomerAddress();
        // These steps leave only the drop-off group activated and give the merchant-address option
        // its activation and survey listener.
        waitingContainer.setActivated(false);
        setPickupOptionsActivated(Boolean.FALSE);
        setupIncorrectMerchantAddress();
        dropoffContainer.setActivated(true);
    }

    /**
     * Reached when there is no task with a store. Only the looking-for-deliveries state activates
     * the waiting group and wires its option; every other state hides the whole dash container.
     */
    private void setupWaitingSection(DashState dashState) {
        if (dashState == DashState.DASH_STATE_LOOKING_FOR_DELIVERIES) {
            notGettingDeliveries.setOnClickListener(view -> {
                if (!isAttachedAndActive()) {
                    return;
                }
                // The launcher returns a disposable, which is tracked so that onDestroyView
                // cancels the dialog flow.
                disposables.add(selfHelpRouter.showNotGettingDeliveriesDialog());
            });
            waitingContainer.setActivated(true);
        } else {
            waitingContainer.setActivated(false);
            dashContainer.setVisibility(View.GONE);
        }
        setPickupOptionsActivated(Boolean.FALSE);
        dropoffContainer.setActivated(false);
    }

    /**
     * Wires every pickup option to the given task, then activates only the pickup group's
     * children.
     */
    private void setupPickupSection(Task task) {
        unassignDelivery.setOnClickListener(view -> {
            if (!isAttachedAndActive()) {
                return;
            }
            disposables.add(selfHelpRouter.showUnassignDialog(task));
        });
        // Only the check runs here; whether this option is visible at all comes from the
        // getShowCantFindStore observer.
        cantFindTheStore.setOnClickListener(view -> selfHelpViewModel.checkDeliveryAllowed());
        merchantClosed.setOnClickListener(view -> {
            // The id comes from the arguments rather than from dashTask, so this works even when
            // the lookup failed. It is null only when the fragment has no arguments.
            Bundle arguments = getArguments();
            String taskId = arguments != null ? arguments.getString("EXTRA_TASK_ID") : null;
            sectionViewModel.onCantFindStoreClicked(taskId);
        });
        questionsAboutOrder.setOnClickListener(view -> {
            if (!isAttachedAndActive()) {
                return;
            }
            disposables.add(selfHelpRouter.showQuestionsAboutOrderDialog(task));
        });
        orderNotPlaced.setOnClickListener(view -> {
            if (!isAttachedAndActive()) {
                return;
            }
            disposables.add(selfHelpRouter.showOrderNotPlacedDialog(task));
        });
        redCardDeclined.setOnClickListener(view -> {
            if (!isAttachedAndActive()) {
                return;
            }
            AnalyticsEvents.redCardDeclined("help_red_card_declined");
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            // The flag is read on an IO thread and handled on the main thread. Only a successful,
            // non-null true value starts the workflow; false, null, a failed outcome or an error
            // signal all open RedCardDeclineActivity.
            disposables.add(remoteConfig.getBooleanExperiment("m_dx_android_help_rcd_workflow_v2")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(outcome -> {
                        Boolean workflowEnabled = outcome.getValue();
                        if (outcome.isSuccess() && workflowEnabled != null && workflowEnabled) {
                            startRedCardWorkflow(task, activity);
                        } else {
                            startActivity(new Intent(activity, RedCardDeclineActivity.class));
                        }
                    }, error -> startActivity(new Intent(activity, RedCardDeclineActivity.class))));
        });
        waitingContainer.setActivated(false);
        setPickupOptionsActivated(Boolean.TRUE);
        setupIncorrectMerchantAddress();
        dropoffContainer.setActivated(false);
    }

    /**
     * Fills the header with the store name and a formatted string built from the delivery's
     * display label and its estimated pickup time. The cash and alcohol options are shown or
     * hidden here as well.
     */
    private void bindOrderInfo(Delivery delivery, boolean showAlcoholOptions) {
        setCashOptionsVisible(delivery.hasCashOnDelivery());
        setAlcoholOptionsVisible(showAlcoholOptions, delivery.getCxAgeVerification());
        String orderLabel = DeliveryLabels.getDisplayName(delivery);
        String storeName = delivery.getRestaurantName();
        restaurantName.setText(storeName);
        instructions.setText(getString(R.string.self_help_picker_order_instructions, orderLabel,
                DateUtils.formatTime(new org.joda.time.DateTime(delivery.getEstimatedPickupTime()))));
        if (showAlcoholOptions) {
            // An ID-check view event is logged on every bind in which the alcohol options are
            // shown.
            AnalyticsEvents.idCheckHelpView(delivery);
        }
    }

    /**
     * Dispatches on the state only when a task with a store exists. For example, PICKING_UP wires
     * the pickup options, and going-to-customer wires only customer-not-reachable with the
     * drop-off check. Other states show the order info alone, and a missing task falls to the
     * waiting section.
     */
    private void bindDashState(DashState dashState, Task task, boolean showAlcoholOptions) {
        if (task != null && task.getStore() != null) {
            Delivery delivery = task.getStore();
            bindOrderInfo(delivery, showAlcoholOptions);
            orderInfoContainer.setVisibility(View.VISIBLE);
            if (dashState == DashState.DASH_STATE_PICKING_UP) {
                setupPickupSection(task);
            } else if (dashState == DashState.DASH_STATE_DROPPING_OFF_AT_CUSTOMER) {
                setupDropOffSection(delivery, showAlcoholOptions);
            } else if (dashState == DashState.DASH_STATE_DROPPING_OFF_GOING_TO_CUSTOMER) {
                setupCustomerNotReachable(delivery, Boolean.TRUE);
            }
            // Catering setup visibility depends only on the delivery, not on the dash state.
            if (delivery.isCateringSetupRequired()) {
                cannotCompleteSetup.setVisibility(View.VISIBLE);
            } else {
                cannotCompleteSetup.setVisibility(View.GONE);
            }
        } else {
            orderInfoContainer.setVisibility(View.GONE);
            setupWaitingSection(dashState);
        }
    }

    /**
     * The progress dialog appears when the request is subscribed and is dismissed on either
     * result. Success returns to the dash screen; failure logs the throwable and shows a toast.
     */
    private void markSetupNotComplete(String deliveryId) {
        disposables.add(dasherApi.getOrderStatus(deliveryId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showProgress(R.string.progress_loading, false))
                .subscribe(outcome -> {
                    dismissProgressDialog();
                    if (outcome.isSuccess()) {
                        returnToDash();
                    } else {
                        Logger.logError(outcome.getThrowable(), "Unable to mark setup as not complete");
                        showGenericError();
                    }
                }));
    }

    /**
     * The three ID-check options follow the visible flag directly. someoneElseWantsToReceiveOrder
     * is only ever made visible here, and only when the verification type is not NONE; it is not
     * set to GONE in this method.
     */
    private void setAlcoholOptionsVisible(boolean visible, CxAgeVerificationType type) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (type != CxAgeVerificationType.NONE && visibility == View.VISIBLE) {
            someoneElseWantsToReceiveOrder.setVisibility(visibility);
        }
        customerIdUnavailable.setVisibility(visibility);
        customerIntoxicated.setVisibility(visibility);
        customerUnderage.setVisibility(visibility);
    }

    private void setCashOptionsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        customerCannotPay.setVisibility(visibility);
        noCashChange.setVisibility(visibility);
    }

    /**
     * Always activates the option and attaches the survey call; its visibility is controlled by
     * the getShowAddressIssue observer.
     */
    private void setupIncorrectMerchantAddress() {
        incorrectAddressAtMx.setActivated(true);
        incorrectAddressAtMx.setOnClickListener(
                view -> selfHelpViewModel.postSurvey(AddressFeedbackType.INCORRECT_MX_ADDRESS));
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the app's flags. Debuggable builds only need the fragment
     * not detached and an activity present, while other builds use isAttachedAndActive.
     */
    private boolean canShowSupport() {
        if ((requireContext().getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            return !isDetached() && getActivity() != null;
        }
        return isAttachedAndActive();
    }

    /**
     * getAndSet takes the client and empties the reference in one atomic step, so two callers
     * cannot both close the same client.
     */
    private void closeKnowledgeClient() {
        KnowledgeSession knowledgeClient = salesforceChatSession.getAndSet(null);
        if (knowledgeClient != null) {
            knowledgeClient.close();
        }
    }

    /**
     * The view lifecycle owner removes these observers when the view is destroyed; the next
     * onCreateView registers them again. Both the feature-disabled and the reset events open the
     * call-support dialog.
     */
    private void observeViewModels() {
        sectionViewModel.getShowCantFindStore().observe(getViewLifecycleOwner(), this::setCantFindStoreVisible);
        sectionViewModel.getShowAddressIssue().observe(getViewLifecycleOwner(),
                this::setIncorrectMerchantAddressVisible);
        sectionViewModel.getStoreClosedEvent().observe(getViewLifecycleOwner(), this::handleStoreClosed);
        sectionViewModel.getCheckHoursPassed().observe(getViewLifecycleOwner(), this::showConfirmStoreClosed);
        sectionViewModel.getCheckHoursFailed().observe(getViewLifecycleOwner(), this::showSelfHelpArticle);
        sectionViewModel.getFeatureDisabled().observe(getViewLifecycleOwner(), this::showCallSupport);
        selfHelpViewModel.getResetEvent().observe(getViewLifecycleOwner(), this::showCallSupport);
        selfHelpViewModel.getStoreClosedPaySummary().observe(getViewLifecycleOwner(), this::showStorePaySummaryDialog);
    }

    /**
     * Loads the dasher on an IO thread. If the dasher has a submarket, it then looks up a chat
     * button id for that submarket and the device language. A null or empty id falls back to chat
     * without a button, and a failed dasher load falls back to chat with no dasher.
     */
    private void launchChat() {
        disposables.add(dasherRepository.getDasherState()
                .subscribeOn(Schedulers.io())
                .flatMap(dasher -> {
                    Integer submarketId = dasher.getSubmarketId();
                    // Carries the dasher and optional button id together through flatMap to the
                    // main-thread subscriber.
                    ChatLaunchInfo info = new ChatLaunchInfo();
                    info.dasher = dasher;
                    if (submarketId == null) {
                        info.buttonId = null;
                        return Single.just(info);
                    }
                    // getLanguage gives only the language code, for example "en" for an en_US
                    // default locale.
                    return taskRepository.getSalesforceButtonId(submarketId, java.util.Locale.getDefault().getLanguage()).map(outcome -> {
                        String buttonId = outcome.getValue();
                        info.buttonId = FormatUtils.isNullOrEmpty(buttonId) ? null : buttonId;
                        return info;
                    });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    closeKnowledgeClient();
                    Task task = this.dashTask;
                    String taskId = task != null ? task.getId() : null;
                    (info.buttonId == null
                            ? SupportLauncher.createChatUi(requireContext(), info.dasher, taskId)
                            : SupportLauncher.createChatUiWithButton(requireContext(), info.dasher, taskId, info.buttonId))
                            .createClient(requireContext())
                            .onValue((result, chatClient) -> chatClient.startChat(requireActivity()));
                }, error -> {
                    Logger.logError(error, "Failed to retrieve dasher information.");
                    closeKnowledgeClient();
                    Task task = this.dashTask;
                    String taskId = task != null ? task.getId() : null;
                    SupportLauncher.createChatUi(requireContext(), null, taskId)
                            .createClient(requireContext())
                            .onValue((result, chatClient) -> chatClient.startChat(requireActivity()));
                }));
    }

    /**
     * When runDropoffCheck is false, the escalation is sent directly.
     */
    private Single<OutcomeStatus> markCustomerNotReachable(Delivery delivery, Boolean runDropoffCheck) {
        if (!runDropoffCheck) {
            return dasherApi.escalateCustomerUnavailable(delivery.getId());
        }
        // The drop-off check has to pass before the customer can be reported as not reachable
        return DropoffCheckLoader.getDropoffCheck(delivery, dropOffDataSource, orderRepository, dasherApi, remoteConfig)
                .flatMap(outcome -> {
                    if (outcome.isSuccess()) {
                        return dasherApi.escalateCustomerUnavailable(delivery.getId());
                    }
                    // A failed check outcome is passed through unchanged, so its throwable reaches
                    // the subscriber that tests for DropoffCheckException.
                    return Single.just(outcome);
                });
    }

    /**
     * The option is hidden once an escalation time exists. runDropoffCheck is TRUE only from the
     * going-to-customer state; from the at-customer section it is FALSE.
     */
    private void setupCustomerNotReachable(Delivery delivery, Boolean runDropoffCheck) {
        if (delivery.getCustomerUnavailableEscalationTime() != null) {
            customerNotReachable.setVisibility(View.GONE);
        } else {
            customerNotReachable.setVisibility(View.VISIBLE);
            customerNotReachable.setOnClickListener(view -> {
                // Disposing the earlier request means repeated taps leave only the newest
                // escalation running.
                Disposable previousSubscription = dropOffSubscription;
                if (previousSubscription != null) {
                    previousSubscription.dispose();
                }
                // The progress dialog opens on subscribe, and doFinally dismisses it after
                // success, error or disposal.
                dropOffSubscription = markCustomerNotReachable(delivery, runDropoffCheck)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> showProgress(R.string.progress_loading))
                        .doFinally(this::dismissProgressDialog)
                        .subscribe(outcome -> {
                            // Success finishes the host activity, and a failed drop-off check
                            // opens the failed-check dialog. Any other failure ends without
                            // further UI beyond dismissing the progress dialog.
                            if (outcome.isSuccess()) {
                                Activity activity = getActivity();
                                if (activity != null) {
                                    activity.finish();
                                }
                            } else if (outcome.getThrowable() instanceof DropoffCheckException) {
                                DropoffCheckFailedDialogFragment.create(delivery.getId(),
                                        DropoffCheckFailedType.GOING_TO_CUSTOMER,
                                        getChildFragmentManager());
                            }
                        });
            });
            // These activation steps run only when the option is shown; after an escalation, the
            // container states are left as they were.
            setupIncorrectCustomerAddress();
            waitingContainer.setActivated(false);
            setPickupOptionsActivated(Boolean.FALSE);
            setupIncorrectMerchantAddress();
            dropoffContainer.setActivated(true);
        }
    }

    /**
     * Builds a geo query URI with encoded text, for example "1 Main St" becomes
     * "geo:0,0?q=1%20Main%20St". The intent is limited to the one package set below.
     */
    private void openMaps(String address) {
        Uri uri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.google.android.apps.maps");
        startActivity(intent);
    }

    private void setupIncorrectCustomerAddress() {
        incorrectAddressAtCx.setOnClickListener(
                view -> selfHelpViewModel.postSurvey(AddressFeedbackType.INCORRECT_CX_ADDRESS));
    }

    /**
     * The task id must be a decimal integer string, or parseInt throws before any request is made.
     * With a token, a session is set and the workflow is started for a result that
     * onActivityResult handles.
     */
    private void startRedCardWorkflow(Task task, Activity activity) {
        int taskId = Integer.parseInt(task.getId());
        disposables.add(jwtRepository.getToken().observeOn(AndroidSchedulers.mainThread()).subscribe(outcome -> {
            if (outcome.isSuccess() && outcome.getValue() != null) {
                new SelfHelp(activity).setSession(taskId, outcome.getValue());
                startActivityForResult(new Intent(activity, WorkflowActivity.class), 0);
            } else {
                Logger.logException(new Throwable("Error in getting JWT token in SectionedSelfHelpFragment"));
                showGenericError();
            }
        }));
    }

    /**
     * onCreateView reads both arguments. A null taskId is stored as null, and getString with a
     * default then yields "-1".
     */
    public static SectionSelfHelpFragment newInstance(DashState dashState, String taskId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_DASH_STATE", dashState);
        bundle.putString("EXTRA_TASK_ID", taskId);
        SectionSelfHelpFragment fragment = new SectionSelfHelpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only direct children of the pickup container change state; nested descendants are not
     * visited.
     */
    private void setPickupOptionsActivated(Boolean activated) {
        for (int i = 0; i < pickupContainer.getChildCount(); i++) {
            pickupContainer.getChildAt(i).setActivated(activated);
        }
    }

    /**
     * Runs from onResume, so the title and the close indicator are reapplied whenever the screen
     * returns. Hosts that are not AppCompatActivity are left unchanged.
     */
    private void setupActionBar() {
        Activity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            activity.setTitle(getString(R.string.title_activity_self_help));
            ActionBar supportActionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(new WordDrawable(supportActionBar.getThemedContext(), R.string.close));
            }
        }
    }

    private void showCallSupport(Event<Unit> event) {
        if (event.wasConsumed()) {
            return;
        }
        CallSupportDialog.show(getChildFragmentManager());
    }

    /**
     * The pay text is included only when the unit amount is above zero; for example, 0 selects the
     * no-pay message. Confirm calls markSetupNotComplete, and cancel just dismisses.
     */
    private void showCannotCompleteSetupDialog(String deliveryId, MonetaryFields pay) {
        if (!isAttachedAndActive()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String message = pay.getUnitAmount() > 0
                ? getString(R.string.self_help_cannot_complete_setup_dialog_message, pay.getDisplayString())
                : getString(R.string.self_help_cannot_complete_setup_dialog_message_no_pay);
        builder.setTitle(R.string.self_help_cannot_complete_setup_dialog_title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.button_confirm, (dialog, which) -> markSetupNotComplete(deliveryId));
        builder.setNegativeButton(R.string.button_cancel, null);
        builder.show();
    }

    private void showGenericError() {
        Toast.makeText(getActivity(), R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike the other dialogs, this one is shown through the parent fragment manager, and only
     * when there is unhandled content.
     */
    private void showStorePaySummaryDialog(Event<StoreClosedPaySummary> event) {
        final StoreClosedPaySummary payoutSummary = event.getContentIfNotHandled();
        if (payoutSummary == null) {
            return;
        }
        StorePaySummaryDialog.newInstance(getParentFragmentManager(), payoutSummary.getOtherPay(),
                payoutSummary.getTotalPay(), payoutSummary.getDeliveryId());
    }

    /**
     * Opens a static article screen built from a title resource and a layout resource.
     */
    private void showResourceArticle(int titleRes, int layoutRes) {
        startActivity(HelpResourceArticleActivity.launch(requireContext(),
                new ResourceArticleViewState(titleRes, layoutRes)));
    }

    /**
     * Passes this fragment's name as the source string; nothing happens if the fragment has no
     * activity.
     */
    private void returnToDash() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        OnADashActivity.launch(activity, "SectionSelfHelpFragment");
    }

    /**
     * Shows the confirmation dialog with the event's string only when there is unhandled content.
     */
    private void showConfirmStoreClosed(Event<String> event) {
        final String content = event.getContentIfNotHandled();
        if (content == null) {
            return;
        }
        ConfirmStoreClosedDialog.newInstance(getChildFragmentManager(), content);
    }

    /**
     * The analytics lookup and the chat launch run independently; chat starts without waiting for
     * the dasher analytics.
     */
    @Override
    public void onChatClicked() {
        if (!canShowSupport()) {
            return;
        }
        disposables.add(dasherRepository.getDasherStateOrError().observeOn(AndroidSchedulers.mainThread()).subscribe(outcome -> {
            Dasher dasher = outcome.getValue();
            if (outcome.isSuccess() && dasher != null) {
                AnalyticsEvents.helpChatButtonClicked(dashTask, dasher.getId());
            }
        }));
        launchChat();
    }

    /**
     * Dialing starts only after the dasher loads successfully; otherwise the failure is only
     * logged.
     */
    @Override
    public void onCallClicked() {
        if (!canShowSupport()) {
            return;
        }
        disposables.add(dasherRepository.getDasherStateOrError().observeOn(AndroidSchedulers.mainThread()).subscribe(outcome -> {
            Dasher dasher = outcome.getValue();
            if (outcome.isSuccess() && dasher != null) {
                AnalyticsEvents.helpPhoneButtonClicked(dashTask, dasher.getId());
                startActivity(SupportLauncher.createDialIntent(AppUtils.getSupportPhoneNumber()));
            } else {
                Logger.logError(outcome.getThrowable(), "Failed to create support phone intent");
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes returned by the self-help workflow: 2 opens chat, 3 opens the given address in maps
        if (resultCode == 2) {
            if (!isAttachedAndActive()) {
                return;
            }
            launchChat();
        } else if (resultCode == 3) {
            openMaps(data.getAction());
        }
    }

    /**
     * setRetainInstance keeps this instance, so onCreate is not repeated after a configuration
     * change while onCreateView is. The shared view model lives as long as the host activity, and
     * the section model lives with this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lines below, because the view-model factories and the repository
        // passed to the launcher are first read there.
        DoorDashApp.getInstance().getAppComponent().inject(this);
        selfHelpViewModel = ViewModelProviders.of(requireActivity(), selfHelpViewModelFactory).get(SelfHelpViewModel.class);
        sectionViewModel = new ViewModelProvider(this, sectionViewModelFactory).get(CantFindStoreViewModel.class);
        if (getActivity() instanceof BaseDasherActivity) {
            selfHelpRouter = new SelfHelpDialogLauncher(dashStateRepository, getActivity());
        } else {
            Logger.warn("SectionSelfHelpFragment", "Calling activity must extend BaseDasherActivity");
            showGenericError();
            requireActivity().finish();
        }
        setRetainInstance(true);
    }

    /**
     * The arguments must be present, as set by newInstance; a missing bundle fails when the dash
     * state is read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_self_help, container, false);
        restaurantName = (TextView) view.findViewById(R.id.restaurant_name);
        instructions = (TextView) view.findViewById(R.id.instructions);
        orderInfoContainer = (ViewGroup) view.findViewById(R.id.order_info_container);
        notGettingDeliveries = (TextView) view.findViewById(R.id.not_getting_deliveries);
        waitingContainer = view.findViewById(R.id.self_help_container_waiting);
        unassignDelivery = (TextView) view.findViewById(R.id.unassign_delivery);
        orderNotPlaced = (TextView) view.findViewById(R.id.order_not_placed);
        merchantClosed = (TextView) view.findViewById(R.id.merchant_closed);
        questionsAboutOrder = (TextView) view.findViewById(R.id.questions_about_order);
        redCardDeclined = (TextView) view.findViewById(R.id.red_card_declined);
        pickupContainer = (LinearLayout) view.findViewById(R.id.self_help_container_pickup);
        customerCannotPay = (TextView) view.findViewById(R.id.customer_cannot_pay);
        noCashChange = (TextView) view.findViewById(R.id.no_cash_change);
        customerNotReachable = (TextView) view.findViewById(R.id.customer_not_reachable);
        cannotCompleteSetup = (TextView) view.findViewById(R.id.cannot_complete_setup);
        dropoffContainer = view.findViewById(R.id.self_help_container_dropoff);
        dashContainer = (ViewGroup) view.findViewById(R.id.self_help_dash_container);
        earningsHelpContainer = (ViewGroup) view.findViewById(R.id.earnings_help_container);
        payoutScheduleHelpContainer = (ViewGroup) view.findViewById(R.id.payout_schedule_help_container);
        helpCenterContainer = (ViewGroup) view.findViewById(R.id.help_center_container);
        incorrectAddressAtMx = (TextView) view.findViewById(R.id.incorrect_address_at_mx);
        incorrectAddressAtCx = (TextView) view.findViewById(R.id.incorrect_address_at_cx);
        someoneElseWantsToReceiveOrder = (TextView) view.findViewById(R.id.someone_else_wants_to_receive_order);
        customerIdUnavailable = (TextView) view.findViewById(R.id.customer_id_unavailable);
        customerIntoxicated = (TextView) view.findViewById(R.id.customer_intoxicated);
        customerUnderage = (TextView) view.findViewById(R.id.customer_underage);
        cantFindTheStore = (TextView) view.findViewById(R.id.cant_find_the_store);
        // The red-card option is shown for every state; whether it is wired depends on the pickup
        // section.
        redCardDeclined.setVisibility(View.VISIBLE);
        observeViewModels();
        Bundle arguments = getArguments();
        DashState dashState = (DashState) arguments.getSerializable("EXTRA_DASH_STATE");
        String taskId = arguments.getString("EXTRA_TASK_ID", "-1");
        Logger.info("SectionSelfHelpFragment", "Dasher state %s, taskId: %s",
                String.valueOf(dashState), taskId);
        // Both outcomes call setupClickListeners. An error leaves dashTask null, so the waiting
        // section is used.
        disposables.add(dasherApi.findTask(taskId).observeOn(AndroidSchedulers.mainThread()).subscribe(task -> {
            this.dashTask = task;
            setupClickListeners(dashState);
        }, error -> {
            Logger.warn("SectionSelfHelpFragment", "Failed to retrieve task");
            setupClickListeners(dashState);
        }));
        earningsHelpContainer.setOnClickListener(
                clickedView -> showResourceArticle(R.string.self_help_other_earnings, R.layout.help_earnings_article));
        payoutScheduleHelpContainer.setOnClickListener(clickedView -> showResourceArticle(
                R.string.self_help_other_payout_schedule, R.layout.help_payout_schedule_article));
        // Runs after observeViewModels, so the flag results reach observers that are already
        // registered.
        sectionViewModel.loadExperimentFlags();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing cancels all pending work tied to this view. The escalation is disposed and
        // reset so that a rebuilt view starts with none, and any open knowledge client is closed.
        disposables.clear();
        if (dropOffSubscription != null) {
            dropOffSubscription.dispose();
            dropOffSubscription = null;
        }
        closeKnowledgeClient();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resets the action bar and logs the help screen view each time the fragment resumes.
        super.onResume();
        setupActionBar();
        AnalyticsEvents.help();
    }

    /**
     * A mutable holder only created inside this class, used to collect the launchChat results
     * before building the chat UI.
     */
    static class ChatLaunchInfo {
        Dasher dasher = null;
        String buttonId = null;

        private ChatLaunchInfo() {}
    }
}
