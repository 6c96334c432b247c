/*
 * Turns a PlaceLabel into a CodeEntry and into an AppearanceList. toStatus asks the shared
 * ResultConverter for a RouteAppearance and stores it. It then adds a LocationUpdate when
 * parseFingerprint can read the label's text as a number. toResult runs toStatus and copies that
 * appearance's ids and mapType into a new list. The mapper fields are static and created once in
 * static initializers, each from an empty Default subclass declared in this file.
 */
package com.google.android.libraries.navigation.internal.diagnostics2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.be;
import com.google.android.libraries.navigation.internal.appearance.AppearanceList;
import com.google.android.libraries.navigation.internal.cards.LabelResultType;
import com.google.android.libraries.navigation.internal.appearance.RouteAppearance;
import com.google.android.libraries.navigation.internal.cards.LabelResultTypeEnum;
import com.google.android.libraries.navigation.internal.cards.PlaceLabel;
import com.google.android.libraries.navigation.internal.codes.CodeEntry;
import com.google.android.libraries.navigation.internal.codes.LocationUpdate;
import com.google.android.libraries.navigation.internal.labelcontent.LabelContent;
import com.google.android.libraries.navigation.internal.labels.LabelContentLocationData;
import com.google.android.libraries.navigation.internal.labels.LabelContentTypeData;
import com.google.android.libraries.navigation.internal.cards.LabelDetails;
import com.google.android.libraries.navigation.internal.cards.LabelPlaceType;
import com.google.android.libraries.navigation.internal.cards.LabelProvider;
import com.google.android.libraries.navigation.internal.cards.LabelReason;
import com.google.android.libraries.navigation.internal.cards.PersonalFeatureProvider;
import com.google.android.libraries.navigation.internal.labels2.Visibility;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.numbers.NumberParser;
import com.google.android.libraries.navigation.internal.timestamps.TimestampProto;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.v;

public class ProtoConverter {
    /**
     * Used only to report label text that NumberParser rejects.
     */
    private static final com.google.android.libraries.navigation.internal.zx.b LOG = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/qa/z");
    /**
     * One ResultConverter shared by every toStatus call; its convert produces the RouteAppearance
     * stored in each entry.
     */
    private static final ResultConverter HELPER = new ResultConverter();
    private static final ConverterMaps CONVERTERS = new ConverterMaps();

    static final class ConverterMaps extends LabelConverter {
        /**
         * Both mapper fields are created in the static block below when ConverterMaps is first
         * initialized.
         */
        public static final v<PlaceLabel.LabelContentLocation, LabelContentLocationData> fingerprintConverter;
        public static final v<PlaceLabel.LabelContentType, LabelContentTypeData> statusConverter;

        static {
            fingerprintConverter = new DefaultLabelContentLocationMapper();
            statusConverter = new DefaultLabelContentTypeMapper();
        }
    }

    /**
     * Adds no members, like the other Default classes here; each is instantiated only in this
     * file's static blocks to fill one mapper field.
     */
    private final static class DefaultLabelContentTypeMapper extends LabelContentTypeMapper {
    }

    private final static class DefaultLabelContentLocationMapper extends LabelContentLocationMapper {
    }

    private final static class DefaultPersonalFeatureMapper extends PersonalFeatureMapper {
    }

    private final static class DefaultProviderEnumConverter extends ProviderEnumConverter {
    }

    private final static class DefaultTrumpReasonMapper extends TrumpReasonMapper {
    }

    private final static class DefaultViewportSettingsMapper extends ViewportSettingsMapper {
    }

    private final static class DefaultPlaceSourceMapper extends PlaceSourceMapper {
    }

    private final static class DefaultResultTypeMapper extends ResultTypeMapper {
    }

    static final class ResultConverter extends ReportConverter {
        /**
         * Six mapper fields, each filled once in the static block with its Default subclass.
         */
        public static final v<PlaceLabel.ViewportSettings, LabelDetails> typeConverter;
        public static final v<PlaceLabel.LabelPlaceTypeEnum, LabelPlaceType> levelConverter;
        public static final v<LabelResultTypeEnum, LabelResultType> statusConverters;
        public static final v<PlaceLabel.LabelProviderEnum, LabelProvider> flagConverter;
        public static final v<PlaceLabel.LabelReasonEnum, LabelReason> timeConverter;
        public static final v<PlaceLabel.PersonalFeatureEnum, PersonalFeatureProvider> detailConverter;

        static {
            typeConverter = new DefaultViewportSettingsMapper();
            levelConverter = new DefaultPlaceSourceMapper();
            statusConverters = new DefaultResultTypeMapper();
            flagConverter = new DefaultProviderEnumConverter();
            timeConverter = new DefaultTrumpReasonMapper();
            detailConverter = new DefaultPersonalFeatureMapper();
        }

        @Override
        final void copyExtras(PlaceLabel label, RouteAppearance.Builder builder) {
            LabelContent content = label.content;
            if (content == null) {
                content = LabelContent.DEFAULT_INSTANCE;
            }

            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }

            RouteAppearance appearance = (RouteAppearance)builder.b_4;
            content.getClass();
            appearance.labelStyle = content;
            appearance.bitField0 |= 256;
        }

        @Override
        final void populate(PlaceLabel label, RouteAppearance.Builder builder) {
            // formatVersion is mapped to a LabelState, and any number that forNumber does not
            // recognize falls back to COMPLETE.
            PlaceLabel.LabelState parsed = PlaceLabel.LabelState.forNumber(label.formatVersion);
            PlaceLabel.LabelState state;
            if (parsed == null) {
                state = PlaceLabel.LabelState.COMPLETE;
            } else {
                state = parsed;
            }

            // Only the LabelState at ordinal 1 changes the appearance, writing
            // Visibility.PARTIAL's number into width with bit 2; any other state leaves width as
            // it was.
            if (state.ordinal() == 1) {
                Visibility visibility = Visibility.PARTIAL;
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }

                RouteAppearance appearance = (RouteAppearance)builder.b_4;
                appearance.width = visibility.number;
                appearance.bitField0 |= 2;
            }

        }
    }

    public static AppearanceList toResult(PlaceLabel label) {
        // The entry comes from toStatus, which sets routeAppearance; the null checks below still
        // fall back to the default RouteAppearance.
        CodeEntry entry = toStatus(label);
        AppearanceList.Builder appearances = (AppearanceList.Builder)AppearanceList.DEFAULT_INSTANCE.s();
        RouteAppearance current = entry.routeAppearance;
        RouteAppearance appearance = current;
        if (current == null) {
            appearance = RouteAppearance.DEFAULT_INSTANCE;
        }

        // The appearance ids are added wrapped in be with APPEARANCE_CONVERTER, and the builder
        // returned here is the one finished at the end.
        at.b builder = appearances.addAllAppearances(new be(appearance.appearanceIds, RouteAppearance.APPEARANCE_CONVERTER));
        // The appearance is read again from the same entry, so the mapType below belongs to the
        // appearance whose ids were just copied.
        current = entry.routeAppearance;
        appearance = current;
        if (current == null) {
            appearance = RouteAppearance.DEFAULT_INSTANCE;
        }

        int mapType = appearance.mapType;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }

        AppearanceList result = (AppearanceList)builder.b_4;
        result.bitField0 |= 1;
        // The appearance's mapType is stored as the list's sortOrder, flagged by bit 1.
        result.sortOrder = mapType;
        return (AppearanceList)builder.t();
    }

    public static CodeEntry toStatus(PlaceLabel label) {
        at.b builder = (CodeEntry.Builder)CodeEntry.DEFAULT_INSTANCE.s();
        // HELPER builds the appearance from the whole label; it is stored with bit 2 whether or
        // not a location update follows.
        RouteAppearance appearance = HELPER.convert(label);
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }

        CodeEntry entry = (CodeEntry)builder.b_4;
        // getClass raises NullPointerException if convert returned null, before the field is
        // assigned.
        appearance.getClass();
        entry.routeAppearance = appearance;
        entry.bitField |= 2;
        // The location update is optional: locationUpdate and bit 1 are set only when the label
        // text parsed as a number.
        ah<LocationUpdate> fingerprint = parseFingerprint(label);
        if (fingerprint.a()) {
            LocationUpdate update = fingerprint.b();
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }

            CodeEntry updatedEntry = (CodeEntry)builder.b_4;
            update.getClass();
            updatedEntry.locationUpdate = update;
            updatedEntry.bitField |= 1;
        }

        return (CodeEntry)builder.t();
    }

    /**
     * Bit 1 of label.bitField0 marks the text as present; without it, or when parsing throws, the
     * zt.b.a constant is returned in place of a wrapped update.
     */
    private static ah<LocationUpdate> parseFingerprint(PlaceLabel label) {
        boolean hasText;
        if ((label.bitField0 & 1) != 0) {
            hasText = true;
        } else {
            hasText = false;
        }

        if (!hasText) {
            return (ah<LocationUpdate>) (ah) com.google.android.libraries.navigation.internal.zt.b.a;
        } else {
            long fingerprint;
            try {
                // A NumberFormatException from NumberParser is caught and logged with the raw
                // text, so a bad label yields no update rather than an exception.
                fingerprint = NumberParser.parse(label.text);
            } catch (NumberFormatException e) {
                Logs.log(LOG, "Cannot parse FPrint into a number: %s", label.text);
                return (ah<LocationUpdate>) (ah) com.google.android.libraries.navigation.internal.zt.b.a;
            }

            at.b updateBuilder = (LocationUpdate.Builder)LocationUpdate.DEFAULT_INSTANCE.s();
            // A nonzero number becomes a Timestamp whose value is the number (bit 2) and whose
            // offset is 0 (bit 1); text parsing to 42 gives an update whose point holds value 42
            // and offset 0, with id bit 1 set.
            if (fingerprint != 0L) {
                at.b timestampBuilder = (TimestampProto.Timestamp.TimestampBuilder)TimestampProto.Timestamp.DEFAULT_INSTANCE.s();
                if (timestampBuilder.c_3) {
                    timestampBuilder.p();
                    timestampBuilder.c_3 = false;
                }

                ((TimestampProto.Timestamp)timestampBuilder.b_4).bitField |= 2;
                ((TimestampProto.Timestamp)timestampBuilder.b_4).value = fingerprint;
                if (timestampBuilder.c_3) {
                    timestampBuilder.p();
                    timestampBuilder.c_3 = false;
                }

                ((TimestampProto.Timestamp)timestampBuilder.b_4).bitField |= 1;
                ((TimestampProto.Timestamp)timestampBuilder.b_4).offset = 0L;
                // The timestamp is finished before it is placed in the update's point field.
                TimestampProto.Timestamp timestamp = (TimestampProto.Timestamp)timestampBuilder.t();
                if (updateBuilder.c_3) {
                    updateBuilder.p();
                    updateBuilder.c_3 = false;
                }

                LocationUpdate update = (LocationUpdate)updateBuilder.b_4;
                timestamp.getClass();
                update.point = timestamp;
                update.id |= 1;
            } else {
                // A zero fingerprint is recorded as a flag instead of a timestamp.
                if (updateBuilder.c_3) {
                    updateBuilder.p();
                    updateBuilder.c_3 = false;
                }

                ((LocationUpdate)updateBuilder.b_4).id |= 2;
                ((LocationUpdate)updateBuilder.b_4).enabled = true;
            }

            // Both branches wrap the finished update with ah.b, so any text that parses, zero
            // included, produces an update.
            return ah.b((LocationUpdate)updateBuilder.t());
        }
    }
}
