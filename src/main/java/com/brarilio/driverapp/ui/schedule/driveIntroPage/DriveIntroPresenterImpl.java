/*
 * Drives the intro screen. onCreate pushes the four FAQ questions to the view, and the button
 * handlers log an analytics event before asking the view to act. onFaqClick toggles a section;
 * expanding waits on a boolean experiment and picks the answer layout at the same index from
 * either the v2 list or the original list. At most one experiment subscription is kept in
 * disposable, and it is disposed on each click and in onDestroy.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.ui.common.BasePresenter;
import com.brarilio.driverapp.util.ResourceProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DriveIntroPresenterImpl extends BasePresenter implements DriveIntroPresenter {

    private final DriveIntroView view;
    private ResourceProvider strings;
    private final DasherExperimentHelper session;
    private Disposable disposable = null;

    public DriveIntroPresenterImpl(DriveIntroView view, ResourceProvider strings, DasherExperimentHelper session) {
        this.view = view;
        this.strings = strings;
        this.session = session;
    }

    @Override
    public void onGetSuppliedClick() {
        AnalyticsEvents.showedDriveOnboardingModal();
        view.showFindOfficeDialog();
    }

    @Override
    public void onVideoClick() {
        AnalyticsEvents.playedDriveOnboardingVideo();
        view.openVideo();
    }

    /**
     * Element i is the answer for question i of getFaqQuestions. onFaqClick indexes both layout
     * lists by position, so each list needs an entry for every question, or get throws
     * IndexOutOfBoundsException.
     */
    List<Integer> getFaqLayoutIds() {
        // Answer layouts in question order
        return new ArrayList<Integer>() {{
            add(R.layout.view_drive_faq_how_drive_works);
            add(R.layout.view_drive_faq_pay);
            add(R.layout.view_drive_faq_early_assign);
            add(R.layout.view_drive_faq_how_drive_works);
        }};
    }

    List<Integer> getFaqLayoutIdsV2() {
        // Answer layouts in question order
        return new ArrayList<Integer>() {{
            add(R.layout.view_drive_faq_how_drive_works_v2);
            add(R.layout.view_drive_faq_pay);
            add(R.layout.view_drive_faq_early_assign);
            add(R.layout.view_drive_faq_how_drive_works_v2);
        }};
    }

    List<String> getFaqQuestions() {
        // Load questions in the correct order
        return new ArrayList<String>() {{
            add(strings.getString(R.string.drive_faq_question_how_drive_works));
            add(strings.getString(R.string.drive_faq_question_pay));
            add(strings.getString(R.string.drive_faq_question_early_assign));
            add(strings.getString(R.string.drive_faq_question_pickup_dropoff));
        }};
    }

    @Override
    public void onFaqClick(int index) {
        // Disposing first cancels a lookup still pending from an earlier click: tapping question 0
        // and then question 1 before the experiment answers drops the expansion of question 0.
        if (disposable != null) {
            disposable.dispose();
        }

        if (view.isFaqExpanded(index)) {
            view.collapseFaqSection(index);
        } else {
            // The event is logged only when expanding, not when collapsing.
            AnalyticsEvents.expandDriveOnboardingFaq(index);
            disposable = session.getBooleanExperiment("android_dx_drive_target_dropoff_window_10")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Boolean.TRUE.equals treats a null value as false, so the original layouts
                    // are used in that case.
                    if (Boolean.TRUE.equals(res.getValue())) {
                        view.expandFaqSection(index, getFaqLayoutIdsV2().get(index));
                    } else {
                        view.expandFaqSection(index, getFaqLayoutIds().get(index));
                    }
                });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        view.showFaqQuestions(getFaqQuestions());
    }

    @Override
    public void onDestroy() {
        // disposable stays null until the first expansion starts a lookup.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
