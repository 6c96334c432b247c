/*
 * Shows the batched pickup list and drives it from a PickupAtStoreViewModel scoped to the host
 * activity. onCreate injects the factory, obtains the view model and registers the observers;
 * onCreateView builds the adapter and sets up the up button. A row tap goes to the view model's
 * eligibility check, and the view model answers through events that open the item list, open a
 * pickup, show a toast or swap in an inactive-task screen. Title and subtitle of the activity's
 * action bar follow the delivery and label data.
 */
package com.brarilio.driverapp.ui.onDash.pickup.atstore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.BaseDialogFragment;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.OnADashActivity;
import com.brarilio.driverapp.ui.onDash.common.InactiveTaskFragment;
import com.brarilio.driverapp.ui.onDash.pickup.ItemListActivity;
import kotlin.Pair;

public class BatchPickupFragment extends BaseDialogFragment implements BatchItemViewHolder.BatchItemListener {

    /**
     * Assigned from outside through BatchPickupFragmentInjector and read in onCreate to build the
     * view model.
     */
    ViewModelFactory<PickupAtStoreViewModel> viewModelFactory;
    private PickupAtStoreViewModel viewModel;

    private BatchPickupAdapter adapter;

    private RecyclerView recyclerView;

    public static BatchPickupFragment newInstance() {
        return new BatchPickupFragment();
    }

    private void observeViewModel() {
        // Registered in onCreate before the adapter exists, but LiveData only delivers once the
        // fragment is started, which comes after onCreateView has created the adapter.
        viewModel.getDeliveriesLiveData().observe(this, items -> {
            // Casts the host to AppCompatActivity, so the fragment needs an AppCompatActivity
            // host.
            ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();

            // here we are setting title of the whole fragment, NOT each delivery
            actionBar.setTitle(getString(R.string.batch_pickup_title, items.size()));
            adapter.setItems(items);
        });

        // A non-null label sets only the subtitle; null clears both title and subtitle.
        viewModel.getDeliveryLabel().observe(this, pair -> {
            ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();

            if (pair != null) {
                actionBar.setSubtitle(pair);
            } else {
                actionBar.setTitle("");
                actionBar.setSubtitle("");
            }
        });

        // Any emission replaces the container's fragment with a new InactiveTaskFragment; the
        // label value itself is not used.
        viewModel.getAddressLabel().observe(this, label -> {
            FragmentManager fragmentManager = getFragmentManager();
            InactiveTaskFragment fragment = InactiveTaskFragment.newInstance();

            fragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment, fragment)
                    .commit();
        });

        // Returns early when the fragment has no context or the event reports it was already
        // consumed; otherwise opens the item list for the delivery id in the event.
        viewModel.getCompletionEventsLiveData().observe(this, eventSingle -> {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }

                    if (eventSingle.isConsumed()) {
                        return;
                    }

                    String deliveryId = eventSingle.getContentIfNotHandled();
                    Intent intent = new Intent(context, ItemListActivity.class);
                    intent.putExtra("EXTRA_DELIVERY_ID", deliveryId);

                    context.startActivity(intent);
                });

        viewModel.getPickupEventsLiveData().observe(this, eventSingle -> {
            // Null content means nothing to act on; otherwise the first value is the task id and
            // the second says whether the item count must be confirmed.
            Pair<String, Boolean> ids = eventSingle.getContentIfNotHandled();
            if (ids == null) {
                return;
            }

            FragmentActivity activity = getActivity();
            String taskId = ids.getFirst();
            boolean requireConfirmNumItems = ids.getSecond();

            // Opens the pickup only when the host is an OnADashActivity and a task id was given.
            if (activity instanceof OnADashActivity && taskId != null) {
                ((OnADashActivity) activity).openPickup(taskId, requireConfirmNumItems);
            }
        });

        viewModel.getToastMessagesLiveData().observe(this, this::showToastText);
    }

    @Override
    public void onPickupSelected(String id) {
        // A tap doesn't open anything directly; the view model decides and replies through the
        // pickup or toast events observed above.
        viewModel.checkPickupEligibility(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DoorDashApp.getInstance().getAppComponent().inject(this);
        // Scoping to the activity makes this the same view model instance any other fragment of
        // that activity gets with the same scope.
        this.viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(PickupAtStoreViewModel.class);

        this.observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_batch_list, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);

        FragmentActivity activity = getActivity();
        // The fragment itself is the listener, so taps from every row arrive in onPickupSelected.
        adapter = new BatchPickupAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        ActionBar actionBar = appCompatActivity.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        return view;
    }

    @Override
    public void onPause() {
        // The view model is told before the fragment pauses, and on resume only after the fragment
        // has resumed.
        viewModel.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        viewModel.onResume();
    }
}
