/*
 * Holds one place label record: text, repeated numeric result and place types, lists of
 * FeatureRecord and LabelPayload entries, and several int, boolean and nested fields, together
 * with the number-coded enums whose values those fields carry. A single DEFAULT_INSTANCE is made
 * at class initialization. The a(int, Object) dispatcher hands out that instance, fresh instances,
 * builders and a lazily created parser, plus the result of at.a over an array that pairs entries
 * with the enums' verifiers and element classes. PlaceLabelBuilder starts from the default
 * instance and appends to the list fields, and each add first runs its ensure...Mutable method so
 * that the write lands on the object that method leaves in the field. Each enum links a constant
 * to its number through forNumber and a(), and the shown verifier classes accept exactly the
 * numbers their forNumber maps.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.bh;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.extras.ExtraInfo;

public final class PlaceLabel extends at<PlaceLabel, PlaceLabel.PlaceLabelBuilder>
    implements ci {
  /**
   * Created on the first parser request in a(int, Object) and reused afterwards; volatile, so a
   * thread that reads it as non-null also sees the fully built object.
   */
  private static volatile cp<PlaceLabel> PARSER;
  /**
   * Set once in the static block; the builder constructor and the message-info, default-instance
   * and parser cases of the dispatcher all read it.
   */
  public static final PlaceLabel DEFAULT_INSTANCE;
  public int bitField0;
  public String text = "";
  /**
   * Holds LabelResultType numbers, not ordinals: the builder stores value.value, so
   * addResultType(AD_TIER_1) writes 9.
   */
  public bf resultTypes;
  /**
   * Holds LabelPlaceType numbers written by addPlaceType; it starts as the same ax.b object as
   * resultTypes.
   */
  public bf placeTypes;
  /**
   * FeatureRecord entries appended by addLabelItem and addLabelItemBuilder, both of which refuse
   * null before any write.
   */
  public bj<FeatureRecord> labelItems;
  /**
   * Starts as the same ax.b object as the other two int-list fields.
   */
  public bf onPersonalFeatureProvider;
  /**
   * The constructor sets this to 1 rather than leaving it at 0, so the default instance also holds
   * 1.
   */
  public int ontWeight;
  public ExtraInfo onWeight;
  public int rank;
  public boolean enabled;
  public int position;
  public LabelDetails details;
  /**
   * LabelPayload entries; it starts as the ct.b object that labelItems also starts with.
   */
  public bj<PlaceLabel.LabelPayload> onLabelText;
  public int score;
  public int count;
  public int priority;

  /**
   * Points the three int-list fields at one ax.b object and the two object-list fields at ct.b, so
   * a new instance shares these objects until an ensure...Mutable method swaps a field out; all
   * other ints stay 0 except ontWeight.
   */
  private PlaceLabel() {
    ax emptyIntList = ax.b;
    resultTypes = emptyIntList;
    placeTypes = emptyIntList;
    ontWeight = 1;
    onPersonalFeatureProvider = emptyIntList;
    // Cast through raw bj so that the one ct.b object can serve as both bj<FeatureRecord> and
    // bj<LabelPayload>; the compiler accepts this only as an unchecked conversion.
    labelItems = (bj<FeatureRecord>) (bj) ct.b;
    onLabelText = (bj<PlaceLabel.LabelPayload>) (bj) ct.b;
  }

  /**
   * Static initializers run in textual order, so this field and the two converters below are set
   * before the static block near the end of the class runs.
   */
  public static final bh<Integer, LabelResultType> resultTypeConverter =
      new LabelResultTypeConverter();

  /**
   * Called by addResultType before every append: when resultTypes.a() returns false, the field is
   * replaced with at.a(resultTypes), and the append then goes to whatever object the field holds.
   */
  final void ensureResultTypesMutable() {
    bf protobufList = resultTypes;
    if (!protobufList.a()) {
      resultTypes = at.a(protobufList);
    }
  }

  /**
   * Uses PlaceTypeConverter, so a number outside 1 to 18 read through it becomes GEO_PORTRAIT
   * instead of null.
   */
  public static final bh<Integer, LabelPlaceType> placeTypeConverter =
      new PlaceTypeConverter();

  /**
   * Same check-and-replace as ensureResultTypesMutable, here for placeTypes; addPlaceType runs it
   * before each write.
   */
  final void ensurePlaceTypesMutable() {
    bf protobufList = placeTypes;
    if (!protobufList.a()) {
      placeTypes = at.a(protobufList);
    }
  }

  /**
   * PersonalFeatureProviderConverter maps unknown numbers to UNKNOWN_PERSONAL_FEATURE_PROVIDER, so
   * 3 becomes that constant.
   */
  public static final bh<Integer, PersonalFeatureProvider> personalFeatureProviderConverter =
      new PersonalFeatureProviderConverter();

  /**
   * Same check-and-replace, here for labelItems, run by both label-item builder methods; without
   * it the add would act on the ct.b object the constructor also gave onLabelText.
   */
  final void ensureLabelItemsMutable() {
    bj<FeatureRecord> mutableList = labelItems;
    if (!mutableList.a()) {
      labelItems = at.a(mutableList);
    }
  }

  /**
   * Number-coded result kinds. Numbers 7 and 8 have no constant, and declaration order is not
   * number order: INCIDENT_SPEED_TRAP(35) is declared before SPOTLIT_PIN(26), so ordinal() must
   * never stand in for value.
   */
  public enum LabelResultType implements bb {
    PRIMARY_RESULT(1),
    SECONDARY_RESULT(2),
    MINOR_RESULT(3),
    RELATED_PLACE(4),
    AREA_RESULT(5),
    NORMAL_RESULT(6),
    AD_TIER_1(9),
    AD_TIER_2(10),
    AD_TIER_3(11),
    @Deprecated
    AD_NOT_RENDERED(12),
    PROMOTED_OFFER(13),
    DEPRECATED_14(14),
    DEPRECATED_15(15),
    DEPRECATED_16(16),
    DEPRECATED_17(17),
    DEPRECATED_18(18),
    PROMOTED_LISTING(19),
    RELATED_PLACE_SECONDARY(20),
    GENERIC_INTERACTIVE(21),
    INCIDENT_ROAD_CLOSED(22),
    INCIDENT_ACCIDENT(23),
    INCIDENT_CONSTRUCTION(24),
    INCIDENT_OTHER(25),
    INCIDENT_SPEED_TRAP(35),
    SPOTLIT_PIN(26),
    @Deprecated
    DEPRECATED_INLINE_AD(27),
    PROMOTED_FEATURE(28),
    CHAIN_AD(29),
    CHAIN_AD_COUNTERFACTUAL(30),
    PROMOTED_POI(31),
    LODGING(32),
    PICO_PINLET(33),
    @Deprecated
    ANNOTATED(34),
    BOOSTED(36),
    PROMOTED_AGGREGATOR(37),
    PROMOTED_MANUFACTURER(38),
    PROMOTED_LOGOLESS_FIRST_PARTY(39),
    STREAMING_SEARCH_RESULT(40),
    INJECTED_SEARCH_RESULT(41);

    /**
     * Public, so the builder reads the number directly instead of calling a().
     */
    public final int value;

    /**
     * Returns the shared ResultTypeVerifier, which accepts a number when forNumber below returns
     * non-null.
     */
    public static bd verifier() {
      return ResultTypeVerifier.instance;
    }

    /**
     * Maps a number to its constant through an explicit switch and returns null for any number
     * without one, such as 0, 7, 8 or 42, so callers must handle null.
     */
    public static LabelResultType forNumber(int number) {
      switch (number) {
        case 1:
          return PRIMARY_RESULT;
        case 2:
          return SECONDARY_RESULT;
        case 3:
          return MINOR_RESULT;
        case 4:
          return RELATED_PLACE;
        case 5:
          return AREA_RESULT;
        case 6:
          return NORMAL_RESULT;
        case 9:
          return AD_TIER_1;
        case 10:
          return AD_TIER_2;
        case 11:
          return AD_TIER_3;
        case 12:
          return AD_NOT_RENDERED;
        case 13:
          return PROMOTED_OFFER;
        case 14:
          return DEPRECATED_14;
        case 15:
          return DEPRECATED_15;
        case 16:
          return DEPRECATED_16;
        case 17:
          return DEPRECATED_17;
        case 18:
          return DEPRECATED_18;
        case 19:
          return PROMOTED_LISTING;
        case 20:
          return RELATED_PLACE_SECONDARY;
        case 21:
          return GENERIC_INTERACTIVE;
        case 22:
          return INCIDENT_ROAD_CLOSED;
        case 23:
          return INCIDENT_ACCIDENT;
        case 24:
          return INCIDENT_CONSTRUCTION;
        case 25:
          return INCIDENT_OTHER;
        case 26:
          return SPOTLIT_PIN;
        case 27:
          return DEPRECATED_INLINE_AD;
        case 28:
          return PROMOTED_FEATURE;
        case 29:
          return CHAIN_AD;
        case 30:
          return CHAIN_AD_COUNTERFACTUAL;
        case 31:
          return PROMOTED_POI;
        case 32:
          return LODGING;
        case 33:
          return PICO_PINLET;
        case 34:
          return ANNOTATED;
        case 35:
          return INCIDENT_SPEED_TRAP;
        case 36:
          return BOOSTED;
        case 37:
          return PROMOTED_AGGREGATOR;
        case 38:
          return PROMOTED_MANUFACTURER;
        case 39:
          return PROMOTED_LOGOLESS_FIRST_PARTY;
        case 40:
          return STREAMING_SEARCH_RESULT;
        case 41:
          return INJECTED_SEARCH_RESULT;
        default:
          return null;
      }
    }

    LabelResultType(int number) {
      this.value = number;
    }

    /**
     * Returns the assigned number, for example 35 for INCIDENT_SPEED_TRAP even though its ordinal
     * is 23.
     */
    @Override
    public final int a() {
      return this.value;
    }

    /**
     * Builds text of the form <class name@hex number=9 name=AD_TIER_1>; the hex part is the
     * identity hash, which differs between objects and between runs, so the string is not fit for
     * parsing or comparison.
     */
    @Override
    public final String toString() {
      return "<"
          + LabelResultType.class.getName()
          + '@'
          + Integer.toHexString(System.identityHashCode(this))
          + " number="
          + this.value
          + " name="
          + name()
          + '>';
    }
  }

  // Dispatches on the operation code: initialization flag, message info, new instance,
  // new builder, default instance and parser.
  @Override
  protected final Object a(int method, Object arg1) {
    // Shifts the code down by one, so method 1 lands on case 0; codes of 0 or 8 and above reach
    // default and throw UnsupportedOperationException, and arg1 is never read.
    switch (method - 1) {
      case 0:
        // Method 1 answers with the byte 1, and method 2 below answers with null.
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Method 3 builds an array that interleaves entries with the verifiers, in the order
        // LabelResultType, LabelPlaceType, LabelState, LabelProvider, PersonalFeatureProvider,
        // LabelReason, and with the FeatureRecord and LabelPayload classes; reordering it changes
        // what at.a receives.
        Object[] objects = {
            "",
            "",
            "",
            LabelResultType.verifier(),
            "",
            LabelPlaceType.verifier(),
            "",
            "",
            LabelState.verifier(),
            "",
            LabelProvider.verifier(),
            "",
            PersonalFeatureProvider.verifier(),
            "",
            "",
            LabelReason.verifier(),
            "",
            "",
            FeatureRecord.class,
            "",
            "",
            "",
            "",
            PlaceLabel.LabelPayload.class,
        };
        return at.a(DEFAULT_INSTANCE, "", objects);
      case 3:
        // Method 4 makes a fresh instance through the private constructor, so it starts with the
        // shared list objects and with ontWeight set to 1.
        return new PlaceLabel();
      case 4:
        // Method 5 returns a builder seeded from DEFAULT_INSTANCE.
        return new PlaceLabel.PlaceLabelBuilder();
      case 5:
        // Method 6 returns the single default instance itself, not a new object.
        return DEFAULT_INSTANCE;
      case 6:
        // Method 7 uses double-checked locking: a read without the lock first, then a second read
        // under the class lock, so that two threads racing here build at most one parser.
        cp<PlaceLabel> parser = PARSER;
        if (parser == null) {
          synchronized (PlaceLabel.class) {
            parser = PARSER;
            if (parser == null) {
              // The new parser is built around DEFAULT_INSTANCE, which the static block has
              // already set.
              parser = new at.a<PlaceLabel>(DEFAULT_INSTANCE);
              // Assigned only after construction, so the volatile write makes the finished object
              // visible to later readers that skip the lock.
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    // Runs once at class initialization and assigns DEFAULT_INSTANCE before handing the object to
    // at.a with the class, so code reached from that call already finds the field set.
    final PlaceLabel defaultInstance = new PlaceLabel();
    DEFAULT_INSTANCE = defaultInstance;
    at.a(PlaceLabel.class, defaultInstance);
  }

  /**
   * Nested record of three ints: labelValue plus contentTypeValue and contentLocationValue, whose
   * matching enum verifiers its dispatcher lists. A fresh payload holds 0 in each field, and
   * forNumber maps that 0 to UNKNOWN_LABEL_CONTENT_TYPE and to UNKNOWN_LABEL_CONTENT_LOCATION.
   */
  public static final class LabelPayload
      extends at<PlaceLabel.LabelPayload, PlaceLabel.LabelPayload.LabelPayloadBuilder>
      implements ci {
    /**
     * Lazily built parser for payloads, guarded the same way as the outer PARSER.
     */
    private static volatile cp<PlaceLabel.LabelPayload> PARSER;
    public static final PlaceLabel.LabelPayload DEFAULT_INSTANCE;
    public int labelValue;
    public int contentTypeValue;
    public int contentLocationValue;

    @Override
    protected final Object a(int method, Object arg1) {
      // Same code mapping as the outer dispatcher; only the array in case 2 and the types differ.
      switch (method - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // The LabelContentType verifier comes before the LabelContentLocation verifier.
          Object[] objects = {
              "",
              "",
              LabelContentType.verifier(),
              "",
              LabelContentLocation.verifier()
          };
          return at.a(DEFAULT_INSTANCE, "", objects);
        case 3:
          return new PlaceLabel.LabelPayload();
        case 4:
          return new PlaceLabel.LabelPayload.LabelPayloadBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          cp<PlaceLabel.LabelPayload> parser = PARSER;
          if (parser == null) {
            synchronized (PlaceLabel.LabelPayload.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<PlaceLabel.LabelPayload>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      // Same pattern as the outer static block: assign the field first, then pass the object to
      // at.a.
      final PlaceLabel.LabelPayload defaultInstance = new PlaceLabel.LabelPayload();
      DEFAULT_INSTANCE = defaultInstance;
      at.a(PlaceLabel.LabelPayload.class, defaultInstance);
    }

    /**
     * Called by case 3 of the dispatcher and by the static block; leaves all three ints at 0.
     */
    private LabelPayload() {}

    /**
     * Builder with no setters of its own; it starts from LabelPayload.DEFAULT_INSTANCE.
     */
    public static final class LabelPayloadBuilder
        extends at.b<
            PlaceLabel.LabelPayload, PlaceLabel.LabelPayload.LabelPayloadBuilder>
        implements ci {

      LabelPayloadBuilder() {
        super(LabelPayload.DEFAULT_INSTANCE);
      }
    }
  }

  /**
   * Unlike LabelResultType, this enum gives 0 to an UNKNOWN constant, so a zero field still maps
   * to a constant.
   */
  public enum LabelContentType implements bb {
    UNKNOWN_LABEL_CONTENT_TYPE(0),
    GAS_PRICE(1),
    RATING(2);

    /**
     * Private, unlike LabelResultType.value, so code outside the enum reads the number through
     * a().
     */
    private final int value;

    public static bd verifier() {
      return ContentTypeVerifier.instance;
    }

    /**
     * Returns null for anything outside 0 to 2, such as 3 or -1.
     */
    public static LabelContentType forNumber(int number) {
      switch (number) {
        case 0:
          return UNKNOWN_LABEL_CONTENT_TYPE;
        case 1:
          return GAS_PRICE;
        case 2:
          return RATING;
        default:
          return null;
      }
    }

    LabelContentType(int number) {
      this.value = number;
    }

    @Override
    public final int a() {
      return this.value;
    }

    /**
     * Same format as LabelResultType.toString, for example number=1 name=GAS_PRICE.
     */
    @Override
    public final String toString() {
      return "<"
          + LabelContentType.class.getName()
          + '@'
          + Integer.toHexString(System.identityHashCode(this))
          + " number="
          + this.value
          + " name="
          + name()
          + '>';
    }
  }

  /**
   * Three location codes, 0 to 2, with 0 as the unknown constant; ContentLocationVerifier accepts
   * the same three numbers.
   */
  public enum LabelContentLocation implements bb {
    UNKNOWN_LABEL_CONTENT_LOCATION(0),
    PRIMARY(1),
    SECONDARY(2);

    private final int value;

    public static bd verifier() {
      return ContentLocationVerifier.instance;
    }

    /**
     * Returns null for numbers outside 0 to 2.
     */
    public static LabelContentLocation forNumber(int number) {
      switch (number) {
        case 0:
          return UNKNOWN_LABEL_CONTENT_LOCATION;
        case 1:
          return PRIMARY;
        case 2:
          return SECONDARY;
        default:
          return null;
      }
    }

    LabelContentLocation(int number) {
      this.value = number;
    }

    @Override
    public final int a() {
      return this.value;
    }

    @Override
    public final String toString() {
      return "<"
          + LabelContentLocation.class.getName()
          + '@'
          + Integer.toHexString(System.identityHashCode(this))
          + " number="
          + this.value
          + " name="
          + name()
          + '>';
    }
  }

  /**
   * Builder whose add methods share one sequence: handle the c_3 flag, take b_4 as the PlaceLabel,
   * reject null, run the matching ensure...Mutable method, then append. Each returns this, so
   * calls can be chained.
   */
  public static final class PlaceLabelBuilder
      extends at.b<PlaceLabel, PlaceLabel.PlaceLabelBuilder>
      implements ci {

    /**
     * Reading PlaceLabel.DEFAULT_INSTANCE here triggers the PlaceLabel static block if it has not
     * yet run.
     */
    PlaceLabelBuilder() {
      super(PlaceLabel.DEFAULT_INSTANCE);
    }

    public final PlaceLabelBuilder addResultType(LabelResultType value) {
      // Runs before b_4 is read, so the cast below sees b_4 as left by any p() call; the flag is
      // cleared, so the next add skips p() unless c_3 is set again.
      if (c_3) {
        p();
        c_3 = false;
      }
      PlaceLabel instance = (PlaceLabel) this.b_4;
      // Null is refused before ensureResultTypesMutable and the append, so the throw leaves
      // resultTypes as it was.
      if (value == null) {
        throw new NullPointerException();
      }
      // Must come before d, because the write goes to whatever object the field holds after this
      // call.
      instance.ensureResultTypesMutable();
      // Appends the enum's number, not its ordinal: PROMOTED_LISTING adds 19.
      instance.resultTypes.d(value.value);
      return this;
    }

    /**
     * Same sequence for placeTypes; for example, HOME adds 4.
     */
    public final PlaceLabelBuilder addPlaceType(LabelPlaceType value) {
      if (c_3) {
        p();
        c_3 = false;
      }
      PlaceLabel instance = (PlaceLabel) this.b_4;
      if (value == null) {
        throw new NullPointerException();
      }
      instance.ensurePlaceTypesMutable();
      instance.placeTypes.d(value.value);
      return this;
    }

    /**
     * Appends one FeatureRecord to labelItems after the same flag, null and ensure steps.
     */
    public final PlaceLabelBuilder addLabelItem(FeatureRecord value) {
      if (c_3) {
        p();
        c_3 = false;
      }
      PlaceLabel instance = (PlaceLabel) this.b_4;
      if (value == null) {
        throw new NullPointerException();
      }
      instance.ensureLabelItemsMutable();
      instance.labelItems.add(value);
      return this;
    }

    /**
     * Takes the record from builder.t() and appends it. A null builder throws NullPointerException
     * at the t() call, and a null result is refused as in addLabelItem.
     */
    public final PlaceLabelBuilder addLabelItemBuilder(FeatureRecord.FeatureRecordBuilder builder) {
      if (c_3) {
        p();
        c_3 = false;
      }
      PlaceLabel instance = (PlaceLabel) this.b_4;
      // Cast through at to FeatureRecord; if t() yields some other type, ClassCastException is
      // thrown before labelItems is touched.
      FeatureRecord value = (FeatureRecord) ((at) builder.t());
      if (value == null) {
        throw new NullPointerException();
      }
      instance.ensureLabelItemsMutable();
      instance.labelItems.add(value);
      return this;
    }
  }

  /**
   * Place kinds numbered 1 to 18 with no gaps and no zero constant, so forNumber(0) is null and
   * PlaceTypeConverter turns 0 into GEO_PORTRAIT.
   */
  public enum LabelPlaceType implements bb {
    GEO_PORTRAIT(1),
    RATED(2),
    RECOMMENDED(3),
    HOME(4),
    WORK(5),
    PERSONAL_SEARCH_RESULT(6),
    STARRED(7),
    CHECKIN(8),
    EVENT(9),
    HAPTIC_PLACE(10),
    HAPTIC_PLACE_LIST(11),
    PLACE_LIST_FAVORITES(12),
    PLACE_LIST_WANT_TO_GO(13),
    PLACE_LIST_CUSTOM(14),
    LOCATION_HISTORY(15),
    PERSONAL_BOOSTED(16),
    RECENTLY_VIEWED_PLACE(17),
    EXEMPLAR_PLACE(18);

    /**
     * Public like LabelResultType.value; addPlaceType reads it directly.
     */
    public final int value;

    public static bd verifier() {
      return PlaceTypeVerifier.instance;
    }

    /**
     * Returns null for 0, for negatives and for anything above 18.
     */
    public static LabelPlaceType forNumber(int number) {
      switch (number) {
        case 1:
          return GEO_PORTRAIT;
        case 2:
          return RATED;
        case 3:
          return RECOMMENDED;
        case 4:
          return HOME;
        case 5:
          return WORK;
        case 6:
          return PERSONAL_SEARCH_RESULT;
        case 7:
          return STARRED;
        case 8:
          return CHECKIN;
        case 9:
          return EVENT;
        case 10:
          return HAPTIC_PLACE;
        case 11:
          return HAPTIC_PLACE_LIST;
        case 12:
          return PLACE_LIST_FAVORITES;
        case 13:
          return PLACE_LIST_WANT_TO_GO;
        case 14:
          return PLACE_LIST_CUSTOM;
        case 15:
          return LOCATION_HISTORY;
        case 16:
          return PERSONAL_BOOSTED;
        case 17:
          return RECENTLY_VIEWED_PLACE;
        case 18:
          return EXEMPLAR_PLACE;
        default:
          return null;
      }
    }

    LabelPlaceType(int number) {
      this.value = number;
    }

    @Override
    public final int a() {
      return this.value;
    }

    @Override
    public final String toString() {
      return "<"
          + LabelPlaceType.class.getName()
          + '@'
          + Integer.toHexString(System.identityHashCode(this))
          + " number="
          + this.value
          + " name="
          + name()
          + '>';
    }
  }

  /**
   * Three provider codes, 0 to 2, with 0 as the unknown constant that
   * PersonalFeatureProviderConverter falls back to.
   */
  public enum PersonalFeatureProvider implements bb {
    UNKNOWN_PERSONAL_FEATURE_PROVIDER(0),
    KANSAS(1),
    HAPPYHOUR(2);

    private final int value;

    public static bd verifier() {
      return FeatureProviderVerifier.instance;
    }

    /**
     * Returns null outside 0 to 2; PersonalFeatureProviderConverter replaces that null with
     * UNKNOWN_PERSONAL_FEATURE_PROVIDER.
     */
    public static PersonalFeatureProvider forNumber(int number) {
      switch (number) {
        case 0:
          return UNKNOWN_PERSONAL_FEATURE_PROVIDER;
        case 1:
          return KANSAS;
        case 2:
          return HAPPYHOUR;
        default:
          return null;
      }
    }

    PersonalFeatureProvider(int number) {
      this.value = number;
    }

    @Override
    public final int a() {
      return this.value;
    }

    @Override
    public final String toString() {
      return "<"
          + PersonalFeatureProvider.class.getName()
          + '@'
          + Integer.toHexString(System.identityHashCode(this))
          + " number="
          + this.value
          + " name="
          + name()
          + '>';
    }
  }

  /**
   * Provider codes 0 to 4 plus 16; the numbers 5 through 15 have no constant.
   */
  public enum LabelProvider implements bb {
    UNKNOWN_PROVIDER(0),
    TRAFFICCAST(1),
    WAZE(2),
    TOMTOM(3),
    GT(4),
    USER_REPORT(16);

    private final int value;

    public static bd verifier() {
      return ProviderVerifier.instance;
    }

    /**
     * forNumber(16) gives USER_REPORT, while forNumber(5) gives null.
     */
    public static LabelProvider forNumber(int number) {
      switch (number) {
        case 0:
          return UNKNOWN_PROVIDER;
        case 1:
          return TRAFFICCAST;
        case 2:
          return WAZE;
        case 3:
          return TOMTOM;
        case 4:
          return GT;
        case 16:
          return USER_REPORT;
        default:
          return null;
      }
    }

    LabelProvider(int number) {
      this.value = number;
    }

    @Override
    public final int a() {
      return this.value;
    }

    @Override
    public final String toString() {
      return "<"
          + LabelProvider.class.getName()
          + '@'
          + Integer.toHexString(System.identityHashCode(this))
          + " number="
          + this.value
          + " name="
          + name()
          + '>';
    }
  }

  /**
   * Four state codes, 1 to 4; there is no constant for 0, so a zero number maps to null.
   */
  public enum LabelState implements bb {
    COMPLETE(1),
    PARTIAL(2),
    NONE(3),
    REPRESSED(4);

    public final int value;

    public static bd verifier() {
      return StateVerifier.instance;
    }

    /**
     * Returns null for 0 and for anything above 4.
     */
    public static LabelState forNumber(int number) {
      switch (number) {
        case 1:
          return COMPLETE;
        case 2:
          return PARTIAL;
        case 3:
          return NONE;
        case 4:
          return REPRESSED;
        default:
          return null;
      }
    }

    LabelState(int number) {
      this.value = number;
    }

    @Override
    public final int a() {
      return this.value;
    }

    @Override
    public final String toString() {
      return "<"
          + LabelState.class.getName()
          + '@'
          + Integer.toHexString(System.identityHashCode(this))
          + " number="
          + this.value
          + " name="
          + name()
          + '>';
    }
  }

  /**
   * Two reason codes, 0 for the unknown reason and 1.
   */
  public enum LabelReason implements bb {
    UNKNOWN_REASON(0),
    TRUMPED(1);

    public final int value;

    public static bd verifier() {
      return ParkingStatusValidator.instance;
    }

    /**
     * Returns null for anything but 0 and 1.
     */
    public static LabelReason forNumber(int number) {
      switch (number) {
        case 0:
          return UNKNOWN_REASON;
        case 1:
          return TRUMPED;
        default:
          return null;
      }
    }

    LabelReason(int number) {
      this.value = number;
    }

    @Override
    public final int a() {
      return this.value;
    }

    @Override
    public final String toString() {
      return "<"
          + LabelReason.class.getName()
          + '@'
          + Integer.toHexString(System.identityHashCode(this))
          + " number="
          + this.value
          + " name="
          + name()
          + '>';
    }
  }
}
