/*
 * Loads the deliveries available for early assignment and drives the list view. Each load first
 * fetches the dasher's state and keeps it in latestResult, then requests the available deliveries
 * off the main thread and hands the outcome to the view on the main thread.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.analytics.LifecycleCallbacks;
import com.brarilio.driverapp.core.models.domain.Dasher;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.ItemRepository;
import com.brarilio.driverapp.ui.common.BasePresenter;
import com.brarilio.driverapp.util.DasherCurrencyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EarlyAssignOrdersPresenter extends BasePresenter implements LifecycleCallbacks {
    private final ItemRepository ordersRepository;
    private DasherStateManager deliveryRepository;

    private Dasher latestResult;
    private DeliveryListView view;

    EarlyAssignOrdersPresenter(ItemRepository ordersRepository, DasherStateManager deliveryRepository, GlobalVariableManager globalVariableManager) {
        this.ordersRepository = ordersRepository;
        this.deliveryRepository = deliveryRepository;
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    public void attachView(DeliveryListView view) {
        this.view = view;
    }

    public void onTieringInfoClicked() {
        view.showTieringInfo();
    }


    public void onDeliveryClicked(String deliveryId) {
        AnalyticsEvents.tapPreassign(deliveryId);
        view.openOrderDetail(deliveryId);
    }

    /**
     * Every call adds a new subscription; it runs on each resume and on each pull to refresh.
     */
    public void loadDeliveries() {
        view.showRefreshing();

        disposables.add(deliveryRepository.getDasherState().flatMap((dasher) -> {
            // Stored here so the success handler can judge priority from the same dasher state the
            // deliveries were fetched with.
            latestResult = dasher;
            return ordersRepository.getAvailableDeliveries();
            }
        ).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((items) -> {
            view.hideRefreshing();
            boolean isHighPriority = DasherCurrencyUtils.isHighPriority(latestResult);
            // Selectability is set before rows are shown, so the rebind they trigger reads the new
            // flag.
            view.setSelectable(isHighPriority);

            // An empty result clears the list and shows a toast rather than keeping the old rows.
            if (items.isEmpty()) {
                view.showNoDrives();
            } else {
                view.showDeliveries(items);
            }
        }, (e) -> {
            // Errors also stop the spinner, then show a generic message and log the cause.
            view.hideRefreshing();
            view.showGenericError();
            Logger.logError(e, "error when refreshing early assign orders");
        }));
    }

    @Override
    public void onResume() {
        loadDeliveries();
    }
}
