/*
 * Loads one dash by id, then its deliveries and time slots, and relays the outcome of delete and
 * edit requests to an EditDashView, with every result observed on the Android main thread.
 * setDashId must come first; subscribeToUpdates then adds all subscriptions to one
 * CompositeDisposable and dispose clears them, so the view pairs the two with resume and pause. A
 * loaded dash is stored, passed to the view, and triggers the delivery and time-slot loads. Delete
 * and edit outcomes come from DashManager streams; success calls the view's succeeded callback,
 * failure maps the error through ErrorMessages to a message.
 */
package com.brarilio.driverapp.ui.schedule;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.ItemRepository;
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery;
import com.brarilio.driverapp.core.models.domain.datamodel.TimeSlotAtSp;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.common.InjectedBase;
import com.brarilio.driverapp.util.ErrorMessages;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

import javax.inject.Inject;

public class EditDashPresenter extends InjectedBase {

    @Inject
    DashManager dashService;
    @Inject
    ItemRepository deliveryService;

    /**
     * One container for every subscription, including the ones loadDeliveries and loadTimeSlots
     * add later.
     */
    private CompositeDisposable disposables;

    private EditDashView view;

    /**
     * Last dash received; it outlives a pause, so a later reload error can still hand it to the
     * view.
     */
    private ScheduledDelivery dash;
    private String dashId;

    /**
     * Injection runs in the constructor, so both services are set before any subscription is made.
     */
    EditDashPresenter(EditDashView view) {
        this.disposables = new CompositeDisposable();
        DoorDashApp.getInstance().getAppComponent().injectEditDashPresenter(this);
        this.view = view;
    }

    public void dispose() {
        // clear disposes the current subscriptions but, unlike CompositeDisposable.dispose, keeps
        // the container usable, so the next subscribeToUpdates can add new ones.
        disposables.clear();
    }

    public void subscribeToUpdates() {
        // Subscriptions are made again on each call, and each observes on the main thread because
        // the callbacks touch views.
        disposables.add(
                dashService.getDeletedDashIdSubject()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(outcome -> {
                            if (outcome.isSuccess()) {
                                view.onDeleteSucceeded();
                            } else {
                                String errorMsg = ErrorMessages.getMessage(outcome.getError());
                                view.onDeleteFailed(errorMsg);
                            }
                        }));

        disposables.add(
                dashService.getEditSubject()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(outcome -> {
                            if (outcome.isSuccess()) {
                                view.onUpdateSucceeded();
                            } else {
                                String errorMsg = ErrorMessages.getMessage(outcome.getError());
                                view.onUpdateFailed(errorMsg);
                            }
                        }));

        // Every emission of the dash starts fresh delivery and time-slot loads, so the view's
        // spinners are rebuilt for each.
        disposables.add(dashService.getDashById(dashId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(dash -> {
                    this.dash = dash;
                    view.onDashLoaded(this.dash);
                    loadDeliveries();
                    loadTimeSlots();
                }, throwable -> {
                    // On failure, a dash kept from an earlier emission is handed to the view again
                    // before the error is reported.
                    if (dash != null) {
                        view.onDashLoaded(dash);
                    }
                    view.onLoadError(ErrorMessages.getMessage(throwable));
                }));
    }

    private void loadTimeSlots() {
        disposables.add(dashService.fetchTimeSlots(dashId)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(timeSlots -> {
                    view.onTimeSlotsLoaded(timeSlots);
                }, throwable -> view.onLoadError(ErrorMessages.getMessage(throwable))));
    }

    private void loadDeliveries() {
        disposables.add(deliveryService.getDashDeliveries(dashId)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(deliveries -> {
                    view.onDeliveriesLoaded(deliveries);
                }, throwable -> view.onLoadError(ErrorMessages.getMessage(throwable))));
    }

    public void setDashId(String dashId) {
        // Must be called before subscribeToUpdates, since every load and fetch uses this id.
        this.dashId = dashId;
    }

    public interface EditDashView {
        void onUpdateFailed(String message);

        void onUpdateSucceeded();

        void onDeleteFailed(String message);

        void onDeleteSucceeded();

        void onDashLoaded(ScheduledDelivery dash);

        void onLoadError(String message);

        void onDeliveriesLoaded(List<Delivery> deliveries);

        void onTimeSlotsLoaded(List<TimeSlotAtSp> timeSlots);
    }
}
