/*
 * Dialog that lists the driver's active deliveries in a RecyclerView. onCreate injects
 * orderRepository, and onCreateView needs it, so injection has to happen first. onCreateView
 * subscribes to the active deliveries and, on the main thread, installs a new TaskPickerAdapter
 * for each list it receives. onDestroyView releases both the subscription and the adapter, so a
 * recreated view starts clean.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.ui.BaseDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class SelfHelpPickerFragment extends BaseDialogFragment {

    private RecyclerView recyclerView;

    TaskManager orderRepository;

    private CompositeDisposable disposables = new CompositeDisposable();

    public static SelfHelpPickerFragment newInstance() {
        return new SelfHelpPickerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills orderRepository. onCreateView runs after onCreate and dereferences that field, so
        // this injection must stay here.
        DoorDashApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final FragmentActivity activity = getActivity();

        View rootView = inflater.inflate(R.layout.fragment_recyclerview, container, false);

        // Setup recycler view
        recyclerView = (RecyclerView) rootView.findViewById(R.id.fragment_container);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Every emitted list replaces the adapter with a fresh one instead of updating the old
        // one. observeOn moves the callback to the main thread because setAdapter touches views.
        disposables.add(orderRepository.getActiveDeliveries()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orders -> {
                    TaskPickerAdapter dasherActivityAdapter = new TaskPickerAdapter(activity, orders, orderRepository);
                    recyclerView.setAdapter(dasherActivityAdapter);
                })
        );

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // clear() disposes the subscriptions but leaves the container usable, so a later
        // onCreateView can add to it again.
        disposables.clear();
        // Detaching the adapter triggers TaskPickerAdapter.onDetachedFromRecyclerView, which
        // disposes any task lookup still pending.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }

}
