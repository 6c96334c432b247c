/*
 * Defines the message classes AssistantEvent, ServiceRequest, ServiceConfig (with DisplayConfig
 * and its label, options-list, options and tags messages nested inside) and Update, plus the
 * number-backed enums used by their fields. Every message class builds one DEFAULT_INSTANCE in a
 * static block, passes it to at.a, and answers an index-based a(int, Object) with an init byte, a
 * field table, a new instance, a builder seeded with that default, the default itself, or a lazily
 * created PARSER. The add methods on builders run p() when c_3 is set, then replace the target
 * list if its a() check is false, and then append to the object held in b_4. Enums convert numbers
 * through forNumber, which returns null for unlisted numbers, and their internalGetVerifier
 * results are placed in the field tables.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.dashboard.DashboardSettings;
import com.google.android.libraries.navigation.internal.updates.UpdateType;

public final class Events {
  /**
   * Carries eventType_ as a plain int. Nothing in this class limits it to numbers that
   * AssistantEventType.forNumber knows, so reading it back as the enum can yield null.
   */
  public static final class AssistantEvent extends
      at.c<AssistantEvent, AssistantEvent.AssistantEventBuilder> implements
      at.f_2<AssistantEvent, AssistantEvent.AssistantEventBuilder> {
    public static final AssistantEvent DEFAULT_INSTANCE;
    /**
     * Stays null until the first a(7, ...) call. It is volatile, so a parser set under the lock is
     * seen fully built by threads that skip the lock.
     */
    private static volatile cp<AssistantEvent> PARSER;
    /**
     * Starts at 2, a value case 1 never stores. Case 0 therefore reports 2 until case 1 has
     * recorded 0 for a null obj or 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;
    public int eventType_;
    public int presenceBits_;
    private AssistantEvent() {}

    // Generated-message operations selected by index.
    @Override
    protected final Object a(int i2, Object obj) {
      // Indexes start at 1: a(1, ...) lands on case 0 and a(7, ...) on case 6. a(0, ...) or a(8,
      // ...) match no case and throw.
      switch (i2 - 1) {
        case 0:
          return Byte.valueOf(this.memoizedIsInitialized);
        case 1:
          this.memoizedIsInitialized = (byte) (((obj) == null) ? 0 : 1);
          return null;
        case 2:
          // internalGetVerifier hands back the same static VERIFIER on every call, so building
          // this table creates no verifier objects.
          Object[] objArr = new Object[] { "", "", AssistantEventType.internalGetVerifier() };
          return at.a(
              DEFAULT_INSTANCE,
              "",
              objArr);
        case 3:
          return new AssistantEvent();
        case 4:
          // The new builder starts from DEFAULT_INSTANCE, because its constructor below passes
          // that object to super.
          return new AssistantEventBuilder();
        case 5:
          // Returns the shared object itself, the same one builders are seeded with, rather than a
          // fresh instance as case 3 does.
          return DEFAULT_INSTANCE;
        case 6:
          // This is double-checked locking. The volatile field is read once into a local, and only
          // if that is null does the thread lock the class, read again and create the parser.
          // Racing first calls therefore still leave a single parser in PARSER.
          cp<AssistantEvent> parser = PARSER;
          if (parser == null) {
            synchronized (AssistantEvent.class) {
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

    public static final class AssistantEventBuilder
        extends at.d<AssistantEvent, AssistantEventBuilder>
        implements
            at.f_2<AssistantEvent, AssistantEventBuilder> {
      AssistantEventBuilder() {
        super(AssistantEvent.DEFAULT_INSTANCE);
      }
    }
    static {
      // Runs during class initialisation, so DEFAULT_INSTANCE is set before any builder
      // constructor or case 5 can read it.
      AssistantEvent assistantEvent = new AssistantEvent();
      DEFAULT_INSTANCE = assistantEvent;
      at.a(AssistantEvent.class, assistantEvent);
    }

    /**
     * Numbers run from 0 to 9 and then jump to 100. Entries marked deprecated keep their numbers
     * and still resolve through forNumber.
     */
    public enum AssistantEventType implements bb {
      UNKNOWN(0),
      @Deprecated VOICE_PLATE_OPENED(1), // deprecated
      @Deprecated VOICE_PLATE_CLOSED(2), // deprecated
      VOICE_PLATE_STATE_CHANGED(3),
      RECEIVED_SUGGESTIONS(4),
      RECEIVED_MDD_METADATA(5),
      ASSISTANT_CONNECTION_LOST(6),
      ASSISTANT_CONVERSATION_STATE_CHANGED(7),
      REQUEST_DISMISS_KEYGUARD(8),
      @Deprecated NAVIGATION_STATE_CHANGE_COMPLETE(9), // deprecated
      UNBIND_CALLBACK_SERVICE(100);

      public final int number;
      private AssistantEventType(int i2) { this.number = i2; }
      /**
       * Returns the single VERIFIER, whose a(int) is true exactly when forNumber gives a non-null
       * constant.
       */
      public static bd internalGetVerifier() { return AssistantEventTypeVerifier.VERIFIER; }
      /**
       * Returns the same value as the number field, e.g. 100 for UNBIND_CALLBACK_SERVICE.
       */
      @Override public final int a() { return this.number; }
      /**
       * The output holds the class name and the identity hash in hex, which varies by run and by
       * instance, then ends with the number and name, e.g. " number=3
       * name=VOICE_PLATE_STATE_CHANGED". Code that needs the bare constant name must call name()
       * rather than toString().
       */
      @Override public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(AssistantEventType.class.getName());
        sb.append("");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" number=");
        sb.append(this.number);
        sb.append(" name=");
        sb.append(name());
        sb.append("");
        return sb.toString();
      }
      /**
       * Uses an explicit switch, so unlisted numbers such as 10, 99 or -1 return null instead of
       * throwing, and callers must check for null.
       */
      public static AssistantEventType forNumber(int i2) {
        switch (i2) {
          case 0: return UNKNOWN;
          case 1: return VOICE_PLATE_OPENED;
          case 2: return VOICE_PLATE_CLOSED;
          case 3: return VOICE_PLATE_STATE_CHANGED;
          case 4: return RECEIVED_SUGGESTIONS;
          case 5: return RECEIVED_MDD_METADATA;
          case 6: return ASSISTANT_CONNECTION_LOST;
          case 7: return ASSISTANT_CONVERSATION_STATE_CHANGED;
          case 8: return REQUEST_DISMISS_KEYGUARD;
          case 9: return NAVIGATION_STATE_CHANGE_COMPLETE;
          case 100: return UNBIND_CALLBACK_SERVICE;
          default: return null;
        }
      }
    }

  }

  /**
   * Same layout as AssistantEvent, with requestType_ as the plain int. Its field table uses
   * ServiceRequestType's verifier, and ServiceConfig holds one of these in request_.
   */
  public static final class ServiceRequest extends
      at.c<ServiceRequest, ServiceRequest.ServiceRequestBuilder> implements
      at.f_2<ServiceRequest, ServiceRequest.ServiceRequestBuilder> {
    public static final ServiceRequest DEFAULT_INSTANCE;
    private static volatile cp<ServiceRequest> PARSER;
    /**
     * Holds 2 until case 1 stores 0 or 1, as in AssistantEvent.
     */
    private byte memoizedIsInitialized = 2;
    public int presenceBits_;
    public int requestType_;
    private ServiceRequest() {}

    // Generated-message operations selected by index.
    @Override
    protected final Object a(int i2, Object obj) {
      // Shifts i2 by one as AssistantEvent.a does; case 6 creates the ServiceRequest parser at
      // most once.
      switch (i2 - 1) {
        case 0:
          return Byte.valueOf(this.memoizedIsInitialized);
        case 1:
          this.memoizedIsInitialized = (byte) (((obj) == null) ? 0 : 1);
          return null;
        case 2:
          Object[] objArr = new Object[] { "", "", ServiceRequestType.internalGetVerifier() };
          return at.a(
              DEFAULT_INSTANCE,
              "",
              objArr);
        case 3:
          return new ServiceRequest();
        case 4:
          return new ServiceRequestBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // Same double-checked pattern, locking on ServiceRequest.class, so it does not share a
          // lock with AssistantEvent's parser.
          cp<ServiceRequest> parser = PARSER;
          if (parser == null) {
            synchronized (ServiceRequest.class) {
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

    public static final class ServiceRequestBuilder
        extends at.d<ServiceRequest, ServiceRequestBuilder>
        implements
            at.f_2<ServiceRequest, ServiceRequestBuilder> {
      ServiceRequestBuilder() {
        super(ServiceRequest.DEFAULT_INSTANCE);
      }
    }
    static {
      // Same static setup as AssistantEvent, so ServiceRequestBuilder instances start from this
      // object.
      ServiceRequest serviceRequest = new ServiceRequest();
      DEFAULT_INSTANCE = serviceRequest;
      at.a(ServiceRequest.class, serviceRequest);
    }

    /**
     * Numbers are 0 to 5 plus 100, and forNumber and ServiceRequestTypeVerifier agree on exactly
     * this set.
     */
    public enum ServiceRequestType implements bb {
      UNKNOWN(0),
      NAVIGATION_STATE_CHANGED(1),
      NIGHT_MODE_STATUS_CHANGED(2),
      SEND_CLIENT_INPUT(3),
      UI_SUPPRESSION_LEVEL_CHANGED(4),
      KEYGUARD_DISMISS_STATUS_CHANGED(5),
      UNBIND_INTEGRATION_SERVICE(100);

      public final int number;
      private ServiceRequestType(int i2) { this.number = i2; }
      public static bd internalGetVerifier() { return ServiceRequestTypeVerifier.VERIFIER; }
      @Override public final int a() { return this.number; }
      /**
       * Same format as AssistantEventType.toString, e.g. ending " number=100
       * name=UNBIND_INTEGRATION_SERVICE".
       */
      @Override public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(ServiceRequestType.class.getName());
        sb.append("");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" number=");
        sb.append(this.number);
        sb.append(" name=");
        sb.append(name());
        sb.append("");
        return sb.toString();
      }
      /**
       * Returns null for 6 through 99 and for any other unlisted number: forNumber(6) is null,
       * while forNumber(100) is UNBIND_INTEGRATION_SERVICE.
       */
      public static ServiceRequestType forNumber(int i2) {
        switch (i2) {
          case 0: return UNKNOWN;
          case 1: return NAVIGATION_STATE_CHANGED;
          case 2: return NIGHT_MODE_STATUS_CHANGED;
          case 3: return SEND_CLIENT_INPUT;
          case 4: return UI_SUPPRESSION_LEVEL_CHANGED;
          case 5: return KEYGUARD_DISMISS_STATUS_CHANGED;
          case 100: return UNBIND_INTEGRATION_SERVICE;
          default: return null;
        }
      }
    }

  }

  /**
   * Extends at directly rather than at.c, and gathers a ServiceRequest, a DisplayConfig,
   * DashboardSettings, capability numbers and a list of Update.
   */
  public static final class ServiceConfig extends
      at<ServiceConfig, ServiceConfig.ServiceConfigBuilder> implements
      ci {
    public static final ServiceConfig DEFAULT_INSTANCE;
    private static volatile cp<ServiceConfig> PARSER;
    /**
     * Starts at 2 and is changed only by case 1 of a.
     */
    private byte memoizedIsInitialized = 2;
    public DisplayConfig displayConfig_;
    public int presenceBits_;
    public ServiceRequest request_;
    public DashboardSettings settings_;
    /**
     * Holds the int numbers of ServiceCapability values, not the constants. For example,
     * addCapability(SUPPORT_UNBIND_INTEGRATION_SERVICE) adds 2, and ServiceCapability.forNumber
     * converts it back.
     */
    public bf capabilities_;
    /**
     * Starts as the shared ct.b list; ensureUpdatesIsMutable swaps in the result of at.a when
     * needed before anything is appended.
     */
    public bj<Update> updates_;

    // Generated-message operations selected by index.
    @Override
    protected final Object a(int i2, Object obj) {
      switch (i2 - 1) {
        case 0:
          return Byte.valueOf(this.memoizedIsInitialized);
        case 1:
          this.memoizedIsInitialized = (byte) (((obj) == null) ? 0 : 1);
          return null;
        case 2:
          // Update.class matches the element type of updates_, and the verifier comes from
          // ServiceCapability, whose numbers addCapability stores in capabilities_.
          Object[] objArr = new Object[] { "", "", "", Update.class, "", "", ServiceCapability.internalGetVerifier(), "" };
          return at.a(
              DEFAULT_INSTANCE,
              "",
              objArr);
        case 3:
          return new ServiceConfig();
        case 4:
          return new ServiceConfigBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          cp<ServiceConfig> parser = PARSER;
          if (parser == null) {
            synchronized (ServiceConfig.class) {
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

    public static final class ServiceConfigBuilder
        extends at.b<ServiceConfig, ServiceConfigBuilder>
        implements
            ci {
      ServiceConfigBuilder() {
        super(ServiceConfig.DEFAULT_INSTANCE);
      }
      /**
       * Appends by passing the iterable and updates_ to aeq.c.a once updates_ has passed its a()
       * check, then returns this so calls can chain.
       */
      public final ServiceConfigBuilder addAllUpdates(Iterable<? extends Update> iterable) {
        // p() runs before b_4 is read, and c_3 is cleared, so a second add call straight after
        // skips p().
        if (this.c_3) {
          p();
          this.c_3 = false;
        }
        ServiceConfig serviceConfig = (ServiceConfig) this.b_4;
        serviceConfig.ensureUpdatesIsMutable();
        com.google.android.libraries.navigation.internal.aeq.c.a(iterable, serviceConfig.updates_);
        return this;
      }
      public final ServiceConfigBuilder addCapability(ServiceCapability value) {
        if (this.c_3) {
          p();
          this.c_3 = false;
        }
        ServiceConfig serviceConfig = (ServiceConfig) this.b_4;
        // getClass() throws NullPointerException for a null value before capabilities_ is touched,
        // though p() may already have run.
        value.getClass();
        serviceConfig.ensureCapabilitiesIsMutable();
        // Stores the number, e.g. 1 for SUPPORT_ON_VOICE_PLATE_STATE_CHANGED. Nothing here checks
        // for duplicates before calling d.
        serviceConfig.capabilities_.d(value.number);
        return this;
      }
    }
    static {
      // Same static setup as the other messages; ServiceConfigBuilder and case 5 both rely on this
      // object.
      ServiceConfig serviceConfig = new ServiceConfig();
      DEFAULT_INSTANCE = serviceConfig;
      at.a(ServiceConfig.class, serviceConfig);
    }

    /**
     * Both list fields start from the shared ct.b and ax.b objects. The ensure methods replace
     * these when a() is false, before any append.
     */
    private ServiceConfig() {
      this.updates_ = (bj<Update>) (bj) ct.b;
      this.capabilities_ = ax.b;
    }
    /**
     * Leaves updates_ as it is when a() is true. Otherwise it replaces updates_ with
     * at.a(updates_), so appends made after the call go to the replacement.
     */
    final void ensureUpdatesIsMutable() {
      bj<Update> repeatedList = this.updates_;
      if (!repeatedList.a()) {
        this.updates_ = at.a(repeatedList);
      }
    }
    /**
     * Same check for the int list capabilities_, which is replaced by at.a(capabilities_) when its
     * a() is false.
     */
    final void ensureCapabilitiesIsMutable() {
      bf intList = this.capabilities_;
      if (!intList.a()) {
        this.capabilities_ = at.a(intList);
      }
    }

    /**
     * Numbers are 0 to 2, and addCapability stores these numbers in capabilities_.
     */
    public enum ServiceCapability implements bb {
      UNSPECIFIED(0),
      SUPPORT_ON_VOICE_PLATE_STATE_CHANGED(1),
      SUPPORT_UNBIND_INTEGRATION_SERVICE(2);

      public final int number;
      private ServiceCapability(int i2) { this.number = i2; }
      public static bd internalGetVerifier() { return ServiceCapabilityVerifier.INSTANCE; }
      @Override public final int a() { return this.number; }
      @Override public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(ServiceCapability.class.getName());
        sb.append("");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" number=");
        sb.append(this.number);
        sb.append(" name=");
        sb.append(name());
        sb.append("");
        return sb.toString();
      }
      /**
       * forNumber(3) and any negative number return null.
       */
      public static ServiceCapability forNumber(int i2) {
        switch (i2) {
          case 0: return UNSPECIFIED;
          case 1: return SUPPORT_ON_VOICE_PLATE_STATE_CHANGED;
          case 2: return SUPPORT_UNBIND_INTEGRATION_SERVICE;
          default: return null;
        }
      }
    }

    /**
     * Keeps no memoized init byte: case 0 returns 1 on every call, and case 1 ignores obj. mode_
     * is a plain int, and labels_, options_ and tags_ stay null until set, because the constructor
     * assigns nothing.
     */
    public static final class DisplayConfig extends
        at<DisplayConfig, DisplayConfig.DisplayConfigBuilder> implements
        ci {
      public static final DisplayConfig DEFAULT_INSTANCE;
      private static volatile cp<DisplayConfig> PARSER;
      public DisplayLabel labels_;
      public int mode_;
      /**
       * Both strings start empty rather than null.
       */
      public String name_ = "";
      public String description_ = "";
      public DisplayOptionsList options_;
      public DisplayTags tags_;
      public int presenceBits_;
      public int sizeDp_;

      // Generated-message operations selected by index.
      @Override
      protected final Object a(int i2, Object obj) {
        // Uses the same one-based index as the other messages; a(2, x) does nothing here.
        switch (i2 - 1) {
          case 0:
            return (byte) 1;
          case 1:
            return null;
          case 2:
            Object[] objArr = new Object[] { "", "", DisplayMode.internalGetVerifier(), "", "", "", "", "", "" };
            return at.a(
                DEFAULT_INSTANCE,
                "",
                objArr);
          case 3:
            return new DisplayConfig();
          case 4:
            return new DisplayConfigBuilder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6:
            cp<DisplayConfig> parser = PARSER;
            if (parser == null) {
              synchronized (DisplayConfig.class) {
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

      public static final class DisplayConfigBuilder
          extends at.b<DisplayConfig, DisplayConfigBuilder>
          implements
              ci {
        DisplayConfigBuilder() {
          super(DisplayConfig.DEFAULT_INSTANCE);
        }
      }
      static {
        // Assigns DEFAULT_INSTANCE before DisplayConfigBuilder or case 5 can read it.
        DisplayConfig displayConfig = new DisplayConfig();
        DEFAULT_INSTANCE = displayConfig;
        at.a(DisplayConfig.class, displayConfig);
      }

      private DisplayConfig() {
      }

      /**
       * Numbers are 0 to 2, and forNumber(3) returns null.
       */
      public enum DisplayMode implements bb {
        MODE_DEFAULT(0),
        MODE_MINI(1),
        MODE_MINI_DARK(2);

        public final int number;
        private DisplayMode(int i2) { this.number = i2; }
        public static bd internalGetVerifier() { return EnumVerifierTwo.INSTANCE; }
        @Override public final int a() { return this.number; }
        /**
         * Same format as the other enums, e.g. ending " number=2 name=MODE_MINI_DARK".
         */
        @Override public final String toString() {
          StringBuilder sb = new StringBuilder();
          sb.append("");
          sb.append(DisplayMode.class.getName());
          sb.append("");
          sb.append(Integer.toHexString(System.identityHashCode(this)));
          sb.append(" number=");
          sb.append(this.number);
          sb.append(" name=");
          sb.append(name());
          sb.append("");
          return sb.toString();
        }
        public static DisplayMode forNumber(int i2) {
          switch (i2) {
            case 0: return MODE_DEFAULT;
            case 1: return MODE_MINI;
            case 2: return MODE_MINI_DARK;
            default: return null;
          }
        }
      }

      /**
       * Wraps a single list of DisplayOptions2 in items_, which starts as the shared ct.b list.
       */
      public static final class DisplayOptionsList extends
          at<DisplayOptionsList, DisplayOptionsList.DisplayOptionsListBuilder> implements
          ci {
        public static final DisplayOptionsList DEFAULT_INSTANCE;
        private static volatile cp<DisplayOptionsList> PARSER;
        public bj<DisplayOptions2> items_;

        // Generated-message operations selected by index.
        @Override
        protected final Object a(int i2, Object obj) {
          switch (i2 - 1) {
            case 0:
              return (byte) 1;
            case 1:
              return null;
            case 2:
              // Only DisplayOptions2.class goes with the string here, matching the element type of
              // items_.
              Object[] objArr = new Object[] { "", DisplayOptions2.class };
              return at.a(
                  DEFAULT_INSTANCE,
                  "",
                  objArr);
            case 3:
              return new DisplayOptionsList();
            case 4:
              return new DisplayOptionsListBuilder();
            case 5:
              return DEFAULT_INSTANCE;
            case 6:
              cp<DisplayOptionsList> parser = PARSER;
              if (parser == null) {
                synchronized (DisplayOptionsList.class) {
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

        public static final class DisplayOptionsListBuilder
            extends at.b<DisplayOptionsList, DisplayOptionsListBuilder>
            implements
                ci {
          DisplayOptionsListBuilder() {
            super(DisplayOptionsList.DEFAULT_INSTANCE);
          }
          /**
           * Follows the ServiceConfig add pattern: p() when c_3 is set, then ensureItemsIsMutable,
           * then aeq.c.a with the iterable and items_.
           */
          public final DisplayOptionsListBuilder addAllItems(Iterable<? extends DisplayOptions2> iterable) {
            if (this.c_3) {
              p();
              this.c_3 = false;
            }
            DisplayOptionsList displayOptionsList = (DisplayOptionsList) this.b_4;
            displayOptionsList.ensureItemsIsMutable();
            com.google.android.libraries.navigation.internal.aeq.c.a(iterable, displayOptionsList.items_);
            return this;
          }
        }
        static {
          DisplayOptionsList displayOptionsList = new DisplayOptionsList();
          DEFAULT_INSTANCE = displayOptionsList;
          at.a(DisplayOptionsList.class, displayOptionsList);
        }

        private DisplayOptionsList() {
          this.items_ = (bj<DisplayOptions2>) (bj) ct.b;
        }
        /**
         * Replaces items_ with at.a(items_) when its a() is false; addAllItems depends on this
         * running first.
         */
        final void ensureItemsIsMutable() {
          bj<DisplayOptions2> repeatedList = this.items_;
          if (!repeatedList.a()) {
            this.items_ = at.a(repeatedList);
          }
        }
      }

      /**
       * Two strings that start empty rather than null, plus presenceBits_.
       */
      public static final class DisplayLabel extends
          at<DisplayLabel, DisplayLabel.DisplayLabelBuilder> implements
          ci {
        public static final DisplayLabel DEFAULT_INSTANCE;
        private static volatile cp<DisplayLabel> PARSER;
        public String primaryLabel_ = "";
        public String secondaryLabel_ = "";
        public int presenceBits_;

        // Generated-message operations selected by index.
        @Override
        protected final Object a(int i2, Object obj) {
          switch (i2 - 1) {
            case 0:
              return (byte) 1;
            case 1:
              return null;
            case 2:
              Object[] objArr = new Object[] { "", "", "" };
              return at.a(
                  DEFAULT_INSTANCE,
                  "",
                  objArr);
            case 3:
              return new DisplayLabel();
            case 4:
              return new DisplayLabelBuilder();
            case 5:
              return DEFAULT_INSTANCE;
            case 6:
              cp<DisplayLabel> parser = PARSER;
              if (parser == null) {
                synchronized (DisplayLabel.class) {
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

        public static final class DisplayLabelBuilder
            extends at.b<DisplayLabel, DisplayLabelBuilder>
            implements
                ci {
          DisplayLabelBuilder() {
            super(DisplayLabel.DEFAULT_INSTANCE);
          }
        }
        static {
          DisplayLabel displayLabel = new DisplayLabel();
          DEFAULT_INSTANCE = displayLabel;
          at.a(DisplayLabel.class, displayLabel);
        }

        private DisplayLabel() {
        }
      }

      /**
       * Has no fields of its own: case 2 passes an empty Object array, and the builder has only
       * its constructor.
       */
      public static final class DisplayOptions2 extends
          at<DisplayOptions2, DisplayOptions2.DisplayOptionsBuilder> implements
          ci {
        public static final DisplayOptions2 DEFAULT_INSTANCE;
        private static volatile cp<DisplayOptions2> PARSER;

        // Generated-message operations selected by index.
        @Override
        protected final Object a(int i2, Object obj) {
          switch (i2 - 1) {
            case 0:
              return (byte) 1;
            case 1:
              return null;
            case 2:
              // A zero-length array, because this class declares no fields to list.
              Object[] objArr = new Object[0];
              return at.a(
                  DEFAULT_INSTANCE,
                  "",
                  objArr);
            case 3:
              return new DisplayOptions2();
            case 4:
              return new DisplayOptionsBuilder();
            case 5:
              return DEFAULT_INSTANCE;
            case 6:
              cp<DisplayOptions2> parser = PARSER;
              if (parser == null) {
                synchronized (DisplayOptions2.class) {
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

        public static final class DisplayOptionsBuilder
            extends at.b<DisplayOptions2, DisplayOptionsBuilder>
            implements
                ci {
          DisplayOptionsBuilder() {
            super(DisplayOptions2.DEFAULT_INSTANCE);
          }
        }
        static {
          DisplayOptions2 displayOptions = new DisplayOptions2();
          DEFAULT_INSTANCE = displayOptions;
          at.a(DisplayOptions2.class, displayOptions);
        }

        private DisplayOptions2() {
        }
      }

      /**
       * Holds tags_, a list of String that starts as the shared ct.b list.
       */
      public static final class DisplayTags extends
          at<DisplayTags, DisplayTags.DisplayTagsBuilder> implements
          ci {
        public static final DisplayTags DEFAULT_INSTANCE;
        private static volatile cp<DisplayTags> PARSER;
        public bj<String> tags_;

        // Generated-message operations selected by index.
        @Override
        protected final Object a(int i2, Object obj) {
          switch (i2 - 1) {
            case 0:
              return (byte) 1;
            case 1:
              return null;
            case 2:
              Object[] objArr = new Object[] { "" };
              return at.a(
                  DEFAULT_INSTANCE,
                  "",
                  objArr);
            case 3:
              return new DisplayTags();
            case 4:
              return new DisplayTagsBuilder();
            case 5:
              return DEFAULT_INSTANCE;
            case 6:
              cp<DisplayTags> parser = PARSER;
              if (parser == null) {
                synchronized (DisplayTags.class) {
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

        public static final class DisplayTagsBuilder
            extends at.b<DisplayTags, DisplayTagsBuilder>
            implements
                ci {
          DisplayTagsBuilder() {
            super(DisplayTags.DEFAULT_INSTANCE);
          }
          /**
           * Same add pattern as addAllItems, appending to tags_ after ensureTagsIsMutable.
           */
          public final DisplayTagsBuilder addAllTags(Iterable<String> iterable) {
            if (this.c_3) {
              p();
              this.c_3 = false;
            }
            DisplayTags displayTags = (DisplayTags) this.b_4;
            displayTags.ensureTagsIsMutable();
            com.google.android.libraries.navigation.internal.aeq.c.a(iterable, displayTags.tags_);
            return this;
          }
        }
        static {
          DisplayTags displayTags = new DisplayTags();
          DEFAULT_INSTANCE = displayTags;
          at.a(DisplayTags.class, displayTags);
        }

        private DisplayTags() {
          this.tags_ = (bj<String>) (bj) ct.b;
        }
        /**
         * Replaces tags_ with at.a(tags_) when its a() is false. addAllTags calls it before any
         * append.
         */
        final void ensureTagsIsMutable() {
          bj<String> repeatedList = this.tags_;
          if (!repeatedList.a()) {
            this.tags_ = at.a(repeatedList);
          }
        }
      }

    }

  }

  /**
   * Carries updateType_ as a plain int and timestampMillis_ as a long. Its field table takes
   * UpdateType's verifier from another package, and ServiceConfig keeps a list of these in
   * updates_.
   */
  public static final class Update extends
      at<Update, Update.UpdateBuilder> implements
      ci {
    public static final Update DEFAULT_INSTANCE;
    private static volatile cp<Update> PARSER;
    public int presenceBits_;
    public int updateType_;
    public long timestampMillis_;

    // Generated-message operations selected by index.
    @Override
    protected final Object a(int i2, Object obj) {
      // As in DisplayConfig, case 0 returns 1 and case 1 stores nothing.
      switch (i2 - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          Object[] objArr = new Object[] { "", "", UpdateType.internalGetVerifier(), "" };
          return at.a(
              DEFAULT_INSTANCE,
              "",
              objArr);
        case 3:
          return new Update();
        case 4:
          return new UpdateBuilder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          // The parser is created once, under a lock on Update.class.
          cp<Update> parser = PARSER;
          if (parser == null) {
            synchronized (Update.class) {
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

    public static final class UpdateBuilder
        extends at.b<Update, UpdateBuilder>
        implements
            ci {
      UpdateBuilder() {
        super(Update.DEFAULT_INSTANCE);
      }
    }
    static {
      Update update = new Update();
      DEFAULT_INSTANCE = update;
      at.a(Update.class, update);
    }

    private Update() {
    }
  }

}
