/*
 * Defines seven related message types on at. Container holds a Batch, a DetailList, a PointList
 * and int flags. Batch and DetailList hold bj lists of Detail, and PointList holds a bj list of
 * Point2. Detail holds a bj list of Waypoint2 among its many scalar and string fields, while
 * Point2 and Waypoint2 refer to RouteConfigMessages.RouteConfig. Every type has a private
 * constructor, a package-private builder seeded with defaultInstance, a static block that
 * registers that default through the inherited a, and an a(op, arg1) dispatcher for op codes 1 to
 * 7.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.common.DetailKind;
import com.google.android.libraries.navigation.internal.cards.LabelDetails;
import com.google.android.libraries.navigation.internal.model.Bounds;

public final class RouteMessages {
  
  public static final class Batch extends at<Batch, Batch.BatchBuilder> implements ci {
    
    public static final class BatchBuilder extends at.b<Batch, BatchBuilder> implements ci {
      BatchBuilder() {
        super(defaultInstance);
      }
    }

    public int count;
    public bj<Detail> details;
    
    private Batch() {
      // The cast goes through the raw bj type so the one ct.b value can fill list fields of any
      // element type; PointList, Detail and DetailList use the same cast.
      this.details = (bj<Detail>) (bj) ct.b;
    }
    
    public static final Batch defaultInstance;

    @Override
    protected final Object a(int op, Object arg1) {
      // Operation codes start at 1.
      switch(op - 1) {
        case 0:
          // Returns the memoized byte, which starts at 2 and is replaced only by op 2.
          return this.memoizedIsInitialized;
        case 1:
          // A null arg1 records 0 and any non-null arg1 records 1, so after op 2 with null, op 1
          // yields 0.
          this.memoizedIsInitialized = (byte)(arg1 == null ? 0 : 1);
          return null;
        case 2:
          // Detail.class matches the element type of the details list.
          Object[] tags = {"", "", Detail.class};
          return a(defaultInstance, "", tags);
        case 3:
          return new Batch();
        // Op 5 hands back a fresh BatchBuilder, whose constructor passes defaultInstance to at.b.
        case 4:
          return new BatchBuilder();
        case 5:
          return defaultInstance;
        case 6:
          // this.parser reads the static field, so all Batch instances share one cache, and the
          // volatile read lets later calls skip the lock.
          cp cachedParser = this.parser;
          if(cachedParser == null) {
            synchronized(Batch.class) {
              cachedParser = this.parser;
              if(cachedParser == null) {
                this.parser = cachedParser = new at.a<>(defaultInstance);
              }
            }
          }
          return cachedParser;
      }
      // The switch has no default, so execution reaches this line by falling out of it: any op
      // outside 1 to 7, such as 0 or 8, throws here.
      throw new UnsupportedOperationException();
    }

    static {
      // The static block comes after the a method in the text, but it still runs at class
      // initialization, before any builder constructor can read defaultInstance.
      Batch batch = new Batch();
      defaultInstance = batch;
      a(Batch.class, batch);
    }

    private byte memoizedIsInitialized = 2;
    /**
     * The field has no initializer, so its null value is not reset after the earlier static block
     * has run.
     */
    private static volatile cp<Batch> parser;
  }

  public static final class Point2 extends at<Point2, Point2.PointBuilder> implements ci {
    
    public static final class PointBuilder extends at.b<Point2, PointBuilder> implements ci {
      PointBuilder() {
        super(defaultInstance);
      }
    }

    public int index;
    /**
     * Stays null on a new Point2 because the private constructor sets nothing; index starts at 0.
     */
    public RouteConfigMessages.RouteConfig location;
    
    private Point2() {}
    
    public static final Point2 defaultInstance;
    
    static {
      Point2 a = new Point2();
      defaultInstance = a;
      a(Point2.class, a);
    }
    
    @Override
    protected final Object a(int op, Object arg1) {
      // Operation codes start at 1.
      switch(op - 1) {
        case 0: {
          return this.memoizedIsInitialized;
        }
        case 1: {
          this.memoizedIsInitialized = ((byte)(arg1 == null ? 0: 1));
          return null;
        }
        case 2: {
          Object[] each = {
              "", 
              ""
          };
          return a(defaultInstance, "", each);
        }
        case 3: {
          return new Point2();
        }
        case 4: {
          return new PointBuilder();
        }
        case 5: {
          // Op 6 returns the shared defaultInstance itself, not a new object.
          return defaultInstance;
        }
        case 6: {
          cp parser = Point2.parser;
          if(parser == null) {
            synchronized(Point2.class) {
              parser = Point2.parser;
              if(parser == null) {
                // Built once under the Point2 class lock after a second null check, then served
                // from the volatile field on later calls.
                Point2.parser = parser = new at.a<>(defaultInstance);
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
    
    private byte memoizedIsInitialized = 2;
    private static volatile cp<Point2> parser;
  }

  public static final class PointList extends at<PointList, PointList.PointListBuilder> implements ci {
    
    public static final class PointListBuilder extends at.b<PointList, PointListBuilder> implements ci {
      PointListBuilder() {
        super(defaultInstance);
      }
    }

    public bj<Point2> points;
    
    private PointList() {
      // Every new PointList, including defaultInstance, starts with the shared ct.b value rather
      // than null.
      this.points = (bj<Point2>) (bj) ct.b;
    }
    
    public static final PointList defaultInstance;
    
    static {
      PointList a = new PointList();
      defaultInstance = a;
      a(PointList.class, a);
    }
    
    @Override
    protected final Object a(int op, Object arg1) {
      // Operation codes start at 1.
      switch(op - 1) {
        case 0: {
          return this.memoizedIsInitialized;
        }
        case 1: {
          this.memoizedIsInitialized = ((byte)(arg1 == null ? 0: 1));
          return null;
        }
        case 2: {
          Object[] each = {
              "",
              Point2.class
          };
          // Point2.class gives the element type of points.
          return a(defaultInstance, "", each);
        }
        case 3: {
          return new PointList();
        }
        case 4: {
          return new PointListBuilder();
        }
        case 5: {
          return defaultInstance;
        }
        case 6: {
          cp parser = PointList.parser;
          if(parser == null) {
            synchronized(PointList.class) {
              parser = PointList.parser;
              if(parser == null) {
                PointList.parser = parser = new at.a<>(defaultInstance);
              }
            }
          }
          return parser;
        }
        default: {
          // Ops below 1 or above 7 reach this default.
          throw new UnsupportedOperationException();
        }
      }
    }
    
    private byte memoizedIsInitialized = 2;
    private static volatile cp<PointList> parser;
  }

  public static final class Detail extends at<Detail, Detail.DetailBuilder> implements ci {
    
    public static final class DetailBuilder extends at.b<Detail, DetailBuilder> implements ci {
      DetailBuilder() {
        super(defaultInstance);
      }
    }

    /**
     * The numeric, boolean and message fields keep Java defaults (0, false, null); only the String
     * fields and waypoints get explicit starting values in the constructor.
     */
    public int priority;
    public RouteConfigMessages.PageInfo geometry;
    public boolean enabled;
    public String name;
    public bj<Waypoint2> waypoints;
    public String title;
    public String description;
    public String address;
    public int kind;
    public String phone;
    public String website;
    public String category;
    public Bounds bounds;
    public String note;
    public String summary;
    public String tag;
    
    private Detail() {
      // Gives each of the ten String fields a non-null starting value and gives waypoints the
      // shared ct.b value, so defaultInstance carries no null strings.
      this.name = "";
      this.waypoints = (bj<Waypoint2>) (bj) ct.b;
      this.title = "";
      this.description = "";
      this.address = "";
      this.phone = "";
      this.website = "";
      this.category = "";
      this.note = "";
      this.summary = "";
      this.tag = "";
    }
    
    public static final Detail defaultInstance;
    
    static {
      // The constructor runs before defaultInstance is assigned, so its starting values are what
      // the default holds.
      Detail detail = new Detail();
      defaultInstance = detail;
      a(Detail.class, detail);
    }
    
    @Override
    protected final Object a(int op, Object arg1) {
      // Operation codes start at 1.
      switch(op - 1) {
        case 0: {
          // Same byte protocol as the other types: 2 until op 2 stores 0 for a null arg1 or 1
          // otherwise.
          return this.memoizedIsInitialized;
        }
        case 1: {
          this.memoizedIsInitialized = ((byte)(arg1 == null ? 0: 1));
          return null;
        }
        case 2: {
          // Eighteen entries: Waypoint2.class at index 8 matches the element type of waypoints,
          // and index 11 holds the object returned by DetailKind.verifier(); the rest are strings.
          Object[] each = {
              "",
              "",
              "",
              "",
              "",
              "", 
              "",
              "", 
              Waypoint2.class, 
              "", 
              "", 
              DetailKind.verifier(), 
              "", 
              "", 
              "", 
              "", 
              "", 
              ""
          };
          return a(defaultInstance, "", each);
        }
        case 3: {
          return new Detail();
        }
        case 4: {
          return new DetailBuilder();
        }
        case 5: {
          return defaultInstance;
        }
        case 6: {
          cp parser = Detail.parser;
          if(parser == null) {
            synchronized(Detail.class) {
              parser = Detail.parser;
              if(parser == null) {
                // Double-checked creation of the single cp for Detail, published through the
                // volatile field.
                Detail.parser = parser = new at.a<>(defaultInstance);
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
    
    private byte memoizedIsInitialized = 2;
    private static volatile cp<Detail> parser;
  }

  public static final class DetailList extends at<DetailList, DetailList.DetailListBuilder> implements ci {
    
    public static final class DetailListBuilder extends at.b<DetailList, DetailListBuilder> implements ci {
      DetailListBuilder() {
        super(defaultInstance);
      }
    }

    public bj<Detail> items;
    
    private DetailList() {
      // Starts with the shared ct.b value, cast through the raw bj type like Batch.details.
      this.items = (bj<Detail>) (bj) ct.b;
    }
    
    public static final DetailList defaultInstance;
    
    static {
      DetailList a = new DetailList();
      defaultInstance = a;
      a(DetailList.class, a);
    }
    
    @Override
    protected final Object a(int op, Object arg1) {
      // Operation codes start at 1.
      switch(op - 1) {
        case 0: {
          return this.memoizedIsInitialized;
        }
        case 1: {
          this.memoizedIsInitialized = ((byte)(arg1 == null ? 0: 1));
          return null;
        }
        case 2: {
          Object[] each = {
              "",
              Detail.class
          };
          // Detail.class matches the element type of items, the same pairing Batch uses for
          // details.
          return a(defaultInstance, "", each);
        }
        case 3: {
          return new DetailList();
        }
        case 4: {
          return new DetailListBuilder();
        }
        case 5: {
          return defaultInstance;
        }
        case 6: {
          cp parser = DetailList.parser;
          if(parser == null) {
            synchronized(DetailList.class) {
              parser = DetailList.parser;
              if(parser == null) {
                // The at.a is made from DetailList.defaultInstance and stored once under the class
                // lock.
                DetailList.parser = parser = new at.a<>(defaultInstance);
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
    
    private byte memoizedIsInitialized = 2;
    private static volatile cp<DetailList> parser;
  }

  public static final class Waypoint2 extends at<Waypoint2, Waypoint2.WaypointBuilder> implements ci {
    
    public static final class WaypointBuilder extends at.b<Waypoint2, WaypointBuilder> implements ci {
      WaypointBuilder() {
        super(defaultInstance);
      }
    }

    /**
     * The constructor sets only label; source and location stay null and typeCode stays 0.
     */
    public String label;
    public LabelDetails source;
    public int typeCode;
    public RouteConfigMessages.RouteConfig location;
    
    private Waypoint2() {
      this.label = "";
    }
    
    public static final Waypoint2 defaultInstance;
    
    static {
      Waypoint2 a = new Waypoint2();
      defaultInstance = a;
      a(Waypoint2.class, a);
    }
    
    @Override
    protected final Object a(int op, Object arg1) {
      // Operation codes start at 1.
      switch(op - 1) {
        case 0: {
          return this.memoizedIsInitialized;
        }
        case 1: {
          this.memoizedIsInitialized = ((byte)(arg1 == null ? 0: 1));
          return null;
        }
        case 2: {
          // Four entries and no class object, since none of these fields is a bj list.
          Object[] each = {
              "", 
              "", 
              "", 
              ""
          };
          return a(defaultInstance, "", each);
        }
        case 3: {
          return new Waypoint2();
        }
        case 4: {
          // Op 5 returns a package-private WaypointBuilder seeded with defaultInstance through the
          // at.b constructor.
          return new WaypointBuilder();
        }
        case 5: {
          return defaultInstance;
        }
        case 6: {
          cp parser = Waypoint2.parser;
          if(parser == null) {
            synchronized(Waypoint2.class) {
              parser = Waypoint2.parser;
              if(parser == null) {
                Waypoint2.parser = parser = new at.a<>(defaultInstance);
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
    
    private byte memoizedIsInitialized = 2;
    private static volatile cp<Waypoint2> parser;
  }

  public static final class Container extends at<Container, Container.ContainerBuilder> implements ci {
    
    public static final class ContainerBuilder extends at.b<Container, ContainerBuilder> implements ci {
      ContainerBuilder() {
        super(defaultInstance);
      }
    }
    
    /**
     * All four fields keep Java defaults on a new Container: the three message references are null
     * and flags is 0.
     */
    public Batch batch;
    public DetailList details;
    public PointList points;
    public int flags;
    
    private Container() {}
    
    public static final Container defaultInstance;
    
    static {
      Container a = new Container();
      defaultInstance = a;
      a(Container.class, a);
    }
    
    @Override
    protected final Object a(int op, Object arg1) {
      // Operation codes start at 1.
      switch(op - 1) {
        case 0: {
          return this.memoizedIsInitialized;
        }
        case 1: {
          this.memoizedIsInitialized = ((byte)(arg1 == null ? 0: 1));
          return null;
        }
        case 2: {
          // Four string entries and no class objects, although three of the fields refer to other
          // message types.
          Object[] each = {
              "",
              "",
              "",
              ""
          };
          return a(defaultInstance, "", each);
        }
        case 3: {
          // Op 4 returns a new, empty Container through the private constructor.
          return new Container();
        }
        case 4: {
          return new ContainerBuilder();
        }
        case 5: {
          return defaultInstance;
        }
        case 6: {
          cp parser = Container.parser;
          if(parser == null) {
            synchronized(Container.class) {
              parser = Container.parser;
              if(parser == null) {
                Container.parser = parser = new at.a<>(defaultInstance);
              }
            }
          }
          return parser;
        }
        default: {
          // Op codes outside 1 to 7 reach this default and throw.
          throw new UnsupportedOperationException();
        }
      }
    }
    
    private byte memoizedIsInitialized = 2;
    private static volatile cp<Container> parser;
  }
}
