/*
 * Tracks the navigation toggle button's state: the last announced navigation state, an expanded
 * flag and screen size. After register, RouteEventSubscriber delivers each Announcement to
 * setUiState. State changes call ViewBinder2.invalidate only when a value actually changes, so
 * bound views re-read the getters. Clicks run the action fetched from the provider, and unregister
 * stops the announcements.
 */
package com.google.android.libraries.navigation.internal.navpanel;

import android.content.Context;

import com.google.android.libraries.navigation.internal.action.Action;
import com.google.android.libraries.navigation.internal.binding2.BindingEnvironment;
import com.google.android.libraries.navigation.internal.binding2.ViewBinder2;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.guidance.NavigationState;
import com.google.android.libraries.navigation.internal.ux.Announcement;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.navpanelmodel.NavigationToggleViewModel;
import com.google.android.libraries.navigation.internal.toggle.ToggleListener;

/**
 * State model for the Navigation Toggle Button.
 */
public final class NavigationToggleState implements NavigationToggleViewModel {
    private final Context context;
    private final boolean smallScreenCapable;
    private final EventBus eventRegistry;
    private final BindingEnvironment eventBus;
    private final Provider<Action> featureProvider;
    private boolean expanded;
    private final boolean available;
    /**
     * Holds the last announced navigation state, compared with NavigationState constants; it
     * starts at INITIAL.
     */
    private int uiState;

    private final ToggleListener defaultListener;

    public NavigationToggleState(
            Context context,
            BindingEnvironment eventBus,
            EventBus eventRegistry,
            Provider<Action> featureProvider,
            boolean isVectorDrawableEnabled,
            boolean isSmallScreenCapable) {
        this.context = context;
        this.eventBus = eventBus;
        this.eventRegistry = eventRegistry;
        this.featureProvider = featureProvider;
        uiState = NavigationState.INITIAL;
        available = true;
        this.smallScreenCapable = isSmallScreenCapable;

        defaultListener = new NoOpListener();
    }

    public void register() {
        // Must run before announcements can reach setUiState; each one is handled on the UI
        // thread.
        RouteEventSubscriber.subscribe(eventRegistry, this);
    }

    public void unregister() {
        eventRegistry.unregister(this);
    }

    @Override
    public ViewModel2.Empty onToggleClicked() {
        // A null provider fails here before get is called.
        Preconditions.checkNotNull(featureProvider);
        featureProvider.get().execute();
        return ViewModel2.Empty.INSTANCE;
    }

    @Override
    public Integer getDisplayState() {
        // Maps uiState through uiState - 1. For example, state 4 gives case 3 and returns 4, while
        // state 5 gives case 4 and returns 3. States 2, 3 and 7 return 1, 2 and 5, and every other
        // state returns 7.
        switch (uiState - 1) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 3;
            case 6:
                return 5;
            default:
                return 7;
        }
    }

    @Override
    public Boolean isStateActive() {
        // Any state other than INITIAL, STOPPED and INACTIVE counts as active.
        return uiState != NavigationState.INITIAL
                && uiState != NavigationState.STOPPED
                && uiState != NavigationState.INACTIVE;
    }

    @Override
    public Boolean isExpanded() {
        return expanded;
    }

    @Override
    public ViewModel2.Empty onCollapse() {
        // Each change of expanded invalidates once; repeated collapses or expands do nothing.
        if (expanded) {
            expanded = false;
            ViewBinder2.invalidate(this);
        }
        return ViewModel2.Empty.INSTANCE;
    }

    @Override
    public ViewModel2.Empty onExpand() {
        if (!expanded) {
            expanded = true;
            ViewBinder2.invalidate(this);
        }
        return ViewModel2.Empty.INSTANCE;
    }

    @Override
    public Boolean isAvailable() {
        return available;
    }

    @Override
    public ToggleListener getPrimaryListener() {

        // Both listener getters return the same no-op listener built in the constructor.
        return defaultListener;
    }

    @Override
    public ToggleListener getSecondaryListener() {

        return defaultListener;
    }

    @Override
    public Boolean isSmallScreen() {
        // Both the constructor flag and a smallest width of at most 360dp are required.
        return smallScreenCapable
                && context.getResources().getConfiguration().smallestScreenWidthDp <= 360;
    }

    public final void setUiState(Announcement announcement) {
        int oldState = uiState;
        // Takes the announcement's value as the new state and rebinds only if it differs from the
        // old one.
        uiState = announcement.value;
        if (uiState != oldState) {
            ViewBinder2.invalidate(this);
        }
    }
}
