/*
 * Defines a place query message with string fields (name, reference, token, text, language,
 * category), a location, radius, limit and rank, a nested QueryOptions of boolean switches, and
 * the EntityType and QueryType enums. Each message class pairs a builder seeded from its
 * DEFAULT_INSTANCE with an a(int, Object) dispatcher that returns a flag, a field table, new
 * objects, the default instance or a lazily created parser. The verifiers of both enums sit in
 * PlaceQuery's field table, and each verifier answers by calling its enum's forNumber.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.LatLngProto;
import com.google.android.libraries.navigation.internal.cards.TextSetting;

public final class PlaceQuery extends at<PlaceQuery, PlaceQuery.PlaceQueryBuilder> implements
    ci {
  private PlaceQuery() {
  }

  public static final class PlaceQueryBuilder extends
      at.b<PlaceQuery, PlaceQueryBuilder> implements
      ci {

    PlaceQueryBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @Override
  protected final Object a(
      int method,
      Object arg0) {
    // The runtime numbers its operations from 1.
    switch (method - 1) {
    case 0:
      return (byte) 1;
    case 1:
      return null;
    // Index 6 holds EntityType's verifier and index 8 holds QueryType's; every other entry is a
    // string.
    case 2: {
      Object[] objects = 
      new Object[] {
        "",
        "",
        "",
        "",
        "",
        "",
        EntityType.getVerifier(),
        "",
        QueryType.getVerifier(),
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
      };
      String info =
          "";
      return at.a(
          DEFAULT_INSTANCE,
          info,
          objects);
    }
    case 3:
      return new PlaceQuery();
    case 4:
      return new PlaceQueryBuilder();
    case 5:
      return DEFAULT_INSTANCE;
    case 6:
      cp<PlaceQuery> parser = PARSER;
      if (parser == null) {
          synchronized (PlaceQuery.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new at.a<>(DEFAULT_INSTANCE);
            }
          }
      }
      return parser;
    }
    throw new UnsupportedOperationException();
  }

  public enum EntityType implements bb {
    /**
     * The numbers run from 0 to 6 with no gaps, so forNumber accepts exactly that range.
     */
    ENTITY_TYPE_MY_LOCATION(0),
    ENTITY_TYPE_HOME(1),
    ENTITY_TYPE_WORK(2),
    ENTITY_TYPE_AD(3),
    ENTITY_TYPE_DEFAULT(4),
    ENTITY_TYPE_NICKNAME(5),
    ENTITY_TYPE_CONTACT(6),;

    public final int number;

    EntityType(int number) {
      this.number = number;
    }

    /**
     * Unlisted numbers, including 7 and any negative value, give null.
     */
    public static EntityType forNumber(int value) {
      switch (value) {
      case 0: return ENTITY_TYPE_MY_LOCATION;
      case 1: return ENTITY_TYPE_HOME;
      case 2: return ENTITY_TYPE_WORK;
      case 3: return ENTITY_TYPE_AD;
      case 4: return ENTITY_TYPE_DEFAULT;
      case 5: return ENTITY_TYPE_NICKNAME;
      case 6: return ENTITY_TYPE_CONTACT;
      default: return null;
      }
    }

    @Override
    public final int a() {
      return this.number;
    }

    public static bd getVerifier() {
      return EntityTypeVerifier.INSTANCE;
    }

    /**
     * Produces text shaped like <...PlaceQuery$EntityType@hash number=1 name=ENTITY_TYPE_HOME>;
     * the hash is the identity hash in hex and changes between runs, so don't parse or store it.
     */
    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append('<')
        .append(EntityType.class.getName())
        .append('@')
        .append(Integer.toHexString(System.identityHashCode(this)))
        .append(" number=")
        .append(number)
        .append(" name=")
        .append(name())
        .append('>');
      return sb.toString();
    }
  }

  /**
   * A nested message of four boolean switches and an int flags field; its table holds five strings
   * and no verifier.
   */
  public static final class QueryOptions extends at<QueryOptions, QueryOptions.QueryOptionsBuilder> implements
      ci {
    private QueryOptions() {
    }

    public static final class QueryOptionsBuilder extends
        at.b<QueryOptions, QueryOptionsBuilder> implements
        ci {

      QueryOptionsBuilder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object a(
        int method,
        Object arg0) {
      // The runtime numbers its operations from 1.
      switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        Object[] objects = 
        new Object[] {
          "",
          "",
          "",
          "",
          "",
        };
        return at.a(
            DEFAULT_INSTANCE,
            "",
            objects);
      }
      case 3:
        return new QueryOptions();
      case 4:
        return new QueryOptionsBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        cp<QueryOptions> parser = PARSER;
        if (parser == null) {
            synchronized (QueryOptions.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser =
                    new at.a<>(DEFAULT_INSTANCE);
              }
            }
        }
        return parser;
      }
      throw new UnsupportedOperationException();
    }

    public boolean includeDetails;

    public boolean includeReviews;

    public boolean includePhotos;

    public boolean includeHours;

    public int flags;

    public static final QueryOptions DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new QueryOptions();
      at.a(QueryOptions.class, DEFAULT_INSTANCE);
    }

    private static volatile cp<QueryOptions> PARSER;
  }

  public enum QueryType implements bb {
    /**
     * The numbers 1, 5 and 6 are not assigned: forNumber(5) returns null, so QueryTypeVerifier
     * rejects 5 even though it lies between listed values.
     */
    QUERY_TYPE_FEATURE(0),
    QUERY_TYPE_REVERSE_GEOCODE(2),
    QUERY_TYPE_LAT_LNG(3),
    QUERY_TYPE_USER_LOCATION(4),
    QUERY_TYPE_CHARGING_STATION(7),;

    public final int number;

    QueryType(int number) {
      this.number = number;
    }

    public static QueryType forNumber(int value) {
      switch (value) {
      case 0: return QUERY_TYPE_FEATURE;
      case 2: return QUERY_TYPE_REVERSE_GEOCODE;
      case 3: return QUERY_TYPE_LAT_LNG;
      case 4: return QUERY_TYPE_USER_LOCATION;
      case 7: return QUERY_TYPE_CHARGING_STATION;
      default: return null;
      }
    }

    @Override
    public final int a() {
      return this.number;
    }

    public static bd getVerifier() {
      return QueryTypeVerifier.INSTANCE;
    }

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append('<')
        .append(QueryType.class.getName())
        .append('@')
        .append(Integer.toHexString(System.identityHashCode(this)))
        .append(" number=")
        .append(number)
        .append(" name=")
        .append(name())
        .append('>');
      return sb.toString();
    }
  }

  /**
   * The String fields start non-null, so a fresh instance needs no null check on them. The
   * message-typed fields (region, location, viewport, filter, options) start null.
   */
  public String name = "";

  public String reference = "";

  /**
   * A separate boolean; nothing in this class ties it to whether location is set.
   */
  public boolean hasLocation;

  public String token = "";

  public TextSetting region;

  public String text = "";

  public String language = "";

  public boolean openNow;

  public LatLngProto location;

  public int radius;

  public RoadSegmentMarker viewport;

  public int limit;

  public PlaceFilter filter;

  /**
   * The only numeric field with a non-zero start value. The field initializer runs in the private
   * constructor, so every instance, DEFAULT_INSTANCE included, begins with rank 4.
   */
  public int rank = 4;

  public QueryOptions options;

  public String category = "";

  public int flags;

  /**
   * Set in the static block before at.a receives it, so builders created later always find it
   * assigned.
   */
  public static final PlaceQuery DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new PlaceQuery();
    at.a(PlaceQuery.class, DEFAULT_INSTANCE);
  }

  /**
   * Read once without the lock and once inside it by operation 7 of a(); volatile makes that
   * pattern hold across threads.
   */
  private static volatile cp<PlaceQuery> PARSER;
}
