/*
 * Shows the deliveries of a batched pickup as a list, driving the action bar, the adapter and
 * navigation from LiveData in a BatchedPickupViewModel shared with the host activity. onCreate
 * obtains the view model and registers observers, and onCreateView builds the adapter with this
 * fragment as its PickupListener. Row taps come back through onPickupRequested to
 * viewModel.requestPickup. The view model's navigation events then start ItemListActivity, call
 * OnADashActivity.openPickup, or swap in a DashStatusFragment. onResume and onPause are forwarded
 * to the view model.
 */
package com.brarilio.driverapp.ui.onDash.pickup.batchedPickup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.BaseFragment;
import com.brarilio.driverapp.ui.onDash.OnADashActivity;
import com.brarilio.driverapp.ui.onDash.common.DashStatusFragment;
import com.brarilio.driverapp.ui.onDash.pickup.ItemListActivity;
import com.brarilio.driverapp.util.ErrorMessages;

public class BatchedPickupFragment extends BaseFragment implements BatchedPickupHolder.PickupListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private BatchedPickupViewModel viewModel;
    private BatchedPickupAdapter adapter;

    private void observeViewModel() {
        // Each list update sets the action bar title by formatting the delivery count into
        // batch_pickup_title (three deliveries pass 3), then hands the whole list to the adapter.
        viewModel.getDeliveries().observe(this, deliveries -> {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

            int deliveryCount = deliveries.size();
            String titleText = getString(R.string.batch_pickup_title, deliveryCount);
            actionBar.setTitle(titleText);

            adapter.setDeliveries(deliveries);
        });

        viewModel.getTitle().observe(this, title -> {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

            // A non-null title only sets the subtitle, so the count title from the deliveries
            // observer stays; a null title blanks both title and subtitle.
            if (title != null) {
                actionBar.setSubtitle(title);
            } else {
                actionBar.setTitle("");
                actionBar.setSubtitle("");
            }
        });

        viewModel.getDashStatusNavigation().observe(this, resourceEvent -> {
            // Every emission replaces whatever is in the child container R.id.fragment with a
            // fresh DashStatusFragment; the event's content is not read.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment, DashStatusFragment.newInstance());
            transaction.commit();
        });

        viewModel.getItemListNavigation().observe(this, resourceEvent -> {
            Context context = getContext();

            // Returns early when the fragment has no context or the event reports it was already
            // handled, so no activity is started in either case.
            if (context == null || resourceEvent.isHandled()) {
                return;
            }

            String deliveryId = resourceEvent.getContent();
            Intent intent = new Intent(context, ItemListActivity.class);
            // The delivery id travels under the extra key EXTRA_DELIVERY_ID, which the receiving
            // side has to read with the same key.
            intent.putExtra("EXTRA_DELIVERY_ID", deliveryId);
            context.startActivity(intent);
        });

        viewModel.getPickupNavigation().observe(this, resourceEvent -> {
            if (resourceEvent.isHandled()) {
                return;
            }

            FragmentActivity activity = getActivity();
            String deliveryId = resourceEvent.getContent();
            // Pickup opens only when the host is an OnADashActivity and the id is non-null;
            // otherwise the event is dropped without feedback.
            if (activity instanceof OnADashActivity && deliveryId != null) {
                ((OnADashActivity)activity).openPickup(deliveryId);
            }
        });

        viewModel.getErrors().observe(this, error -> {
            // Each error is shown as a long toast whose text comes from ErrorMessages.getMessage.
            Toast.makeText(getContext(), ErrorMessages.getMessage(error), Toast.LENGTH_LONG).show();
        });
    }

    public static BatchedPickupFragment newInstance() {
        return new BatchedPickupFragment();
    }

    @Override
    public void onPause() {
        // The view model is paused before the superclass pauses, and resumed only after
        // super.onResume, so its active period sits inside the fragment's resumed state.
        viewModel.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onPickupRequested(String deliveryId) {
        viewModel.requestPickup(deliveryId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        final View view = inflater.inflate(R.layout.fragment_batch_list, container, false);

        ButterKnife.bind(this, view);

        adapter = new BatchedPickupAdapter(getContext(), this);

        recyclerView.setAdapter(adapter);

        ActionBar actionBar = ((AppCompatActivity)activity).getSupportActionBar();

        // getSupportActionBar can return null when the activity has no action bar, so up
        // navigation is enabled only if one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoping to getActivity() makes every fragment of the same activity that asks for
        // BatchedPickupViewModel share this one instance and its state.
        viewModel = ViewModelProviders
                .of(getActivity())
                .get(BatchedPickupViewModel.class);

        // Observers are registered once per fragment instance with the fragment as lifecycle
        // owner; LiveData delivers only while that owner is at least started, which is after
        // onCreateView has created the adapter.
        observeViewModel();
    }

    /**
     * Always reports that this screen uses the action bar.
     */
    public boolean shouldUseActionBar() {
        return true;
    }
}
