/*
 * Renders pay history as one list row per month, each row holding a vertical stack of week rows
 * built by hand inside the month view. setMonths replaces the data and the ballot flag together
 * and redraws every row. On each bind the month holder clears its week container, inflates one
 * week view per WeeklyPay and hands it to bindWeek. Tapping a week reports its month position and
 * week index through the WeekClickListener given at construction.
 */
package com.brarilio.driverapp.ui.earnings.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.core.models.domain.MonetaryFields;
import com.brarilio.driverapp.models.domain.CurrencyFormatter;
import com.brarilio.driverapp.models.domain.MonthlyPay;
import com.brarilio.driverapp.models.domain.WeeklyPay;

import java.util.ArrayList;
import java.util.List;

class PayMonthDetailAdapter extends RecyclerView.Adapter {

  /**
   * Callback for taps on a week row; monthIndex is the adapter position the month was bound at and
   * weekIndex is the week's index in that month's weeklyPays.
   */
  interface WeekClickListener {

    void onWeekClick(int monthIndex, int weekIndex);
  }

  private final List<MonthlyPay> months = new ArrayList<>();

  private final WeekClickListener weekClickListener;

  /**
   * Chooses the ballot layouts and hides month headers; it is set only through setMonths, together
   * with the data.
   */
  private boolean ballotMode;

  PayMonthDetailAdapter(WeekClickListener weekClickListener) {
    this.weekClickListener = weekClickListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // The view type is ignored because every row is a month row, which is also why
    // onBindViewHolder can cast without checking.
    return new MonthViewHolder(
        LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.view_pay_month_detail, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((MonthViewHolder) holder).bind(position);
  }

  @Override
  public int getItemCount() {
    return months.size();
  }

  /**
   * Copies the given list into the adapter's own list, so later changes to the caller's list do
   * not show up. Every row is then redrawn, since a change of ballotMode alters the layouts of all
   * rows and not just the changed items.
   */
  void setMonths(List<MonthlyPay> months, boolean ballotMode) {
    this.ballotMode = ballotMode;
    this.months.clear();
    this.months.addAll(months);
    notifyDataSetChanged();
  }

  private void bindWeek(View view, int monthIndex, int weekIndex, WeeklyPay weeklyPay) {
    ViewGroup weekDetailLayout = view.findViewById(R.id.week_detail_layout);
    TextView weekDetailDates = view.findViewById(R.id.week_detail_dates);
    TextView weekDetailEarnings = view.findViewById(R.id.week_detail_earnings);
    TextView failedEarnings = view.findViewById(R.id.failed_week_earnings);
    AppCompatTextView overMinimumTextView = view.findViewById(R.id.over_min_earning);
    // Each week view is freshly inflated by bindMonth, so the label is only set here when it
    // should show; otherwise it keeps the layout's own visibility.
    if (ballotMode && weeklyPay.getLabel() != null && !weeklyPay.getLabel().isEmpty()) {
      overMinimumTextView.setVisibility(View.VISIBLE);
      overMinimumTextView.setText(weeklyPay.getLabel());
    }
    weekDetailDates.setText(weeklyPay.formatDateRange(view.getContext()));
    weekDetailLayout.setOnClickListener(v -> weekClickListener.onWeekClick(monthIndex, weekIndex));
    // A non-null totalEarnings takes priority over the raw totalAmount. In either branch, a
    // positive amount with maxDeliveries of 2 goes in the failedEarnings view and the normal
    // earnings view is hidden. Anything else, such as an amount of 0 with maxDeliveries 2, shows
    // in the normal view.
    MonetaryFields totalEarnings = weeklyPay.totalEarnings;
    if (totalEarnings != null) {
      if (totalEarnings.getUnitAmount() > 0 && weeklyPay.maxDeliveries == 2) {
        failedEarnings.setText(weeklyPay.totalEarnings.getDisplayString(false));
        failedEarnings.setVisibility(View.VISIBLE);
        weekDetailEarnings.setVisibility(View.GONE);
      } else {
        weekDetailEarnings.setText(weeklyPay.totalEarnings.getDisplayString(false));
        failedEarnings.setVisibility(View.GONE);
        weekDetailEarnings.setVisibility(View.VISIBLE);
      }
    } else if (weeklyPay.totalAmount > 0 && weeklyPay.maxDeliveries == 2) {
      failedEarnings.setText(CurrencyFormatter.formatCurrency(weeklyPay.totalAmount));
      failedEarnings.setVisibility(View.VISIBLE);
      weekDetailEarnings.setVisibility(View.GONE);
    } else {
      weekDetailEarnings.setText(CurrencyFormatter.formatCurrency(weeklyPay.totalAmount));
      failedEarnings.setVisibility(View.GONE);
      weekDetailEarnings.setVisibility(View.VISIBLE);
    }
  }

  private class MonthViewHolder extends RecyclerView.ViewHolder {

    private final TextView monthText;

    private final LinearLayout weekListLayout;

    /**
     * Adapter position captured at bind time and passed as monthIndex in week click callbacks.
     */
    private int position;

    private MonthlyPay monthData;

    MonthViewHolder(View itemView) {
      super(itemView);
      this.monthText = itemView.findViewById(R.id.month_text);
      this.weekListLayout = itemView.findViewById(R.id.week_detail_list_layout);
    }

    private void bindMonth() {
      if (ballotMode) {
        monthText.setVisibility(View.GONE);
      } else {
        monthText.setText(monthData.formatMonth());
        monthText.setVisibility(View.VISIBLE);
      }
      // Holders are recycled, so week views from the previously bound month must be removed or
      // they would pile up above the new ones.
      weekListLayout.removeAllViews();
      for (int i = 0; i < monthData.weeklyPays.size(); i++) {
        // Inflating against weekListLayout without attaching gives the view that parent's layout
        // params before it is added explicitly.
        View view =
            LayoutInflater.from(itemView.getContext())
                .inflate(
                    ballotMode
                        ? R.layout.view_pay_week_detail_ballot
                        : R.layout.view_pay_week_detail,
                    weekListLayout,
                    false);
        weekListLayout.addView(view);
        bindWeek(view, position, i, monthData.weeklyPays.get(i));
      }
    }

    public void bind(int position) {
      this.position = position;
      this.monthData = months.get(position);
      bindMonth();
    }
  }
}
