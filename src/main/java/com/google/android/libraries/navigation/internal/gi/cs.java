/*
 * Builds map labels from a feature's attached extensions and answers flag and type queries on
 * them. The public static a(bb, int, bd, boolean) passes through to the six-argument factory. That
 * factory reads the ranking, feature-type, quest-tile or tile-source, ads, crowd-control, incident
 * and view extensions, derives flags, a place id and a float pair, and feeds them all to a g_2
 * builder. Instance predicates read back the built label: k_2.a tests on the int a().g, and
 * comparisons of k() with e_2.b constants. equals and hashCode depend only on d() and a().
 */
package com.google.android.libraries.navigation.internal.gi;

import com.google.android.apps.gmm.map.api.model.r0;
import com.google.android.libraries.navigation.internal.adm.aa;
import com.google.android.libraries.navigation.internal.adm.ao;
import com.google.android.libraries.navigation.internal.adm.bb;
import com.google.android.libraries.navigation.internal.adm.bs;
import com.google.android.libraries.navigation.internal.cards.ai;
import com.google.android.libraries.navigation.internal.cards.y;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.et.bb.e_2;
import com.google.android.libraries.navigation.internal.et.bb.j_2;
import com.google.android.libraries.navigation.internal.ev.k_2;
import com.google.android.libraries.navigation.internal.stroke.ak;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.b;

public abstract class cs implements cq {

  private static final com.google.android.libraries.navigation.internal.zx.b a_5 =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/gi/cs");

  /**
   * Every k_2.a test below reads this same int, so the predicates all reflect one value from a().
   */
  private int aa() {
    return a().g;
  }

  @Override
  public final boolean M() {
    return k_2.a(aa(), 1);
  }

  @Override
  public final boolean N() {
    return k_2.a(aa(), 16);
  }

  @Override
  public final boolean O() {
    return k_2.a(aa(), 8);
  }

  /**
   * True only when M() holds and k_2.a(aa(), 2) does not.
   */
  @Override
  public final boolean P() {
    return M() && !k_2.a(aa(), 2);
  }

  /**
   * This is not the negation of P: it is false only when M() holds and k_2.a(aa(), 2) also holds.
   */
  @Override
  public final boolean Q() {
    return !M() || !k_2.a(aa(), 2);
  }

  @Override
  public final boolean R() {
    // Equivalent to M() && !N(), since N tests the same 16.
    return M() && !k_2.a(aa(), 16);
  }

  @Override
  public final boolean S() {
    return k() == e_2.b.PERSONAL_PLACE_METADATA;
  }

  @Override
  public final boolean T() {
    return k() == e_2.b.PLACEMARK_METADATA;
  }

  @Override
  public final boolean U() {
    return k() == e_2.b.IS_TRANSIT_VEHICLE;
  }

  @Override
  public final boolean V() {
    return k() == e_2.b.IS_BLUE_DOT_CALLOUT;
  }

  @Override
  public final boolean W() {
    return k() == e_2.b.IS_VISUAL_EXPLORE_CLUSTER;
  }

  @Override
  public final boolean X() {
    return k() == e_2.b.IS_BIKESHARING_VEHICLE;
  }

  @Override
  public final boolean Y() {
    return k() == e_2.b.IS_RECENTLY_VIEWED;
  }

  /**
   * True when any of twelve checks holds; evaluation runs left to right and stops at the first
   * true one, so later calls are skipped.
   */
  @Override
  public final boolean Z() {
    return y()
        || C()
        || I()
        || J()
        || G()
        || D()
        || n()
        || S()
        || ab()
        || ac()
        || r()
        || H();
  }

  private boolean ab() {
    return k() == e_2.b.IS_DESTINATION_REFINEMENT;
  }

  private boolean ac() {
    return k() == e_2.b.FRIEND_LABEL_METADATA;
  }

  @Override
  public final int K() {
    return a().h;
  }

  @Override
  public final int L() {
    return a().i;
  }

  /**
   * Half-open range: a rank equal to i() passes and one equal to j() fails; with i()=0 and j()=30,
   * 29.9 passes and 30 fails.
   */
  @Override
  public final boolean a(float rank) {
    return rank >= i() && rank < j();
  }

  /**
   * Rebuilds for another feature, reusing c() as zoom, h() as pick target and f() as
   * minForcedZoom, with a null grandparent.
   */
  @Override
  public final cq b(bb feature, boolean isPlaceLabel) {
    return a(
        feature,
        c(),
        h(),
        isPlaceLabel,
        null,
        f());
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof cq)) {
      return false;
    }
    cq otherLabel = (cq) other;
    // Any other built field is ignored, so labels differing only in flags compare equal.
    return d() == otherLabel.d() && a().equals(otherLabel.a());
  }

  @Override
  public final int hashCode() {
    // Folds the 64-bit d() into 32 bits by xoring its halves, then mixes in a()'s hash with factor
    // 31, matching the fields equals uses.
    return (int) (d() ^ (d() >>> 32)) * 31 + a().hashCode();
  }

  /**
   * Same as the other rebuild, except the grandparent is b().a(a()) cast to bb.
   */
  @Override
  public final cq a(bb feature, boolean isPlaceLabel) {
    return a(
        feature,
        c(),
        h(),
        isPlaceLabel,
        (bb) b().a(a()),
        f());
  }

  public static cs a(bb feature, int zoom, bd pickTarget, boolean isPlaceLabel) {
    return a(feature, zoom, pickTarget, isPlaceLabel, null);
  }

  /**
   * Continues with b.a as minForcedZoom.
   */
  private static cs a(
      bb feature,
      int zoom,
      bd pickTarget,
      boolean isPlaceLabel,
      bb grandparent) {
    return a(feature, zoom, pickTarget, isPlaceLabel, null, (ah) b.a);
  }

  /** Builds a label from the extensions attached to the feature. */
  private static cs a(
      bb feature,
      int zoom,
      bd pickTarget,
      boolean isPlaceLabel,
      bb grandparent,
      ah<ct> minForcedZoom) {

    // An itemId of zero is treated below as having no item id, which sends the place-id choice on
    // to the external-id extension.
    long itemId = k_2.a(feature);

    // The caller's arguments are set first; every later step adds only fields derived from
    // extensions.
    a builder = new g_2()
        .a(feature)
        .a(zoom)
        .a(itemId)
        .a(pickTarget)
        .a(ah.c(grandparent))
        .b(minForcedZoom);

    // Each extension follows the same steps: make a handle, register it with feature.a, test
    // presence with z.a, fetch with z.b, and use the handle's default b when the fetched object is
    // null, else convert it with ext.a.
    at.h_2 rankingExt = at.a(com.google.android.libraries.navigation.internal.fu.ah.c);
    feature.a(rankingExt);
    // Stays null without the ranking extension; later steps then fall back to -1 or 0 and set
    // o(true).
    com.google.android.libraries.navigation.internal.fu.ah.b rankingProto = null;
    if (feature.z.a(rankingExt.d)) {
      at.h_2 ext = at.a(com.google.android.libraries.navigation.internal.fu.ah.c);
      feature.a(ext);
      Object o = feature.z.b(ext.d);
      rankingProto =
          (com.google.android.libraries.navigation.internal.fu.ah.b) (o == null ? ext.b : ext.a(o));
    }

    at.h_2 featureExt = at.a(com.google.android.libraries.navigation.internal.et.bb.a_5);
    feature.a(featureExt);
    boolean useUgcSettings;
    boolean uAccountPlaceLabel;
    if (feature.z.a(featureExt.d)) {
      at.h_2 ext = at.a(com.google.android.libraries.navigation.internal.et.bb.a_5);
      feature.a(ext);
      Object o = feature.z.b(ext.d);
      e_2 features = (e_2) (o == null ? ext.b : ext.a(o));
      uAccountPlaceLabel = features.f;
      // c holds a Boolean only when case b is 10, otherwise false; the same rule reads case 2 as a
      // j_2 (default j_2.c) and case 17 as a Boolean.
      useUgcSettings =
          features.b == 10
              ? (Boolean) features.c
              : false;
      builder
          .a(e_2.b.a(features.b))
          .c(
              (features.b == 2
                      ? (j_2) features.c
                      : j_2.c)
                  .b)
          .e(features.g)
          .f(features.l)
          .g(features.m)
          .h(features.e)
          .i(
              features.b == 17
                  ? (Boolean) features.c
                  : false)
          .j(features.k)
          .b(features.j);
    } else {
      // Without the extension every flag is false and the type is FEATURE_NOT_SET, so the builder
      // still gets each field.
      builder
          .a(e_2.b.FEATURE_NOT_SET)
          .c(false)
          .e(false)
          .f(false)
          .g(false)
          .h(false)
          .i(false)
          .j(false)
          .b(false);
      useUgcSettings = false;
      uAccountPlaceLabel = false;
    }

    // Gets -1 when useUgcSettings is true or ranking is missing, else rankingProto.d; for example
    // d=7 with no UGC setting gives 7.
    builder
        .d(uAccountPlaceLabel)
        .c(
            useUgcSettings
                ? -1
                : rankingProto != null
                    ? rankingProto.d
                    : -1);

    at.h_2 questTilesExt =
        at.a(aa.N);
    feature.a(questTilesExt);
    if (feature.z.a(questTilesExt.d)) {
      at.h_2 ext = at.a(aa.N);
      feature.a(ext);
      Object questTilesObj = feature.z.b(ext.d);
      ao questTiles = (ao) (questTilesObj == null
              ? ext.b
              : ext.a(questTilesObj));
      // v needs both bits 1 and 2 of questTiles.a, so a=3 gives true and a=1 gives false; the r0
      // comes from e and f.
      builder
          .p(true)
          .k(questTiles.j)
          .a(new r0(questTiles.e, questTiles.f))
          .v((questTiles.a & 1) != 0 && (questTiles.a & 2) != 0)
          .a((questTiles.a & 0x4000) == 0
              || (minForcedZoom.a() && minForcedZoom.b().a() == questTiles.l));
    } else {
      builder.p(false).k(false);
      at.h_2 tileSourceExt =
          at.a(aa.A);
      feature.a(tileSourceExt);
      // No presence check here; a null fetch falls back to the handle's default b.
      Object tileSourceObj = feature.z.b(tileSourceExt.d);
      com.google.android.libraries.navigation.internal.adr.e_2 featureSource =
          (com.google.android.libraries.navigation.internal.adr.e_2) (tileSourceObj == null
              ? tileSourceExt.b
              : tileSourceExt.a(tileSourceObj));
      y tse = featureSource.b;
      // A null b is replaced by the default y.e, so its bits can still be read.
      if (tse == null) {
        tse = y.e;
      }
      // r0.l(tse.b_4) is used only when bit 1 of tse.a is set; otherwise r0.i0.
      builder
          .a(
              (tse.a & 1) != 0
                  ? r0.l(tse.b_4)
                  : r0.i0)
          .v(false)
          .a(true);
    }

    at.h_2 abkbMetadataExt =
        at.a(aa.F);
    feature.a(abkbMetadataExt);
    // Only presence is recorded; the message itself is never read.
    builder.u(feature.z.a(abkbMetadataExt.d));

    at.h_2 crowdControlExt =
        at.a(aa.I);
    feature.a(crowdControlExt);
    boolean crowdControlMetadataPresent = feature.z.a(crowdControlExt.d);
    builder.r(crowdControlMetadataPresent);

    at.h_2 adsExt = at.a(aa.z);
    feature.a(adsExt);
    Object adsObj = feature.z.b(adsExt.d);
    com.google.android.libraries.navigation.internal.ads.a adsValue =
        (com.google.android.libraries.navigation.internal.ads.a) (adsObj == null ? adsExt.b : adsExt.a(adsObj));
    // Presence is judged by comparing with the default instance ads.a.c, not by z.a, so a stored
    // value equal to that default counts as absent.
    boolean adsPresent = !adsValue.equals(com.google.android.libraries.navigation.internal.ads.a.c);
    builder.q(adsPresent);

    // Stays 0 unless the incident extension exists and bit 1 of a_6 is set, so t(true) can pair
    // with w(false).
    long incidentId = 0;
    at.h_2 incidentExt = at.a(aa.E);
    feature.a(incidentExt);
    if (feature.z.a(incidentExt.d)) {
      builder.t(true);
      at.h_2 ext = at.a(aa.E);
      feature.a(ext);
      Object incidentObj = feature.z.b(ext.d);
      com.google.android.libraries.navigation.internal.afg.a.a_2 metadata =
          (com.google.android.libraries.navigation.internal.afg.a.a_2) (incidentObj == null ? ext.b : ext.a(incidentObj));

      if ((metadata.a_6 & 1) != 0) {
        incidentId = metadata.b;
      }
    } else {
      builder.t(false);
    }
    boolean incidentPresent = incidentId != 0;
    builder.w(incidentPresent);

    at.h_2 viewExt = at.a(aa.G);
    feature.a(viewExt);
    // Filled only when the view extension has bit 1 of a set; a null b becomes the default ai.t.
    ah placeLabelLazy = b.a;
    if (feature.z.a(viewExt.d)) {
      builder.s(true);
      at.h_2 ext = at.a(aa.G);
      feature.a(ext);
      Object viewObj = feature.z.b(ext.d);
      com.google.android.libraries.navigation.internal.adr.g_2 view =
          (com.google.android.libraries.navigation.internal.adr.g_2) (viewObj == null ? ext.b : ext.a(viewObj));

      if ((view.a & 1) != 0) {
        ai placeLabel = view.b;
        if (placeLabel == null) {
          placeLabel = ai.t;
        }
        placeLabelLazy = ah.b(placeLabel);
      }
    } else {
      builder.s(false);
    }
    // Requires a place label whose j is true; when set, it suppresses the hex item id below.
    boolean adore = placeLabelLazy.a() && ((ai) placeLabelLazy.b()).j;
    builder.n(adore);
    builder.d(placeLabelLazy);

    // Precedence when pickTarget.c() holds: nonzero incident id, then nonzero item id (empty if
    // adore), then a nonzero external value; otherwise empty. With incidentId 0 and itemId 255 the
    // result is "ff".
    ah placeId;
    if (pickTarget.c()) {
      if (incidentPresent) {
        placeId = ah.b(Long.toHexString(incidentId));
      } else if (itemId != 0) {
        placeId =
            adore ? b.a : ah.b(Long.toHexString(itemId));
      } else {
        at.h_2 ext = at.a(aa.J);
        feature.a(ext);
        if (feature.z.a(ext.d)) {
          at.h_2 e = at.a(aa.J);
          feature.a(e);
          Object o = feature.z.b(e.d);
          bs.b externalIds =
              ((bs) (o == null ? e.b : e.a(o))).b_4;
          // A null b_4 falls back to bs.b.c before its value is read.
          long placeValue =
              (externalIds == null
                      ? bs.b.c
                      : externalIds)
                  .b_4;
          placeId =
              placeValue == 0
                  ? b.a
                  : ah.b(Long.toHexString(placeValue));
        } else {
          placeId = b.a;
        }
      }
    } else {
      placeId = b.a;
    }
    builder.c(placeId);

    // m is true when either ads or crowd-control data exists; the ranking-derived fields get null
    // or 0 when ranking is missing.
    builder
        .l(k_2.g(feature))
        .m(adsPresent || crowdControlMetadataPresent)
        .o(rankingProto == null)
        .a(rankingProto == null ? null : rankingProto.e)
        .b(rankingProto == null ? 0 : rankingProto.d);

    // When flag f was set, the float pair is fixed at 0 and 30; otherwise ak.a and ak.b derive it
    // from the raw rank (0 without ranking) and the feature's i and j.
    if (uAccountPlaceLabel) {
      builder.a(0.0F).b(30.0F);
    } else {
      int rawRank = rankingProto == null ? 0 : rankingProto.d;
      builder.a(ak.a(rawRank, feature.i));
      builder.b(ak.b(rawRank, feature.j));
    }

    return builder.a();
  }

  /** Builder for {@link cs}. */
  abstract static class a {

    /**
     * Setters are overloaded by argument type, so the static type of a value chooses the field;
     * each returns the builder for chaining, and a() produces the cs.
     */
    abstract a a(bb value);
    abstract a a(int value);
    abstract a a(long value);
    abstract a a(bd value);
    abstract a a(String value);
    abstract a d(boolean value);
    abstract a a(r0 value);
    abstract a a(ah<bb> value);
    abstract a d(ah<ai> value);
    abstract a c(ah<String> value);

    abstract a b(int value);
    abstract a c(int value);
    abstract a a(float value);
    abstract a b(float value);
    abstract a b(ah<ct> value);

    abstract a c(boolean value);
    abstract a k(boolean value);
    abstract a l(boolean value);
    abstract a p(boolean value);
    abstract a m(boolean value);
    abstract a n(boolean value);
    abstract a o(boolean value);
    abstract a q(boolean value);
    abstract a r(boolean value);
    abstract a t(boolean value);
    abstract a u(boolean value);
    abstract a w(boolean value);
    abstract a s(boolean value);
    abstract a a(boolean value);
    abstract a b(boolean value);
    abstract a v(boolean value);
    abstract a e(boolean value);
    abstract a f(boolean value);
    abstract a g(boolean value);
    abstract a h(boolean value);
    abstract a i(boolean value);
    abstract a j(boolean value);
    abstract a a(e_2.b value);
    abstract cs a();
  }

}
