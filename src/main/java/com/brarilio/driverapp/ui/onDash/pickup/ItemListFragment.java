/*
 * Lists the items of one delivery in a RecyclerView. newInstance stores the delivery id in the
 * fragment arguments, and onCreate injects dependencies and reads the id back. onCreateView
 * inflates the layout and subscribes to a one-shot delivery lookup. On success, showItems builds a
 * flat list that starts with a delivery detail row, followed either by every item or by items
 * grouped under section headers, and hands it to a fresh adapter; on failure a short toast
 * appears. The subscription is cleared together with the view, not the fragment.
 */
package com.brarilio.driverapp.ui.onDash.pickup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.core.models.domain.DeliveryItem;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.ui.BaseDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemListFragment extends BaseDialogFragment {
    private static final String ARG_DELIVERY_ID = "ARG_DELIVERY_ID";
    private RecyclerView recyclerView;
    private PickupAdapter adapter;
    TaskManager deliveryRepository;
    private CompositeDisposable disposables = new CompositeDisposable();
    private String deliveryId = null;

    /**
     * Keeping the id in the arguments bundle rather than in a field keeps it available when the
     * system recreates the fragment, because onCreate reads it from there.
     */
    public static ItemListFragment newInstance(final String deliveryId) {
        final Bundle args = new Bundle();
        args.putString(ARG_DELIVERY_ID, deliveryId);
        final ItemListFragment fragment = new ItemListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showItems(final Delivery delivery) {
        adapter = new PickupAdapter();

        List itemList = new ArrayList<>();
        itemList.add(new DeliveryDetailListItem(delivery));

        // When items fall under more than one bundle key, say A and B keyed x and C keyed y, the
        // list becomes detail, section x (2), A, B, section y (1), C, with sections in the map's
        // key order; otherwise the items follow the detail row with no sections.
        if (!DeliveryItemUtilsKt.hasMultipleBundleKeys(delivery.getItems())) {
            for (DeliveryItem item : delivery.getItems()) {
                itemList.add(new DeliveryItemListItem(item, false, false));
            }
        } else {
            Map<String, ArrayList<DeliveryItem>> groupedItems = DeliveryItemUtilsKt.groupByBundleKey(delivery.getItems(), getString(R.string.delivery_details_other_items_label));

            for (String key : groupedItems.keySet()) {

                List<DeliveryItem> groupOrders = groupedItems.get(key);
                itemList.add(new GroupOrderSectionItem(key, groupOrders.size()));

                for (DeliveryItem item : groupOrders) {
                    itemList.add(new DeliveryItemListItem(item, false, false));
                }
            }
        }

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setAdapterItems(itemList);

        AnalyticsEvents.orderSummary(delivery);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DoorDashApp.getInstance().getAppComponent().inject(this);
        final Bundle args = getArguments();
        // getArguments() is dereferenced without a null check, so the fragment must be built
        // through newInstance.
        deliveryId = args.getString(ARG_DELIVERY_ID);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_item_list, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);

        disposables.add(
                deliveryRepository
                        .getDeliveryOnce(deliveryId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                                    Delivery delivery = result.getValue();
                                    if (!result.isSuccess() || delivery == null) {
                                        Logger.verbose("ItemListFragment", "Failed to retrieve delivery");
                                        Toast.makeText(getContext(), R.string.error_generic_try_again, Toast.LENGTH_SHORT).show();
                                    } else {
                                        showItems(delivery);
                                    }
                                }
                        )
        );
        return view;
    }

    @Override
    public void onDestroyView() {
        // clear() disposes the pending lookup so its callback cannot reach the discarded
        // recyclerView, while leaving the container usable for the subscription that a recreated
        // view adds.
        disposables.clear();
        super.onDestroyView();
    }
}
