/*
 * Decides whether a traffic report is held back, using three limits: a sampling percentage per
 * incident type, a per-session count, and a rolling 24-hour count persisted in PrefStore. The
 * constructor turns client configuration into the sampling table and two TrafficReportCollector
 * instances, and onNavigationUpdate feeds each guidance result to both. recordReport raises the
 * two counts that shouldShow reads.
 */
package com.google.android.libraries.navigation.internal.eventbus;

import com.google.android.libraries.navigation.internal.agn.dl;
import com.google.android.libraries.navigation.internal.bus.EventBus;
import com.google.android.libraries.navigation.internal.clientparams.ClientParameters;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.guidance.RouteGuider;
import com.google.android.libraries.navigation.internal.navevents2.DrivingAlert;
import com.google.android.libraries.navigation.internal.navevents2.IncidentType;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.results.ResultListener;
import com.google.android.libraries.navigation.internal.routing2.ReportingProtos;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.v;
import com.google.android.libraries.navigation.internal.zv.ch;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.ei;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

final class TrafficReportThrottle {

    private final EventBus eventBus;

    private final ConfigSettings config;

    private final eg<IncidentType, Integer> thresholds;

    private final PrefStore settings;

    private final Clock clock;

    /**
     * Counts recordReport calls for this instance only. It is not persisted, so a new throttle
     * starts again at zero.
     */
    private int reportCount;

    private long lastTimestamp;

    private final Set<Long> recentTimes;

    private final Set<Long> pendingTimes;

    private final ResultListener roadClosureFilter;

    private final ResultListener slowdownFilter;

    TrafficReportThrottle(EventBus eventBus, PrefStore settings, ConfigSettings config, Clock clock) {
        this.eventBus = ak.a(eventBus, "eventBus");
        this.config = ak.a(config);
        ei<IncidentType, Integer> tmp = new ei<>();
        // Entries whose percent falls outside 0 to 100 are skipped. An incident number that
        // IncidentType does not recognise is keyed as INCIDENT_ROAD_CLOSED.
        for (ClientParameters.ReportLimits.TypeSampling threshold : config.getTrafficParameters().getReportLimits().typeSamplings) {
            int percent = threshold.percent;
            if (percent >= 0 && percent <= 100) {
                IncidentType incidentType = IncidentType.forNumber(threshold.incidentType);
                if (incidentType == null) {
                    incidentType = IncidentType.INCIDENT_ROAD_CLOSED;
                }
                tmp.a(incidentType, percent);
            }
        }
        this.thresholds = tmp.a();
        this.settings = ak.a(settings, "settings");
        this.clock = ak.a(clock, "clock");
        reportCount = 0;
        lastTimestamp = 0;
        recentTimes = new dl<>();
        pendingTimes = new dl<>();
        // Keeps an alert only when the extent in its details is active. Default instances are
        // substituted when detailCase is not 22 or when extent is missing.
        roadClosureFilter = new TrafficReportCollector(alert -> {
            DrivingAlert.Details.Extent extent = (alert.detailCase == 22
                    ? (DrivingAlert.Details) alert.detail
                    : DrivingAlert.Details.defaultInstance).extent;
            return (extent == null ? DrivingAlert.Details.Extent.defaultInstance : extent).active;
        }, eg.a(ch.a(config.getTrafficParameters().getTypeThresholds()).a((v<ClientParameters.TypeThreshold, AbstractMap.SimpleImmutableEntry>) pair -> {
            IncidentType incidentType = IncidentType.forNumber(pair.incidentType);
            return new AbstractMap.SimpleImmutableEntry<>((incidentType == null) ? IncidentType.INCIDENT_ROAD_CLOSED : incidentType, Integer.valueOf(pair.threshold));
        })), config.getTrafficParameters().getThresholdWindow());
        // Keeps alerts whose details have bit 2048 of bitField0 set. Its thresholds and window
        // come from the slowdown reporting parameters.
        slowdownFilter = new TrafficReportCollector(
                alert -> ((alert.detailCase == 22
                        ? (DrivingAlert.Details) alert.detail
                        : DrivingAlert.Details.defaultInstance).bitField0 & 2048) != 0,
                eg.a(ch.a(config.getReportingParameters().getSlowdownReporting().thresholds).a((v<ReportingProtos.SlowdownReporting.IncidentThreshold, AbstractMap.SimpleImmutableEntry>) pair -> {
                    IncidentType incidentType = IncidentType.forNumber(pair.incidentType);
                    return new AbstractMap.SimpleImmutableEntry<>((incidentType == null) ? IncidentType.INCIDENT_ROAD_CLOSED : incidentType, Integer.valueOf(pair.threshold));
                })), config.getReportingParameters().getSlowdownReporting().thresholdWindow);
    }

    // An incident type with a configured percentage passes only when the timestamp's
    // seconds, taken modulo 100, fall below that percentage.
    private boolean isWithinQuota(IncidentType incidentType, long time) {
        if (thresholds.containsKey(incidentType)) {
            Integer threshold = thresholds.get(incidentType);
            // Example: 1,234,567 ms is 1234 s, and 1234 % 100 = 34, so a threshold of 50 passes
            // while 30 does not.
            long sessionTime = (time / 1000) % 100;
            return sessionTime < threshold;
        }
        return true;
    }

    final void onNavigationUpdate(RouteGuider routeData) {
        roadClosureFilter.handleResult(routeData);
        slowdownFilter.handleResult(routeData);
    }

    /**
     * Returns true as soon as any limit trips: the timestamp misses the sampling quota, the
     * session count has reached maxReportsPerSession, or the stored times within the last day
     * number at least maxReportsPerDay. It returns false only when all three checks pass.
     */
    public boolean shouldShow(IncidentType incidentType, long eventTime) {
        if (!isWithinQuota(incidentType, eventTime)) {
            return true;
        }
        if (reportCount >= getConfig().maxReportsPerSession) {
            return true;
        }
        // The window excludes its start, so a time stored exactly 24 hours before eventTime is not
        // counted. Every stored string must parse as a long, otherwise parseLong throws
        // NumberFormatException.
        long dayStart = eventTime - TimeUnit.DAYS.toMillis(1);
        int localRange = 0;
        List array = settings.getStringList(PrefKey.REPORT_TIMESTAMPS, new ArrayList());
        Iterator itt = array.iterator();
        while (itt.hasNext()) {
            String string = (String) itt.next();
            if (Long.parseLong(string) > dayStart) {
                localRange++;
            }
        }
        return localRange >= getConfig().maxReportsPerDay;
    }

    public void recordReport(long eventTime) {
        reportCount++;
        List<String> array = settings.getStringList(PrefKey.REPORT_TIMESTAMPS, new ArrayList());
        // The newest time goes first and the list is cut to maxReportsPerDay entries. For example,
        // with a limit of 3 and [t3, t2, t1] stored, recording t4 stores [t4, t3, t2], which is as
        // many entries as shouldShow needs to reach that limit.
        array.add(0, Long.toString(eventTime));
        settings.putStringList(PrefKey.REPORT_TIMESTAMPS, array.subList(0, Math.min(array.size(), getConfig().maxReportsPerDay)));
    }

    private ClientParameters.ReportLimits getConfig() {
        return config.getTrafficParameters().getReportLimits();
    }
}
