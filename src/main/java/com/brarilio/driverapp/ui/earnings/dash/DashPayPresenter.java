/*
 * Loads and formats the earnings for one dash. attachView must run first: it reads the DashPayData
 * from the bundle, rejects a missing value and logs a view event. load then zips three singles
 * (the dash's deliveries, the dasher state and the post-tips flag) and maps the deliveries to
 * domain summaries in the dasher's currency on an io thread. On the main thread it fills the
 * summary and delivery list and logs an earnings event. On failure it still logs that event, with
 * zero deliveries and a null flag, and then shows the error.
 */
package com.brarilio.driverapp.ui.earnings.dash;

import android.os.Bundle;

import com.brarilio.android.core.Outcome;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.analytics.DurationFormatter;
import com.brarilio.driverapp.analytics.theme.DateExtensionsKt;
import com.brarilio.driverapp.api.DashDeliveriesApi;
import com.brarilio.driverapp.core.models.domain.Dasher;
import com.brarilio.driverapp.core.models.domain.DeliverySummary;
import com.brarilio.driverapp.core.models.domain.PayData;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.mapper.DeliveryMapper3;
import com.brarilio.driverapp.models.domain.CurrencyFormatter;
import com.brarilio.driverapp.ui.common.BasePresenter;
import com.brarilio.driverapp.util.DateUtils;
import com.brarilio.driverapp.util.DasherCurrencyUtils;
import com.brarilio.driverapp.util.ErrorMessages;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.rxkotlin.Singles;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public class DashPayPresenter extends BasePresenter {

  /**
   * Must match DashPayFragment's ARG_DASH_PAY, under which the fragment stores the pay data.
   */
  private static final String ARG_DASH_PAY = "arg-dash-pay";

  private final DashDeliveriesApi api;
  private final RemoteConfigHelper dashRepository;
  private final ResourceProvider resources;
  private final DurationFormatter formatter;
  private final DasherStateManager payRepository;
  private DashPayView view;
  private PayData.DashPayData payData;

  public DashPayPresenter(DashDeliveriesApi api, RemoteConfigHelper dashRepository, ResourceProvider resources, DurationFormatter formatter, DasherStateManager payRepository) {
    this.api = api;
    this.dashRepository = dashRepository;
    this.resources = resources;
    this.formatter = formatter;
    this.payRepository = payRepository;
  }

  private void loadPay() {

    // Progress is shown before subscribing, and both outcome branches hide it again.
    view.showProgress();

    // zip emits only after all three singles succeed; if any one fails, the whole load goes to the
    // error branch.
    disposables.add(Singles.INSTANCE.zip(
            api.getDashDeliveries(payData.getId()),
            payRepository.getDasherStateOrError(),
            dashRepository.isDxPostTipsEnabled())
        .map(result -> {
          final List deliveries = result.getFirst();
          final Dasher dasher = result.getSecond().getValue();
          final Outcome outcome = result.getThird();
          // The dasher's currency code is applied while mapping the raw deliveries, so every
          // summary carries that currency.
          final String currencyCode = DasherCurrencyUtils.getCurrencyCode(dasher);
          return new Pair<>(
                  DeliveryMapper3.toDomainDeliveries(deliveries, currencyCode),
                  outcome);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
          // A null or false flag counts as disabled, so showPostTip is true only when the value is
          // exactly TRUE.
          final boolean enabled = Boolean.TRUE.equals(result.getSecond().getValue());
          final List<DeliverySummary> deliveries = result.getFirst();
          // The summary's delivery count is the size of the mapped list, such as "3" for three
          // deliveries.
          bindPay(deliveries.size());
          view.showDeliveries(deliveries, payData, enabled);
          view.hideProgress();
          // The monetary fields' unit amount is reported when present; otherwise the plain
          // totalPay is used.
          if (payData.getTotalPayMonetaryFields() == null) {
            AnalyticsEvents.viewDashEarningsScreen(
                payData.getTotalPay(), deliveries.size(), payData.getPayDetailsVersion(), Boolean.TRUE);
          } else {
            AnalyticsEvents.viewDashEarningsScreen(
                payData.getTotalPayMonetaryFields().getUnitAmount(), deliveries.size(), payData.getPayDetailsVersion(), Boolean.TRUE);
          }
        }, e -> {
          // The error path mirrors the success event but reports 0 deliveries and null in place of
          // TRUE.
          if (payData.getTotalPayMonetaryFields() == null) {
            AnalyticsEvents.viewDashEarningsScreen(
                payData.getTotalPay(), 0, payData.getPayDetailsVersion(), null);
          } else {
            AnalyticsEvents.viewDashEarningsScreen(
                payData.getTotalPayMonetaryFields().getUnitAmount(), 0, payData.getPayDetailsVersion(), null);
          }

          view.showError(ErrorMessages.getMessage(e));
          view.hideProgress();
        }));


  }

  private void bindPay(int size) {

    // The date line uses the short weekday of the check-in time, inserted into the
    // earnings_dash_date string.
    String date = resources.getFormattedString(
        R.string.earnings_dash_date,
        DateUtils.formatWeekdayShort(
            DateExtensionsKt.toDateTime(payData.getCheckInTime()))
    );

    // The monetary fields' display string is preferred; otherwise totalPay is formatted through
    // CurrencyFormatter.
    String earnings = (payData.getTotalPayMonetaryFields() != null)
        ? payData.getTotalPayMonetaryFields().getDisplayString(false)
        : CurrencyFormatter.formatCurrency(payData.getTotalPay());

    final String startTime = DateUtils.formatTimeOnly(
            DateExtensionsKt.toDateTime(payData.getCheckInTime()));
    final String endTime = DateUtils.formatTimeOnly(
            DateExtensionsKt.toDateTime(payData.getCheckOutTime()));
    final int activeTime = payData.getTotalActiveTimeSeconds();

    // Active time arrives in seconds and is converted to milliseconds for the formatter. For
    // example, 5400 s becomes 5,400,000 ms.
    final String activeTimeStr = formatter.formatHoursMinutes(
            TimeUnit.SECONDS.toMillis(activeTime));

    // The elapsed time between check-in and check-out, in milliseconds. For example, 10:00 to
    // 12:30 gives 9,000,000.
    final Long dashTime = DateUtils.elapsed(
            payData.getCheckInTime(),
            payData.getCheckOutTime(),
            TimeUnit.MILLISECONDS);

    // Math.abs keeps the shown duration positive even if check-out precedes check-in.
    final String dashTimeStr = formatter.formatHoursMinutes(Math.abs(dashTime));

    DashSummaryViewState upcomingDashState = new DashSummaryViewState(
            date,
            earnings,
            startTime,
            endTime,
            activeTimeStr,
            dashTimeStr,
            Integer.toString(size));

    // The state carries strings only, so the view just sets text.
    view.showSummary(upcomingDashState);
  }

  public void attachView(DashPayView view, Bundle extras) {

    final PayData.DashPayData payData = extras != null
        ? extras.<PayData.DashPayData>getParcelable(ARG_DASH_PAY)
        : null;

    if (payData == null) {
      // The exception is thrown before view and payData are assigned, so a failed call leaves the
      // earlier values untouched.
      throw new IllegalArgumentException("Required ARG_DASH_PAY is null");
    }
    AnalyticsEvents.viewDynamicPayModelDashDeliveries(payData.getId());

    this.view = view;
    this.payData = payData;
  }

  public void load() {
    // Each call adds a new subscription; earlier loads are not cancelled here.
    loadPay();
  }



}
