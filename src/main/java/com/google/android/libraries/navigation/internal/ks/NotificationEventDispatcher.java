/*
 * Turns one notification interaction, described by values read from a notification log intent,
 * into logging side effects. Method a fills a missing impression from the impression registry. It
 * then logs the gesture against that impression or a fixed default entry, and passes the event
 * type to the registry. Last, it bumps a per-origin visual element counter and updates the tracker
 * for backoff. The branches are keyed on the origin enum's ordinal, so the mapping shifts if that
 * enum's constants are reordered.
 */
package com.google.android.libraries.navigation.internal.ks;

import com.google.android.apps.gmm.map.api.model.r0;
import com.google.android.libraries.navigation.internal.clientinfo.w;
import com.google.android.libraries.navigation.internal.clientparams.j_2;
import com.google.android.libraries.navigation.internal.logging.m_2;
import com.google.android.libraries.navigation.internal.diagnostics2.af;
import com.google.android.libraries.navigation.internal.diagnostics2.ai;
import com.google.android.libraries.navigation.internal.diagnostics2.x;
import com.google.android.libraries.navigation.internal.metrics2.ad;

public class NotificationEventDispatcher implements com.google.android.libraries.navigation.internal.kt.f_2 {
    private static final com.google.android.libraries.navigation.internal.zx.b LOG = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/ks/d");
    private final m_2 eventLogger;
    private final com.google.android.libraries.navigation.internal.kh.b tracker;
    private final com.google.android.libraries.navigation.internal.lb.c impressionRegistry;
    private final com.google.android.libraries.navigation.internal.qj.c visualElementProvider;

    public NotificationEventDispatcher(m_2 eventLogger, com.google.android.libraries.navigation.internal.pv.h_2 controllerSource,
            com.google.android.libraries.navigation.internal.qj.c visualElementProvider,
            com.google.android.libraries.navigation.internal.kh.b tracker,
            com.google.android.libraries.navigation.internal.lb.c impressionRegistry, j_2 paramsFetchRequest,
            com.google.android.libraries.navigation.internal.kb.c resourceCache) {
        this.eventLogger = eventLogger;
        this.visualElementProvider = visualElementProvider;
        this.tracker = tracker;
        this.impressionRegistry = impressionRegistry;
    }

    private void logImpressionEvent(int count) {
        logVisualElement(ad.c, count);
    }

    private void logDismissEvent(int count) {
        logVisualElement(ad.b_4, count);
    }

    private void logSwipeEvent(int count) {
        logVisualElement(ad.d, count);
    }

    /**
     * Each step is skipped on its own condition. An impression passed in wins over the registry
     * lookup. eventLogger needs both loggingState and a non-null gesture key. A loggingId of 0
     * skips the counter but still allows the backoff update.
     */
    @Override
    public final void a(com.google.android.libraries.navigation.internal.kt.h_2 intentMetadata, int loggingId, String notificationTag, x loggedImpression, af loggingState, com.google.android.libraries.navigation.internal.kt.c backoff, int eventType) {
        if (loggedImpression == null) {
            // Consulted only when the intent carried no impression; the tag and loggingId together
            // form the registry key, and an absent record leaves loggedImpression null.
            com.google.android.libraries.navigation.internal.lb.d chimeId = com.google.android.libraries.navigation.internal.lb.d.a(notificationTag, loggingId);
            com.google.android.libraries.navigation.internal.lb.b chimeRecord = this.impressionRegistry.a(chimeId);
            if (chimeRecord != null) {
                loggedImpression = chimeRecord.b();
            }
        }
        com.google.android.libraries.navigation.internal.kc.a origin = intentMetadata.a();
        w eventKey = origin.f;
        if (loggingState != null) {
            if (eventKey != null) {
                // The impression is used only when loggingState.d is null; if d is set or no
                // impression was found, the fixed pv.e_2.a_5 entry is logged instead, with the
                // same key and state.
                if (loggedImpression != null && loggingState.d == null) {
                    ai eventKeyValue = new ai(eventKey);
                    this.eventLogger.a(loggedImpression, eventKeyValue, loggingState);
                } else {
                    ai eventKeyValue = new ai(eventKey);
                    this.eventLogger.a(com.google.android.libraries.navigation.internal.pv.e_2.a_5, eventKeyValue, loggingState);
                }
            }
        }
        // Passes eventType to the registry under the same tag and loggingId key as the lookup
        // above.
        if (intentMetadata.b()) {
            com.google.android.libraries.navigation.internal.lb.d chimeId = com.google.android.libraries.navigation.internal.lb.d.a(notificationTag, loggingId);
            this.impressionRegistry.a(chimeId, eventType);
        }
        // The loggingId doubles as the counter amount, so a notification whose id is 0 is never
        // counted.
        if (loggingId != 0) {
            dispatchByAction(origin, loggingId);
        }
        // Backoff also needs a gesture key, the same requirement as the eventLogger branch.
        if (backoff != null && eventKey != null) {
            recordBackoff(backoff, origin);
        }
    }

    /**
     * Maps the origin ordinal to a counter: 1 to tap (ad.a), 2 to swipe (ad.d), 3 to dismiss
     * (ad.b_4) and 4 to impression (ad.c). Ordinal 0 and anything above 4 log nothing. For
     * example, ordinal 3 with count 12 ends in logVisualElement(ad.b_4, 12).
     */
    private final void dispatchByAction(com.google.android.libraries.navigation.internal.kc.a origin, int count) {
        int ordinal = origin.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal == 4) {
                        logImpressionEvent(count);
                    }
                } else {
                    logDismissEvent(count);
                }
            } else {
                logSwipeEvent(count);
            }
        } else {
            logTapEvent(count);
        }
    }

    private void logTapEvent(int count) {
        logVisualElement(ad.a, count);
    }

    /**
     * Only ordinals 1 and 2 touch the tracker; both look up the entry for backoff.a() and pass the
     * same cast value, differing only in calling b versus a on it. Other origins fall through the
     * switch with no effect.
     */
    private final void recordBackoff(com.google.android.libraries.navigation.internal.kt.c backoff, com.google.android.libraries.navigation.internal.kc.a origin) {
        switch (origin.ordinal()) {
            case 1:
                com.google.android.libraries.navigation.internal.kh.b tracker = this.tracker;
                tracker.a(backoff.a()).b((r0) backoff.b().c());
                break;
            case 2:
                com.google.android.libraries.navigation.internal.kh.b tracker2 = this.tracker;
                tracker2.a(backoff.a()).a((r0) backoff.b().c());
                break;
        }
    }

    /**
     * The provider's result is cast to qi.ai before a(count) is called, so a provider returning
     * another type fails with ClassCastException.
     */
    private final void logVisualElement(com.google.android.libraries.navigation.internal.qk.x.f_2 counterMetric, int count) {
        com.google.android.libraries.navigation.internal.qj.c sessionRecorder = this.visualElementProvider;
        ((com.google.android.libraries.navigation.internal.qi.ai) sessionRecorder.a(counterMetric)).a(count);
    }
}
