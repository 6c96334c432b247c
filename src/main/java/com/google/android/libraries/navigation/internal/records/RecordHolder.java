/*
 * Nests a single record type, Record, holding three strings, a payload of type r, two
 * Messages.Config values, an int and a boolean. Record's dispatch method a answers the seven
 * request codes shared by the other types, and its Builder starts from DEFAULT_INSTANCE.
 * RecordHolder itself has no members apart from that nested class.
 */
package com.google.android.libraries.navigation.internal.records;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.r;
import com.google.android.libraries.navigation.internal.protos.Messages;

public final class RecordHolder {

  // The class for the Record message.
  public static final class Record extends at<Record, Record.Builder> implements ci
  {

    private static volatile cp<Record> PARSER;
    public String name = "";
    public String description = "";
    public r payload;
    public Messages.Config start;
    public String tag = "";
    public int flags;
    /**
     * start and end have no initializer, so they stay null until assigned; the three strings start
     * non-null.
     */
    public Messages.Config end;
    public boolean enabled;

    private Record() {
      r byteString;
      // payload is the only field the constructor sets, pointing it at the shared static r.a so it
      // never starts null.
      byteString = r.a;
      this.payload = byteString;
    }

    @Override // com.google.android.libraries.navigation.internal.aeq.at
    protected final Object a(int i, Object obj) {
      // Codes 1 to 7 reach cases 0 to 6; obj is ignored, and other codes throw
      // UnsupportedOperationException.
      switch (i - 1) {
        case 0: {
          return Byte.valueOf((byte) 1);
        }
        case 1: {
          return null;
        }
        case 2: {
          Object[] objArr = {"", "", "", "", "", "", "", ""};
          return at.a(DEFAULT_INSTANCE, "", objArr);
        }
        case 3: {
          // Return a new instance of the enclosing Record class.
          return new Record();
        }
        case 4: {
          return new Builder();
        }
        case 5: {
          // Return the Record DEFAULT_INSTANCE instance!
          return DEFAULT_INSTANCE;
        }
        case 6: {
          // The unlocked read avoids the lock after the first creation, and the re-read under the
          // lock keeps two racing threads from each building a parser.
          cp<Record> parser = PARSER;
          if (parser == null) {
            synchronized (Record.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<Record>(DEFAULT_INSTANCE);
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

    // The preexisting instance of the Record.
    public static final com.google.android.libraries.navigation.internal.records.RecordHolder.Record DEFAULT_INSTANCE;

    static {
      // Unlike its sibling types, this assigns DEFAULT_INSTANCE before calling at.a, so the field
      // is already set while at.a runs.
      DEFAULT_INSTANCE = new Record();
      at.a(Record.class, DEFAULT_INSTANCE);
    }
    /**
     * Builder's constructor reads DEFAULT_INSTANCE, so it needs the static block above to have
     * completed.
     */
    public static final class Builder extends at.b<com.google.android.libraries.navigation.internal.records.RecordHolder.Record, com.google.android.libraries.navigation.internal.records.RecordHolder.Record.Builder> implements ci
    {
      Builder() {
        super(com.google.android.libraries.navigation.internal.records.RecordHolder.Record.DEFAULT_INSTANCE);
      }
    }
  }
}
