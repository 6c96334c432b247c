/*
 * Assigns TimelineFragment's package-private collaborator fields, one static method per field, as
 * called during the fragment's injection in onCreate. Each method only stores the given instance,
 * so all of them must run before onCreate uses the fields.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.ui.common.ViewModelFactory;
import com.brarilio.driverapp.ui.onDash.acceptDecline.DasherViewModel;
import com.brarilio.driverapp.ui.onDash.injection.EndDashViewModel;

public final class TimelineFragmentInjector {

    public static void injectDashStateStore(
            final TimelineFragment instance,
            final DashManager dashStateStore) {

        instance.dashStateStore = dashStateStore;

    }

    public static void injectTimelineViewModel(
            final TimelineFragment instance,
            final EndDashViewModel timelineViewModel) {

        instance.timelineViewModel = timelineViewModel;

    }

    public static void injectDashRepository(
            final TimelineFragment instance,
            final TaskManager dashRepository) {

        instance.dashRepository = dashRepository;
    }

    /**
     * The presenter is later given the fragment as its view in onCreateView.
     */
    public static void injectPresenter(
            final TimelineFragment instance,
            final TimelinePresenter presenter) {

        instance.timelinePresenter = presenter;

    }

    /**
     * This factory builds the activity-scoped DasherViewModel in onCreate.
     */
    public static void injectViewModelFactory(
            final TimelineFragment fragment,
            final ViewModelFactory<DasherViewModel> viewModelFactory) {

        fragment.viewModelFactory = viewModelFactory;

    }
}
