/*
 * Declares typed protocol buffer extension fields on five message types (RootMessage,
 * ServiceMessage, ResultMessage, SettingsMessage and DashboardViewModel) and adds every one of
 * them to an ExtensionRegistryLite in registerAll. Each constant binds together a containing type,
 * the value returned when the field is absent, a field number, a wire type and the Java class that
 * getExtension and setExtension hand back. Callers read or write one of these fields by passing
 * its constant to the message. The parser only turns these fields into typed values when the
 * registry it is given has been filled by registerAll beforehand; otherwise the bytes stay among
 * the containing message's unknown fields. Several field numbers recur across containing types,
 * which protocol buffers allow because an extension is identified by its containing type together
 * with its number.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.core.FieldType;
import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.maps.MapStyle;
import com.google.android.libraries.navigation.internal.maps.TileConfig;
import com.google.android.libraries.navigation.internal.maps.TileSource;
import com.google.android.libraries.navigation.internal.maps.ZoomConfig;
import com.google.android.libraries.navigation.internal.maps.ViewSettings;
import com.google.android.libraries.navigation.internal.maps.ScaleConfig;
import com.google.android.libraries.navigation.internal.mapstyle.ZoomEnumTypes;
import com.google.android.libraries.navigation.internal.incidents.IncidentProtos.CompactIncident;

/**
 * Protocol buffer extensions declared on the navigation messages, and their registration.
 */
public final class MessageExtensions {

    /**
     * Extensions of {@link com.google.android.libraries.navigation.internal.messages.RootMessage}.
     */
    public static final GeneratedMessageLite.GeneratedExtension<RootMessage, PayloadMessage>
            payloadExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    RootMessage.DEFAULT_INSTANCE,
                    PayloadMessage.DEFAULT_INSTANCE,
                    PayloadMessage.DEFAULT_INSTANCE,
                    null,
                    53863091,
                    FieldType.MESSAGE,
                    PayloadMessage.class);
    /**
     * For a message-valued extension the second argument is what getExtension returns when the
     * field is absent, and the third is the prototype the parser builds the value from, so both
     * are the value type's default instance; the enum map stays null. This CommonOptions field is
     * number 32819068 on RootMessage, while the SettingsMessage constant for the same value class
     * uses 85448653, so the two encode under different tags.
     */
    public static final GeneratedMessageLite.GeneratedExtension<RootMessage, com.google.android.libraries.navigation.internal.common.CommonOptions>
            commonOptionsExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    RootMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.common.CommonOptions.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.common.CommonOptions.DEFAULT_INSTANCE,
                    null,
                    32819068,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.common.CommonOptions.class);
    /**
     * Number 42466818 is also used by resultCommonStateExtension on ResultMessage; they do not
     * clash because registry lookups pair the number with the containing message's default
     * instance, so renumbering one changes the wire format of its own container only.
     */
    public static final GeneratedMessageLite.GeneratedExtension<RootMessage, com.google.android.libraries.navigation.internal.common.CommonState>
            commonStateExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    RootMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.common.CommonState.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.common.CommonState.DEFAULT_INSTANCE,
                    null,
                    42466818,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.common.CommonState.class);
    /**
     * A message field's tag is (number << 3) | 2; for 52617685 that is 420941480 + 2 = 420941482,
     * which is at least 2^28 and so takes five varint bytes before the length prefix.
     */
    public static final GeneratedMessageLite.GeneratedExtension<RootMessage, com.google.android.libraries.navigation.internal.common.CommonContext>
            commonContextExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    RootMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.common.CommonContext.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.common.CommonContext.DEFAULT_INSTANCE,
                    null,
                    52617685,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.common.CommonContext.class);
    /**
     * A BOOL extension has no message prototype and no enum map, so both arguments are null.
     * getExtension yields Boolean.FALSE when the field was never set, so an absent field and an
     * explicit false read the same unless hasExtension is checked. The tag uses wire type 0:
     * (69077470 << 3) | 0 = 552619760, five varint bytes, followed by one byte holding 0 or 1.
     */
    public static final GeneratedMessageLite.GeneratedExtension<RootMessage, Boolean>
            booleanExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    RootMessage.DEFAULT_INSTANCE,
                    Boolean.FALSE,
                    null,
                    null,
                    69077470,
                    FieldType.BOOL,
                    Boolean.class);
    /**
     * ViewSettings is declared under 40154408 here and again on ResultMessage, so both containers
     * produce the same tag bytes for this field.
     */
    public static final GeneratedMessageLite.GeneratedExtension<RootMessage, ViewSettings>
            viewSettingsExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    RootMessage.DEFAULT_INSTANCE,
                    ViewSettings.DEFAULT_INSTANCE,
                    ViewSettings.DEFAULT_INSTANCE,
                    null,
                    40154408,
                    FieldType.MESSAGE,
                    ViewSettings.class);
    /**
     * TileSource takes 30096869 on RootMessage, ServiceMessage and ResultMessage alike; the parser
     * picks the constant matching the container being parsed, so each of the three has to be
     * registered on its own, as registerAll does.
     */
    public static final GeneratedMessageLite.GeneratedExtension<RootMessage, TileSource>
            tileSourceExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    RootMessage.DEFAULT_INSTANCE,
                    TileSource.DEFAULT_INSTANCE,
                    TileSource.DEFAULT_INSTANCE,
                    null,
                    30096869,
                    FieldType.MESSAGE,
                    TileSource.class);
    /**
     * For an enum extension the prototype argument is null and internalValueMap is passed instead;
     * the parser uses it to turn the varint read from the wire into a ZoomEnumType constant. An
     * absent field reads as TYPE_ALL. The same number, 116878127, is declared on RootMessage,
     * ServiceMessage, ResultMessage and SettingsMessage.
     */
    public static final GeneratedMessageLite.GeneratedExtension<RootMessage, ZoomEnumTypes.ZoomEnumType>
            zoomEnumTypeExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    RootMessage.DEFAULT_INSTANCE,
                    ZoomEnumTypes.ZoomEnumType.TYPE_ALL,
                    null,
                    ZoomEnumTypes.ZoomEnumType.internalValueMap,
                    116878127,
                    FieldType.ENUM,
                    ZoomEnumTypes.ZoomEnumType.class);
    /**
     * MessageMetadata uses 51650189 on RootMessage, ServiceMessage and ResultMessage. getExtension
     * on an unset field returns MessageMetadata.DEFAULT_INSTANCE rather than null, so presence has
     * to be tested with hasExtension.
     */
    public static final GeneratedMessageLite.GeneratedExtension<RootMessage, com.google.android.libraries.navigation.internal.metadata.MessageMetadata>
            metadataExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    RootMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.metadata.MessageMetadata.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.metadata.MessageMetadata.DEFAULT_INSTANCE,
                    null,
                    51650189,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.metadata.MessageMetadata.class);
    /**
     * 177034656 << 3 = 1416277248, plus 2 gives a tag of 1416277250; that still fits in a signed
     * 32-bit int but needs five varint bytes.
     */
    public static final GeneratedMessageLite.GeneratedExtension<RootMessage, RootExtras>
            rootExtrasExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    RootMessage.DEFAULT_INSTANCE,
                    RootExtras.DEFAULT_INSTANCE,
                    RootExtras.DEFAULT_INSTANCE,
                    null,
                    177034656,
                    FieldType.MESSAGE,
                    RootExtras.class);
    /**
     * SessionMessage shares 216564156 across all four top-level containers declared here, and
     * every one of those constants has the same value class, so a session read from one container
     * can be set on another through that container's own constant.
     */
    public static final GeneratedMessageLite.GeneratedExtension<RootMessage, SessionMessage>
            sessionExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    RootMessage.DEFAULT_INSTANCE,
                    SessionMessage.DEFAULT_INSTANCE,
                    SessionMessage.DEFAULT_INSTANCE,
                    null,
                    216564156,
                    FieldType.MESSAGE,
                    SessionMessage.class);
    /**
     * 343593479 is among the largest numbers here and still below the protocol buffer field number
     * limit of 2^29 − 1 = 536870911; a number above that cannot be encoded in a tag.
     */
    public static final GeneratedMessageLite.GeneratedExtension<RootMessage, com.google.android.libraries.navigation.internal.supplements.Supplement>
            supplementExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    RootMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.supplements.Supplement.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.supplements.Supplement.DEFAULT_INSTANCE,
                    null,
                    343593479,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.supplements.Supplement.class);
    /**
     * Extensions of {@link com.google.android.libraries.navigation.internal.messages.ServiceMessage}.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ServiceMessage, com.google.android.libraries.navigation.internal.maps.MapOptions>
            serviceMapOptionsExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ServiceMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.maps.MapOptions.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.maps.MapOptions.DEFAULT_INSTANCE,
                    null,
                    28517612,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.maps.MapOptions.class);
    /**
     * ServiceMessage constants keep the same argument layout as the RootMessage ones. Only the
     * first argument changes, and that default instance is what ties the constant to
     * ServiceMessage, both in the registry key and in getExtension, which expects the constant's
     * containing type to match the message it is called on.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ServiceMessage, TileConfig>
            serviceTileConfigExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ServiceMessage.DEFAULT_INSTANCE,
                    TileConfig.DEFAULT_INSTANCE,
                    TileConfig.DEFAULT_INSTANCE,
                    null,
                    48343962,
                    FieldType.MESSAGE,
                    TileConfig.class);
    /**
     * Tag for 49095464 is (49095464 << 3) | 2 = 392763714, which is at least 2^28 and takes five
     * bytes.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ServiceMessage, com.google.android.libraries.navigation.internal.maps.MapFeatures>
            serviceMapFeaturesExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ServiceMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.maps.MapFeatures.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.maps.MapFeatures.DEFAULT_INSTANCE,
                    null,
                    49095464,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.maps.MapFeatures.class);
    /**
     * Same TileSource number as on RootMessage and ResultMessage, but tileSourceExtension cannot
     * be used on a ServiceMessage; each container needs its own constant even when the number and
     * value class match.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ServiceMessage, TileSource>
            serviceTileSourceExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ServiceMessage.DEFAULT_INSTANCE,
                    TileSource.DEFAULT_INSTANCE,
                    TileSource.DEFAULT_INSTANCE,
                    null,
                    30096869,
                    FieldType.MESSAGE,
                    TileSource.class);
    /**
     * ScaleConfig appears only on ServiceMessage among these constants; its tag is (132080860 <<
     * 3) | 2 = 1056646882, five varint bytes.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ServiceMessage, ScaleConfig>
            serviceScaleConfigExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ServiceMessage.DEFAULT_INSTANCE,
                    ScaleConfig.DEFAULT_INSTANCE,
                    ScaleConfig.DEFAULT_INSTANCE,
                    null,
                    132080860,
                    FieldType.MESSAGE,
                    ScaleConfig.class);
    /**
     * Reuses 51650189 on ServiceMessage; renumbering one of the three metadata constants changes
     * the encoding on its own container only, and the other two keep decoding as before.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ServiceMessage, com.google.android.libraries.navigation.internal.metadata.MessageMetadata>
            serviceMetadataExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ServiceMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.metadata.MessageMetadata.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.metadata.MessageMetadata.DEFAULT_INSTANCE,
                    null,
                    51650189,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.metadata.MessageMetadata.class);
    /**
     * ActionMessage appears only on ServiceMessage. 49156371 lies close to 49095464 yet is
     * distinct, and no other ServiceMessage constant uses it. That keeps the (containing type,
     * number) key unique, which the registry needs.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ServiceMessage, ActionMessage>
            serviceActionExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ServiceMessage.DEFAULT_INSTANCE,
                    ActionMessage.DEFAULT_INSTANCE,
                    ActionMessage.DEFAULT_INSTANCE,
                    null,
                    49156371,
                    FieldType.MESSAGE,
                    ActionMessage.class);
    /**
     * As on RootMessage, an absent field reads as TYPE_ALL. The class passed last has to be the
     * enum whose internalValueMap is passed, so that parsed values and the declared type agree.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ServiceMessage, ZoomEnumTypes.ZoomEnumType>
            serviceZoomEnumTypeExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ServiceMessage.DEFAULT_INSTANCE,
                    ZoomEnumTypes.ZoomEnumType.TYPE_ALL,
                    null,
                    ZoomEnumTypes.ZoomEnumType.internalValueMap,
                    116878127,
                    FieldType.ENUM,
                    ZoomEnumTypes.ZoomEnumType.class);
    /**
     * Payload field number 53863091 gives the tag (53863091 << 3) | 2 = 430904730, five varint
     * bytes; the same number is declared on RootMessage, ResultMessage and SettingsMessage.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ServiceMessage, PayloadMessage>
            servicePayloadExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ServiceMessage.DEFAULT_INSTANCE,
                    PayloadMessage.DEFAULT_INSTANCE,
                    PayloadMessage.DEFAULT_INSTANCE,
                    null,
                    53863091,
                    FieldType.MESSAGE,
                    PayloadMessage.class);
    /**
     * The SessionMessage default instance is passed twice: once as the value an absent field reads
     * as, and once as the prototype that parsed bytes are merged into.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ServiceMessage, SessionMessage>
            serviceSessionExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ServiceMessage.DEFAULT_INSTANCE,
                    SessionMessage.DEFAULT_INSTANCE,
                    SessionMessage.DEFAULT_INSTANCE,
                    null,
                    216564156,
                    FieldType.MESSAGE,
                    SessionMessage.class);
    /**
     * Extensions of {@link com.google.android.libraries.navigation.internal.messages.ResultMessage}.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, com.google.android.libraries.navigation.internal.maps.MapParameters>
            resultMapParametersExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.maps.MapParameters.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.maps.MapParameters.DEFAULT_INSTANCE,
                    null,
                    30929027,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.maps.MapParameters.class);
    /**
     * MapStyle appears only on ResultMessage. ResultMessage carries the most constants of any
     * container here, 27, and all their numbers are distinct. That matters because adding two
     * extensions with the same container and number to the registry leaves only the last one
     * added.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, MapStyle>
            resultMapStyleExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    MapStyle.DEFAULT_INSTANCE,
                    MapStyle.DEFAULT_INSTANCE,
                    null,
                    66786615,
                    FieldType.MESSAGE,
                    MapStyle.class);
    /**
     * MapOptions uses 28517612 on both ServiceMessage and ResultMessage. Its tag, (28517612 << 3)
     * | 2 = 228140898, is below 2^28 and fits in four varint bytes, one fewer than most tags here.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, com.google.android.libraries.navigation.internal.maps.MapOptions>
            resultMapOptionsExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.maps.MapOptions.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.maps.MapOptions.DEFAULT_INSTANCE,
                    null,
                    28517612,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.maps.MapOptions.class);
    /**
     * 30511227 gives the tag 244089818, also under 2^28 and so four bytes long.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, com.google.android.libraries.navigation.internal.details.DetailsMessage>
            resultDetailsExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.details.DetailsMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.details.DetailsMessage.DEFAULT_INSTANCE,
                    null,
                    30511227,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.details.DetailsMessage.class);
    /**
     * Third TileSource constant. All three share the value class, so a TileSource read from one
     * container can be set on another with that container's constant.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, TileSource>
            resultTileSourceExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    TileSource.DEFAULT_INSTANCE,
                    TileSource.DEFAULT_INSTANCE,
                    null,
                    30096869,
                    FieldType.MESSAGE,
                    TileSource.class);
    /**
     * This ZoomConfig message field at 172661375 is separate from the ZoomEnumType enum field at
     * 116878127 on the same container, so both can be set at once.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, ZoomConfig>
            resultZoomConfigExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    ZoomConfig.DEFAULT_INSTANCE,
                    ZoomConfig.DEFAULT_INSTANCE,
                    null,
                    172661375,
                    FieldType.MESSAGE,
                    ZoomConfig.class);
    /**
     * Any number of 33554432 (2^25) or more shifts to a tag of at least 2^28 and needs five bytes.
     * 33356690 stays just under that limit: (33356690 << 3) | 2 = 266853522, four bytes.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, com.google.android.libraries.navigation.internal.maps.MapProperties>
            resultMapPropertiesExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.maps.MapProperties.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.maps.MapProperties.DEFAULT_INSTANCE,
                    null,
                    33356690,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.maps.MapProperties.class);
    /**
     * 40251317 is above 33554432, so its tag (40251317 << 3) | 2 = 322010538 takes five bytes.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, com.google.android.libraries.navigation.internal.maps.MapAttributes>
            resultMapAttributesExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.maps.MapAttributes.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.maps.MapAttributes.DEFAULT_INSTANCE,
                    null,
                    40251317,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.maps.MapAttributes.class);
    /**
     * CompactIncident is a nested type imported by its simple name. Its default instance serves
     * both as the absent value and as the parse prototype.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, CompactIncident>
            resultCompactIncidentExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    CompactIncident.DEFAULT_INSTANCE,
                    CompactIncident.DEFAULT_INSTANCE,
                    null,
                    43229016,
                    FieldType.MESSAGE,
                    CompactIncident.class);
    /**
     * Third MessageMetadata constant at 51650189. Each of the three has its own containing type,
     * so every one of them is registered separately.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, com.google.android.libraries.navigation.internal.metadata.MessageMetadata>
            resultMetadataExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.metadata.MessageMetadata.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.metadata.MessageMetadata.DEFAULT_INSTANCE,
                    null,
                    51650189,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.metadata.MessageMetadata.class);
    /**
     * Mirrors viewSettingsExtension on RootMessage, with the same number 40154408 and the same
     * value class.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, ViewSettings>
            resultViewSettingsExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    ViewSettings.DEFAULT_INSTANCE,
                    ViewSettings.DEFAULT_INSTANCE,
                    null,
                    40154408,
                    FieldType.MESSAGE,
                    ViewSettings.class);
    /**
     * OverlayOptions is a nested type given by its full path and appears only on ResultMessage; an
     * unset field reads as its default instance.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, com.google.android.libraries.navigation.internal.overlays.OverlayProtos.OverlayOptions>
            resultOverlayOptionsExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.overlays.OverlayProtos.OverlayOptions.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.overlays.OverlayProtos.OverlayOptions.DEFAULT_INSTANCE,
                    null,
                    60681369,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.overlays.OverlayProtos.OverlayOptions.class);
    /**
     * The value class ResultExtras differs from RootExtras used by rootExtrasExtension, so a value
     * of one cannot be set through the other's constant.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, ResultExtras>
            resultExtrasExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    ResultExtras.DEFAULT_INSTANCE,
                    ResultExtras.DEFAULT_INSTANCE,
                    null,
                    135491995,
                    FieldType.MESSAGE,
                    ResultExtras.class);
    /**
     * 137907910 gives the tag (137907910 << 3) | 2 = 1103263282, five varint bytes.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, TrackMessage>
            resultTrackExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    TrackMessage.DEFAULT_INSTANCE,
                    TrackMessage.DEFAULT_INSTANCE,
                    null,
                    137907910,
                    FieldType.MESSAGE,
                    TrackMessage.class);
    /**
     * 253079038 << 3 = 2024632304, plus 2 gives a tag of 2024632306, just below the signed 32-bit
     * maximum 2147483647; larger numbers here yield tags that only fit as unsigned 32-bit values.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, GroupMessage>
            resultGroupExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    GroupMessage.DEFAULT_INSTANCE,
                    GroupMessage.DEFAULT_INSTANCE,
                    null,
                    253079038,
                    FieldType.MESSAGE,
                    GroupMessage.class);
    /**
     * The tag for 346648032, the largest number here, is (346648032 << 3) | 2 = 2773184258. It
     * exceeds the signed int range but fits the unsigned 32-bit tag space, still five varint
     * bytes.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, DashboardScreen>
            resultDashboardScreenExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    DashboardScreen.DEFAULT_INSTANCE,
                    DashboardScreen.DEFAULT_INSTANCE,
                    null,
                    346648032,
                    FieldType.MESSAGE,
                    DashboardScreen.class);
    /**
     * BeaconMessage appears only on ResultMessage; an unset field reads as its default instance,
     * not null.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, BeaconMessage>
            resultBeaconExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    BeaconMessage.DEFAULT_INSTANCE,
                    BeaconMessage.DEFAULT_INSTANCE,
                    null,
                    140063746,
                    FieldType.MESSAGE,
                    BeaconMessage.class);
    /**
     * Payload field 53863091 again. It is one of four constants with this number, one per
     * top-level container.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, PayloadMessage>
            resultPayloadExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    PayloadMessage.DEFAULT_INSTANCE,
                    PayloadMessage.DEFAULT_INSTANCE,
                    null,
                    53863091,
                    FieldType.MESSAGE,
                    PayloadMessage.class);
    /**
     * Pairs with commonStateExtension on RootMessage through the shared number 42466818.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, com.google.android.libraries.navigation.internal.common.CommonState>
            resultCommonStateExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.common.CommonState.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.common.CommonState.DEFAULT_INSTANCE,
                    null,
                    42466818,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.common.CommonState.class);
    /**
     * 145321205 is used only here among ResultMessage constants, which keeps the registry key for
     * this container unique.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, ResultAnnotations>
            resultAnnotationsExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    ResultAnnotations.DEFAULT_INSTANCE,
                    ResultAnnotations.DEFAULT_INSTANCE,
                    null,
                    145321205,
                    FieldType.MESSAGE,
                    ResultAnnotations.class);
    /**
     * AlertMessage appears only on ResultMessage; its tag is (252725312 << 3) | 2 = 2021802498,
     * five bytes.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, AlertMessage>
            resultAlertExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    AlertMessage.DEFAULT_INSTANCE,
                    AlertMessage.DEFAULT_INSTANCE,
                    null,
                    252725312,
                    FieldType.MESSAGE,
                    AlertMessage.class);
    /**
     * Third ZoomEnumType constant. Like the others it defaults to TYPE_ALL and converts wire
     * values through internalValueMap.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, ZoomEnumTypes.ZoomEnumType>
            resultZoomEnumTypeExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    ZoomEnumTypes.ZoomEnumType.TYPE_ALL,
                    null,
                    ZoomEnumTypes.ZoomEnumType.internalValueMap,
                    116878127,
                    FieldType.ENUM,
                    ZoomEnumTypes.ZoomEnumType.class);
    /**
     * 190976051 gives a tag of (190976051 << 3) | 2 = 1527808410, five varint bytes.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, AvatarMessage>
            resultAvatarExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    AvatarMessage.DEFAULT_INSTANCE,
                    AvatarMessage.DEFAULT_INSTANCE,
                    null,
                    190976051,
                    FieldType.MESSAGE,
                    AvatarMessage.class);
    /**
     * The value is the nested WidgetMessage.Entry, not WidgetMessage itself, so callers build an
     * Entry to set this field and get an Entry back.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, WidgetMessage.Entry>
            resultWidgetEntryExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    WidgetMessage.Entry.DEFAULT_INSTANCE,
                    WidgetMessage.Entry.DEFAULT_INSTANCE,
                    null,
                    282806283,
                    FieldType.MESSAGE,
                    WidgetMessage.Entry.class);
    /**
     * FormMessage appears only on ResultMessage; the parser fills a FormMessage built from its
     * default instance.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, FormMessage>
            resultFormExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    FormMessage.DEFAULT_INSTANCE,
                    FormMessage.DEFAULT_INSTANCE,
                    null,
                    212656839,
                    FieldType.MESSAGE,
                    FormMessage.class);
    /**
     * SessionMessage on ResultMessage at the shared number 216564156.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, SessionMessage>
            resultSessionExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    SessionMessage.DEFAULT_INSTANCE,
                    SessionMessage.DEFAULT_INSTANCE,
                    null,
                    216564156,
                    FieldType.MESSAGE,
                    SessionMessage.class);
    /**
     * DashboardViewModel is the value here and also the containing type of attachmentExtension. So
     * an Attachment inside a DashboardViewModel inside a ResultMessage only parses into a typed
     * value when both constants are in the same registry.
     */
    public static final GeneratedMessageLite.GeneratedExtension<ResultMessage, DashboardViewModel>
            resultDashboardViewModelExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    ResultMessage.DEFAULT_INSTANCE,
                    DashboardViewModel.DEFAULT_INSTANCE,
                    DashboardViewModel.DEFAULT_INSTANCE,
                    null,
                    324957562,
                    FieldType.MESSAGE,
                    DashboardViewModel.class);
    /**
     * Extensions of {@link com.google.android.libraries.navigation.internal.messages.SettingsMessage}.
     */
    public static final GeneratedMessageLite.GeneratedExtension<SettingsMessage, PayloadMessage>
            settingsPayloadExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    SettingsMessage.DEFAULT_INSTANCE,
                    PayloadMessage.DEFAULT_INSTANCE,
                    PayloadMessage.DEFAULT_INSTANCE,
                    null,
                    53863091,
                    FieldType.MESSAGE,
                    PayloadMessage.class);
    /**
     * This BOOL field is 36512758 on SettingsMessage, unlike 69077470 for the RootMessage boolean.
     * It also defaults to Boolean.FALSE, and its tag (36512758 << 3) | 0 = 292102064 takes five
     * bytes.
     */
    public static final GeneratedMessageLite.GeneratedExtension<SettingsMessage, Boolean>
            settingsBooleanExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    SettingsMessage.DEFAULT_INSTANCE,
                    Boolean.FALSE,
                    null,
                    null,
                    36512758,
                    FieldType.BOOL,
                    Boolean.class);
    /**
     * CommonOptions here uses 85448653, not the 32819068 of the RootMessage constant. A
     * CommonOptions value moved between the two containers therefore gets a different tag.
     */
    public static final GeneratedMessageLite.GeneratedExtension<SettingsMessage, com.google.android.libraries.navigation.internal.common.CommonOptions>
            settingsCommonOptionsExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    SettingsMessage.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.common.CommonOptions.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.common.CommonOptions.DEFAULT_INSTANCE,
                    null,
                    85448653,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.common.CommonOptions.class);
    /**
     * Fourth ZoomEnumType constant; TYPE_ALL when absent, and wire values are mapped through
     * internalValueMap.
     */
    public static final GeneratedMessageLite.GeneratedExtension<SettingsMessage, ZoomEnumTypes.ZoomEnumType>
            settingsZoomEnumTypeExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    SettingsMessage.DEFAULT_INSTANCE,
                    ZoomEnumTypes.ZoomEnumType.TYPE_ALL,
                    null,
                    ZoomEnumTypes.ZoomEnumType.internalValueMap,
                    116878127,
                    FieldType.ENUM,
                    ZoomEnumTypes.ZoomEnumType.class);
    /**
     * Completes the set of SessionMessage constants at 216564156, one on each of the four
     * top-level containers.
     */
    public static final GeneratedMessageLite.GeneratedExtension<SettingsMessage, SessionMessage>
            settingsSessionExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    SettingsMessage.DEFAULT_INSTANCE,
                    SessionMessage.DEFAULT_INSTANCE,
                    SessionMessage.DEFAULT_INSTANCE,
                    null,
                    216564156,
                    FieldType.MESSAGE,
                    SessionMessage.class);
    /**
     * Extension of {@link com.google.android.libraries.navigation.internal.messages.DashboardViewModel}.
     */
    public static final GeneratedMessageLite.GeneratedExtension<DashboardViewModel, com.google.android.libraries.navigation.internal.attachments.Attachment>
            attachmentExtension =
            GeneratedMessageLite.newSingularGeneratedExtension(
                    DashboardViewModel.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.attachments.Attachment.DEFAULT_INSTANCE,
                    com.google.android.libraries.navigation.internal.attachments.Attachment.DEFAULT_INSTANCE,
                    null,
                    1000,
                    FieldType.MESSAGE,
                    com.google.android.libraries.navigation.internal.attachments.Attachment.class);

    /**
     * Adds each of the 55 constants declared above to the caller's registry, which has to accept
     * additions. The registry needs to be filled before any parse that should see these fields as
     * typed values. Calling this twice adds the same keys again with the same constants, and the
     * order of the add calls does not matter because every (containing type, number) pair here is
     * distinct.
     */
    public static void registerAll(
            com.google.android.libraries.navigation.internal.core.ExtensionRegistryLite registry) {
        // The twelve RootMessage constants. A constant declared above without an add line here
        // would still compile, but parsed messages would keep its field among the unknown fields.
        registry.add(payloadExtension);
        registry.add(commonOptionsExtension);
        registry.add(commonStateExtension);
        registry.add(commonContextExtension);
        registry.add(booleanExtension);
        registry.add(viewSettingsExtension);
        registry.add(tileSourceExtension);
        registry.add(zoomEnumTypeExtension);
        registry.add(metadataExtension);
        registry.add(rootExtrasExtension);
        registry.add(sessionExtension);
        registry.add(supplementExtension);

        // The ten ServiceMessage constants, several reusing numbers from the RootMessage group;
        // the containing type keeps their registry keys apart.
        registry.add(serviceMapOptionsExtension);
        registry.add(serviceTileConfigExtension);
        registry.add(serviceMapFeaturesExtension);
        registry.add(serviceTileSourceExtension);
        registry.add(serviceScaleConfigExtension);
        registry.add(serviceMetadataExtension);
        registry.add(serviceActionExtension);
        registry.add(serviceZoomEnumTypeExtension);
        registry.add(servicePayloadExtension);
        registry.add(serviceSessionExtension);

        // The 27 ResultMessage constants, the largest group.
        registry.add(resultMapParametersExtension);
        registry.add(resultMapStyleExtension);
        registry.add(resultMapOptionsExtension);
        registry.add(resultDetailsExtension);
        registry.add(resultTileSourceExtension);
        registry.add(resultZoomConfigExtension);
        registry.add(resultMapPropertiesExtension);
        registry.add(resultMapAttributesExtension);
        registry.add(resultCompactIncidentExtension);
        registry.add(resultMetadataExtension);
        registry.add(resultViewSettingsExtension);
        registry.add(resultOverlayOptionsExtension);
        registry.add(resultExtrasExtension);
        registry.add(resultTrackExtension);
        registry.add(resultGroupExtension);
        registry.add(resultDashboardScreenExtension);
        registry.add(resultBeaconExtension);
        registry.add(resultPayloadExtension);
        registry.add(resultCommonStateExtension);
        registry.add(resultAnnotationsExtension);
        registry.add(resultAlertExtension);
        registry.add(resultZoomEnumTypeExtension);
        registry.add(resultAvatarExtension);
        registry.add(resultWidgetEntryExtension);
        registry.add(resultFormExtension);
        registry.add(resultSessionExtension);
        registry.add(resultDashboardViewModelExtension);

        // The five SettingsMessage constants.
        registry.add(settingsPayloadExtension);
        registry.add(settingsBooleanExtension);
        registry.add(settingsCommonOptionsExtension);
        registry.add(settingsZoomEnumTypeExtension);
        registry.add(settingsSessionExtension);

        // Registers the DashboardViewModel attachment, which is needed to decode values read
        // through resultDashboardViewModelExtension. Its tag is (1000 << 3) | 2 = 8002, a two-byte
        // varint.
        registry.add(attachmentExtension);
    }
}
