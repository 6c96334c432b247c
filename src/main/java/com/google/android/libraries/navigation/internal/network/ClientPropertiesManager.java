/*
 * Keeps one shared ClientProperties protobuf builder that describes this client and turns it into
 * client-properties requests; the builder holds device, version, connectivity, cookie, session id,
 * registration token and experiment data. create fills the fields that stay fixed, and each
 * buildProperties call first refreshes the changing fields from preferences, providers and
 * asynchronous lookups, then builds a snapshot. The write methods serialize that snapshot through
 * WireFormat. parseResponse feeds the server's answer back into the same builder and into
 * PrefStore, so cookie, session id and registration token carry over to later requests. All access
 * to the builder happens while holding the builder's own monitor, which serves as the class's
 * lock; Java monitors are reentrant, so helpers may take it again while a caller already holds it.
 */
package com.google.android.libraries.navigation.internal.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.android.libraries.navigation.internal.connectivity.ExtraClientInfo;
import com.google.android.libraries.navigation.internal.connectivity.FeatureParams;
import com.google.android.libraries.navigation.internal.connectivity.SessionParams;
import com.google.android.libraries.navigation.internal.dashboard.DashSummaryViewModel;
import com.google.android.libraries.navigation.internal.devicestatus.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.device.NetworkState;
import com.google.android.libraries.navigation.internal.experiments.ExperimentIdSource;
import com.google.android.libraries.navigation.internal.flogger.GoogleLogger;
import com.google.android.libraries.navigation.internal.gservices.GservicesReader;
import com.google.android.libraries.navigation.internal.lookup.AsyncStringLookup;
import com.google.android.libraries.navigation.internal.navproto.Phenotype;
import com.google.android.libraries.navigation.internal.phenotype.PhenotypeHandler;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.routing2.ClientPlatform;
import com.google.android.libraries.navigation.internal.routing2.ClientProperties;
import com.google.android.libraries.navigation.internal.routing2.ClientPropertiesResponse;
import com.google.android.libraries.navigation.internal.routing2.LocationSharingInfo;
import com.google.android.libraries.navigation.internal.routing2.RequestProtos;
import com.google.android.libraries.navigation.internal.services.ServiceAvailability;
import com.google.android.libraries.navigation.internal.session4.SessionController;
import com.google.android.libraries.navigation.internal.util.Callbacks;
import com.google.android.libraries.navigation.internal.version.VersionInfo;
import com.google.android.libraries.navigation.internal.version.VersionSource;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Instances come only from create, because the constructor is private.
 */
public class ClientPropertiesManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/navigation/internal/na/e");

    /**
     * Set by the first setClientTag call; later calls see true and leave the tag unchanged.
     */
    private final AtomicBoolean clientTagSet = new AtomicBoolean(false);

    /**
     * True after buildProperties returned a snapshot with the registration token stripped.
     * applyResponse reads it to decide whether a response without a token should clear the token,
     * then resets it. It is guarded by the builder lock rather than being atomic.
     */
    private boolean tokenWithheld = false;

    /**
     * Holds the cookie, the registration token and its withheld marker, and supplies the
     * experiment override and stored setting read on each build.
     */
    private final PrefStore prefStore;

    /**
     * Gives the session id at creation and receives session ids sent back by the server.
     */
    private final SessionController sessionController;

    /**
     * The single mutable builder that every method reads and writes; its monitor guards all
     * builder state and tokenWithheld. Snapshots built from it share its instance until the next
     * write, which is why each write first checks isBuilt.
     */
    private final ClientProperties.Builder propertiesBuilder;

    /**
     * Queried on every build; its result lands in the builder whenever it is present.
     */
    private final AsyncStringLookup asyncStringLookup;

    /**
     * Read on every build for its experiment ids, unless an experiment token override is stored.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<SessionParams> sessionParamsProvider;

    private final ExperimentIdSource experimentIdSource;

    /**
     * Read on every build; when its featureEnabled flag is set, the builder's feature field is
     * set, and nothing in this class clears it again.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<FeatureParams> featureParamsProvider;

    /**
     * Read on every build; a present value replaces the extra client info in the builder.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<ah<ExtraClientInfo>> extraClientInfoProvider;

    /**
     * Obtained from the "phone" system service in create and kept for the life of the instance.
     */
    private final TelephonyManager telephonyManager;

    /**
     * Receives the phenotype part of responses that carry one.
     */
    private final PhenotypeHandler phenotypeHandler;

    /**
     * Only create calls this, after building the initial builder, so every instance starts with
     * its fixed client fields already filled.
     */
    private ClientPropertiesManager(PrefStore prefStore, SessionController sessionController,
            ClientProperties.Builder propertiesBuilder, AsyncStringLookup asyncStringLookup,
            com.google.android.libraries.navigation.internal.agp.a<SessionParams> sessionParamsProvider,
            ExperimentIdSource experimentIdSource,
            com.google.android.libraries.navigation.internal.agp.a<FeatureParams> featureParamsProvider,
            com.google.android.libraries.navigation.internal.agp.a<ah<ExtraClientInfo>> extraClientInfoProvider,
            TelephonyManager telephonyManager, PhenotypeHandler phenotypeHandler) {
        this.prefStore = prefStore;
        this.sessionController = sessionController;
        this.propertiesBuilder = propertiesBuilder;
        this.asyncStringLookup = asyncStringLookup;
        this.sessionParamsProvider = sessionParamsProvider;
        this.experimentIdSource = experimentIdSource;
        this.featureParamsProvider = featureParamsProvider;
        this.extraClientInfoProvider = extraClientInfoProvider;
        this.telephonyManager = telephonyManager;
        this.phenotypeHandler = phenotypeHandler;
    }

    /**
     * Gathers the fixed facts about the app and device into a fresh builder via createBuilder and
     * wraps it in a manager; later builds add only the changing fields. The version code must be
     * non-null because it is unboxed with longValue.
     */
    public static ClientPropertiesManager create(PrefStore prefStore, SessionController sessionController,
            Context context, VersionSource versionSource, VersionInfo versionInfo, ClientPlatform platform,
            ConnectivityMonitor connectivityMonitor, String clientName, AsyncStringLookup asyncStringLookup,
            com.google.android.libraries.navigation.internal.agp.a<SessionParams> sessionParamsProvider,
            ExperimentIdSource experimentIdSource,
            com.google.android.libraries.navigation.internal.agp.a<FeatureParams> featureParamsProvider,
            com.google.android.libraries.navigation.internal.agp.a<ah<ExtraClientInfo>> extraClientInfoProvider,
            PhenotypeHandler phenotypeHandler) {
        // Computed before the builder because createBuilder adds context info, version string and
        // logging id only when both this string and the context info are non-null.
        String versionString = NavApiInfo.getVersionString(versionSource);
        ClientProperties.Builder builder = createBuilder(context, prefStore, sessionController, connectivityMonitor,
                clientName, versionInfo, platform, NavApiInfo.getContextInfo(context), versionString,
                versionSource.getVersionCode().longValue());
        // "phone" is the standard telephony service name, so the cast matches what
        // getSystemService returns for it.
        return new ClientPropertiesManager(prefStore, sessionController, builder, asyncStringLookup,
                sessionParamsProvider, experimentIdSource, featureParamsProvider, extraClientInfoProvider,
                (TelephonyManager) context.getSystemService("phone"), phenotypeHandler);
    }

    /**
     * Requests the lookup and, when a result is present, stores it in the builder with its
     * presence bit. The callback takes the builder lock itself; if it runs after buildProperties
     * has already built, the value appears only in the next build.
     */
    private final void applyAsyncLookup() {
        Callbacks.whenPresent(asyncStringLookup.lookup(), result -> {
            synchronized (this.propertiesBuilder) {
                ClientProperties.Builder builder = this.propertiesBuilder;
                // Protobuf lite builders share their message with the last build() result, so the
                // instance is copied before the first write and earlier snapshots stay unchanged.
                // The same guard comes before every write to a builder below.
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ClientProperties properties = (ClientProperties) builder.instance;
                // Throws NullPointerException on a null result instead of storing null; the same
                // idiom comes before each string or message assignment below.
                result.getClass();
                properties.bitField1_ |= 0x200000;
                properties.lookupResult = result;
            }
        });
    }

    /**
     * Copies the persisted stored setting into the builder on each build. With no stored proto the
     * builder keeps whatever value it already had, so removing the preference does not unset the
     * field.
     */
    private final void applyStoredSetting() {
        LocationSharingInfo.StoredSetting storedSetting = this.prefStore.getProto(PrefKey.STORED_SETTING,
                LocationSharingInfo.StoredSetting.class, null);
        if (storedSetting != null) {
            synchronized (this.propertiesBuilder) {
                ClientProperties.Builder builder = this.propertiesBuilder;
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ClientProperties properties = (ClientProperties) builder.instance;
                // Only the setting's value is copied into the builder, not the stored proto
                // itself.
                properties.storedSetting = storedSetting.value;
                properties.bitField1_ |= 0x400000;
            }
        }
    }

    /**
     * Like applyAsyncLookup, writes the provider's extra client info and its presence bit once the
     * value is present, taking the builder lock inside the callback.
     */
    private final void applyExtraClientInfo() {
        Callbacks.whenPresent(extraClientInfoProvider.a(), extraClientInfo -> {
            synchronized (this.propertiesBuilder) {
                ClientProperties.Builder builder = this.propertiesBuilder;
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ClientProperties properties = (ClientProperties) builder.instance;
                extraClientInfo.getClass();
                properties.extraClientInfo = extraClientInfo;
                properties.bitField1_ |= 0x4000000;
            }
        });
    }

    /**
     * The lock is released on return, so the returned builder can be changed without races only by
     * a caller that already holds the same lock, as setClientTag does.
     */
    private final ClientProperties.Builder getBuilder() {
        synchronized (propertiesBuilder) {
            return propertiesBuilder;
        }
    }

    /**
     * Builds a one-off message for sharing requests. A normal snapshot from buildProperties(true)
     * is copied into a new builder, so the shared builder is untouched; the copy is marked
     * initialized, gets the token stored under INITIAL_REGISTRATION_TOKEN instead of the current
     * one, and carries sharing options that are enabled. Because buildProperties runs first, it
     * still refreshes the shared builder and may mark the token as withheld.
     */
    private final ClientProperties buildWithSharingOptions() {
        ClientProperties current = buildProperties(true);
        ClientProperties.Builder builder = (ClientProperties.Builder) ClientProperties.DEFAULT_INSTANCE.createBuilder(current);
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        ClientProperties properties = (ClientProperties) builder.instance;
        properties.bitField0_ |= 0x800;
        properties.clientInitialized = true;
        // A missing preference yields an empty string, and the presence bit below is still set for
        // it.
        String token = this.prefStore.getString(PrefKey.INITIAL_REGISTRATION_TOKEN, "");
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        token.getClass();
        properties.bitField0_ |= 0x1000;
        properties.registrationToken = token;
        // The sharing options get their own builder and are frozen with build() before being
        // attached, so the attached message cannot change afterwards.
        LocationSharingInfo.SharingOptions.Builder optionsBuilder = (LocationSharingInfo.SharingOptions.Builder) LocationSharingInfo.SharingOptions.DEFAULT_INSTANCE.createBuilder();
        if (optionsBuilder.isBuilt) {
            optionsBuilder.copyOnWriteInternal();
            optionsBuilder.isBuilt = false;
        }
        LocationSharingInfo.SharingOptions options = (LocationSharingInfo.SharingOptions) optionsBuilder.instance;
        options.bitField0_ |= 1;
        options.enabled = true;
        LocationSharingInfo.SharingOptions sharingOptions = (LocationSharingInfo.SharingOptions) optionsBuilder.build();
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        sharingOptions.getClass();
        properties.sharingOptions = sharingOptions;
        properties.bitField1_ |= 0x1000000;
        return (ClientProperties) builder.build();
    }

    /**
     * Undoes a withheld token by clearing the token and its presence bit in the builder and
     * deleting the stored preference, which buildProperties set to the marker when it withheld the
     * token. applyResponse calls it while holding the lock.
     */
    private void clearRegistrationToken() {
        Thread.currentThread().getName();
        synchronized (this.propertiesBuilder) {
            ClientProperties.Builder builder = this.propertiesBuilder;
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ClientProperties properties = (ClientProperties) builder.instance;
            // Clearing bit 0x1000 is what hasRegistrationToken tests, so later builds treat the
            // client as having no token.
            properties.bitField0_ &= ~0x1000;
            properties.registrationToken = ClientProperties.DEFAULT_INSTANCE.registrationToken;
        }
        this.prefStore.remove(PrefKey.REGISTRATION_TOKEN);
    }

    /**
     * Passes both the session parameters' experiment ids and the experiment id source's ids to a
     * list builder, then has setExperimentIds replace the builder's ids with the result, so the
     * list is rebuilt on each request rather than appended to.
     */
    private final void applyExperimentIds() {
        dy experimentIds = (dy) ((dx) ((dx) dy.i().a(sessionParamsProvider.a().experimentIds))
                .a(experimentIdSource.getExperimentIds())).a();
        synchronized (propertiesBuilder) {
            setExperimentIds(propertiesBuilder, experimentIds);
        }
    }

    /**
     * An empty string counts as no override; any non-empty value makes buildProperties skip
     * applyExperimentIds.
     */
    private final boolean hasExperimentTokenOverride() {
        return !prefStore.getString(PrefKey.EXPERIMENT_TOKEN_OVERRIDE, "").isEmpty();
    }

    /**
     * Replaces the token list with a one-element list holding the override, so repeated builds do
     * not stack copies of it. The preference is read again here; if it became empty since the
     * check, nothing changes.
     */
    private final void applyExperimentTokenOverride() {
        String token = prefStore.getString(PrefKey.EXPERIMENT_TOKEN_OVERRIDE, "");
        if (token.isEmpty()) {
            return;
        }
        synchronized (this.propertiesBuilder) {
            ClientProperties.Builder builder = this.propertiesBuilder;
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ((ClientProperties) builder.instance).experimentTokens = GeneratedMessageLite.emptyProtobufList();
            // The reset above and this add happen under one lock, so no build sees the list empty.
            this.propertiesBuilder.addExperimentToken(token);
        }
    }

    /**
     * Sets the feature flag and its presence bit; buildProperties calls it only while the feature
     * parameters enable the feature.
     */
    private final void applyFeatureEnabled() {
        synchronized (this.propertiesBuilder) {
            ClientProperties.Builder builder = this.propertiesBuilder;
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ClientProperties properties = (ClientProperties) builder.instance;
            properties.bitField0_ |= 0x40000;
            properties.featureEnabled = true;
        }
    }

    /**
     * Tests the presence bit rather than the string, so a token that is an empty string still
     * counts as present.
     */
    public final boolean hasRegistrationToken() {
        synchronized (propertiesBuilder) {
            return (((ClientProperties) propertiesBuilder.instance).bitField0_ & 0x1000) != 0;
        }
    }

    /**
     * Returns the field as stored; when the presence bit is clear this is the default instance's
     * value.
     */
    public final String getRegistrationToken() {
        synchronized (propertiesBuilder) {
            return ((ClientProperties) propertiesBuilder.instance).registrationToken;
        }
    }

    /**
     * Updates the builder and persists the cookie in one locked step, so newBuilder can restore it
     * when a later manager is created.
     */
    private final void setCookie(String cookie) {
        synchronized (this.propertiesBuilder) {
            ClientProperties.Builder builder = this.propertiesBuilder;
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ClientProperties properties = (ClientProperties) builder.instance;
            cookie.getClass();
            properties.bitField0_ |= 1;
            properties.cookie = cookie;
            this.prefStore.putString(PrefKey.COOKIE, cookie);
        }
    }

    /**
     * The body runs at most once per manager. The first call marks the client initialized and
     * loads the persisted token; later calls return at the check because nothing in this class
     * sets clientInitialized back to false on the shared builder. A missing preference leaves the
     * builder's token as it was.
     */
    public final void restoreRegistrationToken() {
        synchronized (this.propertiesBuilder) {
            if (((ClientProperties) this.propertiesBuilder.instance).clientInitialized) {
                return;
            }
            ClientProperties.Builder builder = this.propertiesBuilder;
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ClientProperties properties = (ClientProperties) builder.instance;
            properties.bitField0_ |= 0x800;
            properties.clientInitialized = true;
            String token = this.prefStore.getString(PrefKey.REGISTRATION_TOKEN, (String) null);
            // "*" marks a token that was withheld from a request and is not restored.
            if (token != null && !"*".equals(token)) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                properties = (ClientProperties) builder.instance;
                token.getClass();
                properties.bitField0_ |= 0x1000;
                properties.registrationToken = token;
            }
        }
    }

    /**
     * Sends a request with no token. buildProperties(false) refreshes and snapshots the shared
     * builder; the snapshot is copied, marked initialized and stripped of the token, and only the
     * copy is written. The shared builder keeps its token and initialized flag.
     */
    public final Transmission.Parcel writeRequestWithoutToken(DataOutputStream stream, RequestTimer requestTimer,
            DashSummaryViewModel viewModel) throws IOException {
        ClientProperties current = buildProperties(false);
        ClientProperties.Builder builder = (ClientProperties.Builder) ClientProperties.DEFAULT_INSTANCE.createBuilder(current);
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        ClientProperties properties = (ClientProperties) builder.instance;
        properties.bitField0_ |= 0x800;
        properties.clientInitialized = true;
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        properties.bitField0_ &= ~0x1000;
        properties.registrationToken = ClientProperties.DEFAULT_INSTANCE.registrationToken;
        // The assignment inside the argument list records the request type on the view model and
        // passes the same value on to WireFormat.
        return WireFormat.writeRequest((ClientProperties) builder.build(),
                viewModel.requestType = RequestProtos.RequestType.CLIENT_PROPERTIES_2_REQUEST, stream,
                requestTimer, viewModel);
    }

    /**
     * Stores the server's session id in the builder and hands it to the session controller inside
     * the same lock, so both hold the same id.
     */
    private final void setSessionId(String sessionId) {
        synchronized (this.propertiesBuilder) {
            ClientProperties.Builder builder = this.propertiesBuilder;
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ClientProperties properties = (ClientProperties) builder.instance;
            sessionId.getClass();
            properties.bitField0_ |= 4;
            properties.sessionId = sessionId;
            sessionController.setSessionId(sessionId);
        }
    }

    /**
     * Stores and persists the token. Because the preference then exists, buildProperties no longer
     * withholds it, and restoreRegistrationToken on a new manager can load it again.
     */
    public void setRegistrationToken(String token) {
        synchronized (this.propertiesBuilder) {
            ClientProperties.Builder builder = this.propertiesBuilder;
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ClientProperties properties = (ClientProperties) builder.instance;
            token.getClass();
            properties.bitField0_ |= 0x1000;
            properties.registrationToken = token;
            this.prefStore.putString(PrefKey.REGISTRATION_TOKEN, token);
            Thread.currentThread().getName();
        }
    }

    /**
     * Holds the lock for the whole refresh, so no other thread writes between the refresh steps
     * and build(). The steps run in this order: the lookup result, then either the experiment
     * token override or the experiment ids (only one of the two per call), then the stored
     * setting, the extra client info and the feature flag.
     */
    public ClientProperties buildProperties(boolean initial) {
        synchronized (propertiesBuilder) {
            applyAsyncLookup();
            if (hasExperimentTokenOverride()) {
                applyExperimentTokenOverride();
            } else {
                applyExperimentIds();
            }
            applyStoredSetting();
            applyExtraClientInfo();
            if (featureParamsProvider.a().featureEnabled) {
                applyFeatureEnabled();
            }
            // A token that is not persisted yet is left out of the request and marked as withheld.
            if (hasRegistrationToken() && !this.prefStore.contains(PrefKey.REGISTRATION_TOKEN)) {
                // Example: the builder holds token T but no token preference is stored. This call
                // returns a copy without T, writes the marker to the preference and sets
                // tokenWithheld. A later build then finds the preference present and sends T. A
                // response without a token makes applyResponse clear T and the preference; one
                // with a token replaces both.
                Thread.currentThread().getName();
                // The shared builder is built and the result copied into a fresh builder through
                // NEW_BUILDER and mergeFrom, so removing the token touches only the copy.
                GeneratedMessageLite built = (ClientProperties) propertiesBuilder.build();
                GeneratedMessageLite.Builder copy = (GeneratedMessageLite.Builder) built
                        .dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null);
                copy.mergeFrom(built);
                ClientProperties.Builder withoutToken = (ClientProperties.Builder) copy;
                if (withoutToken.isBuilt) {
                    withoutToken.copyOnWriteInternal();
                    withoutToken.isBuilt = false;
                }
                ClientProperties properties = (ClientProperties) withoutToken.instance;
                properties.bitField0_ &= ~0x1000;
                properties.registrationToken = ClientProperties.DEFAULT_INSTANCE.registrationToken;
                ClientProperties stripped = (ClientProperties) withoutToken.build();
                // Writing the marker makes contains() true, so only the first build after this
                // state arises strips the token.
                this.prefStore.putString(PrefKey.REGISTRATION_TOKEN, "*");
                tokenWithheld = true;
                return stripped;
            }
            // The returned message stays unchanged afterwards because every later write first
            // copies the builder's instance.
            return (ClientProperties) propertiesBuilder.build();
        }
    }

    /**
     * Only the first tag sticks: the flag is read and set inside the lock, so two concurrent first
     * calls cannot both write.
     */
    public final void setClientTag(String tag) {
        synchronized (propertiesBuilder) {
            if (clientTagSet.get()) {
                return;
            }
            // getBuilder re-enters the lock already held here, so the writes below stay guarded.
            ClientProperties.Builder builder = getBuilder();
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            ClientProperties properties = (ClientProperties) builder.instance;
            tag.getClass();
            properties.bitField1_ |= 8;
            properties.clientTag = tag;
            clientTagSet.set(true);
        }
    }

    /**
     * Building and serializing both happen under the lock, so responses and setters on other
     * threads wait until this request is written.
     */
    public final Transmission.Parcel writeRequest(DataOutputStream stream, RequestTimer requestTimer,
            DashSummaryViewModel viewModel, boolean initial) throws IOException {
        viewModel.requestType = RequestProtos.RequestType.CLIENT_PROPERTIES_2_REQUEST;
        synchronized (propertiesBuilder) {
            return WireFormat.writeRequest(buildProperties(initial),
                    RequestProtos.RequestType.CLIENT_PROPERTIES_2_REQUEST, stream, requestTimer, viewModel);
        }
    }

    /**
     * Only the buildProperties step inside buildWithSharingOptions holds the lock; the rest of the
     * work uses a private copy and preference reads.
     */
    public final Transmission.Parcel writeSharingRequest(DataOutputStream stream, RequestTimer requestTimer,
            DashSummaryViewModel viewModel) throws IOException {
        return WireFormat.writeRequest(buildWithSharingOptions(),
                viewModel.requestType = RequestProtos.RequestType.CLIENT_PROPERTIES_2_REQUEST, stream,
                requestTimer, viewModel);
    }

    /**
     * Parses the buffer with the response type's parser and applies a non-null result to the
     * builder and preferences before returning it; a null result is returned without changing any
     * state. ignoreToken is passed through to applyResponse.
     */
    public final ClientPropertiesResponse parseResponse(ByteBuffer buffer, boolean ignoreToken) throws IOException {
        ClientPropertiesResponse response = (ClientPropertiesResponse) WireFormat.parseMessage(buffer,
                (Parser) ClientPropertiesResponse.DEFAULT_INSTANCE
                        .dynamicMethod(GeneratedMessageLite.MethodToInvoke.GET_PARSER, null));
        if (response != null) {
            applyResponse(response, ignoreToken);
        }
        return response;
    }

    /**
     * Each branch is keyed by a presence bit in bitField0_: 1 for the cookie, 2 for the session
     * id, 0x10 for the server value, 8 for the registration token, 0x40 for the phenotype. With
     * ignoreToken true, the server value and the token are left alone and tokenWithheld keeps its
     * value. Example: after a withheld request, a response with bit 8 clear and ignoreToken false
     * clears the token in the builder and preferences and resets the flag.
     */
    private final void applyResponse(ClientPropertiesResponse response, boolean ignoreToken) {
        synchronized (propertiesBuilder) {
            if ((response.bitField0_ & 1) != 0) {
                setCookie(response.cookie);
            }
            if ((response.bitField0_ & 2) != 0) {
                setSessionId(response.sessionId);
            }
            if (!ignoreToken) {
                if ((response.bitField0_ & 0x10) != 0) {
                    prefStore.putString(PrefKey.SERVER_VALUE, response.serverValue);
                }
                if ((response.bitField0_ & 8) != 0) {
                    setRegistrationToken(response.registrationToken);
                } else if (tokenWithheld) {
                    clearRegistrationToken();
                    tokenWithheld = false;
                }
            }
            if ((response.bitField0_ & 0x40) != 0) {
                // A set bit with a null message still reaches the handler, as the default
                // Phenotype instance.
                phenotypeHandler.handle(response.phenotype == null ? Phenotype.DEFAULT_INSTANCE : response.phenotype);
            }
        }
    }

    /**
     * A null list leaves the ids as they were. Otherwise the old list is replaced by a new empty
     * one before adding, so ids never pile up across builds.
     */
    private static void setExperimentIds(ClientProperties.Builder builder, List<Integer> experimentIds) {
        if (experimentIds == null) {
            return;
        }
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        ((ClientProperties) builder.instance).experimentIds = GeneratedMessageLite.emptyIntList();
        builder.addAllExperimentIds(experimentIds);
    }

    /**
     * Sorts the screen's dpi into buckets: above 300 is VERY_HIGH, above 200 is HIGH, everything
     * else is LOW. Example: 320 gives VERY_HIGH, 240 gives HIGH, and exactly 200 or 160 gives LOW
     * because both tests are strict.
     */
    private static ClientProperties.Density getDensity(Resources resources) {
        int densityDpi = resources.getDisplayMetrics().densityDpi;
        if (densityDpi > 300) {
            return ClientProperties.Density.VERY_HIGH;
        }
        if (densityDpi > 200) {
            return ClientProperties.Density.HIGH;
        }
        return ClientProperties.Density.LOW;
    }

    /**
     * Starts a fresh builder with the persisted cookie, if any, and the controller's current
     * session id. The session id must be non-null, because getClass throws on null before the
     * field is set.
     */
    private static ClientProperties.Builder newBuilder(PrefStore prefStore, SessionController sessionController) {
        ClientProperties.Builder builder = (ClientProperties.Builder) ClientProperties.DEFAULT_INSTANCE.createBuilder();
        String cookie = prefStore.getString(PrefKey.COOKIE, (String) null);
        ClientProperties properties;
        if (cookie != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            properties = (ClientProperties) builder.instance;
            cookie.getClass();
            properties.bitField0_ |= 1;
            properties.cookie = cookie;
        }
        String sessionId = sessionController.getSessionId();
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        sessionId.getClass();
        properties.bitField0_ |= 4;
        properties.sessionId = sessionId;
        return builder;
    }

    /**
     * Fills the fields that stay fixed for the manager's life: client flags, connectivity state at
     * creation, raw and bucketed display density, client name, source, OS API level, service
     * availability, version code, session id, client type and platform. The API version arrives
     * through a callback, and context info, version string and logging id are added only when both
     * contextInfo and versionString are non-null.
     */
    private static ClientProperties.Builder createBuilder(Context context, PrefStore prefStore,
            SessionController sessionController, ConnectivityMonitor connectivityMonitor, String clientName,
            VersionInfo versionInfo, ClientPlatform platform, String contextInfo, String versionString,
            long versionCode) {
        Resources resources = context.getResources();
        ClientProperties.Builder builder = newBuilder(prefStore, sessionController);
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        ClientProperties properties = (ClientProperties) builder.instance;
        properties.bitField0_ |= 0x100;
        properties.clientFlag = true;
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        properties.bitField0_ |= 0x2000;
        properties.extendedClientFlag = true;
        // Connectivity values are sampled once here, and later builds do not refresh them.
        boolean networkAvailable = NetworkState.isAvailable(connectivityMonitor.context);
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        properties.bitField0_ |= 0x4000000;
        properties.networkAvailable = networkAvailable;
        boolean monitorEnabled = connectivityMonitor.isEnabled();
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        properties.bitField0_ |= 0x20000000;
        properties.monitorEnabled = monitorEnabled;
        boolean unrestricted = !ConnectivityMonitor.isRestricted();
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        properties.bitField0_ |= 0x40000000;
        properties.unrestricted = unrestricted;
        LocationSharingInfo.Interval.Builder densityBuilder = (LocationSharingInfo.Interval.Builder) LocationSharingInfo.Interval.DEFAULT_INSTANCE.createBuilder();
        // The raw dpi goes into an Interval message, while the bucket from getDensity goes into
        // displayDensity below, so the request carries both.
        int densityDpi = resources.getDisplayMetrics().densityDpi;
        if (densityBuilder.isBuilt) {
            densityBuilder.copyOnWriteInternal();
            densityBuilder.isBuilt = false;
        }
        LocationSharingInfo.Interval densityValue = (LocationSharingInfo.Interval) densityBuilder.instance;
        densityValue.bitField0_ = 1 | densityValue.bitField0_;
        densityValue.value = densityDpi;
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        LocationSharingInfo.Interval densityInfo = (LocationSharingInfo.Interval) densityBuilder.build();
        densityInfo.getClass();
        properties.densityInfo = densityInfo;
        properties.bitField0_ |= 0x200000;
        ClientProperties.Density density = getDensity(resources);
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        properties.displayDensity = density.value;
        properties.bitField0_ |= 0x100000;
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        clientName.getClass();
        properties.bitField0_ |= 0x400;
        properties.clientName = clientName;
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        "SYSTEM".getClass();
        properties.bitField0_ |= 0x8000;
        properties.source = "SYSTEM";
        // The OS version is sent as the SDK_INT API level in decimal text, not as a release name.
        String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        osVersion.getClass();
        properties.bitField0_ |= 0x1000000;
        properties.osVersion = osVersion;
        int serviceStatus = ServiceAvailability.INSTANCE.getStatus(context.getApplicationContext());
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        properties.bitField1_ |= 0x400;
        properties.serviceStatus = serviceStatus;
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        properties.bitField1_ |= 0x80;
        properties.versionCode = versionCode;
        // The session id is read from the controller again and overwrites the one newBuilder set.
        String sessionId = sessionController.getSessionId();
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        sessionId.getClass();
        properties.bitField0_ |= 4;
        properties.sessionId = sessionId;
        LocationSharingInfo.ClientType clientType = versionInfo.getClientType();
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        properties.clientType = clientType.value;
        properties.bitField1_ |= 0x800000;
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        properties = (ClientProperties) builder.instance;
        properties.platform = platform.value;
        properties.bitField1_ |= 0x100;
        // The builder locked here is the same object the constructor stores as propertiesBuilder,
        // so the callback uses the same lock as the rest of the class even if it runs after
        // construction.
        Callbacks.whenPresent(versionInfo.getVersion(), version -> {
            String apiVersion = version.toString();
            synchronized (builder) {
                if (builder.isBuilt) {
                    builder.copyOnWriteInternal();
                    builder.isBuilt = false;
                }
                ClientProperties versionProperties = (ClientProperties) builder.instance;
                apiVersion.getClass();
                versionProperties.bitField1_ |= 0x40;
                versionProperties.apiVersion = apiVersion;
            }
        });
        // Both values must be non-null; if either is null, none of the three fields below is set.
        if (contextInfo != null && versionString != null) {
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            properties = (ClientProperties) builder.instance;
            contextInfo.getClass();
            properties.bitField1_ |= 0x10;
            properties.contextInfo = contextInfo;
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            properties = (ClientProperties) builder.instance;
            versionString.getClass();
            properties.bitField1_ |= 0x20;
            properties.versionString = versionString;
            String loggingId = GservicesReader.getString(context.getContentResolver(), "logging_id2", "");
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            properties = (ClientProperties) builder.instance;
            loggingId.getClass();
            properties.bitField0_ |= 0x10000;
            properties.loggingId = loggingId;
        }
        return builder;
    }

    /**
     * Preference changes have no effect on the builder; values kept in preferences are picked up
     * only when buildProperties, restoreRegistrationToken or newBuilder read them.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {}
}
