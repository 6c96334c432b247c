/*
 * Defines Notification, a message class that keeps repeated Entry objects. Each Entry holds an int
 * property whose known values are the Property enum. Both classes follow the package's layout: a
 * private constructor, a default instance from the static initializer handed to at.a, a Builder
 * passing that instance to at.b, and a parser created once and cached. The schema arrays tie the
 * pieces together: Notification's lists Entry.class, and Entry's includes Property's verifier,
 * which accepts exactly the numbers Property.forNumber knows.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class Notification extends at<Notification, Notification.Builder>
    implements ci {
  public static final Notification DEFAULT_INSTANCE;
  private static volatile cp<Notification> PARSER;
  public int bitField;
  /**
   * Starts as the static ct.b cast through the raw type bj, so every new Notification shares that
   * one reference until it is replaced.
   */
  public bj<Entry> entries = (bj<Entry>) (bj) ct.b;
  public int channel;
  public int priority;
  public int timeout;
  public int timestamp;
  /**
   * Starts as a non-null empty string.
   */
  public String title = "";
  
  private Notification() {}
  
  // Dispatches on the operation number: initialized state, schema, new message, builder, default instance or parser.
  @Override
  protected final Object a(int i, Object object) {
    Object[] arrobject;
    // Operation numbers 1 to 7 map to cases 0 to 6. For example, a(7, x) returns the parser, and
    // out-of-range numbers throw.
    switch (i - 1) {
      default: {
        throw new UnsupportedOperationException();
      }
      case 6: {
        cp<Notification> parser = PARSER;
        cp<Notification> parser2 = parser;
        if (parser == null) {
          Class<Notification> class_ = Notification.class;
          synchronized (class_) {
            // Rechecked under Notification's class lock, so only one parser is created even when
            // threads race past the first check.
            cp<Notification> parser3 = PARSER;
            parser2 = parser3;
            if (parser3 == null) {
              at.a<Notification> lazyParser;
              PARSER = lazyParser = new at.a<Notification>(DEFAULT_INSTANCE);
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
        return new Notification();
      }
      case 2: {
        // Eight elements: seven placeholders for the instance fields plus Entry.class, the element
        // type of entries.
        arrobject = new Object[]{"", "", "", "", "", Entry.class, "", ""};
        return at.a(DEFAULT_INSTANCE, "", arrobject);
      }
      case 1: {
        return null;
      }
      case 0: 
    }
    // Operation 1 always yields the boxed byte 1, whatever the argument.
    return (byte)1;
  }
  
  static {
    // The instance is assigned to DEFAULT_INSTANCE before at.a is called, so the field is already
    // set during that call.
    Notification notification = new Notification();
    DEFAULT_INSTANCE = notification;
    at.a(Notification.class, notification);
  }

  public static final class Builder
    extends at.b<Notification, Builder>
    implements ci
  {
    Builder()
    {
      super(Notification.DEFAULT_INSTANCE);
    }
  }
  
  /**
   * Nested message that holds one property number plus bitField, on the same layout as its
   * enclosing class.
   */
  public static final class Entry extends at<Entry, Entry.Builder>
      implements ci {
    public static final Entry DEFAULT_INSTANCE;
    private static volatile cp<Entry> PARSER;
    public int bitField;
    /**
     * Stored as a raw int rather than a Property. Turning it into a constant needs
     * Property.forNumber, which returns null for anything outside 0 to 15.
     */
    public int property;
    
    private Entry() {}
    
    // Dispatches on the operation number: initialized state, schema, new message, builder, default instance or parser.
    @Override
    protected final Object a(int i, Object object) {
      Object[] arrobject;
      switch (i - 1) {
        default: {
          throw new UnsupportedOperationException();
        }
        case 6: {
          cp<Entry> parser = PARSER;
          cp<Entry> parser2 = parser;
          if (parser == null) {
            Class<Entry> class_ = Entry.class;
            synchronized (class_) {
              // Rechecked under Entry's own class lock, independent of Notification's lock.
              cp<Entry> parser3 = PARSER;
              parser2 = parser3;
              if (parser3 == null) {
                at.a<Entry> lazyParser;
                PARSER = lazyParser = new at.a<Entry>(DEFAULT_INSTANCE);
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
          return new Entry();
        }
        case 2: {
          // Besides the two placeholders, the array carries the verifier from internalGetValueMap,
          // which accepts only numbers that Property.forNumber recognizes.
          arrobject = new Object[]{"", "", Property.internalGetValueMap()};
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
      // Runs when Entry is first initialized, separately from Notification's static block.
      Entry entry = new Entry();
      DEFAULT_INSTANCE = entry;
      at.a(Entry.class, entry);
    }

    public static final class Builder
      extends at.b<Entry, Builder>
      implements ci
    {
      Builder()
      {
        super(Entry.DEFAULT_INSTANCE);
      }
    }
    
    /**
     * Sixteen constants numbered 0 to 15 in declaration order. The numbers equal the ordinals
     * here, but lookups go through forNumber's explicit cases, not ordinal().
     */
    public enum Property implements bb {
      UNKNOWN_PROPERTY(0), 
      SYSTEM_TRAY(1), 
      INBOX(2), 
      LOCATION_PERMISSION(3), 
      OPT_OUT_BANNER(4), 
      GENERIC_FRAMEWORK(5), 
      TABLET(6), 
      TARGET_ACCOUNT_AUTOMATIC_SWITCH(7), 
      BACKOFF(8), 
      DISPLAY_FOR_SIGNED_OUT_USERS(9), 
      DISPLAY_FOR_NON_TARGET_USER(10), 
      DISPLAY_TIMESTAMP(11), 
      DISMISSED_WHEN_CLICKED(12), 
      INCOGNITO_MODE(13), 
      DISPLAY_ACCOUNT_NAME(14), 
      IOS_REGISTER_FOR_INACTIVE_USERS(15);
      
      private final int number;
      
      private Property(int i) {
        this.number = i;
      }
      
      public static Property forNumber(int i) {
        Property property;
        // Explicit cases map each number to its constant. For example, 8 gives BACKOFF, while 16
        // or -1 hit default and give null. Case 0 is last, so its missing break changes nothing.
        switch (i) {
          default: {
            property = null;
            break;
          }
          case 15: {
            property = IOS_REGISTER_FOR_INACTIVE_USERS;
            break;
          }
          case 14: {
            property = DISPLAY_ACCOUNT_NAME;
            break;
          }
          case 13: {
            property = INCOGNITO_MODE;
            break;
          }
          case 12: {
            property = DISMISSED_WHEN_CLICKED;
            break;
          }
          case 11: {
            property = DISPLAY_TIMESTAMP;
            break;
          }
          case 10: {
            property = DISPLAY_FOR_NON_TARGET_USER;
            break;
          }
          case 9: {
            property = DISPLAY_FOR_SIGNED_OUT_USERS;
            break;
          }
          case 8: {
            property = BACKOFF;
            break;
          }
          case 7: {
            property = TARGET_ACCOUNT_AUTOMATIC_SWITCH;
            break;
          }
          case 6: {
            property = TABLET;
            break;
          }
          case 5: {
            property = GENERIC_FRAMEWORK;
            break;
          }
          case 4: {
            property = OPT_OUT_BANNER;
            break;
          }
          case 3: {
            property = LOCATION_PERMISSION;
            break;
          }
          case 2: {
            property = INBOX;
            break;
          }
          case 1: {
            property = SYSTEM_TRAY;
            break;
          }
          case 0: {
            property = UNKNOWN_PROPERTY;
          }
        }
        return property;
      }
      
      public static bd internalGetValueMap() {
        return PropertyVerifier.INSTANCE;
      }
      
      @Override
      public final int a() {
        return this.number;
      }
      
      @Override
      public final String toString() {
        // Built from the class name, the identity hash in hex, the number and the name. The hash
        // part varies between runs.
        StringBuilder stringBuilder = new StringBuilder("");
        stringBuilder.append(Property.class.getName());
        stringBuilder.append("");
        stringBuilder.append(Integer.toHexString(System.identityHashCode((Object)this)));
        stringBuilder.append(" number=");
        stringBuilder.append(this.number);
        stringBuilder.append(" name=");
        stringBuilder.append(this.name());
        stringBuilder.append("");
        return stringBuilder.toString();
      }
    }
    
  }
  
}
