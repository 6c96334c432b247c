/*
 * Fills the leave-time dialog view. Each resume loads the delivery once, then asks MapsApi for
 * directions from the last known location to the pickup address. The travel time becomes either a
 * running-late message or an on-time message with a suggested time. Both subscriptions join the
 * inherited disposables, and their results are handled on the Android main thread.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.d;

import android.content.Context;
import android.location.Location;

import com.brarilio.android.logging.Logger;
import com.brarilio.android.navigation.common.models.LatLng;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.analytics.theme.LocationExtensionsKt;
import com.brarilio.driverapp.api.MapsApi;
import com.brarilio.driverapp.core.models.network.response.DirectionsResponse;
import com.brarilio.driverapp.mapper.DirectionsMapper;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels;
import com.brarilio.driverapp.ui.common.BasePresenter;

import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Seconds;
import org.joda.time.Minutes;

public class PreassignLeaveTimePresenterImpl extends BasePresenter implements
    PreassignLeaveTimePresenter {

  private final PreassignLeaveTimeView view;
  private final LocationTracker locationProvider;
  private final MapsApi etaRepository;
  private final TaskManager deliveryRepository;
  private final Context context;
  private final String deliveryId;

  public PreassignLeaveTimePresenterImpl(PreassignLeaveTimeView view,
      LocationTracker locationProvider,
      MapsApi etaRepository,
      TaskManager deliveryRepository,
      Context context,
      String deliveryId) {
    this.view = view;
    this.locationProvider = locationProvider;
    this.etaRepository = etaRepository;
    this.deliveryRepository = deliveryRepository;
    this.context = context;
    this.deliveryId = deliveryId;
  }

  @Override
  public void dismiss() {
    view.close();
  }

  /**
   * Example: a 900 s trip gives leadTimeSeconds 1200 and arrival now+1200 s. With readyTime at
   * now+900 s, secondsBetween is -300, runningLate is 300 and lateByMinutes is -5, so the late
   * branch shows a footer with 5. With readyTime at now+1800 s the minutes are 10 and the on-time
   * branch runs.
   */
  void handleEtaResponse(Delivery delivery, DirectionsResponse eta) {
    // Travel time plus a 300 second buffer
    int leadTimeSeconds = DirectionsMapper.INSTANCE.toDirections(eta).getTotalDurationInSeconds() + 300;
    DateTime arrival = DateTime.now()
        .plusSeconds(leadTimeSeconds);

    Date relevantTime = DeliveryLabels.getRelevantDate(delivery);
    DateTime readyTime = new DateTime(relevantTime);

    // Reported to analytics with the sign flipped
    int runningLate = (Seconds.secondsBetween(arrival, readyTime).getSeconds()) * -1;
    AnalyticsEvents.viewPreassignStoreEtaDialog(delivery.getId(), runningLate);

    // Joda truncates toward zero, so arriving less than a full minute after readyTime yields 0 and
    // still takes the on-time branch.
    int lateByMinutes = Minutes.minutesBetween(arrival, readyTime).getMinutes();
    if (lateByMinutes < 0) {
      view.setTitle(context.getString(R.string.preassign_running_late_title));
      String footer = context.getString(R.string.preassign_running_late_footer, Math.abs(lateByMinutes));
      view.setFooter(footer);
      view.setRunningLate(true);

    } else {
      view.setTitle(context.getString(R.string.preassign_on_time_title));
      // This time is derived from readyTime minus leadTimeSeconds, not from arrival.
      view.setEstimatedArrivalTime(readyTime.minusSeconds(leadTimeSeconds).toDate());
      view.setFooter(context.getString(R.string.preassign_on_time_footer));

      view.setRunningLate(false);
    }

    view.setDelivery(delivery);
    view.hideProgress();
  }

  @Override
  public void onResume() {
    // The location is read once, before the delivery request, and captured by the callback, so a
    // fix that arrives later in the same resume is not used.
    Location location = locationProvider.getLastLocation();
    disposables.add(
        deliveryRepository.getDeliveryOnce(deliveryId)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(result -> {
              // A failure or a null value is only logged; the view is neither closed nor updated.
              if (result.isSuccess() && result.getValue() != null) {
                Delivery delivery = result.getValue();

                // Without a last known location, no directions request is made and the dialog
                // closes.
                if (location == null) {
                  view.close();
                } else {
                  // Progress shown here is hidden by handleEtaResponse on success or by the error
                  // callback.
                  view.showProgress();

                  LatLng originLatLng = LocationExtensionsKt.toLatLng(location);
                  LatLng destinationLatLng = LatLng.create(
                      delivery.getPickupAddress().getLatitude(),
                      delivery.getPickupAddress().getLongitude()
                  );

                  // The nested directions request joins the same disposables, runs on the io
                  // scheduler, and delivers its result to the main thread before the view is
                  // touched.
                  disposables.add(
                      etaRepository.getDirections(
                          originLatLng,
                          destinationLatLng,
                          null,
                          Collections.singletonList(deliveryId))
                          .subscribeOn(Schedulers.io())
                          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                          .subscribe(
                              directions -> handleEtaResponse(delivery, directions),
                              throwable -> {
                                // Any directions error hides progress and closes the view without
                                // logging.
                                view.hideProgress();
                                view.close();
                              }
                          )
                  );
                }
              } else {
                Logger.verbose("PreassignLeaveTimeDialogPresenter", "Failed to retrieve delivery");
              }
            }));
  }
}
