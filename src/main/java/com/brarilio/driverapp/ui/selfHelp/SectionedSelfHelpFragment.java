/*
 * Shows a self-help screen whose options depend on the dash state and the current task.
 * newInstance stores the state and an optional task id as arguments. The method that inflates the
 * layout then looks up the task, and on either outcome bindActions picks which sections, rows and
 * listeners apply. Click handlers call the repositories, the navigator or other activities, and
 * every subscription goes into one CompositeDisposable that A1 and y1 clear. One help-center
 * KnowledgeSession is tracked in activeSession and closed before another is tracked, before a chat
 * starts, and in y1.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.h1.ExperimentProvider;
import com.brarilio.driverapp.j1.SessionManager;
import com.brarilio.driverapp.j1.TimeFormatter;
import com.brarilio.driverapp.j1.DasherSettings;
import com.brarilio.driverapp.l1.JwtRepository;
import com.brarilio.driverapp.l1.GlobalVariableManager;
import com.brarilio.driverapp.l1.CustomerRepository;
import com.brarilio.driverapp.l1.DashRepository;
import com.brarilio.driverapp.l1.DashRepository2;
import com.brarilio.driverapp.l1.DashSettingsRepository;
import com.brarilio.driverapp.m1.DasherTask;
import com.brarilio.driverapp.models.domain.CustomerStatus;
import com.brarilio.driverapp.models.domain.DashSettings;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.MoneyFormatter;
import com.brarilio.driverapp.o1.Analytics;
import com.brarilio.driverapp.o1.ConnectivityChecker;
import com.brarilio.driverapp.o1.DashActionFactory;
import com.brarilio.driverapp.o1.DeliveryHelper;
import com.brarilio.driverapp.o1.StringUtil;
import com.brarilio.driverapp.ui.BaseDasherActivity;
import com.brarilio.driverapp.ui.BaseFragment;
import com.brarilio.driverapp.ui.onDash.DashState;
import com.brarilio.driverapp.ui.onDash.OnADashActivity;
import com.brarilio.driverapp.ui.selfHelpV2.redCardDecline.RedCardDeclineActivity;
import com.brarilio.driverapp.ui.selfHelpV2.storeClosed.StoreClosedActivity;
import com.brarilio.selfhelp.WorkflowActivity;
import com.brarilio.selfhelp.core.WorkflowStartupOptions;
import com.salesforce.android.knowledge.ui.KnowledgeSession;

import f.b.a.a.c;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

/**
 * Overrides onDashAction and isWorkflowEnabled; isWorkflowEnabled is fixed to true, which
 * canProceed reads.
 */
public class SectionedSelfHelpFragment extends BaseFragment implements SelfHelpActions.WorkflowDelegate {
    private static final String TAG = "SectionSelfHelpFragment";

    /**
     * Argument keys written by newInstance and read back when the view is built; EXTRA_TASK_ID is
     * absent when no task was passed.
     */
    private static final String EXTRA_DASH_STATE = "EXTRA_DASH_STATE";
    private static final String EXTRA_TASK_ID = "EXTRA_TASK_ID";

    /**
     * WORKFLOW_REQUEST_CODE tags the launch in launchRedCardWorkflow; the result handler below
     * branches only on the two result codes and never reads the request code.
     */
    private static final int WORKFLOW_REQUEST_CODE = 0;
    private static final int SUBMITTED_RESULT_CODE = 2;
    private static final int MAPS_RESULT_CODE = 3;

    /**
     * bindDashState, bindOrderActions and bindCustomerActions set these so that at most one
     * section is activated.
     */
    @BindView(R.id.self_help_container_waiting)
    View waitingContainer;
    @BindView(R.id.self_help_container_pickup)
    View pickupContainer;
    @BindView(R.id.self_help_container_dropoff)
    View dropoffContainer;

    /**
     * Rows get click listeners only from the bind method for the matching state, so rows of other
     * states keep none.
     */
    @BindView(R.id.not_getting_deliveries)
    TextView notGettingDeliveries;
    @BindView(R.id.unassign_delivery)
    TextView unassignDelivery;
    @BindView(R.id.merchant_closed)
    TextView merchantClosed;
    @BindView(R.id.order_not_placed)
    TextView orderNotPlaced;
    @BindView(R.id.questions_about_order)
    TextView questionsAboutOrder;
    @BindView(R.id.red_card_declined)
    TextView redCardDeclined;
    @BindView(R.id.customer_cannot_pay)
    TextView customerCannotPay;
    @BindView(R.id.no_cash_change)
    TextView noCashChange;
    @BindView(R.id.customer_unavailable)
    TextView customerUnavailable;
    @BindView(R.id.customer_not_reachable)
    TextView customerNotReachable;
    @BindView(R.id.cannot_complete_setup)
    TextView cannotCompleteSetup;
    @BindView(R.id.help_center_container)
    ViewGroup dasherHelpCenter;

    /**
     * Hidden whenever no task delivery is bound and the state is not looking for deliveries; the
     * other container then turns white.
     */
    @BindView(R.id.self_help_dash_container)
    ViewGroup selfHelpDashContainer;

    @BindView(R.id.self_help_other_container)
    ViewGroup selfHelpOtherContainer;

    /**
     * Order summary views, filled by bindOrder and shown only when the task has a delivery.
     */
    @BindView(R.id.restaurant_name)
    TextView restaurantName;
    @BindView(R.id.instructions)
    TextView instructions;
    @BindView(R.id.order_info_container)
    ViewGroup orderInfoContainer;

    /**
     * Filled by the inject call in c(Bundle); nothing may read them before that runs.
     */
    @Inject DashRepository selfHelpRepository;
    @Inject DashRepository2 taskRepository;
    @Inject ExperimentProvider featureFlags;
    @Inject CustomerRepository customerRepository;
    @Inject DeliveryHelper addressMapper;
    @Inject DasherSettings dasherSettings;
    @Inject DashSettingsRepository dashStateRepository;
    @Inject SessionManager sessionManager;
    @Inject JwtRepository jwtRepository;
    @Inject GlobalVariableManager preferences;

    /**
     * Holds every subscription started here; clear() disposes them but leaves the container
     * usable, so later handlers can still add to it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ConnectivityChecker connectivityChecker = new ConnectivityChecker();
    /**
     * The tracked help-center session or null; getAndSet in closeActiveSession takes and empties
     * it in one step, so a session it takes is removed before it is closed.
     */
    private AtomicReference<KnowledgeSession> activeSession = new AtomicReference<>();

    /**
     * Stays null until getTask succeeds, and also when no task id was passed or the lookup fails.
     */
    private DasherTask task;

    /**
     * Created in c(Bundle) only when the host is a BaseDasherActivity; click handlers use it after
     * their isAdded() check.
     */
    private DeliveryAbandonListener selfHelpNavigator;

    /**
     * Example: with a null task only the state is stored, so the view code reads the task id
     * default "-1".
     */
    public static SectionedSelfHelpFragment newInstance(DashState dashState, DasherTask task) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_DASH_STATE, dashState);
        if (task != null) {
            args.putString(EXTRA_TASK_ID, task.getTaskId());
        }

        SectionedSelfHelpFragment fragment = new SectionedSelfHelpFragment();

        fragment.m(args);

        return fragment;
    }

    /**
     * Inflates the layout and starts the task lookup; click listeners are attached only once that
     * lookup finishes.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_self_help, container, false);

        b(view);

        // No other line changes this row's visibility.
        redCardDeclined.setVisibility(View.VISIBLE);

        Bundle args = getArguments();

        DashState dashState = (DashState) args.getSerializable(EXTRA_DASH_STATE);
        String taskId = args.getString(EXTRA_TASK_ID, "-1");

        Logger.debug(TAG, "Dasher state %s, taskId: %s", String.valueOf(dashState), taskId);

        // Both handlers call bindActions, so the screen is bound on either outcome; on error task
        // stays null and bindOrderState falls back to the dash-state options.
        disposables.add(selfHelpRepository.getTask(taskId)
            .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(task -> {
                this.task = task;
                bindActions(dashState);
            }, throwable -> {
                Logger.error(TAG, "Failed to retrieve task");
                bindActions(dashState);
            }));

        return view;
    }

    /**
     * Returns early when canProceed fails. Otherwise it logs chat analytics with the current task,
     * which may still be null if the lookup has not finished, and starts the chat flow in
     * loadOrderDetails.
     */
    @Override
    public void onResume() {
        if (!canProceed()) return;

        disposables.add(dashStateRepository.getDashSettings()
            .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .d(dashSettings -> {
                Analytics.trackChatSelected(this.task, dashSettings.id);
            }));

        loadOrderDetails();
    }

    /**
     * Clears pending subscriptions but, unlike y1 below, leaves any tracked session open.
     */
    @Override
    public void A1() {
        super.A1();
        disposables.clear();
    }

    @Override
    public void B1() {
        super.B1();

        Analytics.trackSelfHelpExit();
    }

    /**
     * Subscriptions are cleared and any open session is closed before the superclass call.
     */
    @Override
    public void y1() {
        disposables.clear();
        closeActiveSession();
        super.y1();
    }

    /**
     * Injection runs first because every later step reads injected fields. A host of another type
     * gets an error toast and is finished, and selfHelpNavigator stays null.
     */
    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        DoorDashApp.getInstance().getAppComponent().inject(this);

        if (getActivity() instanceof BaseDasherActivity) {
            selfHelpNavigator = new DeliveryAbandonListener(taskRepository, getActivity());
        } else {
            Logger.error(TAG, "Calling activity must extend BaseDasherActivity");
            showGenericError();
            getActivity().finish();
        }

        p(true);
    }

    /**
     * Uses the same guard as onResume; when it passes, logs call analytics and hands an intent
     * built from the settings' supportContact to b.
     */
    @Override
    public void onDashAction() {
        if (!canProceed()) return;

        disposables.add(dashStateRepository.getDashSettings()
            .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .d(dashSettings -> {
                Analytics.trackCallSelected(task, dashSettings.id);
                b(DashActionFactory.createCallIntent(dashSettings.supportContact));
            }));
    }

    /**
     * Display self help ui relevant to the dasher state
     *
     * @param dashState The current dasher state.
     */
    private void bindActions(DashState dashState) {

        // Wire up the DasherHelpCenter to utilize the dashState context.
        dasherHelpCenter.setOnClickListener(v -> {
            // The help-center analytics run as their own subscription; the help center is built
            // right after, without waiting for them.
            disposables.add(taskRepository.getDash()
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .f(c::a)
                .h(c::a)
                .d(dasherSettings -> Analytics.trackHelpCenterSelected(this.task, dasherSettings.c())));

            Context context = requireContext();
            DashActionFactory.prepare(context);

            DashActionFactory.createHelpCenter(SectionedSelfHelpFragment.this, featureFlags, dashState)
                .a(context)
                .b((value, session) -> {
                    // Any earlier session is closed before the new one is tracked, so at most one
                    // is held; the lambda given to session.a sets the reference back to null.
                    closeActiveSession();

                    activeSession.set(session);
                    session.a(() -> activeSession.set(null));
                    session.d(N1());
                });
        });

        // The task is non-null here only if getTask succeeded.
        bindOrderState(dashState, this.task);

        // orderNotPlaced keeps its visibility only when the flag is on and the task exists with a
        // null delivery or an order not yet placed. Every other case hides it, including a null
        // task. Example: flag on and orderPlaced true falls through to GONE.
        if (preferences.isOrderNotPlacedEnabled()) {
            if (this.task != null) {
                Delivery delivery = this.task.getDelivery();

                if (delivery == null || !delivery.orderPlaced) {
                    return;
                }
            }
        }

        orderNotPlaced.setVisibility(View.GONE);
    }

    /**
     * Bind self help actions related to the dasher state
     *
     * @param dashState The current dasher state.
     */
    private void bindDashState(DashState dashState) {
        // Only this state wires the not-getting-deliveries row and activates the waiting section;
        // any other state hides the dash container.
        if (dashState == DashState.DASH_STATE_LOOKING_FOR_DELIVERIES) {
            notGettingDeliveries.setOnClickListener(v -> {
                if (!isAdded()) {
                    return;
                }

                disposables.add(selfHelpNavigator.reportNotGettingDeliveries());
            });
            waitingContainer.setActivated(true);
        } else {
            waitingContainer.setActivated(false);
            selfHelpDashContainer.setVisibility(View.GONE);
            selfHelpOtherContainer.setBackgroundColor(Color.WHITE);
        }

        // Set in both branches, so neither pickup nor dropoff stays activated from the layout.
        pickupContainer.setActivated(false);
        dropoffContainer.setActivated(false);
    }

    private void closeActiveSession() {
        // The session is removed before close(), so a second call finds null and does nothing.
        KnowledgeSession oldSession = activeSession.getAndSet(null);

        if (oldSession != null) oldSession.close();
    }

    private void bindOrderState(DashState dashState, final DasherTask task) {
        // With no task or no delivery, the order summary is hidden and only dash-state options are
        // bound.
        if (task == null || task.getDelivery() == null) {
            orderInfoContainer.setVisibility(View.GONE);
            bindDashState(dashState);
        } else {
            Delivery delivery = task.getDelivery();

            bindOrder(delivery);
            orderInfoContainer.setVisibility(View.VISIBLE);

            // Only picking-up and delivering get action listeners; in any other state the summary
            // shows but no order or customer rows are wired.
            if (dashState == DashState.DASH_STATE_PICKING_UP) {
                bindOrderActions(task, delivery);
            } else if (dashState == DashState.DASH_STATE_DELIVERING) {
                bindCustomerActions(task, delivery);
            }

            if (delivery.needsSetup) {
                cannotCompleteSetup.setVisibility(View.VISIBLE);
            } else {
                cannotCompleteSetup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wires the pickup-stage rows to the navigator or to new activities, and activates only the
     * pickup section.
     */
    private void bindOrderActions(final DasherTask task, Delivery delivery) {
        unassignDelivery.setOnClickListener(v -> {
            if (!isAdded()) {
                return;
            }

            disposables.add(selfHelpNavigator.unassignDelivery(task));
        });

        merchantClosed.setOnClickListener(
            v -> b(new Intent(getActivity(), StoreClosedActivity.class)));

        questionsAboutOrder.setOnClickListener(v -> {
            if (!isAdded()) {
                return;
            }

            disposables.add(selfHelpNavigator.askAboutOrder(task));
        });

        orderNotPlaced.setOnClickListener(v -> {
            if (!isAdded()) {
                return;
            }

            disposables.add(selfHelpNavigator.reportOrderNotPlaced(task));
        });

        redCardDeclined.setOnClickListener(v -> {
            if (!isAdded()) {
                return;
            }

            Analytics.trackEvent("help_red_card_declined");

            // Captured before the experiment lookup so both async handlers launch from this same
            // activity.
            Activity activity = getActivity();

            if (activity == null) {
                return;
            }

            // The workflow runs only when d() is true and c() is a non-null true; the null check
            // comes before unboxing. A false or null value, or an error, opens
            // RedCardDeclineActivity instead.
            disposables.add(featureFlags.getExperiment("m_dx_android_help_rcd_workflow_v2")
                .b(Schedulers.io())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(rcdWorkflowExperiment -> {
                    Boolean isRcdWorkflowEnabled = rcdWorkflowExperiment.c();

                    if (rcdWorkflowExperiment.d() &&
                        isRcdWorkflowEnabled != null &&
                        isRcdWorkflowEnabled) {
                        launchRedCardWorkflow(task, activity);
                    } else {
                        b(new Intent(activity, RedCardDeclineActivity.class));
                    }
                }, throwable -> {
                    b(new Intent(activity, RedCardDeclineActivity.class));
                }));

        });

        waitingContainer.setActivated(false);
        pickupContainer.setActivated(true);
        dropoffContainer.setActivated(false);
    }

    /**
     * Contactless or leave-at-door deliveries show the customer-unavailable row, and all others
     * show customer-not-reachable. Either row fetches the customer status, then starts a handoff
     * or escalates.
     */
    private void bindCustomerActions(final DasherTask task, Delivery delivery) {
        if (delivery.isContactless() || delivery.leaveAtDoor) {
            customerNotReachable.setVisibility(View.GONE);
            customerUnavailable.setVisibility(View.VISIBLE);

            customerUnavailable.setOnClickListener(v -> {
                if (!isAdded()) {
                    return;
                }

                // Handoff needs result.d() true, a non-null status, canHandOff() true and
                // isHandedOff() false; otherwise escalateDelivery runs with customerPresent true.
                disposables.add(selfHelpRepository.getCustomerStatus(task.getId())
                    .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .d(result -> {
                        // Checked again because the fragment may have detached while the status
                        // request ran.
                        if (!isAdded()) {
                            return;
                        }

                        CustomerStatus customerStatus = result.c();
                        final boolean isEligibleForHandoff = (result.d()
                            && customerStatus != null
                            && customerStatus.canHandOff()
                            && !customerStatus.isHandedOff());

                        if (isEligibleForHandoff) {
                            selfHelpNavigator.startHandoff(task);
                        } else {
                            escalateDelivery(task, true);
                        }
                    }));
            });
        } else {
            customerNotReachable.setVisibility(View.VISIBLE);
            customerUnavailable.setVisibility(View.GONE);

            customerNotReachable.setOnClickListener(v -> {
                if (!isAdded()) {
                    return;
                }

                // Same handoff test as the other row, but escalation passes customerPresent false.
                disposables.add(selfHelpRepository.getCustomerStatus(task.getId())
                    .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .d(result -> {
                        if (!isAdded()) {
                            return;
                        }

                        CustomerStatus customerStatus = result.c();
                        final boolean isEligibleForHandoff = (result.d()
                            && customerStatus != null
                            && customerStatus.canHandOff()
                            && !customerStatus.isHandedOff());

                        if (isEligibleForHandoff) {
                            selfHelpNavigator.startHandoff(task);
                        } else {
                            escalateDelivery(task, false);
                        }
                    }));
            });
        }

        // setupPay is read at click time from the delivery captured when the rows were bound.
        cannotCompleteSetup.setOnClickListener(v -> {
            int pay = delivery.setupPay;

            showSetupDialog(delivery.id, pay);
        });

        // Cash rows get listeners only for cash orders; both reload order details and restart the
        // chat flow, as onResume does.
        if (delivery.isCashOrder()) {
            customerCannotPay.setOnClickListener(v -> {
                if (!isAdded()) {
                    return;
                }

                loadOrderDetails();
            });

            noCashChange.setOnClickListener(v -> {
                if (!isAdded()) {
                    return;
                }

                loadOrderDetails();
            });
        }

        waitingContainer.setActivated(false);
        pickupContainer.setActivated(false);
        dropoffContainer.setActivated(true);
    }

    /**
     * Example: pay 500 inserts MoneyFormatter.format(500) into the message; pay 0 or below uses
     * the no-pay text. Confirm calls markSetupIncomplete, and cancel has no listener.
     */
    private void showSetupDialog(String deliveryId, int pay) {
        if (!isAdded()) {
            return;
        }

        androidx.appcompat.app.c.a builder = new androidx.appcompat.app.c.a(getActivity());

        String message;

        if (pay > 0) {
            message = a(R.string.self_help_cannot_complete_setup_dialog_message, MoneyFormatter.format(pay));
        } else {
            message = getString(R.string.self_help_cannot_complete_setup_dialog_message_no_pay);
        }

        builder.b(R.string.self_help_cannot_complete_setup_dialog_title);

        builder.a(message);

        builder.c(R.string.button_confirm, (dialog, which) -> markSetupIncomplete(deliveryId));

        builder.b(R.string.button_cancel, null);

        builder.c();
    }

    /**
     * Calls a(R.string.progress_loading, false) in the first handler and C() in the result
     * handler, then branches on result.b(). True opens the on-dash screen; false passes result.a()
     * to the log and shows the generic error.
     */
    private void markSetupIncomplete(String deliveryId) {
        disposables.add(selfHelpRepository.markSetupIncomplete(deliveryId)
            .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .b(response -> {
                a(R.string.progress_loading, false);
            }).d(result -> {
                C();

                if (result.b()) {
                    openDashActivity();
                }
                else {
                    Logger.error(result.a(), "Unable to mark setup as not complete");
                    showGenericError();
                }
            }));

    }

    /**
     * The instructions text combines the customer name with the pickup time that addressMapper
     * computes for the delivery.
     */
    private void bindOrder(Delivery delivery) {
        setCashVisibility(delivery.isCashOrder());
        restaurantName.setText(delivery.getRestaurantName());
        instructions.setText(a(R.string.self_help_picker_order_instructions, delivery
            .getCustomerName(), TimeFormatter.format(addressMapper.getPickupTime(delivery))));
    }

    private void setCashVisibility(boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.GONE;

        customerCannotPay.setVisibility(visibility);
        noCashChange.setVisibility(visibility);
    }

    /**
     * Fetches dash settings, then the contact reason for the current delivery when a customer id
     * exists. A null id skips the second request and leaves reason null. A present reason picks
     * createChatWithReason, otherwise createChat is used. On any failure createChat runs with null
     * settings, so a chat is still built.
     */
    private void loadOrderDetails() {
        disposables.add(dashStateRepository.getDashSettings()
            .b(Schedulers.io())
            .a(dashSettings -> {
                Integer customerId = dashSettings.customerId;
                OrderState currentState = new OrderState();

                currentState.order = dashSettings;

                if (customerId == null) {
                    currentState.reason = null;
                    return Single.just(currentState);
                }

                return customerRepository.getContactReason(customerId, selfHelpRepository.getCurrentDeliveryId())
                    .f(result -> {
                        String reason = (String) result.c();
                        // An empty reason is treated as no reason
                        currentState.reason = StringUtil.isEmpty(reason) ? null : reason;
                        return currentState;
                    });
            })
            .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(orderState -> {
                // A tracked help-center session is closed before the chat is built.
                closeActiveSession();

                // The field is read once so the null check and getId see the same task.
                DasherTask task = this.task;
                String taskId = null;

                if (task != null) {
                    taskId = task.getId();
                }

                (orderState.reason == null
                    ? DashActionFactory.createChat(requireContext(), orderState.order, taskId)
                    : DashActionFactory.createChatWithReason(requireContext(), orderState.order, taskId, orderState.reason))
                    .a(requireContext()).b((disposable, session) -> session.a(N1()));
            }, throwable -> {
                Logger.error(throwable, "Failed to retrieve dasher information.");
                closeActiveSession();

                DasherTask task = this.task;
                String taskId = null;

                if (task != null) {
                    taskId = task.getId();
                }

                DashActionFactory.createChat(requireContext(), null, taskId)
                    .a(requireContext()).b((disposable, session) -> session.a(N1()));
            }));
    }

    /**
     * The server escalation must succeed before the navigator escalation runs. customerPresent
     * true, from the contactless or leave-at-door row, picks escalateCustomerUnavailable; false
     * picks escalateCustomerNotReachable. A failure shows the generic error.
     */
    private void escalateDelivery(DasherTask task, boolean customerPresent) {
        disposables.add(selfHelpRepository.escalateDelivery(task.getId())
            .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .a(result -> {
                if (!isAdded()) {
                    return;
                }

                if (customerPresent) {
                    disposables.add(selfHelpNavigator.escalateCustomerUnavailable(task));
                } else {
                    disposables.add(selfHelpNavigator.escalateCustomerNotReachable(task));
                }
            }, throwable -> {
                Logger.error(throwable, "Unable to escalate delivery");
                showGenericError();
            }));
    }

    /**
     * Does nothing once detached; otherwise starts OnADashActivity, passing TAG.
     */
    private void openDashActivity() {
        FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        OnADashActivity.start(activity, TAG);
    }

    /**
     * When connected, this requires n1() to be false, a non-null getActivity(), and U1() to be false,
     * because isWorkflowEnabled always returns true here. When offline, the isAdded() result alone
     * decides.
     */
    private boolean canProceed() {
        if (connectivityChecker.isConnected()) {
            return !n1() && getActivity() != null && !(U1() && isWorkflowEnabled());
        }

        return isAdded();
    }

    private void showGenericError() {
        Toast.makeText(getActivity(), R.string.error_generic_try_again, Toast.LENGTH_SHORT)
            .show();
    }

    /**
     * requestCode is not read. Result code 2 reloads order details if still added, and 3 opens
     * maps with the returned intent's action string as the address. Other codes do nothing.
     */
    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        if (resultCode == SUBMITTED_RESULT_CODE) {

            if (!isAdded()) {
                return;
            }
            loadOrderDetails();
        } else if (resultCode == MAPS_RESULT_CODE) {
            openMaps(data.getAction());
        }
    }

    /**
     * Example: "1 Main St" becomes "geo:0,0?q=1%20Main%20St"; the intent is limited to the maps
     * package set below.
     */
    private void openMaps(String address) {
        String geoUri = "geo:0,0?q=" + Uri.encode(address);
        Uri gmmIntentUri = Uri.parse(geoUri);

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");

        b(mapIntent);
    }

    /**
     * Task ids here must parse as int, or Integer.valueOf throws before any request. A present,
     * non-null token configures WorkflowStartupOptions with the id and token, and a
     * WorkflowActivity intent goes to a with WORKFLOW_REQUEST_CODE. Otherwise the code logs and
     * shows the generic error.
     */
    private void launchRedCardWorkflow(final DasherTask
                                           task, final Activity activity) {
        final int taskId = Integer.valueOf(task.getId());

        disposables.add(jwtRepository.getToken()
            .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .d(result -> {
                if (result.d() && result.c() != null) {
                    WorkflowStartupOptions options = new WorkflowStartupOptions(activity);
                    options.configure(taskId, result.c());

                    Intent intent = new Intent(activity, WorkflowActivity.class);

                    a(intent, WORKFLOW_REQUEST_CODE);
                } else {
                    Logger.error(new Throwable("Error in getting JWT token in SectionedSelfHelpFragment"));
                    showGenericError();
                }
            }));
    }

    /**
     * Carries the settings and the optional contact reason from the lookup chain to the chat
     * handler; reason is null when absent or empty.
     */
    class OrderState {
        DashSettings order = null;
        String reason = null;

        private OrderState() {}
    }

    @Override
    public boolean isWorkflowEnabled() {
        return true;
    }
}
