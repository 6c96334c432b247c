/*
 * Backs an incident card view with fields built from an Incident, either directly or after
 * fetching details when the incident lacks a URL or icon URL. The constructor chooses the path:
 * with full data it fills fields through updateFromIncident and marks the card shown; otherwise it
 * sends a detail request, and CardResponseListener applies the answer to this same object, setting
 * state and location before invalidating the binding. Getters only read these shared fields. The
 * confirm, unsure and takedown handlers mark their button, and submitReport then sends a report
 * only while submitted is false and sets it afterwards. Dialogs, interaction logging and place
 * display are gated by the featureFlags condition.
 */
package com.google.android.libraries.navigation.internal.incidentcardimpl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.pm.attribution.AttributionHelper;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.binding2.SharedTasks;
import com.google.android.libraries.navigation.internal.binding2.ViewBinder2;
import com.google.android.libraries.navigation.internal.levelcache.Keyed;
import com.google.android.libraries.navigation.internal.levelcache.LevelCacheKey;
import com.google.android.libraries.navigation.internal.client.EventHandler;
import com.google.android.libraries.navigation.internal.client.RequestSender;
import com.google.android.libraries.navigation.internal.clock.ClockProvider;
import com.google.android.libraries.navigation.internal.codes.ErrorCodes;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.common.CommonColors;
import com.google.android.libraries.navigation.internal.common.CommonStrings;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.diagnostics2.LoggingParams;
import com.google.android.libraries.navigation.internal.drawables2.DrawableSpec;
import com.google.android.libraries.navigation.internal.drawables2.ResourceRef;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.toggles.FeatureToggles;
import com.google.android.libraries.navigation.internal.fetch.callbacks.ResultListener;
import com.google.android.libraries.navigation.internal.geo.LatLngProto;
import com.google.android.libraries.navigation.internal.impressions.UpdateFactory;
import com.google.android.libraries.navigation.internal.incidentcard.CardState;
import com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel;
import com.google.android.libraries.navigation.internal.navevents2.DistanceSetting;
import com.google.android.libraries.navigation.internal.navevents2.IncidentType;
import com.google.android.libraries.navigation.internal.navevents2.LocationProto;
import com.google.android.libraries.navigation.internal.incidents2.Incident;
import com.google.android.libraries.navigation.internal.incidents2.IncidentTypes;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.intents.IntentConverter;
import com.google.android.libraries.navigation.internal.logging.Controller;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.places.PlaceRecord;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.reportdata.IncidentDetails;
import com.google.android.libraries.navigation.internal.ady.IncidentReportType;
import com.google.android.libraries.navigation.internal.reportdata.IncidentTypeProto;
import com.google.android.libraries.navigation.internal.ady.IntentProto;
import com.google.android.libraries.navigation.internal.reportdata.ReportCardType;
import com.google.android.libraries.navigation.internal.reporting.ReportRequest;
import com.google.android.libraries.navigation.internal.cards.ParkingDetails;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;
import com.google.android.libraries.navigation.internal.requestinfo.SearchSource;
import com.google.android.libraries.navigation.internal.resources.NavigationColors;
import com.google.android.libraries.navigation.internal.rpc.ResultCallback;
import com.google.android.libraries.navigation.internal.spannedformat.RoundedDistanceFormatter;
import com.google.android.libraries.navigation.internal.toggle.Enableable;
import com.google.android.libraries.navigation.internal.routing2.IncidentProto;
import com.google.android.libraries.navigation.internal.codes2.Priority;
import com.google.android.libraries.navigation.internal.codes2.VisualElementIds2;
import com.google.android.libraries.navigation.internal.wazeres.IconResources;
import com.google.android.libraries.navigation.internal.wazeres.WazeStringResources;

public final class IncidentCardImpl implements IncidentCardModel {
    // Source descriptor attached to every report sent from this card.
    private static final ParkingSearchRequest WAZE_INCIDENT_PROTO;
    private DistanceSetting regionInfo;
    private CharSequence subtitle;
    public final Context context;
    private final RoundedDistanceFormatter resourceProvider;
    private final ControllerSource controllerSource;
    public VoidCallback listener;
    /**
     * These detail entries feed the secondary, tertiary and quaternary link getters. They start as
     * the default instance so those getters can read their text before any incident is applied.
     */
    private LatLngProto incidentLink;
    private LatLngProto incidentNote;
    private LatLngProto incidentSource;
    /**
     * Set from the incident's text. Only a non-empty value lets getSelectedRecord return the
     * navigation provider's selection.
     */
    private CharSequence recordKey;
    private final Provider<Optional<Keyed>> navRecordProvider;
    public final ExecutorRegistry navigationState;
    private final PackageManager packageManager;
    public LocationProto incidentInfo;
    /**
     * linkUrl and linkLabel come from the incident's aux details; hasWazeLink needs a non-empty
     * linkUrl.
     */
    private String linkUrl;
    private CharSequence details;
    private final ClockProvider locationProvider;
    /**
     * Holds the incident's id, set in updateFromIncident, which submitReport sends in the report's
     * timestamp field.
     */
    private long incidentTime;
    private CharSequence formattedAge;
    private final Provider<Optional<PlaceRecord>> placeRecordProvider;
    private final boolean nightMode;
    public boolean shown;
    public final Provider<Optional<FeatureToggles>> recordProvider;
    /**
     * Set by onConfirmClick and not cleared in this class. Together with takedownRequested and
     * unsureRequested, it picks the tint of the matching button icon.
     */
    public boolean confirmed;
    private final EventHandler cardEventHandler;
    /**
     * CardResponseListener fills this together with locationName, and only when the fetched item
     * has both. hasLocation, and so canSubmit, need both to be non-empty.
     */
    public CharSequence locationAddress;
    public final Session eventLogger;
    private final VoidAction incidentCallback;
    private final boolean navigationActive;
    public boolean takedownRequested;
    private CharSequence description;
    /**
     * Starts as unknown and keeps its last value when an incident has no type; it is sent as the
     * report's incident type.
     */
    private IncidentTypeProto incidentType;
    private CharSequence linkLabel;
    private final Provider<Enableable> clientProvider;
    /**
     * Starts as the default headline string. updateFromIncident replaces it, or
     * CardResponseListener puts in the load-error or cleared-up text.
     */
    public CharSequence headline;
    private final boolean wazeEnabled;
    public CharSequence locationName;
    public boolean unsureRequested;
    public final Condition featureFlags;
    private LoggingParams loggingParams;
    /**
     * Receives the detail fetch started in the constructor.
     */
    private final ResultCallback<IncidentProto.Request, IncidentProto.Response> reportListener;
    private final ResultListener viewListener;
    private final ResponseHandler submitCallback;
    /**
     * Becomes true once submitReport hands off a report, which turns canSubmit false.
     */
    public boolean submitted;
    public final SharedTasks sharedTasks;
    /**
     * Holds a CardState code. It starts hidden, becomes shown after direct data or a successful
     * fetch, and becomes error after a failed fetch.
     */
    int state;
    public DrawableSpec icon;

    static {
        // Each setter step below writes the builder's instance directly and then sets that field's
        // presence bit in bitField0.
        GeneratedMessageLite.Builder builder = (ParkingSearchRequest.Builder) ParkingSearchRequest.DEFAULT_INSTANCE.createBuilder();
        SearchSource searchSource = SearchSource.PROPERTY_GMM;
        // If the builder already produced a message, its instance is copied first so later writes
        // cannot change that built message.
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        ParkingSearchRequest sourceRequest = (ParkingSearchRequest) builder.instance;
        sourceRequest.source = searchSource.value;
        sourceRequest.bitField0 |= 0x10000;
        int tableId = ErrorCodes.tableU.value;
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        ParkingSearchRequest tableRequest = (ParkingSearchRequest) builder.instance;
        tableRequest.bitField0 |= 0x40;
        tableRequest.tableId = tableId;
        // The resulting message is shared as the request source by every submitReport call.
        WAZE_INCIDENT_PROTO = (ParkingSearchRequest) builder.build();
    }

    IncidentCardImpl(RoundedDistanceFormatter roundedDistanceFormatter, Provider<Enableable> clientProvider, Provider<Optional<FeatureToggles>> recordProvider, Provider<Optional<PlaceRecord>> placeRecordProvider, Provider<Optional<Keyed>> navRecordProvider, Session session, ControllerSource controllerSource, ClockProvider clockProvider, RequestSender requestSender, EventHandler eventHandler, SharedTasks sharedTasks, ExecutorRegistry executorRegistry, ConfigSettings configSettings, Condition condition, Context context, Incident incident, boolean navigationActive, boolean nightMode, VoidAction voidAction, VoidCallback voidCallback) {
        // All three callbacks hold this card, so they can write its fields and invalidate it when
        // their answers arrive.
        this.reportListener = new CardResponseListener(this);
        this.viewListener = new RouteResultListener(this);
        this.submitCallback = new ResponseHandler(this);
        this.navigationState = executorRegistry;
        this.featureFlags = condition;
        this.context = context;
        this.resourceProvider = roundedDistanceFormatter;
        this.clientProvider = clientProvider;
        this.recordProvider = recordProvider;
        this.placeRecordProvider = placeRecordProvider;
        this.navRecordProvider = navRecordProvider;
        this.eventLogger = session;
        this.controllerSource = controllerSource;
        this.packageManager = context.getPackageManager();
        this.locationProvider = clockProvider;
        this.navigationActive = navigationActive;
        this.sharedTasks = sharedTasks;
        this.nightMode = nightMode;
        this.incidentCallback = voidAction;
        this.listener = voidCallback;
        this.cardEventHandler = eventHandler;
        this.headline = context.getString(CommonStrings.defaultHeadline);
        LatLngProto latLngProto = LatLngProto.DEFAULT_INSTANCE;
        this.incidentLink = latLngProto;
        this.incidentNote = latLngProto;
        this.incidentSource = latLngProto;
        // Starts hidden. The fetch path returns with the state still hidden and leaves
        // CardResponseListener to move it on.
        this.state = CardState.STATE_HIDDEN;
        this.incidentType = IncidentTypeProto.UNKNOWN_INCIDENT_TYPE;
        this.wazeEnabled = configSettings.getParameters().enabled;
        // Either missing value sends the card down the fetch path, even if the other one is
        // present.
        if (incident.getUrl() == null || incident.getIconUrl() == null) {
            // Not enough data locally; fetch the incident details first.
            GeneratedMessageLite.Builder builder = ((IncidentProto.Request.Builder) IncidentProto.Request.DEFAULT_INSTANCE.createBuilder()).setId(incident.getId());
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            IncidentProto.Request request = (IncidentProto.Request) builder.instance;
            // Presence bit for requestDetails, set alongside its value.
            request.bitField0 |= 1;
            request.requestDetails = true;
            // The answer is delivered on the UI thread to reportListener, whose onSuccess and
            // onFailure both call handleResponse.
            requestSender.sendRequest((IncidentProto.Request) builder.build(), this.reportListener, ExecutorType.UI_THREAD);
            return;
        }
        // Direct path: fill the fields, run the optional callback, then mark the card shown. This
        // path does not set locationName or locationAddress.
        updateFromIncident(incident);
        VoidCallback callback = voidCallback;
        if (callback != null) {
            callback.execute();
        }
        this.state = CardState.STATE_SHOWN;
    }

    /**
     * Converts the intent attached to a location's details into an Android Intent. It returns null
     * when the location's details field is not marked present, or when the details have no intent
     * marked present. A null details or intent message falls back to its default instance before
     * these checks.
     */
    static Intent toWazeIntent(LocationProto locationProto) {
        if ((locationProto.bitField0 & 2) == 0) {
            return null;
        }
        IncidentDetails incidentDetails = locationProto.details;
        if (incidentDetails == null) {
            incidentDetails = IncidentDetails.DEFAULT_INSTANCE;
        }
        if ((incidentDetails.bitField0 & 1) == 0) {
            return null;
        }
        IntentProto intentProto = incidentDetails.intent;
        return IntentConverter.toIntent(intentProto == null ? IntentProto.DEFAULT_INSTANCE : intentProto);
    }

    /**
     * Returns null when the navigation record provider is empty or recordKey is empty. recordKey
     * is null until updateFromIncident runs, so this also returns null before then.
     */
    private final LevelCacheKey getSelectedRecord() {
        if (!this.navRecordProvider.get().isPresent()) {
            return null;
        }
        if (!TextUtils.isEmpty(this.recordKey)) {
            return this.navRecordProvider.get().get().getSelected();
        }
        return null;
    }

    /**
     * Builds a VIEW intent for the app's store listing; the URI carries referrer query parameters.
     */
    static Intent wazeMarketIntent() {
        return new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.waze&referrer=utm_source%3Dgmm%26utm_campaign%3Dgmm_android"));
    }

    /**
     * A VIEW intent restricted to the same package that isWazeInstalled probes, with no data URI.
     */
    static Intent wazeAppIntent() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setPackage("com.waze");
        return intent;
    }

    /**
     * Requires incidentInfo to pass AttributionHelper.isWazeAttribution and fails the state check
     * otherwise. The install check picks both the message and the positive button text, and the
     * positive listener receives the same flag so it can choose between the app and the store
     * intent.
     */
    private final void showWazeDialog() {
        Preconditions.checkState(AttributionHelper.isWazeAttribution(this.incidentInfo).booleanValue());
        boolean isWazeInstalled = isWazeInstalled();
        new AlertDialog.Builder(this.context).setTitle(WazeStringResources.wazeAttributionDialogTitle).setMessage(isWazeInstalled ? WazeStringResources.wazeAttributionDialogContentAlreadyInstalled : WazeStringResources.wazeAttributionDialogContentNotInstalled).setNegativeButton(WazeStringResources.wazeAttributionDialogDismiss, new ErrorDialogClickListener(this)).setPositiveButton(isWazeInstalled ? WazeStringResources.wazeAttributionDialogOpenWaze : WazeStringResources.wazeAttributionDialogGetWaze, new IntentClickListener(this, isWazeInstalled)).show();
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which maps to false.
     */
    private final boolean isWazeInstalled() {
        try {
            this.packageManager.getPackageInfo("com.waze", 1);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final CharSequence getLocationName() {
        return this.locationName;
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final CharSequence getLocationAddress() {
        return this.locationAddress;
    }

    /**
     * Needs both the config flag read at construction and a non-empty linkUrl from the aux
     * details.
     */
    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Boolean hasWazeLink() {
        return Boolean.valueOf(this.wazeEnabled && !TextUtils.isEmpty(this.linkUrl));
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final CharSequence getLinkLabel() {
        return this.linkLabel;
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final CharSequence getHelpText() {
        return this.context.getString(WazeStringResources.trafficIncidentGetMoreInfoLinkLabel);
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Empty onLinkClicked() {
        String str = this.linkUrl;
        if (this.recordProvider.get().isPresent() && !TextUtils.isEmpty(str)) {
            FeatureToggles featureToggles = this.recordProvider.get().get();
            featureToggles.getDefaultState();
        }
        return Empty.INSTANCE;
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final LoggingParams getLoggingElement() {
        return LoggingParams.forElement(VisualElementIds2.elementKey20);
    }

    /**
     * The three button icons follow one rule: the same drawable is tinted blue once its flag is
     * set, and uses the inactive color otherwise.
     */
    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final DrawableSpec getConfirmIcon() {
        return ResourceRef.tintDrawableById(IconResources.checkCircleIcon, this.confirmed ? ResourceRef.getColor(NavigationColors.googleBlue600) : ResourceRef.getColor(CommonColors.inactiveIconColor));
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final DrawableSpec getTakedownIcon() {
        return ResourceRef.tintDrawableById(IconResources.cancelIcon, this.takedownRequested ? ResourceRef.getColor(NavigationColors.googleBlue600) : ResourceRef.getColor(CommonColors.inactiveIconColor));
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final DrawableSpec getUnsureIcon() {
        return ResourceRef.tintDrawableById(IconResources.helpIcon, this.unsureRequested ? ResourceRef.getColor(NavigationColors.googleBlue600) : ResourceRef.getColor(CommonColors.inactiveIconColor));
    }

    /**
     * Each vote handler sets its flag and invalidates before calling submitReport. The tint
     * therefore changes even when submitReport declines to send because there is no location or a
     * report has already gone out.
     */
    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Empty onTakedownClick() {
        this.takedownRequested = true;
        ViewBinder2.invalidate(this);
        return submitReport(ReportCardType.REPORT_INCIDENT_CARD, IncidentReportType.INCIDENT_TAKEDOWN);
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Empty onUnsureClick() {
        this.unsureRequested = true;
        ViewBinder2.invalidate(this);
        return submitReport(ReportCardType.REPORT_INCIDENT_CARD, IncidentReportType.INCIDENT_UNSURE);
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Empty onConfirmClick() {
        this.confirmed = true;
        ViewBinder2.invalidate(this);
        return submitReport(ReportCardType.REPORT_INCIDENT_CARD, IncidentReportType.INCIDENT_CONFIRM);
    }

    /**
     * When no dismiss action was given, this only returns; hasDismissAction reports the same null
     * check.
     */
    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Empty onDismissClick() {
        VoidAction voidAction = this.incidentCallback;
        if (voidAction != null) {
            voidAction.dispatch();
        }
        return Empty.INSTANCE;
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Boolean hasDismissAction() {
        return Boolean.valueOf(this.incidentCallback != null);
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final LoggingParams getLoggingParams() {
        return this.loggingParams;
    }

    /**
     * Copies display data from an incident into the card's fields. It neither changes state nor
     * invalidates; both callers do that afterwards.
     */
    final void updateFromIncident(Incident incident) {
        // For these types the headline is joined from parts. The first part is the incident URL
        // text, or the generic delay subtitle when that text is empty. The formatted speed is
        // added when it is positive.
        if (isUnsupportedType(incident.getIncidentType())) {
            ImmutableList.Builder parts = ImmutableList.builder();
            String url = incident.getUrl();
            // When the URL is empty and context is null, no first part is added. Example: empty
            // URL, null context and zero speed give an empty headline.
            if (!TextUtils.isEmpty(url)) {
                parts.add(url);
            } else if (this.context != null) {
                parts.add(this.context.getString(WazeStringResources.genericDelaySubtitle));
            }
            float speedLimit = incident.getSpeedLimit();
            // Zero or negative speed adds no part and skips the impression update.
            if (speedLimit > 0.0f) {
                ControllerSource controllerSource = this.controllerSource;
                if (controllerSource != null) {
                    // Records an impression update for the speed element, tagged with the
                    // incident's report id and source.
                    Controller controller = controllerSource.getController();
                    LoggingParams.Builder paramsBuilder = LoggingParams.builder();
                    paramsBuilder.reportId = incident.getReportId();
                    controller.update(UpdateFactory.create(paramsBuilder.setSource(incident.getSource()).build(), VisualElementIds2.elementKey18));
                }
                DistanceSetting distanceSetting = incident.getBoundsOrDefault();
                DistanceSetting.DistanceUnit distanceUnit;
                // The unit is used only when the bounds mark it present. A number that forNumber
                // does not recognise falls back to REGIONAL, and absent bounds or an unmarked unit
                // pass null to formatSpeed.
                if (distanceSetting != null && (distanceSetting.bitField0 & 4) != 0) {
                    distanceUnit = DistanceSetting.DistanceUnit.forNumber(distanceSetting.unit);
                    if (distanceUnit == null) {
                        distanceUnit = DistanceSetting.DistanceUnit.REGIONAL;
                    }
                } else {
                    distanceUnit = null;
                }
                // Example: URL text U and speed 30 give the parts U and formatSpeed(30, unit,
                // true).
                parts.add(Preconditions.checkNotNull(this.resourceProvider).formatSpeed(speedLimit, distanceUnit, true));
            }
            // Parts are joined with a spaced middle dot, so the example above becomes "U · S",
            // where S is the formatted speed.
            this.headline = TextUtils.join(" \u00b7 ", (ImmutableList) parts.build());
        } else {
            // Supported types use the alert text instead: the subtitle for a checkpoint with one,
            // otherwise the description.
            this.headline = getAlertText(incident);
            incident.getSubtitle();
        }
        this.subtitle = getSubtitleText(incident);
        this.description = incident.getLabel();
        ParkingDetails auxOrDefault = incident.getAuxOrDefault();
        if (auxOrDefault != null) {
            // When there are no aux details, both link fields are cleared, so hasWazeLink turns
            // false.
            this.linkUrl = auxOrDefault.address;
            this.linkLabel = auxOrDefault.description;
            // An empty label falls back to the URL, so a link with no description shows its
            // address.
            if (this.linkLabel.toString().isEmpty()) {
                this.linkLabel = this.linkUrl;
            }
        } else {
            this.linkUrl = null;
            this.linkLabel = null;
        }
        this.details = incident.getTitle();
        this.recordKey = incident.getText();
        this.regionInfo = incident.getBoundsOrDefault();
        // Without bounds the attribution text is empty; otherwise AttributionHelper formats it
        // from the bounds.
        if (this.regionInfo == null) {
            this.formattedAge = "";
        } else {
            this.formattedAge = AttributionHelper.getAttributionText(Preconditions.checkNotNull(this.context).getResources(), Preconditions.checkNotNull(this.resourceProvider), this.regionInfo);
        }
        this.incidentInfo = incident.getLocationOrDefault();
        // The icon URL is converted to https before the fetch, and viewListener is passed along
        // with it.
        this.icon = AttributionHelper.fetchFromUrl(AttributionHelper.toHttps(incident.getIconUrl()), Preconditions.checkNotNull(this.locationProvider), this.viewListener);
        this.incidentLink = incident.getSecondaryDetail();
        this.incidentNote = incident.getTertiaryDetail();
        this.incidentSource = incident.getPrimaryDetail();
        // The incident id is stored here and later sent as the report timestamp.
        this.incidentTime = incident.getId();
        IncidentType incidentType = incident.getIncidentType();
        // A null type leaves the previous mapped type in place, which is the unknown type if no
        // incident has set one.
        if (incidentType != null) {
            this.incidentType = IncidentTypes.mapIncidentType(incidentType);
        }
        LoggingParams.Builder loggingBuilder = LoggingParams.builder();
        loggingBuilder.reportId = incident.getReportId();
        this.loggingParams = loggingBuilder.setSource(incident.getSource()).build();
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Empty onCardRefresh() {
        if (this.featureFlags.isEnabled()) {
            this.clientProvider.get().isEnabled();
        }
        return Empty.INSTANCE;
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final CharSequence getHeadlineText() {
        return this.headline;
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final CharSequence getSubtitle() {
        return this.subtitle;
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Boolean hasDescription() {
        return Boolean.valueOf(!TextUtils.isEmpty(this.description));
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final CharSequence getDescription() {
        return this.description;
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Boolean hasDetails() {
        return Boolean.valueOf(!TextUtils.isEmpty(this.details));
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final CharSequence getDetails() {
        return this.details;
    }

    /**
     * Shows the place record only when the feature condition holds, a selected record exists and
     * the place provider has a value.
     */
    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Empty onViewed() {
        LevelCacheKey selectedRecord = getSelectedRecord();
        if (this.featureFlags.isEnabled() && selectedRecord != null && this.placeRecordProvider.get().isPresent()) {
            PlaceRecord placeRecord = this.placeRecordProvider.get().get();
            selectedRecord.getName();
            placeRecord.show();
        }
        return Empty.INSTANCE;
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final CharSequence getTimeText() {
        LevelCacheKey selectedRecord = getSelectedRecord();
        if (selectedRecord == null) {
            return null;
        }
        String string = this.context.getString(WazeStringResources.trafficIncidentCauseLabel);
        String displayName = selectedRecord.getDisplayName();
        // The capacity is the exact final length: label, one space, then name. Because
        // String.valueOf counts a null name as "null", the count still matches what append writes.
        // Example: label L and name N give capacity 3 and the text "L N".
        StringBuilder sb = new StringBuilder(String.valueOf(string).length() + 1 + String.valueOf(displayName).length());
        sb.append(string);
        sb.append(" ");
        sb.append(displayName);
        return sb.toString();
    }

    /**
     * true ^ x is the negation of x, so each has*Link flag is true when its detail text is
     * non-empty.
     */
    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Boolean hasSecondaryLink() {
        return Boolean.valueOf(true ^ TextUtils.isEmpty(this.incidentLink.text));
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final String getSecondaryLink() {
        return this.incidentLink.text;
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Boolean hasTertiaryLink() {
        return Boolean.valueOf(true ^ TextUtils.isEmpty(this.incidentNote.text));
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final String getTertiaryLink() {
        return this.incidentNote.text;
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Boolean hasQuaternaryLink() {
        return Boolean.valueOf(true ^ TextUtils.isEmpty(this.incidentSource.text));
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final String getQuaternaryLink() {
        return this.incidentSource.text;
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final DrawableSpec getIcon() {
        return this.icon;
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Boolean isPending() {
        return AttributionHelper.isWazeAttribution(this.incidentInfo);
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Boolean isNotInNavigation() {
        return Boolean.valueOf(true ^ this.navigationActive);
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final DrawableSpec getDefaultIcon() {
        return ResourceRef.getDrawable(IconResources.wazeLogo);
    }

    /**
     * Prefers a non-empty name on the incident location and otherwise falls back to the generic
     * reported-via string.
     */
    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final String getAuthorName() {
        LocationProto locationProto = this.incidentInfo;
        if (locationProto != null && !TextUtils.isEmpty(locationProto.name)) {
            return locationProto.name;
        }
        return this.context.getString(WazeStringResources.reportedViaWazeApp);
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final int getState() {
        return this.state;
    }

    /**
     * Logs a high-priority interaction and then opens the dialog. Because of showWazeDialog's
     * state check, this must only be reached for attributed incidents while the condition is on.
     */
    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Empty onAction() {
        if (this.featureFlags.isEnabled()) {
            this.eventLogger.logInteraction(LoggingParams.forPriority(Priority.HIGH_PRIORITY));
            showWazeDialog();
        }
        return Empty.INSTANCE;
    }

    /**
     * Both locationName and locationAddress must be non-empty; on the direct constructor path
     * neither is set here.
     */
    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Boolean hasLocation() {
        return Boolean.valueOf(!TextUtils.isEmpty(this.locationName) && !TextUtils.isEmpty(this.locationAddress));
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Boolean isShown() {
        return Boolean.valueOf(this.shown);
    }

    /**
     * True only while a location is present and no report has been submitted from this card.
     */
    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Boolean canSubmit() {
        return Boolean.valueOf(hasLocation().booleanValue() && !this.submitted);
    }

    /**
     * A checkpoint with a non-null subtitle shows that subtitle; every other case shows the
     * description.
     */
    private static CharSequence getAlertText(Incident incident) {
        IncidentType incidentType = incident.getIncidentType();
        String subtitle = incident.getSubtitle();
        if (incidentType == IncidentType.INCIDENT_CHECKPOINT && subtitle != null) {
            return subtitle;
        }
        return incident.getDescription();
    }

    /**
     * A null type yields the description. The switch keys on the enum ordinal, so reordering
     * IncidentType constants changes which text appears.
     */
    private static CharSequence getSubtitleText(Incident incident) {
        IncidentType incidentType = incident.getIncidentType();
        if (incidentType == null) {
            return incident.getDescription();
        }
        // Ordinals 0, 8 and 16 give the URL text. The listed ordinals give no subtitle. Ordinals
        // 2, 3 and 7, and any ordinal past 19, fall through to the description.
        switch (incidentType.ordinal()) {
            case 0:
            case 8:
            case 16:
                return incident.getUrl();
            case 1:
            case 4:
            case 5:
            case 6:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 17:
            case 18:
            case 19:
                return null;
            case 2:
            case 3:
            default:
                return incident.getDescription();
        }
    }

    @Override // com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel
    public final Boolean isEnabled() {
        return Boolean.valueOf(this.nightMode);
    }

    /**
     * Sends one report per card: the shared source, the vote type, the card type, the mapped
     * incident type and incidentTime, with each field's presence bit set beside it. When the guard
     * fails, it returns Empty without building anything.
     */
    private final Empty submitReport(ReportCardType reportCardType, IncidentReportType incidentReportType) {
        if (hasLocation().booleanValue() && canSubmit().booleanValue()) {
            GeneratedMessageLite.Builder builder = (ReportRequest.Builder) ReportRequest.DEFAULT_INSTANCE.createBuilder();
            ParkingSearchRequest parkingSearchRequest = WAZE_INCIDENT_PROTO;
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ReportRequest sourceRequest = (ReportRequest) builder.instance;
            parkingSearchRequest.getClass();
            sourceRequest.requestSource = parkingSearchRequest;
            sourceRequest.bitField0 |= 1;
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ReportRequest typeRequest = (ReportRequest) builder.instance;
            typeRequest.reportType = incidentReportType.value;
            typeRequest.bitField0 |= 2;
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ReportRequest cardRequest = (ReportRequest) builder.instance;
            cardRequest.cardType = reportCardType.value;
            cardRequest.bitField0 |= 4;
            IncidentTypeProto incidentTypeProto = this.incidentType;
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ReportRequest incidentRequest = (ReportRequest) builder.instance;
            incidentRequest.incidentType = incidentTypeProto.value;
            incidentRequest.bitField0 |= 8;
            long j = this.incidentTime;
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ReportRequest reportRequest = (ReportRequest) builder.instance;
            reportRequest.bitField0 |= 16;
            reportRequest.timestamp = j;
            ReportRequest reportRequest2 = (ReportRequest) builder.build();
            // The submit callback runs on the UI thread. submitted is set as soon as the request
            // is handed off, not when a response arrives, and the invalidate lets the view pick up
            // canSubmit turning false.
            this.cardEventHandler.submit(reportRequest2, this.submitCallback, ExecutorType.UI_THREAD);
            this.submitted = true;
            ViewBinder2.invalidate(this);
            return Empty.INSTANCE;
        }
        return Empty.INSTANCE;
    }

    // True when the headline is assembled from the incident text and speed instead of the alert text.
    private static boolean isUnsupportedType(IncidentType incidentType) {
        // A null type counts as unsupported.
        if (incidentType == null) {
            return true;
        }
        // Ordinals 0, 4 to 6 and 8 to 19 use the alert text. Ordinals 1 to 3 and 7, and any
        // ordinal past 19, reach the default case and build the headline from parts. Because these
        // are ordinals, reordering the enum changes the outcome.
        switch (incidentType.ordinal()) {
            case 0:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                return false;
            case 1:
            case 2:
            case 3:
            default:
                return true;
        }
    }
}
