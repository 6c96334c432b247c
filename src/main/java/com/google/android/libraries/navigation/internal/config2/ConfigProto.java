/*
 * Defines the Settings2 message. Its public fields hold a package name, a raw account type code
 * and boolean options. Its a(int, Object) dispatcher answers the message runtime's requests for
 * the initialization state, the schema info, new instances, builders, the default instance and the
 * shared parser. ConfigKey reads these fields directly to derive a key.
 */
package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

/**
 * Holds the configuration settings message.
 */
public final class ConfigProto {

  public static final class Settings2 extends at<Settings2, Settings2.Builder> implements ci {

    /**
     * Private, so instances come only from DEFAULT_INSTANCE, the dispatcher or a Builder.
     */
    private Settings2() {
    }

    public int bitField0_;

    public String packageName_ = "";
    
    /**
     * Kept as a raw int. ConfigKey maps it with a_2.a and falls back to UNKNOWN when that returns
     * null.
     */
    public int accountType_;
    
    public boolean requiresConsent_;

    public boolean debugMode_;

    public boolean stickyAccountSupport_;

    /** Whether to append the app's package name to the base key. */
    public boolean usePackageSuffix_;

    public static final Settings2 DEFAULT_INSTANCE = new Settings2();
    static {
      // Hands the default instance to at.a while Settings2 loads, so it is registered before any
      // parse or build.
      at.a(Settings2.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg0) {
      // Request codes are offset by one: methodToInvoke 1 selects case 0, and 7 selects the parser
      // case.
      switch (methodToInvoke - 1) {
        case 0: // MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED
          // Always reports the message as initialized, whatever the field values.
          return (byte) 1;
        case 1: // MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED
          return null;
        // The schema is produced by at.a from the default instance, the info string and this
        // object table.
        case 2: { // MethodToInvoke.BUILD_MESSAGE_INFO
            Object[] objects = new Object[]{
                "",
                "",
                "",
                "",
                com.google.android.libraries.navigation.internal.abc.a.a_2.b(),
                "",
                "",
                "",
            };
            String info = "";
            return at.a(DEFAULT_INSTANCE, info, objects);
          }
        case 3: // MethodToInvoke.NEW_MUTABLE_INSTANCE
          return new Settings2();
        case 4: // MethodToInvoke.NEW_BUILDER
          return new Settings2.Builder();
        case 5: // MethodToInvoke.GET_DEFAULT_INSTANCE
          return DEFAULT_INSTANCE;
        case 6: { // MethodToInvoke.GET_PARSER
            // Double-checked lazy init: the volatile field is read without the lock, then
            // rechecked under the class lock, so concurrent first calls still create only one
            // parser.
            cp<Settings2> parser = Settings2.parser;
            if (parser == null) {
              synchronized (Settings2.class) {
                parser = Settings2.parser;
                if (parser == null) {
                    parser =
                            new at.a<>(DEFAULT_INSTANCE);
                  Settings2.parser = parser;
                }
              }
            }
            return parser;
          }
        // Codes outside 1 to 7 land here.
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder extends
        at.b<Settings2, Builder> implements ci {

      /**
       * Every builder starts from the default instance.
       */
      Builder() {
        super(Settings2.DEFAULT_INSTANCE);
      }
    }

    /**
     * Volatile, so a parser written under the lock is visible to threads that read it without the
     * lock.
     */
    private static volatile cp<Settings2> parser;
  }

}
