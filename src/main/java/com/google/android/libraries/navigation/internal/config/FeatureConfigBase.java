/*
 * Abstract ConfigSettings implementation that fixes how its feature values are read and leaves
 * their source to subclasses. Most getters are final and forward to the matching ConfigReaders
 * method with this as the argument. Their results therefore depend on how a subclass implements
 * getParameters and, for getHotelBooking and getUserGeneratedContent, getConfigMapper.
 * getTransitPages and getTransitTracking instead read their df fields inline, using the same
 * null-to-constant fallback. Only getTransitPages is not final, so it is the one getter here that
 * a subclass can override.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.connectivity.ef;
import com.google.android.libraries.navigation.internal.connectivity.fj;
import com.google.android.libraries.navigation.internal.connectivity.gb;
import com.google.android.libraries.navigation.internal.act.ah;
import com.google.android.libraries.navigation.internal.act.aj;
import com.google.android.libraries.navigation.internal.act.as;
import com.google.android.libraries.navigation.internal.act.au;
import com.google.android.libraries.navigation.internal.act.av;
import com.google.android.libraries.navigation.internal.act.ax;
import com.google.android.libraries.navigation.internal.act.bt;
import com.google.android.libraries.navigation.internal.act.y;
import com.google.android.libraries.navigation.internal.routing2.ai;
import com.google.android.libraries.navigation.internal.routing2.am;
import com.google.android.libraries.navigation.internal.routing2.ba;
import com.google.android.libraries.navigation.internal.routing2.bl;
import com.google.android.libraries.navigation.internal.routing2.bm;
import com.google.android.libraries.navigation.internal.routing2.bn;
import com.google.android.libraries.navigation.internal.routing2.bs;
import com.google.android.libraries.navigation.internal.routing2.bv;
import com.google.android.libraries.navigation.internal.routing2.bx;
import com.google.android.libraries.navigation.internal.routing2.ca;
import com.google.android.libraries.navigation.internal.routing2.cj;
import com.google.android.libraries.navigation.internal.routing2.ct;
import com.google.android.libraries.navigation.internal.routing2.df;
import com.google.android.libraries.navigation.internal.routing2.dj;
import com.google.android.libraries.navigation.internal.routing2.ea;
import com.google.android.libraries.navigation.internal.routing2.eq;
import com.google.android.libraries.navigation.internal.routing2.er;
import com.google.android.libraries.navigation.internal.routing2.ev;
import com.google.android.libraries.navigation.internal.routing2.fa;
import com.google.android.libraries.navigation.internal.routing2.go;
import com.google.android.libraries.navigation.internal.routing2.gp;
import com.google.android.libraries.navigation.internal.routing2.gs;
import com.google.android.libraries.navigation.internal.routing2.gt;
import com.google.android.libraries.navigation.internal.routing2.gy;
import com.google.android.libraries.navigation.internal.routing2.gz;
import com.google.android.libraries.navigation.internal.routing2.ha;
import com.google.android.libraries.navigation.internal.routing2.hc;
import com.google.android.libraries.navigation.internal.routing2.hf;
import com.google.android.libraries.navigation.internal.routing2.hx;

public abstract class FeatureConfigBase implements ConfigSettings {
    private static final com.google.android.libraries.navigation.internal.zx.b LOGGER = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/ne/g");

    /**
     * Because this getter is final and delegating, a subclass can change the result only through
     * getParameters. A null au field yields go.d.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final go getTaxi() {
        return ConfigReaders.getTaxi(this);
    }

    /**
     * Passes this to ConfigReaders.getTraffic, so a null ah field comes back as gy.c.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final gy getTraffic() {
        return ConfigReaders.getTraffic(this);
    }

    /**
     * Uses the same delegation for PROMOTED_PLACES, with ea.c replacing a null az.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final ea getPromotedPlaces() {
        return ConfigReaders.getPromotedPlaces(this);
    }

    /**
     * Depends on both getParameters and getConfigMapper of this object, because ConfigReaders maps
     * the aA field through mapHotelBooking.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final bl getHotelBooking() {
        return ConfigReaders.getHotelBooking(this);
    }

    /**
     * Returns field aC under SQLITE_TILE_CACHE through ConfigReaders, or fa.h when it is null.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final fa getSqliteTileCache() {
        return ConfigReaders.getSqliteTileCache(this);
    }

    /**
     * Returns field aB under LOCATION_SHARING through ConfigReaders, or ah.g when it is null.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final ah getLocationSharing() {
        return ConfigReaders.getLocationSharing(this);
    }

    /**
     * Returns field aK under NAVIGATION_SDK through ConfigReaders, falling back to ct.d.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final ct getNavigationSdk() {
        return ConfigReaders.getNavigationSdk(this);
    }

    /**
     * Returns field aR under COMMUTE_DRIVING_IMMERSIVE through ConfigReaders, or act.j_2.d.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final com.google.android.libraries.navigation.internal.act.j_2 getCommuteDrivingImmersive() {
        return ConfigReaders.getCommuteDrivingImmersive(this);
    }

    /**
     * Returns field aT under TWO_WHEELER through ConfigReaders, or hf.e when it is null.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final hf getTwoWheeler() {
        return ConfigReaders.getTwoWheeler(this);
    }

    /**
     * Returns field aX under TRIGGER_EXPERIMENT_ID, or gb.b, which is usable as the gb argument of
     * ConfigBundle.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final gb getTriggerExperimentId() {
        return ConfigReaders.getTriggerExperimentId(this);
    }

    /**
     * Returns field G under FEEDBACK through ConfigReaders, or ba.d.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final ba getFeedback() {
        return ConfigReaders.getFeedback(this);
    }

    /**
     * Returns field bc under MAP_LAYERS through ConfigReaders, or ca.c.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final ca getMapLayers() {
        return ConfigReaders.getMapLayers(this);
    }

    /**
     * Returns field bd under TRIP_ASSISTANCE_NOTIFICATIONS through ConfigReaders, or hc.c.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final hc getTripAssistanceNotifications() {
        return ConfigReaders.getTripAssistanceNotifications(this);
    }

    /**
     * Returns field bh under MAP_CONTENT_ANNOTATIONS, or bx.f of the routing2 bx type.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final bx getMapContentAnnotations() {
        return ConfigReaders.getMapContentAnnotations(this);
    }

    /**
     * Returns field aG under EXPLORE_MAP through ConfigReaders, or act.q.d.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final com.google.android.libraries.navigation.internal.act.q getExploreMap() {
        return ConfigReaders.getExploreMap(this);
    }

    /**
     * Returns field bl under SPOTLIGHT_HIGHLIGHTING through ConfigReaders, or fj.d.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final fj getSpotlightHighlighting() {
        return ConfigReaders.getSpotlightHighlighting(this);
    }

    /**
     * Returns field bn under INBOX through ConfigReaders, or y.c.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final y getInbox() {
        return ConfigReaders.getInbox(this);
    }

    /**
     * This is the only non-final getter in the class, so a subclass may replace it. By default it
     * reads field aF under TRANSIT_PAGES directly and returns gz.g when aF is null.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public gz getTransitPages() {
        // getParameters is called on this, so the subclass's implementation supplies the df. Its
        // result is dereferenced without a null check.
        gz transitPages = getParameters(df.a.TRANSIT_PAGES).aF;
        // For example, a df whose aF is null makes this return gz.g, while any non-null aF is
        // returned as is.
        return transitPages == null ? gz.g : transitPages;
    }

    /**
     * This getter is final but not routed through ConfigReaders, so the pairing of the
     * TRANSIT_TRACKING key with field aN is made in this method itself.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final ha getTransitTracking() {
        ha transitTracking = getParameters(df.a.TRANSIT_TRACKING).aN;
        // A null aN is replaced by ha.m, following the same fallback rule as the delegating
        // getters.
        return transitTracking == null ? ha.m : transitTracking;
    }

    /**
     * Returns field bz under ZERO_RATING as an act.bx, with act.bx.g as the fallback.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final com.google.android.libraries.navigation.internal.act.bx getZeroRating() {
        return ConfigReaders.getZeroRating(this);
    }

    /**
     * Returns field bK under HOME_SCREEN through ConfigReaders, or act.w.f.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final com.google.android.libraries.navigation.internal.act.w getHomeScreen() {
        return ConfigReaders.getHomeScreen(this);
    }

    /**
     * Returns field bC under FLIGHT_DIRECTIONS through ConfigReaders, or act.u.d.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final com.google.android.libraries.navigation.internal.act.u getFlightDirections() {
        return ConfigReaders.getFlightDirections(this);
    }

    /**
     * Returns field cj under BLUE_DOT through ConfigReaders, or act.f_2.c.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final com.google.android.libraries.navigation.internal.act.f_2 getBlueDot() {
        return ConfigReaders.getBlueDot(this);
    }

    /**
     * Returns field bY under SYSTEM_HEALTH through ConfigReaders, or act.bl.h.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final com.google.android.libraries.navigation.internal.act.bl getSystemHealth() {
        return ConfigReaders.getSystemHealth(this);
    }

    /**
     * Returns field cd under MAP_CONTENT through ConfigReaders, or aj.d.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final aj getMapContent() {
        return ConfigReaders.getMapContent(this);
    }

    /**
     * Returns field j under ENABLE_FEATURES through ConfigReaders, or act.m_2.an.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final com.google.android.libraries.navigation.internal.act.m_2 getEnableFeatures() {
        return ConfigReaders.getEnableFeatures(this);
    }

    /**
     * Returns field k under SERVER_SETTING through ConfigReaders, or ev.c.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final ev getServerSetting() {
        return ConfigReaders.getServerSetting(this);
    }

    /**
     * Returns field o under VECTOR_MAPS through ConfigReaders, or hx.M.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final hx getVectorMaps() {
        return ConfigReaders.getVectorMaps(this);
    }

    /**
     * Returns field m under TILE_ZOOM_PROGRESSION through ConfigReaders, or gt.d.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final gt getTileZoomProgression() {
        return ConfigReaders.getTileZoomProgression(this);
    }

    /**
     * Returns field t under LOGGING, or bv.H; bv is the type ConfigBundle stores as logging.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final bv getLogging() {
        return ConfigReaders.getLogging(this);
    }

    /**
     * Returns field br under BIKESHARING_DIRECTIONS through ConfigReaders, or act.e_2.f.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final com.google.android.libraries.navigation.internal.act.e_2 getBikesharingDirections() {
        return ConfigReaders.getBikesharingDirections(this);
    }

    /**
     * Returns field z under DIRECTIONS_PAGE through ConfigReaders, or am.p.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final am getDirectionsPage() {
        return ConfigReaders.getDirectionsPage(this);
    }

    /**
     * Returns field bs under MULTIMODAL_DIRECTIONS through ConfigReaders, or as.c.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final as getMultimodalDirections() {
        return ConfigReaders.getMultimodalDirections(this);
    }

    /**
     * Like getHotelBooking, this relies on this object's getConfigMapper: field A, or br.C when A
     * is null, goes through mapUserContent.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final bt getUserGeneratedContent() {
        return ConfigReaders.getUserGeneratedContent(this);
    }

    /**
     * Returns field B under OFFLINE_MAPS through ConfigReaders, or ax.a.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final ax getOfflineMaps() {
        return ConfigReaders.getOfflineMaps(this);
    }

    /**
     * Returns field D under PARTNER_APPS through ConfigReaders, or dj.b.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final dj getPartnerApps() {
        return ConfigReaders.getPartnerApps(this);
    }

    /**
     * Returns field E under MEMORY_MANAGEMENT through ConfigReaders, or cj.g.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final cj getMemoryManagement() {
        return ConfigReaders.getMemoryManagement(this);
    }

    /**
     * Returns field C under TILE_TYPE_EXPIRATION through ConfigReaders, or gs.f.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final gs getTileTypeExpiration() {
        return ConfigReaders.getTileTypeExpiration(this);
    }

    /**
     * Returns field L under PAINT_PARAMETERS through ConfigReaders, or ado.r.h.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final com.google.android.libraries.navigation.internal.ado.r getPaintParameters() {
        return ConfigReaders.getPaintParameters(this);
    }

    /**
     * Returns field M under TEXT_TO_SPEECH through ConfigReaders, or gp.q.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final gp getTextToSpeech() {
        return ConfigReaders.getTextToSpeech(this);
    }

    /**
     * Returns field O under NETWORK through ConfigReaders, or ef.e.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final ef getNetwork() {
        return ConfigReaders.getNetwork(this);
    }

    /**
     * Returns field S under IMAGERY_VIEWER through ConfigReaders, or bn.d.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final bn getImageryViewer() {
        return ConfigReaders.getImageryViewer(this);
    }

    /**
     * Returns field W under LOCATION through ConfigReaders, or bs.l.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final bs getLocation() {
        return ConfigReaders.getLocation(this);
    }

    /**
     * Returns field ab under SAVED_STATE_EXPIRATION through ConfigReaders, or er.d.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final er getSavedStateExpiration() {
        return ConfigReaders.getSavedStateExpiration(this);
    }

    /**
     * Returns field ac under NOTIFICATIONS through ConfigReaders, or au.i.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final au getNotifications() {
        return ConfigReaders.getNotifications(this);
    }

    /**
     * Returns field bZ under NOTIFICATIONS_REPOSITORY, or av.c, a key separate from the one
     * getNotifications reads.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final av getNotificationsRepository() {
        return ConfigReaders.getNotificationsRepository(this);
    }

    /**
     * Returns field ag under SATELLITE through ConfigReaders, or eq.c.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final eq getSatellite() {
        return ConfigReaders.getSatellite(this);
    }

    /**
     * Returns field ak under ASSISTANT through ConfigReaders, or afl.g_2.f.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final com.google.android.libraries.navigation.internal.afl.g_2 getAssistant() {
        return ConfigReaders.getAssistant(this);
    }

    /**
     * Returns field am under IMAGE_QUALITY through ConfigReaders, or bm.c.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final bm getImageQuality() {
        return ConfigReaders.getImageQuality(this);
    }

    /**
     * Returns field as under DIRECTIONS_EXPERIMENTS through ConfigReaders, or ai.o when it is
     * null.
     */
    @Override // com.google.android.libraries.navigation.internal.config.ConfigSettings
    public final ai getDirectionsExperiments() {
        return ConfigReaders.getDirectionsExperiments(this);
    }
}
