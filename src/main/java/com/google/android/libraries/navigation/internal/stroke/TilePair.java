/*
 * Builds a TileDescriptor and a RuleSetMatcher from one TileStyleSet and holds them together in
 * final fields; fromProto is the only way to create one.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.mapproto.RuleSet;
import com.google.android.libraries.navigation.internal.mapproto.TileStyleSet;

/** A TilePair consists of a tile descriptor and a rule-set matcher built from the same proto. */
public final class TilePair {

  public final TileDescriptor tileKey;
  public final RuleSetMatcher tileData;

  private TilePair(TileDescriptor info, RuleSetMatcher matcher) {
    this.tileKey = info;
    this.tileData = matcher;
  }

  public static TilePair fromProto(
      TileStyleSet tile) {
    TileDescriptor info = new TileDescriptor(tile);
    RuleSet ruleSetMessage = tile.ruleSet;
    // A missing rule set is replaced by RuleSet.DEFAULT_INSTANCE so the matcher is never handed
    // null.
    if (ruleSetMessage == null) {
      ruleSetMessage = RuleSet.DEFAULT_INSTANCE;
    }
    RuleSetMatcher matcher = new RuleSetMatcher(ruleSetMessage);
    return new TilePair(info, matcher);
  }
}
