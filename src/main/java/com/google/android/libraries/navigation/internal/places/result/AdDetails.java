/*
 * Holds one ad's detail proto in a serializable wrapper and, after deserialization, rebuilds the
 * parsed proto, an absolute click URL, ad metadata, a waypoint count and optional extra info. Only
 * adProto and cachedAdInfo are written when the object is serialized; every other field is
 * transient. readObject restores those two fields and then calls parseProto to refill the
 * transient ones. getAdType reads the priority from the parsed proto, and falls back to
 * cachedAdInfo when no proto could be parsed.
 */
package com.google.android.libraries.navigation.internal.places.result;

import com.google.android.libraries.navigation.internal.adextras.ExtraInfo;
import com.google.android.libraries.navigation.internal.cards.AdSource;
import com.google.android.libraries.navigation.internal.cards.AdType;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.diagnostics2.AdMetadata;
import com.google.android.libraries.navigation.internal.navproto.LinkInfo;
import com.google.android.libraries.navigation.internal.protos2.SerializableProto;
import com.google.android.libraries.navigation.internal.routing2.NavigationProtos;
import com.google.android.libraries.navigation.internal.routing2.RouteMessages;
import com.google.android.libraries.navigation.internal.stroke.AdTypeInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class AdDetails implements Serializable {
    /**
     * The serialized form of the ad detail; proto holds the parsed copy, which parseProto rebuilds
     * from this field.
     */
    private SerializableProto<RouteMessages.Detail> adProto;
    private transient RouteMessages.Detail proto;


    /**
     * Not transient, so its value travels with the object; parseProto overwrites it only when the
     * proto has at least one waypoint, so otherwise the deserialized value stays.
     */
    private AdTypeInfo cachedAdInfo;
    private transient String clickUrl;
    private transient AdMetadata metadata;
    /**
     * Set to the waypoint count; a count of zero leaves cachedAdInfo unchanged.
     */
    private transient int itemCount;
    private transient ExtraInfo extraInfo;

    /**
     * If adProto parses to null, this returns before touching any field, so proto, clickUrl,
     * metadata and extraInfo stay null and getAdType then relies on cachedAdInfo alone.
     */
    private final void parseProto() {
        // The parser is fetched from the default instance through GET_PARSER, and the default
        // instance is passed alongside it.
        RouteMessages.Detail proto = SerializableProto.parseNullable(adProto,
                (Parser) RouteMessages.Detail.DEFAULT_INSTANCE.invoke(ProtoMessage.Methods.GET_PARSER, null),
                RouteMessages.Detail.DEFAULT_INSTANCE);
        if (proto == null) {
            return;
        }
        this.proto = proto;
        String name = proto.name;
        String title = proto.title;
        String description = proto.description;
        String address = proto.address;
        String phone = proto.phone;
        // website must be non-null here, because absoluteClickUrl calls startsWith on it.
        this.clickUrl = absoluteClickUrl(proto.website);
        String note = proto.note;
        String summary = proto.summary;
        String category = proto.category;
        String tag = proto.tag;
        boolean enabled = proto.enabled;
        itemCount = proto.waypoints.size();

        // Only read when its presence bit is set.
        ExtraInfo extraInfo = null;
        // When bit 0x8000 is set, extraInfo is never null, because a missing bounds message
        // becomes the default instance; when the bit is clear, extraInfo stays null.
        if ((proto.kind & 0x8000) != 0) {
            extraInfo =
                    proto.bounds == null
                            ? ExtraInfo.DEFAULT_INSTANCE
                            : proto.bounds;
        }
        this.extraInfo = extraInfo;

        if (itemCount > 0) {
            // Only the first waypoint feeds cachedAdInfo, and a missing source is replaced by the
            // default instance so fromSource always receives a non-null value.
            RouteMessages.Waypoint2 waypoint = proto.waypoints.get(0);
            AdSource source = waypoint.source;
            cachedAdInfo =
                    AdTypeInfo.fromSource(
                            source == null ? AdSource.DEFAULT_INSTANCE : source);
            if ((waypoint.bitField & 4) != 0) {
                String label = waypoint.label;
            }
        }

        AdMetadata.Builder metaBuilder = AdMetadata.builder();
        // A missing geometry becomes the default instance, so the bit checks below always run on a
        // non-null object.
        NavigationProtos.PageInfo pageInfo = proto.geometry == null
                ? NavigationProtos.PageInfo.DEFAULT_INSTANCE
                : proto.geometry;
        // Copy whichever URLs the page info carries.
        if ((pageInfo.bitField & 2) != 0) {
            metaBuilder.setCanonicalUrl(pageInfo.canonicalUrl);
        }
        if ((pageInfo.bitField & 1) != 0) {
            // The page's own click URL is stored directly on the builder field; the
            // website-derived clickUrl goes into a separate LinkInfo below.
            metaBuilder.clickUrl = pageInfo.clickUrl;
        }
        if (clickUrl != null) {
            ProtoMessage.Builder linkBuilder =
                    (LinkInfo.Builder) LinkInfo.DEFAULT_INSTANCE.createBuilder();
            // A builder already marked as built is passed through copyOnWrite and has its flag
            // cleared before its instance is written to directly.
            if (linkBuilder.isBuilt) {
                linkBuilder.copyOnWrite();
                linkBuilder.isBuilt = false;
            }
            LinkInfo link = (LinkInfo) linkBuilder.instance;
            // Sets bit 1 next to the url and keeps any bits already present.
            link.bitField = 1 | link.bitField;
            link.url = clickUrl;
            metaBuilder.setLink((LinkInfo) (ProtoMessage) linkBuilder.build());
        }
        // Built last so the metadata includes the link added above.
        this.metadata = metaBuilder.build();
    }

    /**
     * Java serialization calls this private hook. defaultReadObject must run first to restore
     * adProto, and only then can parseProto rebuild the transient fields from it.
     */
    private final void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        ois.defaultReadObject();
        parseProto();
    }

    /** Returns the ad type, or null if it is unknown. */
    public AdType getAdType() {
        // Prefer the type from the detail proto; otherwise fall back to the cached ad info.
        if (proto != null) {
            AdType ret = AdType.forNumber(proto.priority);
            // Once a proto is parsed the result is never null, because an unrecognized priority
            // number maps to SEARCH_AD.
            return ret == null ? AdType.SEARCH_AD : ret;
        }
        // A null result is only possible here, when there is no parsed proto and no cached info.
        return cachedAdInfo != null ? AdType.forNumber(cachedAdInfo.type) : null;
    }

    // Relative "/aclk" click URLs are made absolute.
    private static String absoluteClickUrl(String urlStr) {
        // For example, "/aclk?x=1" gets the fixed https host prefixed to it, while any other
        // value, such as a full URL, is returned unchanged.
        if (urlStr.startsWith("/aclk")) {
            return "https://www.google.com".concat(urlStr);
        }
        return urlStr;
    }
}
