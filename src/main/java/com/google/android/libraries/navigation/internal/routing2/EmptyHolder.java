/*
 * Declares two message types built on at, EmptyMessage with no fields and Holder with a message
 * reference and an int version, each with its own at.b builder. Each class makes one shared
 * defaultInstance in a static block and registers it through the inherited static a. The
 * overridden a(op, arg1) is a single dispatcher for op codes 1 to 7. It returns a fixed flag, an
 * array handed to a, a new instance, a new builder, the default instance, or a cp parser built on
 * first request.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class EmptyHolder {
  
  public static final class EmptyMessage extends at<EmptyMessage, EmptyMessage.EmptyMessageBuilder> implements ci {
    
    public static final class EmptyMessageBuilder extends at.b<EmptyMessage, EmptyMessageBuilder> implements ci {
      EmptyMessageBuilder() {
        super(defaultInstance);
      }
    }
    
    private EmptyMessage() {}
    
    public static final EmptyMessage defaultInstance;
    
    static {
      // Assigning defaultInstance before the a(...) registration means anything reached from that
      // call already sees a non-null default.
      EmptyMessage a = new EmptyMessage();
      defaultInstance = a;
      a(EmptyMessage.class, a);
    }
    
    @Override
    protected final Object a(int op, Object arg1) {
      // Operation codes start at 1.
      switch(op - 1) {
        case 0: {
          // Unlike the types that keep a memoizedIsInitialized byte, EmptyMessage answers op 1
          // with a constant 1, and its op 2 ignores arg1 and stores nothing.
          return Byte.valueOf((byte)1);
        }
        case 1: {
          return null;
        }
        case 2: {
          // The array is empty, matching a class that declares no instance fields.
          Object[] each = new Object[0];
          return a(defaultInstance, "", each);
        }
        case 3: {
          return new EmptyMessage();
        }
        case 4: {
          return new EmptyMessageBuilder();
        }
        case 5: {
          return defaultInstance;
        }
        case 6: {
          cp parser = EmptyMessage.parser;
          if(parser == null) {
            // Double-checked locking: the volatile read above skips the lock once a parser exists,
            // and the second read under the class lock stops two racing threads from each building
            // one.
            synchronized(EmptyMessage.class) {
              parser = EmptyMessage.parser;
              if(parser == null) {
                EmptyMessage.parser = parser = new at.a<>(defaultInstance);
              }
            }
          }
          return parser;
        }
        default: {
          // Any op outside 1 to 7 lands here, for example op 0 (index -1) or op 8 (index 7).
          throw new UnsupportedOperationException();
        }
      }
    }
    
    private static volatile cp<EmptyMessage> parser;
  }

  public static final class Holder extends at<Holder, Holder.HolderBuilder> implements ci {
    
    public static final class HolderBuilder extends at.b<Holder, HolderBuilder> implements ci {
      HolderBuilder() {
        super(defaultInstance);
      }
    }
    
    private Holder() {}
    
    public static final Holder defaultInstance;
    
    /**
     * The private constructor sets nothing, so defaultInstance has a null message and version 0.
     */
    public EmptyMessage message;
    public int version;
    
    static {
      Holder a = new Holder();
      defaultInstance = a;
      a(Holder.class, a);
    }
    
    @Override
    protected final Object a(int op, Object arg1) {
      // Operation codes start at 1.
      switch(op - 1) {
        case 0: {
          return Byte.valueOf((byte)1);
        }
        case 1: {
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
          return new Holder();
        }
        case 4: {
          return new HolderBuilder();
        }
        case 5: {
          return defaultInstance;
        }
        case 6: {
          cp parser = Holder.parser;
          if(parser == null) {
            synchronized(Holder.class) {
              parser = Holder.parser;
              if(parser == null) {
                Holder.parser = parser = new at.a<>(defaultInstance);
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
    
    private static volatile cp<Holder> parser;
  }
}
