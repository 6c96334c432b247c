package com.google.android.libraries.navigation.internal.eventlog;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.logging.Controller;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.diagnostics2.Descriptor2;
import com.google.android.libraries.navigation.internal.diagnostics2.EventConfig;
import com.google.android.libraries.navigation.internal.diagnostics2.NumberedEventConfig;
import com.google.android.libraries.navigation.internal.eventid.EventId;
import com.google.android.libraries.navigation.internal.modes.StandardMode;
import com.google.android.libraries.navigation.internal.modes.VerboseMode;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.tags.ViewTags;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zt.ag;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.b;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zt.bw;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.List;

/**
 * Maps Android views to logging Controllers. A controller tagged on a view or on its nearest
 * tagged ViewGroup ancestor takes precedence; otherwise the shared default controller is used.
 * That default is built from the Session, clock, FlushScheduler and config, and is registered with
 * the scheduler so it is released periodically. Reads of the screen stack entries are synchronized
 * on this registry.
 */
public final class ViewRendererRegistry implements ControllerSource {
    private final Session rendererFactory;
    private final Clock tileSource;
    private final FlushScheduler flushScheduler;
    private final a<LoggingConfig> configProvider;
    private final bt<Controller> defaultRenderer;
    /**
     * Guarded by this registry's monitor in both getAllEntries and getFirstEntry.
     */
    private final ScreenStack entries = new ScreenStack();

    public ViewRendererRegistry(Clock tileSource, FlushScheduler flushScheduler, a<LoggingConfig> configProvider, Session rendererFactory) {
        this.rendererFactory = rendererFactory;
        this.tileSource = tileSource;
        this.flushScheduler = flushScheduler;
        this.configProvider = configProvider;
        // Wraps createDefaultRenderer with bw.a. getController obtains the default through
        // defaultRenderer.a() rather than calling createDefaultRenderer directly.
        this.defaultRenderer = bw.a(this::createDefaultRenderer);
    }

    // Uses the controller tagged on the view or its nearest tagged ancestor, else the default one.
    private final ag<Controller, ah<View>> findRenderer(View view) {
        Controller taggedRenderer = getTaggedRenderer(view);
        if (taggedRenderer != null) {
            return ag.a(taggedRenderer, ah.b(view));
        }
        // Walks upward to the root, checking only ViewGroup parents. Other ViewParent types are
        // skipped, but the walk continues past them, and the first tagged ancestor found wins.
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                taggedRenderer = getTaggedRenderer(viewGroup);
                if (taggedRenderer != null) {
                    return ag.a(taggedRenderer, ah.b(viewGroup));
                }
            }
        }
        // No tag anywhere on the chain, so the default controller is returned, paired with b.a
        // instead of a view.
        return ag.a(getController(), b.a);
    }

    private static Controller getTaggedRenderer(View view) {
        return (Controller) view.getTag(ViewTags.CONTROLLER);
    }

    @Override
    public final Controller getController() {
        return this.defaultRenderer.a();
    }

    final Controller createDefaultRenderer() {
        SerializableNumbered serializableNumbered = StandardMode.INSTANCE;
        // VerboseMode is chosen only when the config's verboseLogging flag is set at creation
        // time. A later change to the flag does not affect an already built default.
        if (this.configProvider.a().verboseLogging) {
            serializableNumbered = VerboseMode.INSTANCE;
        }
        NumberedEventConfig eventConfig = new NumberedEventConfig(serializableNumbered);
        Controller createRenderer = createRenderer(this.rendererFactory.createEventId(eventConfig), eventConfig, true);
        // Registering starts the scheduler's periodic task on first use, after which this
        // renderer's release() is called every period.
        this.flushScheduler.register(createRenderer);
        return createRenderer;
    }

    private final Controller createRenderer(EventId eventId, EventConfig config, boolean enabled) {
        return new DefaultRenderer(this, config, eventId, this.rendererFactory, this.tileSource, this.flushScheduler, this.configProvider, true);
    }

    @Override
    public final Controller findController(View view) {
        // Only field a of the pair is returned, which holds the controller argument given to ag.a.
        return findRenderer(view).a;
    }

    @Override
    public final List<Descriptor2> getAllEntries() {
        dx listBuilder = new dx<>();
        synchronized (this) {
            // Copies the screens while holding the lock; the list is built after the lock is
            // released, so later stack changes do not alter the returned list.
            listBuilder.a(dy.a(this.entries.screens));
        }
        return (dy) listBuilder.a();
    }

    @Override
    public final Descriptor2 getFirstEntry() {
        synchronized (this) {
            // Returns null on an empty stack instead of calling peekTop.
            if (this.entries.isEmpty()) {
                return null;
            }
            return this.entries.peekTop();
        }
    }

    @Override
    public final Descriptor2 getNullEntry() {
        return null;
    }
}
