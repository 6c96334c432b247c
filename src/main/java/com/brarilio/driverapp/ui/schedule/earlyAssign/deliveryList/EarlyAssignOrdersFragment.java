/*
 * The list screen for early-assign deliveries: it owns the swipe-to-refresh list and its adapter,
 * passes user actions to the injected presenter, and receives the answers through the
 * DeliveryListView methods. The presenter is injected and attached in onCreate, and each resume
 * reloads deliveries; delivery taps become onDeliveryClicked, tier info taps become
 * onTieringInfoClicked, and a pull to refresh calls loadDeliveries. Opening a delivery starts the
 * detail activity for a result, and an OK result finishes the host activity.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.common.ItemActionListener;
import com.brarilio.driverapp.ui.schedule.dashQualification.dialog.QualificationDialogFactory;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.EarlyAssignOrderDetailActivity;

import java.util.List;

public class EarlyAssignOrdersFragment extends BaseDialogFragment implements DeliveryListView, ItemActionListener, DeliveryListAdapter.ListAdapterListener {
    EarlyAssignOrdersPresenter presenter;
    private DeliveryListAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    public static EarlyAssignOrdersFragment newInstance() {
        EarlyAssignOrdersFragment myFragment = new EarlyAssignOrdersFragment();
        return myFragment;
    }

    @Override
    public void onItemAction(View v, int position, String deliveryId) {
        presenter.onDeliveryClicked(deliveryId);
    }

    @Override
    public void setSelectable(boolean selectable) {
        // The fragment itself is the adapter's tier listener; the new flag is read on the next
        // bind.
        adapter.configure(selectable, this);
    }

    @Override
    public void openOrderDetail(String deliveryId) {
        // Request code 0 has to match the check in onActivityResult.
        startActivityForResult(EarlyAssignOrderDetailActivity.newIntent(getActivity(), deliveryId, 0), 0);
    }

    @Override
    public void showNoDrives() {
        // Passing null empties the list and logs zero deliveries before the toast is shown.
        adapter.showDeliveries(null);
        Toast.makeText(getContext(), R.string.preassign_error_no_drive_orders, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showGenericError() {
        Toast.makeText(getContext(), R.string.error_generic_try_again, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the detail screen opened by openOrderDetail finishes the
        // activity.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection sets the presenter field, so it must come before attachView.
        DoorDashApp.getInstance().getAppComponent().inject(this);

        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_show_preassign_deliveries, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.scheduled_delivery_recycler);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeContainer);

        // The adapter and refresh layout exist only from here on; presenter loads start in
        // onResume, which runs after this.
        adapter = new DeliveryListAdapter(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.red);
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.loadDeliveries());

        return rootView;
    }


    @Override
    public void onDestroyView() {
        // Clears the presenter's subscriptions when the view goes away, so no load result reaches
        // the destroyed views.
        presenter.onDestroy();

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void showRefreshing() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showTieringInfo() {
        DialogFragment fragment = QualificationDialogFactory.createDialog();
        // The dialog's class name doubles as its fragment tag.
        fragment.show(getFragmentManager(), fragment.getClass().getName());
    }

    @Override
    public void onTierInfoClick() {
        presenter.onTieringInfoClicked();
    }

    @Override
    public void showDeliveries(List<Delivery> deliveries) {
        adapter.showDeliveries(deliveries);
    }
}
