/*
 * Sends a driver to support through either a help web page or a Salesforce live chat.
 * contactSupport fetches the current task and passes its delivery to contactSupportForDelivery.
 * That method zips three single results: the DashManager flag, the Dasher state and the active
 * deliveries. On the main thread it then picks the web form or the chat, using canContactSupport.
 * Chat setup runs through openSupportChat, which may first look up a chat button id, and then
 * through startLiveChat. Each flow keeps its latest subscription in a field and disposes the
 * earlier one first, so repeated calls leave only the newest request running.
 */
package com.brarilio.driverapp.util;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.analytics.FormatUtils;
import com.brarilio.driverapp.analytics.SupportLauncher;
import com.brarilio.driverapp.analytics.UrlUtils;
import com.brarilio.driverapp.core.models.domain.Dasher;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.SalesforceButtonManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.errors.WrappedStateException;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.common.WebViewActivity;
import com.salesforce.android.chat.ui.ChatUi;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import org.joda.time.DateTime;

public class ContactSupportHelper {
    private SalesforceButtonManager supportRepository;
    private DasherStateManager shiftRepository;
    private DashManager deliveryRepository;
    private TaskManager orderRepository;
    /**
     * Current-task subscription from contactSupport; it is null until the first call.
     */
    private Disposable taskDisposable = null;
    /**
     * Shared by the zip in contactSupportForDelivery and the button lookup in openSupportChat;
     * whichever started last is held here and disposed when the next one starts.
     */
    private Disposable supportDisposable = null;

    /**
     * Carries the three zipped results together so the subscriber receives them as one value.
     */
    private static class SupportData {
        final Dasher dasher;
        final List<Delivery> orders;
        final boolean canContact;

        SupportData(boolean canContact, Dasher dasher, List<Delivery> orders) {
            this.dasher = dasher;
            this.orders = orders;
            this.canContact = canContact;
        }
    }

    public ContactSupportHelper(DasherStateManager shiftRepository, SalesforceButtonManager supportRepository, DashManager deliveryRepository, TaskManager orderRepository) {
        this.shiftRepository = shiftRepository;
        this.supportRepository = supportRepository;
        this.deliveryRepository = deliveryRepository;
        this.orderRepository = orderRepository;
    }

    /**
     * On success the chat starts first and the optional callback runs after it; on failure the
     * error is logged and a short retry toast is shown.
     */
    private void startLiveChat(ChatUi builder, FragmentActivity activity, Runnable onPreChatFormSuccess) {
        builder.createClient(activity)
                .onValue((response, chatUi) -> {
                    chatUi.startChat(activity);
                    if (onPreChatFormSuccess != null) {
                        onPreChatFormSuccess.run();
                    }
                })
                .onFailure((response, throwable) -> {
                    Logger.logError(throwable, "Salesforce LiveChat failed to start");
                    Toast.makeText(activity, R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Null and empty lists both count as having no orders.
     */
    private boolean hasOrders(List<Delivery> orders) {
        return orders != null && !orders.isEmpty();
    }

    private void openSupportChat(final FragmentActivity activity, final Dasher dasher,
                                 final String orderId, final Runnable onPreChatFormSuccess) {
        // With no submarket id the button lookup is skipped and the chat uses the builder from
        // createChatUi straight away.
        if (dasher.getSubmarketId() == null) {
            ChatUi builder = SupportLauncher.createChatUi(activity, dasher, orderId);
            startLiveChat(builder, activity, onPreChatFormSuccess);
        } else {
            // openSupportChat runs inside the zip subscriber of contactSupportForDelivery, so this
            // disposes that same subscription after it has emitted.
            if (supportDisposable != null) {
                supportDisposable.dispose();
            }

            supportDisposable = supportRepository
                    .getSalesforceButtonId(dasher.getSubmarketId(), orderId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        String buttonId = result.getValue();
                        boolean invalidButtonId = !result.isSuccess() || FormatUtils.isNullOrEmpty(buttonId);
                        // A failed lookup or a null or empty id falls back to the fixed literal,
                        // so the chat still opens.
                        String id = invalidButtonId ? "YOUR_CHAT_BUTTON_ID" : buttonId;

                        final ChatUi builder = SupportLauncher.createChatUiWithButton(activity, dasher, orderId, id);
                        startLiveChat(builder, activity, onPreChatFormSuccess);
                    });
        }
    }

    /**
     * Both success and error end in contactSupportForDelivery; the delivery passed is null when
     * the lookup fails or the task holds no value.
     */
    public void contactSupport(final FragmentActivity activity) {
        if (taskDisposable != null) {
            taskDisposable.dispose();
        }

        taskDisposable = orderRepository.getCurrentTask()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        // onSuccess
                        task -> contactSupportForDelivery(activity, task.getValue() != null ? task.getValue().getStore() : null, null),
                        // onError
                        error -> {
                            Logger.verbose("ContactSupportHelper", "Could get current task while attempt to contact support");
                            contactSupportForDelivery(activity, null, null);
                        });
    }

    /**
     * Both delivery and onPreChatFormSuccess may be null; with a null delivery the chat uses the
     * first active order's id, or the shift key when there are no active orders.
     */
    public void contactSupportForDelivery(final FragmentActivity activity, final Delivery delivery,
                                          final Runnable onPreChatFormSuccess) {
        if (supportDisposable != null) {
            supportDisposable.dispose();
        }

        // All three singles must succeed; if any one fails, the error branch below runs instead.
        supportDisposable = Single.zip(deliveryRepository.canContactSupport(),
                shiftRepository.getDasherState(),
                orderRepository.getActiveDeliveries(),
                (canContactSupport, dasher, orders) -> {
                    return Outcome.<SupportData>success(new SupportData(canContactSupport, dasher, orders));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        // onSuccess
                        result -> {
                            final boolean canContactSupport = result.getValue().canContact;
                            final Dasher dasher = result.getValue().dasher;
                            final List<Delivery> orders = result.getValue().orders;

                            if (!canContactSupport(orders, canContactSupport)) {
                                // Open web form
                                AnalyticsEvents.helpSomethingElseWebForm();

                                activity.startActivity(WebViewActivity.createIntent(
                                        activity,
                                        activity.getString(R.string.self_help_other_contact_support),
                                        UrlUtils.buildUrl(activity.getString(R.string.url_help_self)),
                                        true,
                                        true));

                            } else {
                                // Open chat dialog
                                AnalyticsEvents.helpSomethingElsePageView();

                                String orderId;
                                if (delivery == null) {
                                    Logger.logError(new IllegalStateException("Delivery is null in contactCustomerSupport"));
                                    // The shift key is only a fallback; with active orders [A, B],
                                    // A's id replaces it.
                                    orderId = orderRepository.getShiftKey();
                                    if (orders != null && !orders.isEmpty()) {
                                        orderId = orders.get(0).getId();
                                    }
                                } else {
                                    orderId = delivery.getId();
                                }

                                openSupportChat(activity, dasher, orderId, onPreChatFormSuccess);
                            }
                        },
                        // onError
                        error -> {
                            // A WrappedStateException gets a long toast asking the user to log in
                            // again; any other error gets the short generic retry toast.
                            if (error instanceof WrappedStateException) {
                                Toast.makeText(activity, R.string.error_request_re_login, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(activity, R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * Returns true only when the passed flag is true and either active orders exist or the order
     * repository was updated less than five minutes ago. For example, with no orders, a true flag
     * and an update three minutes ago the result is true; with the update six minutes ago it is
     * false.
     */
    boolean canContactSupport(List<Delivery> orders, boolean firebaseCanContact) {
        DateTime closeTo = DateTime.now().minusMinutes(5);
        // A null last-update time counts as outside the window.
        boolean closeWindow = this.orderRepository.getLastUpdated() != null && this.orderRepository.getLastUpdated().isAfter(closeTo);
        return (hasOrders(orders) || closeWindow) && firebaseCanContact;
    }
}
