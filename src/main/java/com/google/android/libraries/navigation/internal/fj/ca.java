/*
 * Restyles map feature tiles so that one chosen feature, found by a feature id or by a point, is
 * shown with a spotlight pin and its own icons recoloured. The outer class hands out selector
 * objects (inner a), and each one pairs a tile filter with a styler (inner b). For each matching
 * tile the styler calls the private a(tile, ...) pipeline on the outer class. That pipeline copies
 * the tile, re-anchors it, rebuilds its primary and secondary labels and tints icons through a
 * cache of loaded styles, then notifies the style listener. The map type is shared state:
 * a(mapType) writes it and every styling call reads it, both under the outer instance's lock. A
 * per-selector evaluation state (inner c) carries the current tile, plane and level into the
 * feature evaluator.
 */
package com.google.android.libraries.navigation.internal.fj;

import com.google.android.apps.gmm.map.api.model.b1;
import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.apps.gmm.map.api.model.x;
import com.google.android.apps.gmm.map.api.model.x0;
import com.google.android.libraries.navigation.internal.adm.ar;
import com.google.android.libraries.navigation.internal.adm.bj;
import com.google.android.libraries.navigation.internal.adm.bl;
import com.google.android.libraries.navigation.internal.adm.bm;
import com.google.android.libraries.navigation.internal.adm.bu;
import com.google.android.libraries.navigation.internal.adm.ci;
import com.google.android.libraries.navigation.internal.mapstyle.am;
import com.google.android.libraries.navigation.internal.cards.y;
import com.google.android.libraries.navigation.internal.proto.aq;
import com.google.android.libraries.navigation.internal.stroke.ag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ca implements com.google.android.libraries.navigation.internal.et.bq {
    private static final com.google.android.libraries.navigation.internal.zx.b g = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/fj/ca");
    /**
     * Point model shared by every styled result: static c(tile, origin) reads anchor positions
     * through it, and it is passed into each aq built here.
     */
    public static final x0 a_5 = new b1();
    public static final h1 b_4 = new h1();
    /**
     * Config template built once in the static block; a(featureId, ...) copies it and adds only
     * the feature id.
     */
    private static final ci h;
    /**
     * Fallback result around the default tile message, with plane -1; the styler's no-argument
     * path returns it.
     */
    public static final aq f;
    /**
     * Cache of loaded style entries keyed by request, filled lazily by a(bu); it is never cleared,
     * so it grows with each distinct tint request.
     */
    private final Map<bu, com.google.android.libraries.navigation.internal.et.bc> j = new HashMap<>();
    /**
     * Tile source used for legend lookups (spotlight pin and its label layout), for cache misses,
     * and for the value c.a().a() that is stored in each restyled result.
     */
    public final com.google.android.libraries.navigation.internal.et.br c;
    /**
     * Feature evaluator; inner c queries it per icon for the visibility and tint decisions.
     */
    public final com.google.android.libraries.navigation.internal.go.c d;
    /**
     * Notified with the original tile and its restyled copy each time a tile is restyled.
     */
    private final cg.c k;
    /**
     * When true, area features get their collected icons as the primary label and no pin; see
     * a(tile, ...).
     */
    private final boolean i;
    /**
     * Current map type; it is written under this instance's lock and read under the same lock in
     * inner a, so keep both sides synchronized.
     */
    public am.a e;

    static {
        // Builds the template once: the style gets b = 14 and a legend built with a(10), and that
        // style becomes the config's c field with presence bit 2. Every direct write into a
        // builder's b_4 message here and below follows a c_3 check and a p() call; keep that
        // pairing when adding writes.
        com.google.android.libraries.navigation.internal.aeq.at.b configBuilder = (ci.a) ci.k.s();
        com.google.android.libraries.navigation.internal.aeq.at.b styleBuilder = (com.google.android.libraries.navigation.internal.adm.at.a) com.google.android.libraries.navigation.internal.adm.at.f.s();
        if (styleBuilder.c_3) {
            styleBuilder.p();
            styleBuilder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.adm.at sizedStyle = (com.google.android.libraries.navigation.internal.adm.at) styleBuilder.b_4;
        sizedStyle.a |= 1;
        sizedStyle.b = 14;
        com.google.android.libraries.navigation.internal.aeq.at.b legendBuilder = ((com.google.android.libraries.navigation.internal.adm.n_2.a) com.google.android.libraries.navigation.internal.adm.n_2.b.s())
                .a(10);
        if (styleBuilder.c_3) {
            styleBuilder.p();
            styleBuilder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.adm.at legendedStyle = (com.google.android.libraries.navigation.internal.adm.at) styleBuilder.b_4;
        com.google.android.libraries.navigation.internal.adm.n_2 legend = (com.google.android.libraries.navigation.internal.adm.n_2) (com.google.android.libraries.navigation.internal.aeq.at) legendBuilder.t();
        legend.getClass();
        legendedStyle.d = legend;
        legendedStyle.a |= 4;
        if (configBuilder.c_3) {
            configBuilder.p();
            configBuilder.c_3 = false;
        }
        ci config = (ci) configBuilder.b_4;
        com.google.android.libraries.navigation.internal.adm.at builtStyle = (com.google.android.libraries.navigation.internal.adm.at) (com.google.android.libraries.navigation.internal.aeq.at) styleBuilder.t();
        builtStyle.getClass();
        config.c = builtStyle;
        config.a |= 2;
        h = (ci) (com.google.android.libraries.navigation.internal.aeq.at) configBuilder.t();
        // Default tile message with plane -1, used whenever there is nothing to restyle.
        f = new aq(com.google.android.libraries.navigation.internal.adm.bb.t, -1, a_5, true);
    }

    public ca(com.google.android.libraries.navigation.internal.et.br tileSource,
            com.google.android.libraries.navigation.internal.go.c featureEvaluator, cg.c styleListener, boolean spotlightEnabled,
            boolean darkMode) {
        new HashMap<>();
        c = tileSource;
        d = featureEvaluator;
        this.k = styleListener;
        this.i = spotlightEnabled;
        // Starting map type only; a(mapType) can replace it at any time.
        e = darkMode ? am.a.ROADMAP_DARK : am.a.ROADMAP;
    }

    // Copies the tile and sets its anchor to the given position.
    private static com.google.android.libraries.navigation.internal.adm.bb.b b(com.google.android.libraries.navigation.internal.adm.bb tile,
            h1 origin) {
        // Works on a builder copy, so the caller's tile is not modified; the returned builder
        // carries the anchor, limit and mode changes.
        com.google.android.libraries.navigation.internal.aeq.at.b messageBuilder = (com.google.android.libraries.navigation.internal.aeq.at.b) tile.a(com.google.android.libraries.navigation.internal.aeq.at.g_2.e,
                null);
        messageBuilder.a(tile);
        com.google.android.libraries.navigation.internal.adm.bb.b tileBuilder = (com.google.android.libraries.navigation.internal.adm.bb.b) messageBuilder;
        com.google.android.libraries.navigation.internal.aeq.at.b anchorBuilder = (com.google.android.libraries.navigation.internal.adm.a.b) com.google.android.libraries.navigation.internal.adm.a.f.s();
        // The anchor position is derived from origin, so every restyled tile is pinned at the
        // selector's point and not at its own stored anchor.
        com.google.android.libraries.navigation.internal.adm.b position = com.google.android.libraries.navigation.internal.ev.o_2.a(origin);
        if (anchorBuilder.c_3) {
            anchorBuilder.p();
            anchorBuilder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.adm.a anchor = (com.google.android.libraries.navigation.internal.adm.a) anchorBuilder.b_4;
        position.getClass();
        anchor.b = position;
        int flags = anchor.a_6;
        int mode = 1;
        anchor.a_6 = flags | 1;
        if (tileBuilder.c_3) {
            tileBuilder.p();
            tileBuilder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.adm.bb tileWithAnchor = (com.google.android.libraries.navigation.internal.adm.bb) tileBuilder.b_4;
        com.google.android.libraries.navigation.internal.adm.a builtAnchor = (com.google.android.libraries.navigation.internal.adm.a) (com.google.android.libraries.navigation.internal.aeq.at) anchorBuilder.t();
        builtAnchor.getClass();
        tileWithAnchor.d_4 = builtAnchor;
        tileWithAnchor.a_6 |= 4;
        if (tileBuilder.c_3) {
            tileBuilder.p();
            tileBuilder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.adm.bb tileWithLimit = (com.google.android.libraries.navigation.internal.adm.bb) tileBuilder.b_4;
        // Sets field s to 200000 and marks it present with bit 0x8000, whatever the input tile
        // held.
        tileWithLimit.a_6 |= 0x8000;
        tileWithLimit.s = 200000;
        // Area features keep their own g value. Other features get mode 17 when both k_2.g and
        // k_2.y hold, and mode 1 otherwise. Example: a point feature with g true and y false gets
        // mode 1. This matches b(tile), which returns false exactly for the mode-17 case and for
        // areas.
        if (!c(tile)) {
            if (com.google.android.libraries.navigation.internal.ev.k_2.g(tile)
                    && com.google.android.libraries.navigation.internal.ev.k_2.y(tile)) {
                mode = 17;
            }
            if (tileBuilder.c_3) {
                tileBuilder.p();
                tileBuilder.c_3 = false;
            }
            com.google.android.libraries.navigation.internal.adm.bb tileWithMode = (com.google.android.libraries.navigation.internal.adm.bb) tileBuilder.b_4;
            tileWithMode.a_6 |= 0x20;
            tileWithMode.g = mode;
        }
        return tileBuilder;
    }

    // Whether the feature's geometry is an area.
    private static boolean c(com.google.android.libraries.navigation.internal.adm.bb tile) {
        // Reads the aa.A extension; if it is absent, the extension's default is used, a null
        // geometry falls back to y.e, and an unrecognised type counts as POINT, so a missing
        // geometry yields false.
        com.google.android.libraries.navigation.internal.aeq.at.h_2 extension = com.google.android.libraries.navigation.internal.aeq.at.a(com.google.android.libraries.navigation.internal.adm.aa.A);
        tile.a(extension);
        Object rawValue = tile.z.b(extension.d);
        y geometry = ((com.google.android.libraries.navigation.internal.adr.e_2) (rawValue == null ? extension.b : extension.a(rawValue))).b;
        y.b geometryType = y.b.a((geometry == null ? y.e : geometry).d);
        return (geometryType == null ? y.b.POINT : geometryType).equals(y.b.AREA);
    }

    /**
     * Tint transform chosen when altTint is set. It copies the style, overwrites b_4 with a fixed
     * constant and sets presence bit 1, leaving the input message unchanged.
     */
    private static com.google.android.libraries.navigation.internal.adm.bf d(com.google.android.libraries.navigation.internal.adm.bf style) {
        com.google.android.libraries.navigation.internal.aeq.at.b messageBuilder = (com.google.android.libraries.navigation.internal.aeq.at.b) style.a(com.google.android.libraries.navigation.internal.aeq.at.g_2.e,
                null);
        messageBuilder.a(style);
        com.google.android.libraries.navigation.internal.aeq.at.b styleBuilder = (com.google.android.libraries.navigation.internal.adm.bf.a) messageBuilder;
        if (styleBuilder.c_3) {
            styleBuilder.p();
            styleBuilder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.adm.bf styleProto = (com.google.android.libraries.navigation.internal.adm.bf) styleBuilder.b_4;
        styleProto.a_6 |= 1;
        styleProto.b_4 = -1945278;
        return (com.google.android.libraries.navigation.internal.adm.bf) (com.google.android.libraries.navigation.internal.aeq.at) styleBuilder.t();
    }

    /**
     * Changes the map type used by later styling calls; tiles already styled are not revisited.
     */
    @Override
    public void a(am.a mapType) {
        synchronized (this) {
            e = mapType;
            return;
        }
    }

    /**
     * Memoizes c.a(request): the first request for a key loads and stores the entry, and later
     * calls return that same entry. A null result from the source is stored too, but it is
     * reloaded on the next lookup because get then returns null.
     */
    private final com.google.android.libraries.navigation.internal.et.bc a(bu request) {
        com.google.android.libraries.navigation.internal.et.bc entry = j.get(request);
        if (entry == null) {
            entry = c.a(request);
            j.put(request, entry);
        }
        return entry;
    }

    /**
     * Core restyling step. Icons from both labels are gathered and tinted into one label, and the
     * tile is copied and re-anchored at origin. The pin and the gathered label are placed by the
     * area-spotlight rule, render options are set, the pin label layout is applied, and the
     * listener is told about the result.
     */
    private final aq a(com.google.android.libraries.navigation.internal.adm.bb tile, boolean tintIcons, boolean altTint, h1 origin, c state) {
        boolean areaSpotlight;
        // Area spotlight requires both the constructor flag and an area geometry; a point feature
        // with the flag on still gets the pin.
        if (i && c(tile)) {
            areaSpotlight = true;
        } else {
            areaSpotlight = false;
        }
        // Default primary label: the spotlight pin icon, centre-justified. In area-spotlight mode
        // it starts empty and is replaced below by the gathered icons.
        com.google.android.libraries.navigation.internal.adm.ay primaryLabels = areaSpotlight
                ? com.google.android.libraries.navigation.internal.adm.ay.f
                : a(a(), com.google.android.libraries.navigation.internal.adm.ay.a.CENTER_JUSTIFY);
        ArrayList<com.google.android.libraries.navigation.internal.adm.ax> icons = new ArrayList<>();
        com.google.android.libraries.navigation.internal.adm.ay primary = tile.b;
        // Only the primary label is passed with first = true, so only its first icon can be
        // dropped by the evaluator's hide decision.
        a(primary == null ? com.google.android.libraries.navigation.internal.adm.ay.f : primary, tintIcons, altTint, true, state, icons);
        com.google.android.libraries.navigation.internal.adm.ay secondary = tile.c_3;
        a(secondary == null ? com.google.android.libraries.navigation.internal.adm.ay.f : secondary, tintIcons, altTint, false, state, icons);
        com.google.android.libraries.navigation.internal.adm.ay secondaryForCheck = tile.c_3;
        com.google.android.libraries.navigation.internal.adm.ay.a justification;
        // Justification follows the secondary label when it has icons, otherwise the primary; an
        // unknown value falls back to CENTER_JUSTIFY. Example: secondary empty and primary
        // right-justified gives a right-justified gathered label.
        if ((secondaryForCheck == null ? com.google.android.libraries.navigation.internal.adm.ay.f : secondaryForCheck).b.size() == 0) {
            com.google.android.libraries.navigation.internal.adm.ay primaryForJustification = tile.b;
            justification = com.google.android.libraries.navigation.internal.adm.ay.a.a((primaryForJustification == null
                    ? com.google.android.libraries.navigation.internal.adm.ay.f : primaryForJustification).e);
            if (justification == null) {
                justification = com.google.android.libraries.navigation.internal.adm.ay.a.CENTER_JUSTIFY;
            }
        } else {
            com.google.android.libraries.navigation.internal.adm.ay secondaryForJustification = tile.c_3;
            justification = com.google.android.libraries.navigation.internal.adm.ay.a.a((secondaryForJustification == null
                    ? com.google.android.libraries.navigation.internal.adm.ay.f : secondaryForJustification).e);
            if (justification == null) {
                justification = com.google.android.libraries.navigation.internal.adm.ay.a.CENTER_JUSTIFY;
            }
        }
        com.google.android.libraries.navigation.internal.aeq.at.b labelBuilder = ((com.google.android.libraries.navigation.internal.adm.ay.b) com.google.android.libraries.navigation.internal.adm.ay.f.s())
                .a(icons);
        if (labelBuilder.c_3) {
            labelBuilder.p();
            labelBuilder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.adm.ay label = (com.google.android.libraries.navigation.internal.adm.ay) labelBuilder.b_4;
        label.e = justification.d;
        label.a_6 |= 4;
        com.google.android.libraries.navigation.internal.adm.ay collectedLabels = (com.google.android.libraries.navigation.internal.adm.ay) (com.google.android.libraries.navigation.internal.aeq.at) labelBuilder.t();
        // Built after the labels are gathered; b(tile, origin) re-anchors the copy and sets the
        // limit and mode before labels are written.
        com.google.android.libraries.navigation.internal.adm.bb.b tileBuilder = b(tile, origin);
        // Swap for area spotlight: the gathered icons become the primary label and the secondary
        // is emptied. Otherwise the primary is the pin and the secondary holds the gathered icons.
        if (areaSpotlight) {
            primaryLabels = collectedLabels;
        }
        if (tileBuilder.c_3) {
            tileBuilder.p();
            tileBuilder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.adm.bb tileWithPrimary = (com.google.android.libraries.navigation.internal.adm.bb) tileBuilder.b_4;
        primaryLabels.getClass();
        tileWithPrimary.b = primaryLabels;
        tileWithPrimary.a_6 |= 1;
        if (areaSpotlight) {
            collectedLabels = com.google.android.libraries.navigation.internal.adm.ay.f;
        }
        if (tileBuilder.c_3) {
            tileBuilder.p();
            tileBuilder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.adm.bb tileWithSecondary = (com.google.android.libraries.navigation.internal.adm.bb) tileBuilder.b_4;
        collectedLabels.getClass();
        tileWithSecondary.c_3 = collectedLabels;
        tileWithSecondary.a_6 |= 2;
        // Copies the existing et.bb options extension from the builder, flips only its j flag (bit
        // 0x80000) and writes it back, so other option fields carry over.
        com.google.android.libraries.navigation.internal.aeq.at.h_2 extension = com.google.android.libraries.navigation.internal.et.bb.a_5;
        com.google.android.libraries.navigation.internal.aeq.at options = (com.google.android.libraries.navigation.internal.et.bb.e_2) tileBuilder.b(extension);
        com.google.android.libraries.navigation.internal.aeq.at.b optionsMessageBuilder = (com.google.android.libraries.navigation.internal.aeq.at.b) options.a(com.google.android.libraries.navigation.internal.aeq.at.g_2.e,
                null);
        optionsMessageBuilder.a(options);
        com.google.android.libraries.navigation.internal.aeq.at.b optionsBuilder = (com.google.android.libraries.navigation.internal.et.bb.e_2.a) optionsMessageBuilder;
        boolean notAreaSpotlight = !areaSpotlight;
        if (optionsBuilder.c_3) {
            optionsBuilder.p();
            optionsBuilder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.et.bb.e_2 optionsProto = (com.google.android.libraries.navigation.internal.et.bb.e_2) optionsBuilder.b_4;
        optionsProto.a |= 0x80000;
        optionsProto.j = notAreaSpotlight;
        tileBuilder.a(extension,
                (com.google.android.libraries.navigation.internal.et.bb.e_2) (com.google.android.libraries.navigation.internal.aeq.at) optionsBuilder.t());
        // Only the pin mode applies the pin label layout, and only when the tile source returns
        // one; after applying it, fields l and k are reset to -1 and their presence bits (0x1000,
        // 0x800) cleared.
        if (!areaSpotlight) {
            bj layout = c.a(bm.LEGEND_STYLE_SPOTLIGHT_PIN_LABEL_LAYOUT).b();
            if (layout != null) {
                com.google.android.libraries.navigation.internal.aeq.at.b layoutBuilder = (com.google.android.libraries.navigation.internal.adm.bb.b) tileBuilder.a(bl.b,
                        layout);
                if (layoutBuilder.c_3) {
                    layoutBuilder.p();
                    layoutBuilder.c_3 = false;
                }
                com.google.android.libraries.navigation.internal.adm.bb clearedL = (com.google.android.libraries.navigation.internal.adm.bb) layoutBuilder.b_4;
                clearedL.a_6 &= ~0x1000;
                clearedL.l = -1L;
                if (layoutBuilder.c_3) {
                    layoutBuilder.p();
                    layoutBuilder.c_3 = false;
                }
                com.google.android.libraries.navigation.internal.adm.bb clearedK = (com.google.android.libraries.navigation.internal.adm.bb) layoutBuilder.b_4;
                clearedK.a_6 &= ~0x800;
                clearedK.k = -1;
            }
        }
        com.google.android.libraries.navigation.internal.adm.bb styledTile = (com.google.android.libraries.navigation.internal.adm.bb) (com.google.android.libraries.navigation.internal.aeq.at) tileBuilder.t();
        // The listener sees the untouched input tile and the restyled copy.
        k.a(tile, styledTile);
        // The last argument is b(tile), computed from the input tile, which is false for areas and
        // for the mode-17 case.
        return new aq(styledTile, c.a().a(), ca.a_5, b(tile));
    }

    /**
     * Default tint transform (altTint false). It copies the style, sets b_4 to a fixed constant
     * with presence bit 1 and returns a new message.
     */
    private static com.google.android.libraries.navigation.internal.adm.bf c(com.google.android.libraries.navigation.internal.adm.bf style) {
        com.google.android.libraries.navigation.internal.aeq.at.b messageBuilder = (com.google.android.libraries.navigation.internal.aeq.at.b) style.a(com.google.android.libraries.navigation.internal.aeq.at.g_2.e,
                null);
        messageBuilder.a(style);
        com.google.android.libraries.navigation.internal.aeq.at.b styleBuilder = (com.google.android.libraries.navigation.internal.adm.bf.a) messageBuilder;
        if (styleBuilder.c_3) {
            styleBuilder.p();
            styleBuilder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.adm.bf styleProto = (com.google.android.libraries.navigation.internal.adm.bf) styleBuilder.b_4;
        styleProto.a_6 |= 1;
        styleProto.b_4 = -4251373;
        return (com.google.android.libraries.navigation.internal.adm.bf) (com.google.android.libraries.navigation.internal.aeq.at) styleBuilder.t();
    }

    /**
     * Writes the tile's anchor position into origin through the shared point model. n0() is always
     * called on origin first, so a tile without an anchor (bit 4 clear) or a failed read leaves
     * origin in whatever state n0 produced.
     */
    static void c(com.google.android.libraries.navigation.internal.adm.bb tile, h1 origin) {
        origin.n0();
        try {
            if (((tile.a_6 & 4) != 0 ? 1 : 0) != 0) {
                x0 pointModel = ca.a_5;
                com.google.android.libraries.navigation.internal.adm.a anchor;
                if (tile.d_4 == null) {
                    anchor = com.google.android.libraries.navigation.internal.adm.a.f;
                } else {
                    anchor = tile.d_4;
                }
                // A missing anchor or a missing position falls back to the default messages, so
                // this reads the default's b_4 and not a null.
                pointModel.e((anchor.b == null ? com.google.android.libraries.navigation.internal.adm.b.e : anchor.b).b_4, origin);
            }
        } catch (IOException ignored) {}
    }

    /**
     * Paired with the mode rule in b(tile, origin): false for areas and for features where both
     * k_2.g and k_2.y hold, true otherwise.
     */
    private static boolean b(com.google.android.libraries.navigation.internal.adm.bb tile) {
        if (c(tile)) {
            return false;
        }
        return !com.google.android.libraries.navigation.internal.ev.k_2.g(tile)
                || !com.google.android.libraries.navigation.internal.ev.k_2.y(tile);
    }

    /**
     * Null-safe: a null tile counts as not highlighted.
     */
    static boolean a(com.google.android.libraries.navigation.internal.adm.bb tile) {
        return tile != null && com.google.android.libraries.navigation.internal.ev.k_2.a(tile, x.SPOTLIGHT_HIGHLIGHTING);
    }

    // Collects the label's icons into the list, tinting or dropping them as the state decides.
    private final void a(com.google.android.libraries.navigation.internal.adm.ay labels, boolean tintIcons, boolean altTint, boolean first,
            c state, List<com.google.android.libraries.navigation.internal.adm.ax> out) {
        // Icons are added in input order, and each icon yields at most one output entry.
        for (com.google.android.libraries.navigation.internal.adm.ax icon : labels.b) {
            // Icons the evaluator does not hide and that have a non-empty b list are eligible for
            // tinting.
            if (state.a(icon)) {
                // Tinting is skipped when the evaluator's g() is true for the icon or tinting is
                // off (satellite map); the icon is then added as is.
                if (!state.c(icon) && tintIcons) {
                    // The evaluator's style for this icon is transformed by c(...) or d(...) and
                    // looked up in the cache, so icons whose resulting request is the same map to
                    // one cached entry.
                    com.google.android.libraries.navigation.internal.et.bc tinted = a(state.d(icon),
                            altTint ? (style -> d(style)) : style -> c(style));
                    com.google.android.libraries.navigation.internal.aeq.at.b messageBuilder = (com.google.android.libraries.navigation.internal.aeq.at.b) icon.a(com.google.android.libraries.navigation.internal.aeq.at.g_2.e,
                            null);
                    messageBuilder.a(icon);
                    com.google.android.libraries.navigation.internal.adm.ax.a iconBuilder = (com.google.android.libraries.navigation.internal.adm.ax.a) messageBuilder;
                    if (iconBuilder.c_3) {
                        iconBuilder.p();
                        iconBuilder.c_3 = false;
                    }
                    com.google.android.libraries.navigation.internal.adm.ax clearedD = (com.google.android.libraries.navigation.internal.adm.ax) iconBuilder.b_4;
                    // Clears fields d (to -1L) and e (to 0) and their presence bits 4 and 8 on the
                    // copy, then passes bl.d to the builder's a(...).
                    clearedD.a &= ~4;
                    clearedD.d = -1L;
                    if (iconBuilder.c_3) {
                        iconBuilder.p();
                        iconBuilder.c_3 = false;
                    }
                    com.google.android.libraries.navigation.internal.adm.ax clearedE = (com.google.android.libraries.navigation.internal.adm.ax) iconBuilder.b_4;
                    clearedE.a &= ~8;
                    clearedE.e = 0;
                    com.google.android.libraries.navigation.internal.aeq.at.b strippedBuilder = (com.google.android.libraries.navigation.internal.adm.ax.a) iconBuilder.a(bl.d);
                    int tintedId = tinted.a();
                    if (strippedBuilder.c_3) {
                        strippedBuilder.p();
                        strippedBuilder.c_3 = false;
                    }
                    com.google.android.libraries.navigation.internal.adm.ax tintedIcon = (com.google.android.libraries.navigation.internal.adm.ax) strippedBuilder.b_4;
                    tintedIcon.a |= 2;
                    // The copy's c field gets the cached entry's a() value with presence bit 2.
                    tintedIcon.c = tintedId;
                    out.add((com.google.android.libraries.navigation.internal.adm.ax) (com.google.android.libraries.navigation.internal.aeq.at) strippedBuilder.t());
                } else {
                    out.add(icon);
                }
            } else if (!state.b(icon) || !first) {
                out.add(icon);
            }
            // After the first iteration, every later icon of this label is treated as not first.
            first = false;
        }
    }

    /**
     * Spotlight pin icon from the tile source's legend; each call builds a new message.
     */
    private final com.google.android.libraries.navigation.internal.adm.ax a() {
        return (com.google.android.libraries.navigation.internal.adm.ax) (com.google.android.libraries.navigation.internal.aeq.at) c.a(bm.LEGEND_STYLE_SPOTLIGHT_PIN)
                .c().t();
    }

    /**
     * Wraps one icon in a label with the given justification (presence bit 4).
     */
    private static com.google.android.libraries.navigation.internal.adm.ay a(com.google.android.libraries.navigation.internal.adm.ax icon,
            com.google.android.libraries.navigation.internal.adm.ay.a justification) {
        com.google.android.libraries.navigation.internal.aeq.at.b labelBuilder = ((com.google.android.libraries.navigation.internal.adm.ay.b) com.google.android.libraries.navigation.internal.adm.ay.f.s())
                .a(icon);
        if (labelBuilder.c_3) {
            labelBuilder.p();
            labelBuilder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.adm.ay label = (com.google.android.libraries.navigation.internal.adm.ay) labelBuilder.b_4;
        label.e = justification.d;
        label.a_6 |= 4;
        return (com.google.android.libraries.navigation.internal.adm.ay) (com.google.android.libraries.navigation.internal.aeq.at) labelBuilder.t();
    }

    /**
     * Builds a request whose spec has b = 0 and d = the transformed style, and resolves it through
     * the request cache, so equal requests share an entry.
     */
    private final com.google.android.libraries.navigation.internal.et.bc a(com.google.android.libraries.navigation.internal.adm.bf baseStyle,
            com.google.android.libraries.navigation.internal.zt.v<com.google.android.libraries.navigation.internal.adm.bf, com.google.android.libraries.navigation.internal.adm.bf> transform) {
        com.google.android.libraries.navigation.internal.adm.bf style = transform.a(baseStyle);
        bu.a requestBuilder = (bu.a) bu.f.s();
        ar.a specBuilder = (ar.a) ar.h.s();
        if (specBuilder.c_3) {
            specBuilder.p();
            specBuilder.c_3 = false;
        }
        ar spec = (ar) specBuilder.b_4;
        spec.a |= 1;
        spec.b = 0;
        if (specBuilder.c_3) {
            specBuilder.p();
            specBuilder.c_3 = false;
        }
        ar specWithStyle = (ar) specBuilder.b_4;
        style.getClass();
        specWithStyle.d = style;
        specWithStyle.a |= 4;
        return a((bu) (com.google.android.libraries.navigation.internal.aeq.at) requestBuilder.a(specBuilder).t());
    }

    /**
     * Selector for one feature id. Tiles are matched by the cb filter, and the pin is placed at
     * the given latitude and longitude. The config is a copy of the template with the id in field
     * b (presence bit 1), passed through fj.b.a before use.
     */
    public final com.google.android.libraries.navigation.internal.et.ap a(long featureId, double latitude, double longitude) {
        cb filter = new cb(featureId);
        com.google.android.libraries.navigation.internal.aeq.at template = h;
        com.google.android.libraries.navigation.internal.aeq.at.b messageBuilder = (com.google.android.libraries.navigation.internal.aeq.at.b) template.a(com.google.android.libraries.navigation.internal.aeq.at.g_2.e,
                null);
        messageBuilder.a(template);
        com.google.android.libraries.navigation.internal.aeq.at.b configBuilder = (ci.a) messageBuilder;
        com.google.android.libraries.navigation.internal.aeq.at.b idBuilder = (com.google.android.libraries.navigation.internal.adm.cl.a) com.google.android.libraries.navigation.internal.adm.cl.d.s();
        if (idBuilder.c_3) {
            idBuilder.p();
            idBuilder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.adm.cl idProto = (com.google.android.libraries.navigation.internal.adm.cl) idBuilder.b_4;
        idProto.a |= 1;
        idProto.b = featureId;
        if (configBuilder.c_3) {
            configBuilder.p();
            configBuilder.c_3 = false;
        }
        ci configProto = (ci) configBuilder.b_4;
        com.google.android.libraries.navigation.internal.adm.cl id = (com.google.android.libraries.navigation.internal.adm.cl) (com.google.android.libraries.navigation.internal.aeq.at) idBuilder.t();
        id.getClass();
        configProto.b = id;
        configProto.a |= 1;
        ci config = com.google.android.libraries.navigation.internal.fj.b.a((ci) (com.google.android.libraries.navigation.internal.aeq.at) configBuilder.t());
        return new a(filter, new b(h1.h(latitude, longitude), null), config);
    }

    /**
     * Selector for a point. It uses the cd filter and carries no config, so its a() returns null.
     */
    public final com.google.android.libraries.navigation.internal.et.ap a(h1 point) {
        cd filter = new cd(point);
        return new a(filter, new b(point, null));
    }

    /**
     * One selection: it pairs a tile filter with a styler and an optional config. It owns a single
     * evaluation state that each styling call overwrites.
     */
    final class a implements com.google.android.libraries.navigation.internal.et.ap {
        /**
         * Reused on every call and not copied, so after a call it describes only the most recent
         * tile, plane and level.
         */
        private final c c = new c(-1, 0);
        private final com.google.android.libraries.navigation.internal.zt.am<com.google.android.libraries.navigation.internal.adm.bb> a;
        private final b b;
        private final ci d;

        a(com.google.android.libraries.navigation.internal.zt.am<com.google.android.libraries.navigation.internal.adm.bb> source,
                b styler) {
            this(source, styler, null);
        }

        @Override
        public final ci a() {
            return d;
        }

        @Override
        public final aq b() {
            return b.a();
        }

        a(com.google.android.libraries.navigation.internal.zt.am<com.google.android.libraries.navigation.internal.adm.bb> source,
                b styler, ci config) {
            a = source;
            b = styler;
            d = config;
        }

        @Override
        public final boolean a(com.google.android.libraries.navigation.internal.adm.bb tile) {
            return a.a(tile);
        }

        @Override
        public final aq a(com.google.android.libraries.navigation.internal.adm.bb originTile, int plane, float level) {
            c.a(originTile, plane, (int) Math.floor(level));
            am.a mapType;
            // Reads the outer map type under the outer lock, the same lock a(mapType) writes
            // under, so a concurrent change is seen either wholly before or wholly after this
            // call.
            synchronized (ca.this) {
                mapType = ca.this.e;
            }
            return b.a(originTile, c, mapType);
        }
    }

    /**
     * Per-selector styler holding the pin position used as the anchor origin for every tile it
     * restyles.
     */
    private final class b {
        private final h1 a_5;
        private final com.google.android.libraries.navigation.internal.adm.ax b;

        public b(h1 origin, com.google.android.libraries.navigation.internal.adm.ax icon) {
            this.a_5 = origin;
            b = null;
        }

        /**
         * A tile is restyled only if it has an anchor (bit 4) and is not already
         * spotlight-highlighted; any other tile passes through unchanged with the state's plane.
         */
        public final aq a(com.google.android.libraries.navigation.internal.adm.bb tile, c state, am.a mapType) {
            // Satellite maps keep original icon colours; every other map type tints.
            boolean tintIcons = mapType != am.a.ROADMAP_SATELLITE;
            // The choice between the two tint transforms comes from the map type's stroke settings
            // (field E).
            boolean altTint = ag.a(mapType).E;
            if (((tile.a_6 & 4) != 0 ? 1 : 0) != 0 && !ca.a(tile)) {
                return ca.this.a(tile, tintIcons, altTint, a_5, state);
            }
            return new aq(tile, state.a, null, true);
        }

        public final aq a() {
            if (b != null) {
                com.google.android.libraries.navigation.internal.adm.bb.b tileBuilder = (com.google.android.libraries.navigation.internal.adm.bb.b) com.google.android.libraries.navigation.internal.adm.bb.t.s();
                com.google.android.libraries.navigation.internal.aeq.at.b anchorBuilder = (com.google.android.libraries.navigation.internal.adm.a.b) com.google.android.libraries.navigation.internal.adm.a.f.s();
                com.google.android.libraries.navigation.internal.adm.b position = com.google.android.libraries.navigation.internal.ev.o_2.a(this.a_5);
                if (anchorBuilder.c_3) {
                    anchorBuilder.p();
                    anchorBuilder.c_3 = false;
                }
                com.google.android.libraries.navigation.internal.adm.a anchor = (com.google.android.libraries.navigation.internal.adm.a) anchorBuilder.b_4;
                position.getClass();
                anchor.b = position;
                anchor.a_6 |= 1;
                if (tileBuilder.c_3) {
                    tileBuilder.p();
                    tileBuilder.c_3 = false;
                }
                com.google.android.libraries.navigation.internal.adm.bb tileWithAnchor = (com.google.android.libraries.navigation.internal.adm.bb) tileBuilder.b_4;
                com.google.android.libraries.navigation.internal.adm.a builtAnchor = (com.google.android.libraries.navigation.internal.adm.a) (com.google.android.libraries.navigation.internal.aeq.at) anchorBuilder.t();
                builtAnchor.getClass();
                tileWithAnchor.d_4 = builtAnchor;
                tileWithAnchor.a_6 |= 4;
                if (tileBuilder.c_3) {
                    tileBuilder.p();
                    tileBuilder.c_3 = false;
                }
                com.google.android.libraries.navigation.internal.adm.bb tileWithMode = (com.google.android.libraries.navigation.internal.adm.bb) tileBuilder.b_4;
                tileWithMode.a_6 |= 0x20;
                tileWithMode.g = 1;
                com.google.android.libraries.navigation.internal.aeq.at.b labelBuilder = ((com.google.android.libraries.navigation.internal.adm.ay.b) com.google.android.libraries.navigation.internal.adm.ay.f.s())
                        .a(b);
                com.google.android.libraries.navigation.internal.adm.ay.a justification = com.google.android.libraries.navigation.internal.adm.ay.a.CENTER_JUSTIFY;
                if (labelBuilder.c_3) {
                    labelBuilder.p();
                    labelBuilder.c_3 = false;
                }
                com.google.android.libraries.navigation.internal.adm.ay labelProto = (com.google.android.libraries.navigation.internal.adm.ay) labelBuilder.b_4;
                labelProto.e = justification.d;
                labelProto.a_6 |= 4;
                if (tileBuilder.c_3) {
                    tileBuilder.p();
                    tileBuilder.c_3 = false;
                }
                com.google.android.libraries.navigation.internal.adm.bb tileWithLabel = (com.google.android.libraries.navigation.internal.adm.bb) tileBuilder.b_4;
                com.google.android.libraries.navigation.internal.adm.ay label = (com.google.android.libraries.navigation.internal.adm.ay) (com.google.android.libraries.navigation.internal.aeq.at) labelBuilder.t();
                label.getClass();
                tileWithLabel.b = label;
                tileWithLabel.a_6 |= 1;
                com.google.android.libraries.navigation.internal.adm.bb.b decoratedBuilder = com.google.android.libraries.navigation.internal.ev.k_2.b(tileBuilder);
                com.google.android.libraries.navigation.internal.aeq.at.h_2 extension = com.google.android.libraries.navigation.internal.et.bb.a_5;
                com.google.android.libraries.navigation.internal.aeq.at.b optionsBuilder = (com.google.android.libraries.navigation.internal.et.bb.e_2.a) com.google.android.libraries.navigation.internal.et.bb.e_2.o.s();
                if (optionsBuilder.c_3) {
                    optionsBuilder.p();
                    optionsBuilder.c_3 = false;
                }
                com.google.android.libraries.navigation.internal.et.bb.e_2 options = (com.google.android.libraries.navigation.internal.et.bb.e_2) optionsBuilder.b_4;
                options.a |= 0x80000;
                options.j = true;
                decoratedBuilder.a(extension,
                        (com.google.android.libraries.navigation.internal.et.bb.e_2) (com.google.android.libraries.navigation.internal.aeq.at) optionsBuilder.t());
                return new aq((com.google.android.libraries.navigation.internal.adm.bb) (com.google.android.libraries.navigation.internal.aeq.at) decoratedBuilder.t(),
                        ca.this.c.a().a(), ca.a_5, true);
            }
            return ca.f;
        }
    }

    /**
     * Evaluation context for icons. a(tile, plane, level) must be called before the query methods,
     * because each query passes the stored tile, plane and level to the evaluator.
     */
    final class c {
        private com.google.android.libraries.navigation.internal.adm.bb b = com.google.android.libraries.navigation.internal.adm.bb.t;
        public int a = -1;
        private int c = 0;

        c(int plane, int level) {}

        /**
         * Plane is read back directly by the styler when a tile is passed through unstyled.
         */
        final void a(com.google.android.libraries.navigation.internal.adm.bb tile, int plane, int level) {
            b = tile;
            a = plane;
            c = level;
        }

        /**
         * True when the evaluator's h() marks the icon; the icon collector uses this to drop only
         * the first primary icon.
         */
        final boolean b(com.google.android.libraries.navigation.internal.adm.ax icon) {
            return ca.this.d.a(icon, b, a, c).h();
        }

        /**
         * True when the evaluator's g() holds; the icon collector then skips tinting.
         */
        final boolean c(com.google.android.libraries.navigation.internal.adm.ax icon) {
            return ca.this.d.a(icon, b, a, c).g();
        }

        /**
         * The evaluator's style for the icon when f() holds, otherwise the default style message.
         */
        final com.google.android.libraries.navigation.internal.adm.bf d(com.google.android.libraries.navigation.internal.adm.ax icon) {
            com.google.android.libraries.navigation.internal.fu.ba evaluation = ca.this.d.a(icon, b, a, c);
            if (evaluation.f()) {
                return evaluation.p.j();
            }
            return com.google.android.libraries.navigation.internal.adm.bf.v;
        }

        /**
         * Eligible for tinting only when not hidden (h() false) and the icon's b list is
         * non-empty. Each method here calls the evaluator again, so one icon is evaluated up to
         * three times.
         */
        final boolean a(com.google.android.libraries.navigation.internal.adm.ax icon) {
            return !ca.this.d.a(icon, b, a, c).h() && !icon.b.isEmpty();
        }
    }
}
