/*
 * Defines ConnectivityEvent, which holds a Connection and a NetworkState, and NetworkState in turn
 * holds a Detail. All four classes share one layout. Each has a private constructor and a single
 * DEFAULT_INSTANCE built in its static initializer and handed to at.a with its class. Each also
 * has a Builder whose constructor passes that instance to at.b, and an a(int, Object) method that
 * callers drive by operation number. Each class creates its parser on first request and caches it
 * in its own volatile static field, and every instance field is public and mutable, with no
 * accessors.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class ConnectivityEvent extends at<ConnectivityEvent, ConnectivityEvent.Builder>
    implements ci {
  /**
   * Set once in the static initializer below. The Builder constructor and the parser created in
   * case 6 both take this object, so it must be assigned before either runs.
   */
  public static final ConnectivityEvent DEFAULT_INSTANCE;
  /**
   * Null until case 6 first runs. It is volatile so that a parser published inside the
   * synchronized block is seen fully built by threads that read the field without the lock.
   */
  private static volatile cp<ConnectivityEvent> PARSER;
  public int bitField;
  public Connection connection;
  public NetworkState state;
  
  /**
   * Private, so new instances come only from operation 4 (case 3) or the static initializer.
   */
  private ConnectivityEvent() {}
  
  // Dispatches on the operation number: initialized state, schema, new message, builder, default instance or parser.
  @Override
  protected final Object a(int i, Object object) {
    Object[] arrobject;
    // Subtracting one maps operation numbers 1 to 7 onto cases 0 to 6. For example, a(7, x)
    // reaches case 6 and returns the parser. Zero, negatives and anything above 7 land in default
    // and throw, and Integer.MIN_VALUE wraps to Integer.MAX_VALUE and throws too.
    switch (i - 1) {
      default: {
        throw new UnsupportedOperationException();
      }
      case 6: {
        // Double-checked locking: the first read skips the lock, so after the parser exists the
        // common path costs no synchronization.
        cp<ConnectivityEvent> parser = PARSER;
        cp<ConnectivityEvent> parser2 = parser;
        if (parser == null) {
          Class<ConnectivityEvent> class_ = ConnectivityEvent.class;
          synchronized (class_) {
            // Read again under the class lock, because another thread may have created the parser
            // between the first check and taking the lock. PARSER is private and written only
            // here, so at most one parser is ever made.
            cp<ConnectivityEvent> parser3 = PARSER;
            parser2 = parser3;
            if (parser3 == null) {
              at.a<ConnectivityEvent> lazyParser;
              // The chained assignment stores the same object in PARSER and the local, so the
              // caller gets exactly the parser that was published.
              PARSER = lazyParser = new at.a<ConnectivityEvent>(DEFAULT_INSTANCE);
              parser2 = lazyParser;
            }
          }
        }
        return parser2;
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 4: {
        return new Builder();
      }
      case 3: {
        return new ConnectivityEvent();
      }
      case 2: {
        // Three elements, matching the three instance fields declared above. The array is rebuilt
        // on every call rather than cached.
        arrobject = new Object[]{"", "", ""};
        return at.a(DEFAULT_INSTANCE, "", arrobject);
      }
      case 1: {
        // Operation 2 ignores its argument and changes no state.
        return null;
      }
      // Case 0 has no body, so it falls out of the switch to the final return.
      case 0: 
    }
    // Operation 1 always yields the boxed byte 1, whatever the argument.
    return (byte)1;
  }
  
  static {
    // The instance is stored in DEFAULT_INSTANCE before being handed to at.a, so the field is
    // already set during that call.
    ConnectivityEvent connectivityEvent = new ConnectivityEvent();
    DEFAULT_INSTANCE = connectivityEvent;
    at.a(ConnectivityEvent.class, connectivityEvent);
  }
  
  /**
   * Its constructor is package-private, so outside code obtains builders through operation 5 (case
   * 4).
   */
  public static final class Builder extends at.b<ConnectivityEvent, Builder>
      implements ci {
    Builder() {
      super(ConnectivityEvent.DEFAULT_INSTANCE);
    }
  }
  
  /**
   * Repeats the outer class's layout with thirteen public fields. The field value is typed Object,
   * so any object can be stored and readers must cast it.
   */
  public static final class Connection extends at<Connection, Connection.Builder>
      implements ci {
    public static final Connection DEFAULT_INSTANCE;
    private static volatile cp<Connection> PARSER;
    public boolean active;
    public boolean available;
    public int bitField;
    public int channel;
    public boolean captive;
    public int frequency;
    public int id;
    public boolean isMetered;
    public boolean roaming;
    public int rssi;
    public int subType;
    public long timestamp;
    public Object value;
    
    private Connection() {}
    
    // Dispatches on the operation number: initialized state, schema, new message, builder, default instance or parser.
    @Override
    protected final Object a(int i, Object object) {
      Object[] arrobject;
      // Uses the same numbering as the outer class: a(3, x) returns the schema result and a(6, x)
      // the default instance.
      switch (i - 1) {
        default: {
          throw new UnsupportedOperationException();
        }
        case 6: {
          cp<Connection> parser = PARSER;
          cp<Connection> parser2 = parser;
          if (parser == null) {
            Class<Connection> class_ = Connection.class;
            synchronized (class_) {
              // Rechecked under Connection's own class lock, not the outer class's, so each nested
              // class guards its own parser independently.
              cp<Connection> parser3 = PARSER;
              parser2 = parser3;
              if (parser3 == null) {
                at.a<Connection> lazyParser;
                PARSER = lazyParser = new at.a<Connection>(DEFAULT_INSTANCE);
                parser2 = lazyParser;
              }
            }
          }
          return parser2;
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 4: {
          return new Builder();
        }
        case 3: {
          return new Connection();
        }
        case 2: {
          // Thirteen elements, one per instance field of Connection.
          arrobject = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
          return at.a(DEFAULT_INSTANCE, "", arrobject);
        }
        case 1: {
          return null;
        }
        case 0: 
      }
      return (byte)1;
    }
    
    static {
      // Runs when Connection itself is first initialized, separately from the outer class's static
      // block.
      Connection connection = new Connection();
      DEFAULT_INSTANCE = connection;
      at.a(Connection.class, connection);
    }

    public static final class Builder
      extends at.b<Connection, Builder>
      implements ci
    {
      Builder()
      {
        super(Connection.DEFAULT_INSTANCE);
      }
    }
    
  }
  
  /**
   * Repeats the outer layout, with five scalar fields plus the nested Detail.
   */
  public static final class NetworkState extends at<NetworkState, NetworkState.Builder>
      implements ci {
    public static final NetworkState DEFAULT_INSTANCE;
    private static volatile cp<NetworkState> PARSER;
    public int bitField;
    public boolean connected;
    public Detail detail;
    public boolean metered;
    public int rank;
    public int signal;
    
    private NetworkState() {}
    
    // Dispatches on the operation number: initialized state, schema, new message, builder, default instance or parser.
    @Override
    protected final Object a(int i, Object object) {
      Object[] arrobject;
      switch (i - 1) {
        default: {
          throw new UnsupportedOperationException();
        }
        case 6: {
          cp<NetworkState> parser = PARSER;
          cp<NetworkState> parser2 = parser;
          if (parser == null) {
            Class<NetworkState> class_ = NetworkState.class;
            synchronized (class_) {
              // Rechecked under NetworkState's class lock, so only one NetworkState parser is
              // created.
              cp<NetworkState> parser3 = PARSER;
              parser2 = parser3;
              if (parser3 == null) {
                at.a<NetworkState> lazyParser;
                PARSER = lazyParser = new at.a<NetworkState>(DEFAULT_INSTANCE);
                parser2 = lazyParser;
              }
            }
          }
          return parser2;
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 4: {
          return new Builder();
        }
        case 3: {
          return new NetworkState();
        }
        case 2: {
          // Six elements, one per instance field, including detail.
          arrobject = new Object[]{"", "", "", "", "", ""};
          return at.a(DEFAULT_INSTANCE, "", arrobject);
        }
        case 1: {
          return null;
        }
        case 0: 
      }
      return (byte)1;
    }
    
    static {
      NetworkState networkState = new NetworkState();
      DEFAULT_INSTANCE = networkState;
      at.a(NetworkState.class, networkState);
    }

    public static final class Builder
      extends at.b<NetworkState, Builder>
      implements ci
    {
      Builder()
      {
        super(NetworkState.DEFAULT_INSTANCE);
      }
    }
    
    /**
     * Third level of nesting, holding three int fields plus bitField.
     */
    public static final class Detail extends at<Detail, Detail.Builder>
        implements ci {
      public static final Detail DEFAULT_INSTANCE;
      private static volatile cp<Detail> PARSER;
      public int bitField;
      public int code;
      public int level;
      public int reason;
      
      private Detail() {}
      
      // Dispatches on the operation number: initialized state, schema, new message, builder, default instance or parser.
      @Override
      protected final Object a(int i, Object object) {
        Object[] arrobject;
        switch (i - 1) {
          default: {
            throw new UnsupportedOperationException();
          }
          case 6: {
            cp<Detail> parser = PARSER;
            cp<Detail> parser2 = parser;
            if (parser == null) {
              Class<Detail> class_ = Detail.class;
              synchronized (class_) {
                cp<Detail> parser3 = PARSER;
                parser2 = parser3;
                if (parser3 == null) {
                  at.a<Detail> lazyParser;
                  PARSER = lazyParser = new at.a<Detail>(DEFAULT_INSTANCE);
                  parser2 = lazyParser;
                }
              }
            }
            return parser2;
          }
          case 5: {
            return DEFAULT_INSTANCE;
          }
          case 4: {
            return new Builder();
          }
          case 3: {
            return new Detail();
          }
          case 2: {
            // Four elements, matching Detail's four instance fields.
            arrobject = new Object[]{"", "", "", ""};
            return at.a(DEFAULT_INSTANCE, "", arrobject);
          }
          case 1: {
            return null;
          }
          case 0: 
        }
        return (byte)1;
      }
      
      static {
        // Detail's default instance is built only when Detail is first initialized. NetworkState's
        // static block does not create it.
        Detail detail = new Detail();
        DEFAULT_INSTANCE = detail;
        at.a(Detail.class, detail);
      }

      public static final class Builder
        extends at.b<Detail, Builder>
        implements ci
      {
        Builder()
        {
          super(Detail.DEFAULT_INSTANCE);
        }
      }
      
    }
    
  }
  
}
