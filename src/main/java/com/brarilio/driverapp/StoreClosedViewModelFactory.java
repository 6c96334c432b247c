package com.brarilio.driverapp;

import com.brarilio.driverapp.analytics.ImageFileUtils;
import com.brarilio.driverapp.intents.IntentResolver;
import com.brarilio.driverapp.intents.MediaIntentFactory;
import com.brarilio.driverapp.ui.selfHelpV2.storeClosed.TakePhotoPresenter;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class StoreClosedViewModelFactory {
    /**
     * Both schedulers share type Scheduler, so swapping them still compiles; they must be passed in the
     * order provideStoreClosedPresenter declares. The class holds no state, and only this static
     * method builds the presenter.
     */
    public static TakePhotoPresenter provideStoreClosedViewModel(AppModule appComponent, ImageFileUtils imageFileUtils, MediaIntentFactory mediaIntentFactory, IntentResolver intentResolver, Scheduler scheduler, Scheduler scheduler2) {
        TakePhotoPresenter provideStoreClosedPresenter = appComponent.provideStoreClosedPresenter(imageFileUtils, mediaIntentFactory, intentResolver, scheduler, scheduler2);
        Preconditions.checkNotNull(provideStoreClosedPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return provideStoreClosedPresenter;
    }
}
