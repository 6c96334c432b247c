/*
 * Static readers that turn a ConfigSettings into typed per-feature values. Each method asks
 * configSettings.getParameters for the df belonging to one df.a key, reads a single field of that
 * df, and returns it. If that field is null, it returns a static constant of the field's type
 * instead. getHotelBooking and getUserGeneratedContent add one step: they fetch the ConfigMapper
 * from the same settings and pass the field, or its fallback, through it. No state is kept, so
 * every call goes back to getParameters. The returned df is dereferenced without a check, so it
 * must not be null. FeatureConfigBase forwards to these methods with itself as the argument.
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
import com.google.android.libraries.navigation.internal.act.br;
import com.google.android.libraries.navigation.internal.act.bt;
import com.google.android.libraries.navigation.internal.act.y;
import com.google.android.libraries.navigation.internal.routing2.ai;
import com.google.android.libraries.navigation.internal.routing2.am;
import com.google.android.libraries.navigation.internal.routing2.ba;
import com.google.android.libraries.navigation.internal.routing2.bk;
import com.google.android.libraries.navigation.internal.routing2.bl;
import com.google.android.libraries.navigation.internal.routing2.bm;
import com.google.android.libraries.navigation.internal.routing2.bn;
import com.google.android.libraries.navigation.internal.routing2.bs;
import com.google.android.libraries.navigation.internal.routing2.bv;
import com.google.android.libraries.navigation.internal.routing2.bx;
import com.google.android.libraries.navigation.internal.routing2.ca;
import com.google.android.libraries.navigation.internal.routing2.cj;
import com.google.android.libraries.navigation.internal.routing2.cp;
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
import com.google.android.libraries.navigation.internal.routing2.hc;
import com.google.android.libraries.navigation.internal.routing2.hf;
import com.google.android.libraries.navigation.internal.routing2.hx;

public class ConfigReaders {
    /**
     * Reads field au of the df returned for df.a.TAXI. A null au becomes the shared constant go.d
     * and any other value is returned as is, so callers get go.d instead of null.
     */
    public static go getTaxi(ConfigSettings configSettings) {
        go taxi = configSettings.getParameters(df.a.TAXI).au;
        return taxi == null ? go.d : taxi;
    }

    /**
     * Reads field ah under TRAFFIC and falls back to gy.c. Because the fallback is a shared
     * static, a caller cannot tell a null ah from an ah that already is gy.c.
     */
    public static gy getTraffic(ConfigSettings configSettings) {
        gy traffic = configSettings.getParameters(df.a.TRAFFIC).ah;
        return traffic == null ? gy.c : traffic;
    }

    /**
     * Reads field az under PROMOTED_PLACES, with ea.c for null. Nothing is cached, so each call
     * asks getParameters again.
     */
    public static ea getPromotedPlaces(ConfigSettings configSettings) {
        ea promotedPlaces = configSettings.getParameters(df.a.PROMOTED_PLACES).az;
        return promotedPlaces == null ? ea.c : promotedPlaces;
    }

    /**
     * Unlike the plain readers, the returned bl comes from the ConfigMapper rather than straight
     * from the df. Its value therefore depends on both getParameters and getConfigMapper of the
     * same settings.
     */
    public static bl getHotelBooking(ConfigSettings configSettings) {
        // The mapper is used without a null check, so getConfigMapper must return non-null for
        // this reader to work, even when aA is set.
        ConfigMapper configMapper = configSettings.getConfigMapper();
        df parameters = configSettings.getParameters(df.a.HOTEL_BOOKING_MODULE);
        // A null aA is replaced by bk.e before mapping, so mapHotelBooking gets bk.e rather than
        // null. Its bl result is returned without a further check.
        return configMapper.mapHotelBooking(parameters.aA == null ? bk.e : parameters.aA);
    }

    /**
     * Reads field aC under SQLITE_TILE_CACHE and returns fa.h when it is null. The key and the
     * field are fixed together in this line, so changing one means checking the other.
     */
    public static fa getSqliteTileCache(ConfigSettings configSettings) {
        fa sqliteTileCache = configSettings.getParameters(df.a.SQLITE_TILE_CACHE).aC;
        return sqliteTileCache == null ? fa.h : sqliteTileCache;
    }

    /**
     * Reads field aB under LOCATION_SHARING, falling back to ah.g. Here ah is the type imported
     * from the act package, not the routing2 ai.
     */
    public static ah getLocationSharing(ConfigSettings configSettings) {
        ah locationSharing = configSettings.getParameters(df.a.LOCATION_SHARING).aB;
        return locationSharing == null ? ah.g : locationSharing;
    }

    /**
     * Reads field aK under NAVIGATION_SDK; a null aK returns ct.d.
     */
    public static ct getNavigationSdk(ConfigSettings configSettings) {
        ct navigationSdk = configSettings.getParameters(df.a.NAVIGATION_SDK).aK;
        return navigationSdk == null ? ct.d : navigationSdk;
    }

    /**
     * Reads field aR under COMMUTE_DRIVING_IMMERSIVE. The act.j_2 type is written out in full
     * because no import names it, and a null aR returns act.j_2.d.
     */
    public static com.google.android.libraries.navigation.internal.act.j_2 getCommuteDrivingImmersive(ConfigSettings configSettings) {
        com.google.android.libraries.navigation.internal.act.j_2 commuteDrivingImmersive = configSettings.getParameters(df.a.COMMUTE_DRIVING_IMMERSIVE).aR;
        return commuteDrivingImmersive == null ? com.google.android.libraries.navigation.internal.act.j_2.d : commuteDrivingImmersive;
    }

    /**
     * Reads field aT under TWO_WHEELER, falling back to hf.e.
     */
    public static hf getTwoWheeler(ConfigSettings configSettings) {
        hf twoWheeler = configSettings.getParameters(df.a.TWO_WHEELER).aT;
        return twoWheeler == null ? hf.e : twoWheeler;
    }

    /**
     * Reads field aX under TRIGGER_EXPERIMENT_ID, falling back to gb.b. The gb result can be
     * passed directly as the second argument of the ConfigBundle constructor.
     */
    public static gb getTriggerExperimentId(ConfigSettings configSettings) {
        gb triggerExperimentId = configSettings.getParameters(df.a.TRIGGER_EXPERIMENT_ID).aX;
        return triggerExperimentId == null ? gb.b : triggerExperimentId;
    }

    /**
     * Reads field G under FEEDBACK; a null G returns ba.d.
     */
    public static ba getFeedback(ConfigSettings configSettings) {
        ba feedback = configSettings.getParameters(df.a.FEEDBACK).G;
        return feedback == null ? ba.d : feedback;
    }

    /**
     * Reads field bc under MAP_LAYERS, falling back to ca.c.
     */
    public static ca getMapLayers(ConfigSettings configSettings) {
        ca mapLayers = configSettings.getParameters(df.a.MAP_LAYERS).bc;
        return mapLayers == null ? ca.c : mapLayers;
    }

    /**
     * Reads field bd under TRIP_ASSISTANCE_NOTIFICATIONS, falling back to hc.c.
     */
    public static hc getTripAssistanceNotifications(ConfigSettings configSettings) {
        hc tripAssistanceNotifications = configSettings.getParameters(df.a.TRIP_ASSISTANCE_NOTIFICATIONS).bd;
        return tripAssistanceNotifications == null ? hc.c : tripAssistanceNotifications;
    }

    /**
     * Reads field bh under MAP_CONTENT_ANNOTATIONS, falling back to bx.f. This bx is the imported
     * routing2 type, distinct from the act.bx returned by getZeroRating.
     */
    public static bx getMapContentAnnotations(ConfigSettings configSettings) {
        bx mapContentAnnotations = configSettings.getParameters(df.a.MAP_CONTENT_ANNOTATIONS).bh;
        return mapContentAnnotations == null ? bx.f : mapContentAnnotations;
    }

    /**
     * Reads field aG under EXPLORE_MAP, falling back to act.q.d.
     */
    public static com.google.android.libraries.navigation.internal.act.q getExploreMap(ConfigSettings configSettings) {
        com.google.android.libraries.navigation.internal.act.q exploreMap = configSettings.getParameters(df.a.EXPLORE_MAP).aG;
        return exploreMap == null ? com.google.android.libraries.navigation.internal.act.q.d : exploreMap;
    }

    /**
     * Reads field bl under SPOTLIGHT_HIGHLIGHTING, falling back to fj.d. Here bl is a df field
     * name, unrelated to the bl type returned by getHotelBooking.
     */
    public static fj getSpotlightHighlighting(ConfigSettings configSettings) {
        fj spotlightHighlighting = configSettings.getParameters(df.a.SPOTLIGHT_HIGHLIGHTING).bl;
        return spotlightHighlighting == null ? fj.d : spotlightHighlighting;
    }

    /**
     * Reads field bn under INBOX, falling back to y.c.
     */
    public static y getInbox(ConfigSettings configSettings) {
        y inbox = configSettings.getParameters(df.a.INBOX).bn;
        return inbox == null ? y.c : inbox;
    }

    /**
     * Reads field bz under ZERO_RATING. It returns act.bx, not the imported routing2 bx, with
     * act.bx.g as the fallback.
     */
    public static com.google.android.libraries.navigation.internal.act.bx getZeroRating(ConfigSettings configSettings) {
        com.google.android.libraries.navigation.internal.act.bx zeroRating = configSettings.getParameters(df.a.ZERO_RATING).bz;
        return zeroRating == null ? com.google.android.libraries.navigation.internal.act.bx.g : zeroRating;
    }

    /**
     * Reads field bK under HOME_SCREEN, falling back to act.w.f.
     */
    public static com.google.android.libraries.navigation.internal.act.w getHomeScreen(ConfigSettings configSettings) {
        com.google.android.libraries.navigation.internal.act.w homeScreen = configSettings.getParameters(df.a.HOME_SCREEN).bK;
        return homeScreen == null ? com.google.android.libraries.navigation.internal.act.w.f : homeScreen;
    }

    /**
     * Reads field bC under FLIGHT_DIRECTIONS, falling back to act.u.d.
     */
    public static com.google.android.libraries.navigation.internal.act.u getFlightDirections(ConfigSettings configSettings) {
        com.google.android.libraries.navigation.internal.act.u flightDirections = configSettings.getParameters(df.a.FLIGHT_DIRECTIONS).bC;
        return flightDirections == null ? com.google.android.libraries.navigation.internal.act.u.d : flightDirections;
    }

    /**
     * Reads field cj under BLUE_DOT, falling back to act.f_2.c. Here cj is a df field, not the
     * routing2 cj type returned by getMemoryManagement.
     */
    public static com.google.android.libraries.navigation.internal.act.f_2 getBlueDot(ConfigSettings configSettings) {
        com.google.android.libraries.navigation.internal.act.f_2 blueDot = configSettings.getParameters(df.a.BLUE_DOT).cj;
        return blueDot == null ? com.google.android.libraries.navigation.internal.act.f_2.c : blueDot;
    }

    /**
     * Reads field bY under SYSTEM_HEALTH and returns act.bl, falling back to act.bl.h. This act.bl
     * is distinct from the routing2 bl returned by getHotelBooking.
     */
    public static com.google.android.libraries.navigation.internal.act.bl getSystemHealth(ConfigSettings configSettings) {
        com.google.android.libraries.navigation.internal.act.bl systemHealth = configSettings.getParameters(df.a.SYSTEM_HEALTH).bY;
        return systemHealth == null ? com.google.android.libraries.navigation.internal.act.bl.h : systemHealth;
    }

    /**
     * Reads field cd under MAP_CONTENT, falling back to aj.d.
     */
    public static aj getMapContent(ConfigSettings configSettings) {
        aj mapContent = configSettings.getParameters(df.a.MAP_CONTENT).cd;
        return mapContent == null ? aj.d : mapContent;
    }

    /**
     * Reads the lowercase field j under ENABLE_FEATURES; a null j returns act.m_2.an.
     */
    public static com.google.android.libraries.navigation.internal.act.m_2 getEnableFeatures(ConfigSettings configSettings) {
        com.google.android.libraries.navigation.internal.act.m_2 enableFeatures = configSettings.getParameters(df.a.ENABLE_FEATURES).j;
        return enableFeatures == null ? com.google.android.libraries.navigation.internal.act.m_2.an : enableFeatures;
    }

    /**
     * Reads field k under SERVER_SETTING, falling back to ev.c.
     */
    public static ev getServerSetting(ConfigSettings configSettings) {
        ev serverSetting = configSettings.getParameters(df.a.SERVER_SETTING).k;
        return serverSetting == null ? ev.c : serverSetting;
    }

    /**
     * Reads field o under VECTOR_MAPS, falling back to hx.M.
     */
    public static hx getVectorMaps(ConfigSettings configSettings) {
        hx vectorMaps = configSettings.getParameters(df.a.VECTOR_MAPS).o;
        return vectorMaps == null ? hx.M : vectorMaps;
    }

    /**
     * Reads field i under NAVIGATION. For example, a df whose i is null makes this return cp.bF,
     * while a non-null i is returned by reference.
     */
    public static cp getNavigation(ConfigSettings configSettings) {
        cp navigation = configSettings.getParameters(df.a.NAVIGATION).i;
        return navigation == null ? cp.bF : navigation;
    }

    /**
     * Reads field m under TILE_ZOOM_PROGRESSION, falling back to gt.d.
     */
    public static gt getTileZoomProgression(ConfigSettings configSettings) {
        gt tileZoomProgression = configSettings.getParameters(df.a.TILE_ZOOM_PROGRESSION).m;
        return tileZoomProgression == null ? gt.d : tileZoomProgression;
    }

    /**
     * Reads field t under LOGGING and returns bv.H when t is null. The bv result matches the
     * logging field type of ConfigBundle.
     */
    public static bv getLogging(ConfigSettings configSettings) {
        bv logging = configSettings.getParameters(df.a.LOGGING).t;
        return logging == null ? bv.H : logging;
    }

    /**
     * Reads field br under BIKESHARING_DIRECTIONS and returns act.e_2, with act.e_2.f as the
     * fallback. Here br is a df field name, not the act.br type used by getUserGeneratedContent.
     */
    public static com.google.android.libraries.navigation.internal.act.e_2 getBikesharingDirections(ConfigSettings configSettings) {
        com.google.android.libraries.navigation.internal.act.e_2 bikesharingDirections = configSettings.getParameters(df.a.BIKESHARING_DIRECTIONS).br;
        return bikesharingDirections == null ? com.google.android.libraries.navigation.internal.act.e_2.f : bikesharingDirections;
    }

    /**
     * Reads field z under DIRECTIONS_PAGE, falling back to am.p.
     */
    public static am getDirectionsPage(ConfigSettings configSettings) {
        am directionsPage = configSettings.getParameters(df.a.DIRECTIONS_PAGE).z;
        return directionsPage == null ? am.p : directionsPage;
    }

    /**
     * Reads field bs under MULTIMODAL_DIRECTIONS, falling back to as.c. Here bs is a df field
     * name, not the bs type returned by getLocation.
     */
    public static as getMultimodalDirections(ConfigSettings configSettings) {
        as multimodalDirections = configSettings.getParameters(df.a.MULTIMODAL_DIRECTIONS).bs;
        return multimodalDirections == null ? as.c : multimodalDirections;
    }

    /**
     * This is the second mapped reader. Field A under USER_GENERATED_CONTENT is converted by
     * mapUserContent into a bt, so the result reflects the mapper as well as the stored value.
     */
    public static bt getUserGeneratedContent(ConfigSettings configSettings) {
        // As in getHotelBooking, the mapper is dereferenced without a check and must be non-null.
        ConfigMapper configMapper = configSettings.getConfigMapper();
        df parameters = configSettings.getParameters(df.a.USER_GENERATED_CONTENT);
        // A null A is replaced by br.C before mapping, so a df whose A is null leads to
        // mapUserContent(br.C).
        return configMapper.mapUserContent(parameters.A == null ? br.C : parameters.A);
    }

    /**
     * Reads field B under OFFLINE_MAPS, falling back to ax.a.
     */
    public static ax getOfflineMaps(ConfigSettings configSettings) {
        ax offlineMaps = configSettings.getParameters(df.a.OFFLINE_MAPS).B;
        return offlineMaps == null ? ax.a : offlineMaps;
    }

    /**
     * Reads field D under PARTNER_APPS, falling back to dj.b.
     */
    public static dj getPartnerApps(ConfigSettings configSettings) {
        dj partnerApps = configSettings.getParameters(df.a.PARTNER_APPS).D;
        return partnerApps == null ? dj.b : partnerApps;
    }

    /**
     * Reads field E under MEMORY_MANAGEMENT, falling back to cj.g.
     */
    public static cj getMemoryManagement(ConfigSettings configSettings) {
        cj memoryManagement = configSettings.getParameters(df.a.MEMORY_MANAGEMENT).E;
        return memoryManagement == null ? cj.g : memoryManagement;
    }

    /**
     * Reads the capital field C under TILE_TYPE_EXPIRATION, falling back to gs.f.
     */
    public static gs getTileTypeExpiration(ConfigSettings configSettings) {
        gs tileTypeExpiration = configSettings.getParameters(df.a.TILE_TYPE_EXPIRATION).C;
        return tileTypeExpiration == null ? gs.f : tileTypeExpiration;
    }

    /**
     * Reads field L under PAINT_PARAMETERS and returns an ado.r, falling back to ado.r.h.
     */
    public static com.google.android.libraries.navigation.internal.ado.r getPaintParameters(ConfigSettings configSettings) {
        com.google.android.libraries.navigation.internal.ado.r paintParameters = configSettings.getParameters(df.a.PAINT_PARAMETERS).L;
        return paintParameters == null ? com.google.android.libraries.navigation.internal.ado.r.h : paintParameters;
    }

    /**
     * Reads field M under TEXT_TO_SPEECH, falling back to gp.q.
     */
    public static gp getTextToSpeech(ConfigSettings configSettings) {
        gp textToSpeech = configSettings.getParameters(df.a.TEXT_TO_SPEECH).M;
        return textToSpeech == null ? gp.q : textToSpeech;
    }

    /**
     * Reads field O under NETWORK, falling back to ef.e. The ef type comes from the connectivity
     * package, as do fj and gb.
     */
    public static ef getNetwork(ConfigSettings configSettings) {
        ef network = configSettings.getParameters(df.a.NETWORK).O;
        return network == null ? ef.e : network;
    }

    /**
     * Reads field S under IMAGERY_VIEWER, falling back to bn.d.
     */
    public static bn getImageryViewer(ConfigSettings configSettings) {
        bn imageryViewer = configSettings.getParameters(df.a.IMAGERY_VIEWER).S;
        return imageryViewer == null ? bn.d : imageryViewer;
    }

    /**
     * Reads field W under LOCATION; a null W returns bs.l.
     */
    public static bs getLocation(ConfigSettings configSettings) {
        bs location = configSettings.getParameters(df.a.LOCATION).W;
        return location == null ? bs.l : location;
    }

    /**
     * Reads field ab under SAVED_STATE_EXPIRATION, falling back to er.d.
     */
    public static er getSavedStateExpiration(ConfigSettings configSettings) {
        er savedStateExpiration = configSettings.getParameters(df.a.SAVED_STATE_EXPIRATION).ab;
        return savedStateExpiration == null ? er.d : savedStateExpiration;
    }

    /**
     * Reads field ac under NOTIFICATIONS, falling back to au.i.
     */
    public static au getNotifications(ConfigSettings configSettings) {
        au notifications = configSettings.getParameters(df.a.NOTIFICATIONS).ac;
        return notifications == null ? au.i : notifications;
    }

    /**
     * Reads field bZ under NOTIFICATIONS_REPOSITORY, falling back to av.c. This key differs from
     * NOTIFICATIONS, so the two readers can return unrelated values.
     */
    public static av getNotificationsRepository(ConfigSettings configSettings) {
        av notificationsRepository = configSettings.getParameters(df.a.NOTIFICATIONS_REPOSITORY).bZ;
        return notificationsRepository == null ? av.c : notificationsRepository;
    }

    /**
     * Reads field ag under SATELLITE, falling back to eq.c.
     */
    public static eq getSatellite(ConfigSettings configSettings) {
        eq satellite = configSettings.getParameters(df.a.SATELLITE).ag;
        return satellite == null ? eq.c : satellite;
    }

    /**
     * Reads field ak under ASSISTANT and returns an afl.g_2, falling back to afl.g_2.f.
     */
    public static com.google.android.libraries.navigation.internal.afl.g_2 getAssistant(ConfigSettings configSettings) {
        com.google.android.libraries.navigation.internal.afl.g_2 assistant = configSettings.getParameters(df.a.ASSISTANT).ak;
        return assistant == null ? com.google.android.libraries.navigation.internal.afl.g_2.f : assistant;
    }

    /**
     * Reads field am under IMAGE_QUALITY, falling back to bm.c. Here am is a df field, not the am
     * type returned by getDirectionsPage.
     */
    public static bm getImageQuality(ConfigSettings configSettings) {
        bm imageQuality = configSettings.getParameters(df.a.IMAGE_QUALITY).am;
        return imageQuality == null ? bm.c : imageQuality;
    }

    /**
     * Reads field as under DIRECTIONS_EXPERIMENTS, falling back to ai.o. Here as is a df field
     * name, not the act.as type returned by getMultimodalDirections.
     */
    public static ai getDirectionsExperiments(ConfigSettings configSettings) {
        ai directionsExperiments = configSettings.getParameters(df.a.DIRECTIONS_EXPERIMENTS).as;
        return directionsExperiments == null ? ai.o : directionsExperiments;
    }
}
