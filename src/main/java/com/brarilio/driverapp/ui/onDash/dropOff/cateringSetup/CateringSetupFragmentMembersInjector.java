/*
 * Fills the fields of a CateringSetupViewModelFactory one dependency at a time, with eight static
 * setters. Several method names do not match what they set. For example, injectCateringStore puts
 * a RemoteConfigHelper into deliveryRepository, and injectSessionStore puts a ResourceProvider
 * into configStore. Each setter simply overwrites its field, so a repeated call keeps the last
 * value. Nothing here checks that all eight fields were set.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup;

import android.app.Application;

import com.brarilio.driverapp.analytics.ImageFileUtils;
import com.brarilio.driverapp.delivery.BypassManager;
import com.brarilio.driverapp.delivery.HintManager;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel;
import com.brarilio.driverapp.util.ResourceProvider;

public final class CateringSetupFragmentMembersInjector {
    public static void injectApplication(CateringSetupViewModelFactory instance, Application application) {
        instance.application = application;
    }

    /**
     * The method named for a navigator stores a BypassManager.
     */
    public static void injectNavigator(CateringSetupViewModelFactory instance, BypassManager bypassManager) {
        instance.bypassManager = bypassManager;
    }

    /**
     * The BypassViewModel is stored in commandoModeViewModelDelegate.
     */
    public static void injectResourceManager(CateringSetupViewModelFactory instance, BypassViewModel bypassViewModel) {
        instance.commandoModeViewModelDelegate = bypassViewModel;
    }

    /**
     * The method named for a tracker stores a HintManager.
     */
    public static void injectTracker(CateringSetupViewModelFactory instance, HintManager hintManager) {
        instance.hintManager = hintManager;
    }

    /**
     * The method named for a delivery store stores an ImageFileUtils instance.
     */
    public static void injectDeliveryStore(CateringSetupViewModelFactory instance, ImageFileUtils imageFileUtils) {
        instance.imageFileUtils = imageFileUtils;
    }

    public static void injectCateringStore(CateringSetupViewModelFactory instance, RemoteConfigHelper remoteConfigHelper) {
        instance.deliveryRepository = remoteConfigHelper;
    }

    public static void injectSessionStore(CateringSetupViewModelFactory instance, ResourceProvider resourceProvider) {
        instance.configStore = resourceProvider;
    }

    /**
     * The method named for a data store stores the TaskManager.
     */
    public static void injectDataStore(CateringSetupViewModelFactory instance, TaskManager taskManager) {
        instance.taskManager = taskManager;
    }
}
