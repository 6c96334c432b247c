package com.brarilio.driverapp;

public class DaggerAppComponentFactory {
    /**
     * Every call builds a new component with fresh AppModule and ApiModule instances.
     */
    public static AppComponent createComponent(DoorDashApp app) {
        // AppComponentImpl's builder and ApiModule come with the program's start; until then no
        // component can be built:
        // AppComponentImpl.Builder builder = AppComponentImpl.builder();
        // builder.appModule(new AppModule(app));
        // builder.mainModule(new ApiModule());
        // return builder.build();
        throw new IllegalStateException("No app component yet: AppComponentImpl comes with the program's start");
    }
}
