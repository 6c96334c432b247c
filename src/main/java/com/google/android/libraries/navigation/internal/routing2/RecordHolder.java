/*
 * Defines Record, a message type on at with an int count and a ParkingSearchRequest payload, built
 * through RecordBuilder from the shared defaultInstance. Its a(op, arg1) override maps op codes 1
 * to 7 to its operations. These range from the initialization byte through new instances and
 * builders to a cp parser that is created once and kept in a volatile static field.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.cards.ParkingSearchRequest;

public final class RecordHolder {
  
  public static final class Record extends at<Record, Record.RecordBuilder> implements ci {
    
    public static final class RecordBuilder extends at.b<Record, Record.RecordBuilder> implements ci {
      RecordBuilder() {
        super(defaultInstance);
      }
    }

    public int count;
    public ParkingSearchRequest payload;
    
    private Record() {}
    
    public static final Record defaultInstance;
    
    static {
      Record r = new Record();
      defaultInstance = r;
      a(Record.class, r);
    }
    
    @Override
    protected final Object a(int op, Object arg1) {
      // Operation codes start at 1.
      switch(op - 1) {
        case 0: {
          return this.memoizedIsInitialized;
        }
        case 1: {
          // Only the nullness of arg1 matters: null records 0 and any other object records 1,
          // replacing the starting value 2.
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
          return new Record();
        }
        case 4: {
          return new Record.RecordBuilder();
        }
        case 5: {
          return defaultInstance;
        }
        case 6: {
          cp parser = Record.parser;
          if(parser == null) {
            synchronized(Record.class) {
              parser = Record.parser;
              if(parser == null) {
                // The assignment happens inside the lock after a second null check, so concurrent
                // first calls share a single at.a that wraps defaultInstance.
                Record.parser = parser = new at.a<>(defaultInstance);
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
    private static volatile cp<Record> parser;
  }
}
