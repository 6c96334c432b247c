/*
 * Represents one place result that wraps a RouteConfig proto in a serializable holder, together
 * with optional ad details. Values read from the proto are fetched through getProto and cached
 * lazily in transient fields: the description, the location and the feature position. The
 * constructor wraps the proto first, because the position and location fallbacks read it through
 * getProto. toString prints the description, which falls back to formatted coordinates. Wheelchair
 * accessibility is read from the proto's detailed category attributes and expressed as
 * WheelchairState codes.
 */
package com.google.android.libraries.navigation.internal.places.result;

import com.google.android.apps.gmm.map.api.model.FeatureId;
import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.camerastate.GeoPoint;
import com.google.android.libraries.navigation.internal.categories.AttributeValue;
import com.google.android.libraries.navigation.internal.categories.BooleanValue;
import com.google.android.libraries.navigation.internal.categories.CategoryAttribute;
import com.google.android.libraries.navigation.internal.categories.CategoryGroup;
import com.google.android.libraries.navigation.internal.categories.CategoryInfo;
import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.codes2.KnownSources;
import com.google.android.libraries.navigation.internal.connectivity.ColorOptions;
import com.google.android.libraries.navigation.internal.connectivity.LabelOptions;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.diagnostics2.AdMetadata;
import com.google.android.libraries.navigation.internal.icons.Icon;
import com.google.android.libraries.navigation.internal.lists.ReadOnlyList;
import com.google.android.libraries.navigation.internal.lists.ReadOnlyListBuilder;
import com.google.android.libraries.navigation.internal.naming.values.NamedValue;
import com.google.android.libraries.navigation.internal.protos2.SerializableProto;
import com.google.android.libraries.navigation.internal.routing2.NavigationProtos;
import com.google.android.libraries.navigation.internal.routing2.RouteMessages;
import com.google.android.libraries.navigation.internal.titles.TitleSuffix;
import com.google.android.libraries.navigation.internal.util.NullChecks;
import com.google.android.libraries.navigation.internal.util.StringChecks;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Placemark implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * The constant is taken from KnownSources.DEFAULT.
     */
    public static final SerializableNumbered DEFAULT_SOURCE = KnownSources.DEFAULT;

    /**
     * Each getter that needs proto data calls getProto, which parses from this holder.
     */
    private SerializableProto<NavigationProtos.RouteConfig> protoHolder;

    private static String formatLatLng(LatLngPoint point) {
        // Locale.US keeps the decimal separator as '.' and the format uses six decimals; for
        // example, latitude 1.5 and longitude -2.25 give "1.500000,-2.250000".
        return String.format(Locale.US, "%.6f,%.6f", Double.valueOf(point.latitude), Double.valueOf(point.longitude));
    }

    private transient String cachedDescription;

    private transient LatLngPoint cachedLocation;
    private transient FeatureId cachedPosition;

    /**
     * Final fields set once in the constructor; a value passed in takes precedence over one
     * derived from the proto.
     */
    private final FeatureId position;
    private final LatLngPoint location;

    private final AdDetails searchAdInfo;

    Placemark(
            NavigationProtos.RouteConfig proto,
            AdDetails searchAdInfo,
            RouteMessages.Container container,
            boolean shouldBuildProperties,
            boolean isTravelMode,
            boolean isDirectionsSelected,
            boolean hasOverviewSelected,
            boolean searchResultsAvailable,
            ReadOnlyList properties,
            boolean showRating,
            boolean showAddress,
            boolean showDescription,
            boolean showDirectionsLabel,
            String title,
            String subtitle,
            SerializableNumbered source,
            String description,
            String rating,
            AdMetadata metadata,
            Icon icon,
            Set tags,
            Placemark isMainStop,
            boolean disableOnClick,
            Long firstArrivalWaypointID,
            List leftStops,
            boolean firstLastDivision,
            boolean uberProtoProduction,
            int windowSize,
            ColorOptions color,
            LabelOptions label,
            NamedValue rootNamedValue,
            FeatureId position,
            LatLngPoint location,
            boolean fromMyMapsPlaceExtension,
            int side,
            boolean showNearestTransitBusStop,
            boolean isMarked,
            boolean eliminateComplexOpeningHours,
            boolean isHot,
            TitleSuffix title_suffix,
            SearchResultBase placement) {
        // Must come first, because getPosition, getLocation and the detailedCategory read below
        // all depend on the wrapped proto. proto itself must be non-null, since its field is read
        // at the end of the constructor.
        this.protoHolder = SerializableProto.wrap(proto);
        this.searchAdInfo = searchAdInfo;
        SerializableProto.of(container);
        ReadOnlyList propertyList =
                (ReadOnlyList) SerializableProto.wrapAll(
                        properties, new ReadOnlyListBuilder());
        SerializableProto.wrap(
                color != null ? color : ColorOptions.DEFAULT_INSTANCE);
        SerializableProto.wrap(
                label != null ? label : LabelOptions.DEFAULT_INSTANCE);
        isSearchAd();
        SerializableProto.of(rootNamedValue);
        // getPosition never returns null, so position is always set; location can remain null when
        // neither the argument nor the proto supplies one.
        this.position = (position == null) ? getPosition() : position;
        this.location = (location == null) ? getLocation() : location;
        CategoryInfo detailedCategory = proto.detailedCategory;
        // A missing detailed category is replaced by the default instance before the scan.
        findWheelchairAccessibility(
                detailedCategory == null ? CategoryInfo.DEFAULT_INSTANCE : detailedCategory);
        SerializableProto.of(title_suffix);
    }

    private final NavigationProtos.RouteConfig getProto() {
        return protoHolder.parse(
                (Parser<NavigationProtos.RouteConfig>)
                        NavigationProtos.RouteConfig.DEFAULT_INSTANCE.invoke(
                                ProtoMessage.Methods.GET_PARSER, null),
                NavigationProtos.RouteConfig.DEFAULT_INSTANCE);
    }

    /**
     * Caches the first non-null result. A null description with no location leaves the cache null,
     * so the proto is read again on the next call; an empty string with no location is cached as
     * is.
     */
    private final String getDescription() {
        if (cachedDescription == null) {
            cachedDescription = getProto().description;
            // Fall back to the coordinates when there is no description.
            LatLngPoint position = getLocation();
            if (StringChecks.isNullOrEmpty(cachedDescription) && position != null) {
                cachedDescription = formatLatLng(position);
            }
        }
        return NullChecks.checkNotNull(cachedDescription);
    }

    private final FeatureId getPosition() {
        // The parse runs only while the cache is empty; a failed parse stores FeatureId.NONE, so
        // the cache is non-null after the first call.
        if (cachedPosition == null && (cachedPosition = FeatureId.parse(getProto().featureId)) == null) {
            cachedPosition = FeatureId.NONE;
        }
        return cachedPosition;
    }

    private final boolean isSearchAd() {
        // With ad details whose proto is parsed, any unrecognized priority also counts as
        // SEARCH_AD, because getAdType maps unknown numbers to it.
        return searchAdInfo != null && searchAdInfo.getAdType() == com.google.android.libraries.navigation.internal.cards.AdType.SEARCH_AD;
    }

    public final LatLngPoint getLocation() {
        // Reads the location only when bit 1 of the proto's bitField is set. Otherwise it returns
        // null and checks again on every call, because nothing is cached.
        if (cachedLocation == null && (getProto().bitField & 1) != 0) {
            GeoPoint location = getProto().location;
            // A missing location message becomes the default instance before conversion.
            cachedLocation = LatLngPoint.fromProto(location == null ? GeoPoint.DEFAULT_INSTANCE : location);
        }
        return cachedLocation;
    }

    @Override
    public String toString() {
        String description = getDescription();
        String hashCode = Integer.toHexString(hashCode());
        // 13 is the length of "Placemark [" (11) plus "]@" (2), so the builder is presized to the
        // exact output length; String.valueOf counts a null as "null".
        return new StringBuilder(
                13 + String.valueOf(description).length() + String.valueOf(hashCode).length())
                .append("Placemark [")
                .append(description)
                .append("]@")
                .append(hashCode)
                .toString();
    }

    /**
     * Holds the same three codes as WheelchairState: 1, 2 and 3.
     */
    public static final class WheelchairStateValues {

        public static final int UNKNOWN = 1;
        private static final int ACCESSIBLE = 2;
        private static final int NOT_ACCESSIBLE = 3;

        private static final int[] VALUES = createValues();

        private static int[] createValues() {
            return new int[]{UNKNOWN, ACCESSIBLE, NOT_ACCESSIBLE};
        }
    }

    /**
     * Returns the first match found while scanning groups named "accessibility" for the
     * wheelchair-entrance attribute id. Each group name and attribute id must be non-null, because
     * equals is called on them. For example, a matching attribute whose value case is 3 and whose
     * boolean is true yields ACCESSIBLE (2); if no such group or attribute exists, the result is
     * UNKNOWN (1).
     */
    private static int findWheelchairAccessibility(
            CategoryInfo detailedCategory) {
        for (CategoryGroup cat : detailedCategory.groups) {
            if (cat.name.equals("accessibility")) {
                for (CategoryAttribute attr : cat.attributes) {
                    if (attr.id.equals("/geo/type/establishment_poi/has_wheelchair_accessible_entrance")) {
                        AttributeValue value = attr.value;
                        if (value == null) {
                            value = AttributeValue.DEFAULT_INSTANCE;
                        }
                        // Value case 3 holds a boolean value.
                        boolean isAccessible = (value.valueCase == 3
                                ? (BooleanValue) value.value
                                : BooleanValue.DEFAULT_INSTANCE)
                                .value;
                        return isAccessible
                                ? Placemark.WheelchairState.ACCESSIBLE
                                : Placemark.WheelchairState.NOT_ACCESSIBLE;
                    }
                }
            }
        }
        return Placemark.WheelchairState.UNKNOWN;
    }

    public static final class WheelchairState {

        public static final int UNKNOWN = 1;
        public static final int ACCESSIBLE = 2;
        public static final int NOT_ACCESSIBLE = 3;

        private static final int[] VALUES = createValues();

        private static int[] createValues() {
            return new int[]{UNKNOWN, ACCESSIBLE, NOT_ACCESSIBLE};
        }
    }
}
