// Stand-in for the customer-service SDK's knowledge UI analytics (not served): records nothing.
package com.salesforce.android.knowledge.ui;

public final class Analytics {
    private Analytics() {
    }

    public static void logLoad(String serverUrl, String categoryGroup, String rootCategory, boolean preloaded, boolean iconProvider) { }
    public static void logLoaded() { }
    public static void reset() { }
    public static void trackSessionEnd() { }
    public static void trackSceneTransition(Scene from, Scene to) { }
    public static void trackHomeCreate() { }
    public static void trackHomeOpen(String categoryGroup, String rootCategory) { }
    public static void trackHomeLoad() { }
    public static void trackCategoryTap(String label, String name) { }
    public static void trackCategoryExpand(String label, String name) { }
    public static void trackCategoryCollapse(String label, String name) { }
    public static void trackCategoryView(String label, String name) { }
    public static void trackCategoryLoad(String label, String name) { }
    public static void onSearchCreated() { }
    public static void onSearchShown() { }
    public static void onSearchQuery(CharSequence query) { }
    public static void onSearchCleared() { }
    public static void onSearchResults() { }
    public static void trackMinimize(String description, String title) { }
    public static void trackMaximize(String description, String title) { }
    public static void trackRestored() { }
    public static void trackHide() { }
    public static void trackMinimizedViewMoved() { }
}
