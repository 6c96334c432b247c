/*
 * Holds ClientState, a message class whose shared DEFAULT_INSTANCE is built and passed to at.a
 * once in its static block. Its a(int, Object) method dispatches on an index to return a constant,
 * a field table, a new instance, a builder seeded with DEFAULT_INSTANCE, that default itself, or a
 * parser created lazily and kept in the volatile PARSER. Fields are public and start from the
 * values set in the private constructor.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class ClientMessages {
  public static final class ClientState extends
      at<ClientState, ClientState.ClientStateBuilder> implements
      ci {
    private ClientState() {
      this.intValues_ = ax.b;
      // The raw (bj) cast lets the shared ct.b be typed as bj<String>. Generics are erased, so no
      // element check happens at run time.
      this.names_ = (bj<String>) (bj) ct.b;
      this.title_ = "";
      this.subtitle_ = "";
      this.extraValues_ = ax.b;
    }
    public String title_;
    public bf intValues_;
    public String subtitle_;
    public bf extraValues_;
    public bj<String> names_;
    public boolean listening_;
    public int presenceBits_;
    public boolean voiceEnabled_;

    // Generated-message operations selected by index.
    @Override
    protected final Object a(int i2, Object obj) {
      // Index 1 lands on case 0, so a(7, null) reaches case 6. Any index outside 1 to 7 falls
      // through to the exception below.
      switch (i2 - 1) {
        case 0:
          // No memoized byte is kept here: case 0 returns 1 on every call, and case 1 ignores obj.
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objArr = new Object[] { "", "", "", "", "", "", "", "" };
          return at.a(
              DEFAULT_INSTANCE,
              "",
              objArr);
        case 3:
          return new ClientState();
        case 4:
          return new ClientStateBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          cp<ClientState> parser = PARSER;
          if (parser == null) {
            synchronized (ClientState.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      throw new UnsupportedOperationException();
    }

    public static final class ClientStateBuilder
        extends at.b<ClientState, ClientStateBuilder>
        implements
            ci {
      ClientStateBuilder() {
        super(ClientState.DEFAULT_INSTANCE);
      }
    }
    public static final ClientState DEFAULT_INSTANCE;
    static {
      ClientState clientState = new ClientState();
      DEFAULT_INSTANCE = clientState;
      at.a(ClientState.class, clientState);
    }

    private static volatile cp<ClientState> PARSER;
  }

}
