/*
 * Defines Item, an at-based message holding an int count and a ParkingSearchRequest payload, with
 * an ItemBuilder and one shared defaultInstance made in the static block. The op-coded a method
 * does all the work: it reports and records an initialization byte, returns the array handed with
 * defaultInstance to the inherited a, creates instances and builders, and builds one cp parser
 * under the class lock.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;

public final class ItemHolder {
  
  public static final class Item extends at<Item, Item.ItemBuilder> implements ci {
    
    public static final class ItemBuilder extends at.b<Item, ItemBuilder> implements ci {
      ItemBuilder() {
        super(defaultInstance);
      }
    }

    public int count;
    public ParkingSearchRequest payload;
    
    private Item() {}
    
    public static final Item defaultInstance;
    
    static {
      Item a = new Item();
      defaultInstance = a;
      a(Item.class, a);
    }
    
    @Override
    protected final Object a(int op, Object arg1) {
      // Operation codes start at 1.
      switch(op - 1) {
        case 0: {
          // Returns the memoized byte, which is 2 until op 2 has run and then 0 or 1.
          return this.memoizedIsInitialized;
        }
        case 1: {
          // A null arg1 stores 0 and anything else stores 1; for example, op 2 with null makes the
          // next op 1 return 0.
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
          return new Item();
        }
        case 4: {
          return new ItemBuilder();
        }
        case 5: {
          return defaultInstance;
        }
        case 6: {
          cp parser = Item.parser;
          if(parser == null) {
            synchronized(Item.class) {
              parser = Item.parser;
              if(parser == null) {
                Item.parser = parser = new at.a<>(defaultInstance);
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
    private static volatile cp<Item> parser;
  }
}
