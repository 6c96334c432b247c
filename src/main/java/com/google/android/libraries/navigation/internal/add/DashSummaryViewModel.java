/*
 * Holds one record of many scalar, string, list and map fields, along with a nested Builder and
 * one shared DEFAULT_INSTANCE. The single dispatch method a turns an integer request code into one
 * of seven answers: a constant byte, null, a field table handed to at.a, a fresh instance, a fresh
 * Builder, the default instance, or a parser created on first use. The static block builds
 * DEFAULT_INSTANCE and passes it to at.a, and Builder reads DEFAULT_INSTANCE, so class
 * initialization must finish before any Builder exists.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.navproto.AudioCue;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.bg;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.bu;
import com.google.android.libraries.navigation.internal.core.by;
import com.google.android.libraries.navigation.internal.core.ca;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.core.ej;

public final class DashSummaryViewModel extends at<DashSummaryViewModel, DashSummaryViewModel.Builder> implements ci
{
  public int state;
  public bj<HypothesisState> states;
  public long startNanos;
  public long endNanos;
  public int index;
  public int mode;
  public int flags;
  public double offset;
  public boolean enabled;
  public boolean ready;
  public boolean visible;
  public bf bits;
  public bf defaultBits;
  public bj<ChallengeRule> rules;
  /**
   * origin, target and sample are the only object-typed fields that the constructor leaves unset,
   * so they stay null until something assigns them.
   */
  public Point3 origin;
  public Point3 target;
  public bf extraBits;
  public bg settings;
  public bg defaultSettings;
  public ca<Long, Double> sampleMap;
  public bj<SensorReading> readings;
  public ca<Long, ChallengeRule2> pointMap;
  public bj<SegmentSample> segments;
  public String label;
  public int count;
  public double altitude;
  public double heading;
  public long elapsedMillis;
  public double distance;
  public bj<AudioCue> cues;
  public double latitude;
  public double longitude;
  public float speed;
  public float zoom;
  public float scale;
  public double duration;
  public boolean closed;
  public SensorSample sample;
  public boolean expanded;
  public boolean active;
  public boolean locked;
  public boolean pinned;
  public bj<NavigationMetrics.Counters> counters;
  /**
   * Created at most once by case 6 and shared by every caller afterwards; volatile makes a parser
   * published by one thread visible, fully built, to other threads.
   */
  private static volatile cp<DashSummaryViewModel> PARSER;

  /**
   * Points each list, map and bits field at a shared static value from ct, ax, bu or ca, and gives
   * label a non-null string, so none of these start null; the numeric and boolean fields keep
   * Java's zero and false defaults.
   */
  private DashSummaryViewModel() {
    this.pointMap = ca.b;
    this.label = "";
    // The double cast through the raw bj type gives the single shared ct.b value this element
    // type; it compiles as an unchecked conversion, and the constructor reuses the same value for
    // every list field.
    this.states = (bj<HypothesisState>) (bj) ct.b;
    this.bits = ax.b;
    this.defaultBits = ax.b;
    this.rules = (bj<ChallengeRule>) (bj) ct.b;
    this.extraBits = ax.b;
    this.settings = bu.b;
    this.defaultSettings = bu.b;
    this.sampleMap = ca.b;
    this.readings = (bj<SensorReading>) (bj) ct.b;
    this.segments = (bj<SegmentSample>) (bj) ct.b;
    this.cues = (bj<AudioCue>) (bj) ct.b;
    this.counters = (bj<NavigationMetrics.Counters>) (bj) ct.b;
  }

  @Override // com.google.android.libraries.navigation.internal.aeq.at
  protected final Object a(int i, Object obj) {
    // Request codes start at 1: a(1, obj) lands in case 0 and a(7, obj) lands in case 6, while any
    // code below 1 or above 7 reaches default and throws. No branch here reads obj.
    switch (i - 1) {
      case 0: {
        return Byte.valueOf((byte) 1);
      }
      case 1: {
        return null;
      }
      case 2: {
        // The class references in this table follow the order in which the typed list fields are
        // declared (HypothesisState, ChallengeRule, SensorReading, SegmentSample, AudioCue,
        // Counters). Naming each holder's DEFAULT_MAP here is what first initializes that holder
        // class.
        Object[] objArr = {"", "", "", "", "", "", "", "", "", "", HypothesisState.class, "", DoubleMapHolder.DEFAULT_MAP, "", "", "", "", ChallengeRule.class, "", "", LongDoubleMapHolder.DEFAULT_MAP, "", "", "", "", SensorReading.class, "", "", "", "", "", SegmentSample.class, "", "", "", "", "", "", "", "", "", "", AudioCue.class, "", "", "", "", NavigationMetrics.Counters.class, "", "", ""};
        return at.a(DEFAULT_INSTANCE, "", objArr);
      }
      case 3: {
        return new DashSummaryViewModel();
      }
      case 4: {
        return new Builder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked creation: once PARSER is set, the unlocked read skips the lock, and the
        // second read under the class lock stops two threads that both saw null from each building
        // a parser.
        cp<DashSummaryViewModel> parser = PARSER;
        if (parser == null) {
          synchronized (DashSummaryViewModel.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  /**
   * Starts from DEFAULT_INSTANCE, so it depends on the static block below having run. Case 4 of a
   * is one place that creates it.
   */
  public static final class Builder extends at.b<DashSummaryViewModel, Builder> implements ci {
    Builder() {
      super(DashSummaryViewModel.DEFAULT_INSTANCE);
    }
  }

  /**
   * Despite its name, this holds the default entry for an INT64-keyed map whose values are
   * ChallengeRule2 messages, with defaults 0L and ChallengeRule2.DEFAULT_INSTANCE. Because it is a
   * nested holder, it is initialized only when DEFAULT_MAP is first read, which here happens in
   * case 2.
   */
  private static final class LongDoubleMapHolder {
    public static final by<Long, ChallengeRule2> DEFAULT_MAP = by.a(ej.INT64, 0L, ej.MESSAGE, ChallengeRule2.DEFAULT_INSTANCE);
  }

  /**
   * Same holder pattern for the INT64-to-double map, with defaults 0L and 0.0.
   */
  private static final class DoubleMapHolder {
    public static final by<Long, Double> DEFAULT_MAP = by.a(ej.INT64, 0L, ej.DOUBLE, 0.0);
  }

  public static final com.google.android.libraries.navigation.internal.add.DashSummaryViewModel DEFAULT_INSTANCE;

  static {
    // The instance is fully constructed before it is passed to at.a and stored in
    // DEFAULT_INSTANCE.
    com.google.android.libraries.navigation.internal.add.DashSummaryViewModel defaultInstance = new com.google.android.libraries.navigation.internal.add.DashSummaryViewModel();
    at.a(com.google.android.libraries.navigation.internal.add.DashSummaryViewModel.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

}
