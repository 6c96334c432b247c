/*
 * Lists the active deliveries to pick from. onCreate runs the app component's inject on this
 * fragment; onCreateView then inflates the list layout, binds the RecyclerView and subscribes to
 * dashRepository's active deliveries. Each emitted list replaces the adapter with a new
 * TaskPickerAdapter on the main thread. onDestroyView drops that subscription and the adapter.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.DoorDashApp;
import com.brarilio.driverapp.R;
import com.brarilio.driverapp.models.domain.Delivery;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.ui.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class TaskPickerFragment extends BaseFragment {
    @BindView(R.id.fragment_container)
    RecyclerView fragmentContainer;

    /**
     * Nothing in this class assigns this field, so it must be set before onCreateView reads it;
     * onCreate's inject call comes first in the fragment lifecycle.
     */
    TaskManager dashRepository;

    private CompositeDisposable disposables = new CompositeDisposable();

    public static TaskPickerFragment newInstance() {
        return new TaskPickerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        ButterKnife.bind(this, view);

        final FragmentActivity activity = getActivity();
        fragmentContainer.setLayoutManager(new LinearLayoutManager(activity));

        // observeOn moves the callback to the main thread, where setAdapter must run. Each emitted
        // list builds a new adapter rather than updating the old one.
        disposables.add(dashRepository.getActiveDeliveries()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Delivery>>() {
                    @Override
                    public void accept(List<Delivery> tasks) throws Exception {
                        TaskPickerAdapter adapter = new TaskPickerAdapter(activity, tasks, dashRepository);
                        fragmentContainer.setAdapter(adapter);
                    }
                }));

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DoorDashApp.getInstance().getAppComponent().inject(this);
    }

    public boolean isFlagEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Unlike dispose, clear leaves the composite reusable when the view is created again. It
        // also keeps later emissions from reaching a view that is being destroyed.
        disposables.clear();
        fragmentContainer.setAdapter(null);
        super.onDestroyView();
    }
}
