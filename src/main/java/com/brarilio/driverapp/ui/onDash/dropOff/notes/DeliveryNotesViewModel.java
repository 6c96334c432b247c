/*
 * Sends delivery notes through DeliveryNotesService on an IO-scheduler thread and reports the
 * outcome in submitResult: true on completion, false on error, each with an analytics event.
 * Subscriptions go into disposables and are cleared along with the view model. markSubmitted posts
 * true without any service call.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.notes;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.delivery.DeliveryNotesService;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

public class DeliveryNotesViewModel extends ViewModel {

  private final DeliveryNotesService notesRepository;

  /**
   * Written with postValue from background threads; observers receive values on the main thread,
   * and several posts made before delivery collapse into the last one.
   */
  MutableLiveData<Boolean> submitResult = new MutableLiveData<>();
  protected CompositeDisposable disposables = new CompositeDisposable();

  public DeliveryNotesViewModel(DeliveryNotesService notesRepository) {
    this.notesRepository = notesRepository;
  }

  @Override
  protected void onCleared() {
    disposables.clear();
  }

  public void markSubmitted() {
    submitResult.postValue(true);
  }

  public MutableLiveData<Boolean> getSubmitResult() {
    return submitResult;
  }

  public void saveNotes(final String deliveryId, final String instructions) {
    notesRepository
        .updateDeliveryNotes(deliveryId, instructions)
        .subscribeOn(Schedulers.io())
        .subscribe(
            new CompletableObserver() {
              @Override
              public void onSubscribe(Disposable d) {
                // Tracked so that onCleared can cancel a request that is still running.
                disposables.add(d);
              }

              @Override
              public void onComplete() {
                AnalyticsEvents.barcodeItemsSubmitSuccess(deliveryId, instructions);
                submitResult.postValue(true);
              }

              @Override
              public void onError(Throwable e) {
                AnalyticsEvents.barcodeItemsSubmitError(deliveryId, instructions, e.getMessage());
                // Only the boolean reaches observers; the error message goes to analytics alone.
                submitResult.postValue(false);
              }
            });
  }
}
