/*
 * Builds the AppComponent from an AppModule that wraps the given app, plus an ApiModule, using
 * AppComponentImpl's builder.
 */
package com.brarilio.driverapp;

public class DaggerAppComponentFactory {
    public static AppComponent createComponent(DoorDashApp app) {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        builder.appModule(new AppModule(app));
        builder.mainModule(new ApiModule());
        return builder.build();
    }
}
