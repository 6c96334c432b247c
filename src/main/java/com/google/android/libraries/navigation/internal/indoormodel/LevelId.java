package com.google.android.libraries.navigation.internal.indoormodel;

import com.google.android.apps.gmm.map.api.model.ExtremeLateness;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.afm.Annotations.Label;
import com.google.android.libraries.navigation.internal.indoorproto.LevelIdProto;
import com.google.android.libraries.navigation.internal.cards.TextSetting;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.io.Serializable;

/**
 * A level id together with the level number, which is an integer used to sort levels within a
 * building. Equality, hashing and ordering use the id only. This is an immutable class.
 */
public final class LevelId implements Serializable, Comparable {
  /**
   * Shared by fromProtoOrEmpty for every null or invalid proto.
   */
  private static final LevelId EMPTY = new LevelId(new ExtremeLateness(0L, 0L), 0);

  /** The level id. */
  public final ExtremeLateness id;

  /** Level number multiplied by 1000 to get integer representation of fractional levels. */
  public final int levelNumberE3;

  public LevelId(ExtremeLateness id, int levelNumberE3) {
    this.id = ak.a(id);
    this.levelNumberE3 = levelNumberE3;
  }

  /** Compares the level id. */
  private int compareById(LevelId level) {
    return id.compareWith(level.id);
  }

  /** Constructs a {@link TextSetting} proto with the relevant attributes. */
  public final TextSetting toProto() {
    at.b builder = (TextSetting.Builder) TextSetting.DEFAULT_INSTANCE.s();
    String text = id.toIdString();

    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    TextSetting textSetting = (TextSetting) builder.b_4;
    // Throws NullPointerException if the id string is null, before the label is set.
    text.getClass();
    textSetting.priority |= 1;
    textSetting.label = text;

    // Integer.MIN_VALUE means no level number, so the weight is left unset rather than written as
    // a large negative value.
    if (levelNumberE3 == Integer.MIN_VALUE) {
      // The level has no level number.
    } else {
      // Example: 2500 becomes 2.5f.
      float levelNumber = levelNumberE3 * 0.001f;
      if (builder.c_3) {
        builder.p();
        builder.c_3 = false;
      }
      TextSetting textSetting2 = (TextSetting) builder.b_4;
      textSetting2.priority |= 2;
      textSetting2.weight = levelNumber;
    }
    return (TextSetting) (at) builder.t();
  }

  /** Comparable implementation. */
  @Override
  public final int compareTo(final Object o) {
    // Orders by id only, matching equals. A non-LevelId argument throws ClassCastException.
    return compareById((LevelId) o);
  }

  /**
   * Indicates whether some other LevelId is like this one.
   *
   * <p>Id must be equals. {@code levelNumberE3} is ignored.
   *
   * @param o The reference object with which to compare.
   * @return {@code true} if {@code o} is like this object; {@code false} otherwise.
   */
  @Override
  public final boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o instanceof LevelId) {
      return id.equals(((LevelId) o).id);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashes the id only, consistent with equals ignoring levelNumberE3.
    return id.hashCode();
  }

  @Override
  public final String toString() {
    String simpleName = LevelId.class.getSimpleName();
    ExtremeLateness extremeLateness = id;
    int i = levelNumberE3;

    String valueOf = String.valueOf(extremeLateness);
    // 33 covers "{", ":id=", ", levelNumberE3=" and "}" (22 chars) plus 11 for the longest int,
    // -2147483648.
    StringBuilder sb = new StringBuilder(simpleName.length() + 33 + valueOf.length());
    sb.append("{");
    sb.append(simpleName);
    sb.append(":id=");
    sb.append(valueOf);
    sb.append(", levelNumberE3=");
    sb.append(i);
    sb.append("}");
    return sb.toString();
  }

  /** Builds an Annotations.Label proto from this Level. */
  public final Label toLevelProto() {
    at.b builder = (Label.LabelBuilder) Label.DEFAULT_INSTANCE.s();
    // Uses toString here, while toProto uses toIdString.
    String text = id.toString();

    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    Label label = (Label) builder.b_4;
    text.getClass();
    label.bitField0 |= 1;
    label.text = text;

    if (levelNumberE3 == Integer.MIN_VALUE) {
      // The level has no level number.
    } else {
      int levelNumber = levelNumberE3;
      if (builder.c_3) {
        builder.p();
        builder.c_3 = false;
      }
      Label label2 = (Label) builder.b_4;
      label2.bitField0 |= 2;
      // The level number is stored unscaled as the priority, for example 2500 for level 2.5.
      label2.priority = levelNumber;
    }
    return (Label) (at) builder.t();
  }

  /**
   * Converts a {@link LevelIdProto} to a {@link LevelId}. If the proto was null or otherwise
   * invalid, uses {@code EMPTY} instead.
   */
  public static LevelId fromProtoOrEmpty(LevelIdProto proto) {
    LevelId levelId = fromProto(proto);
    // Never returns null.
    return levelId != null ? levelId : EMPTY;
  }

  /**
   * Converts a {@link TextSetting} to a {@link LevelId}. If the label did not contain a valid level
   * id, returns null.
   */
  public static LevelId fromLevelProto(TextSetting label) {
    // Returns null for a null label, an unset label bit or an unparseable id. An unset weight bit
    // gives Integer.MIN_VALUE.
    if (label != null) {
      if ((label.priority & 1) != 0) {
        ExtremeLateness id = ExtremeLateness.parse(label.label);
        if (id != null) {
          int levelNumberE3;
          if ((label.priority & 2) != 0) {
            // Rounds to the nearest integer: a weight of 0.7f, stored just below 0.7, yields 700.
            levelNumberE3 = (int) Math.round(label.weight * 1000.0);
          } else {
            levelNumberE3 = Integer.MIN_VALUE;
          }
          return new LevelId(id, levelNumberE3);
        }
      }
    }
    return null;
  }

  /**
   * Converts a {@link LevelIdProto} to a {@link LevelId}. If the proto was null or otherwise
   * invalid, returns null.
   */
  public static LevelId fromProto(LevelIdProto proto) {
    if (proto == null) {
      return null;
    }
    ExtremeLateness id = ExtremeLateness.parse(proto.id);
    int levelNumberE3;
    // Without this bit the level number is Integer.MIN_VALUE, the no-number marker.
    if ((proto.bitField0 & 2) != 0) {
      levelNumberE3 = proto.levelNumberE3;
    } else {
      levelNumberE3 = Integer.MIN_VALUE;
    }
    // Null when the id fails to parse, even though the level number was read.
    return id != null ? new LevelId(id, levelNumberE3) : null;
  }
}
