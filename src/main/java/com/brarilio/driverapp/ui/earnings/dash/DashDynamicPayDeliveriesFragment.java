/*
 * Shows the pay for one dash: a header with the time range and total, and a list of per-delivery
 * pay rows. The DashPayResponse travels as a Parcelable in the arguments. c(Bundle) injects the
 * presenter, logs a view event and attaches this view with the response; the presenter then calls
 * showDashPay and updateDeliveries. updateDeliveries dereferences the adapter, which exists only
 * after the view-creating a(...) has run.
 */
package com.brarilio.driverapp.ui.earnings.dash;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.helpers.TimeFormatter;
import com.brarilio.driverapp.models.domain.DashPayBreakdown;
import com.brarilio.driverapp.models.domain.MoneyFormatter;
import com.brarilio.driverapp.models.network.DashPayResponse;
import com.brarilio.driverapp.ui.BaseFragment;
import com.brarilio.driverapp.ui.earnings.common.view.DashSummaryHeaderView;
import com.brarilio.driverapp.util.Analytics;

import java.util.List;

public class DashDynamicPayDeliveriesFragment extends BaseFragment implements DashDynamicPayView {
    /**
     * Created anew on each view creation; data set into an earlier adapter does not carry over.
     */
    private DynamicPayDeliveryAdapter adapter;

    /**
     * Filled by the app component's inject in c(Bundle); A1 and B1 call into it.
     */
    DashDynamicPayPresenter presenter;

    @BindView(R.id.dash_summary_header_view)
    DashSummaryHeaderView dashSummaryHeaderView;

    @BindView(R.id.delivery_pay_recycler)
    RecyclerView recyclerView;

    public static DashDynamicPayDeliveriesFragment newInstance(DashPayResponse dashPayResponse) {
        Bundle args = new Bundle();
        // The key must match the getParcelable read in c(Bundle).
        args.putParcelable("arg-dash-pay", dashPayResponse);

        DashDynamicPayDeliveriesFragment dashDynamicPayDeliveriesFragment = new DashDynamicPayDeliveriesFragment();
        dashDynamicPayDeliveriesFragment.m(args);
        return dashDynamicPayDeliveriesFragment;
    }

    @Override
    public void A1() {
        // Here super.A1() runs before presenter.onPause(), the same order B1 uses for resuming.
        super.A1();

        presenter.onPause();
    }

    @Override
    public void B1() {
        super.B1();

        presenter.onResume();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dash_dynamic_pay_deliveries, container, false);
        b(view);

        adapter = new DynamicPayDeliveryAdapter();

        // LinearLayoutManager lays out the delivery rows as a vertical list by default.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        DoorDashApp.getInstance().getAppComponent().inject(this);

        DashPayResponse dashPayResponse = getArguments().getParcelable("arg-dash-pay");
        // Fails fast, so the presenter never receives a null response.
        if (dashPayResponse == null) {
            throw new IllegalArgumentException("Required ARG_DASH_PAY is null");
        }
        // Logged with the response id each time c(Bundle) runs.
        Analytics.logDashPayDeliveriesViewed(dashPayResponse.id);

        presenter.attachView(this, dashPayResponse);
    }

    @Override
    public void hideLoading() {
        C();
    }

    @Override
    public void showGenericError() {
        f(null);
    }

    @Override
    public void showToast(String errorMessage) {
        Toast.makeText(a(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void updateDeliveries(List<DashPayBreakdown> deliveryPays, DashPayResponse dashPayResponse, boolean useModifiedDesign, boolean tipsDisplayEnabled) {
        // The response's extraAmountOwed goes to the adapter alongside the breakdown list; both
        // flags are forwarded unchanged.
        adapter.setPayData(useModifiedDesign, tipsDisplayEnabled, deliveryPays, dashPayResponse.extraAmountOwed);
    }

    @Override
    public void showDashPay(DashPayResponse dashPay) {
        dashSummaryHeaderView.setTitle(n(R.string.dynamic_pay_dash_on_title));
        dashSummaryHeaderView.setSubtitle(dashPay.getSubtitleText());

        // The check-in time fills the first argument of the separator format and the check-out
        // time the second.
        String checkInToCheckOut = a(R.string.separator_dash_format_strings_spaced,
                new Object[] {
                        TimeFormatter.formatTime(dashPay.checkInTime),
                        TimeFormatter.formatTime(dashPay.checkOutTime)});
        SpannableString coloredCheckInToCheckOut = new SpannableString(checkInToCheckOut);
        // The span covers 0 to length, so a 19-character time range is grey for characters 0 to
        // 19. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later added at either edge, such as the
        // separator, from taking on the color.
        coloredCheckInToCheckOut.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.text_grey)),
                0,
                coloredCheckInToCheckOut.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString coloredEarnings = new SpannableString(
                MoneyFormatter.formatMoney(dashPay.totalPay)
        );
        coloredEarnings.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.green)),
                0,
                coloredEarnings.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The assembled detail reads: a grey time range, an uncolored dot separator, then the
        // total in green.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(coloredCheckInToCheckOut);
        builder.append(n(R.string.separator_section_dot));
        builder.append(coloredEarnings);

        dashSummaryHeaderView.setDetail(builder);
    }
}
