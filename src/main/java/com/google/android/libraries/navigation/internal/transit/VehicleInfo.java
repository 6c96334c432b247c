/*
 * Defines a vehicle description message: flags for ferries and tolls, numbers for client, emission
 * and vehicle type, and a repeated list of PassInfo entries, each pairing a pass id with a pass
 * type number. Four nested enums map numbers to constants and expose verifiers, which the dispatch
 * methods place in their arrays. Builder edits the pass list only after ensurePassInfosIsMutable
 * has replaced the shared ct.b list. Each class's static initializer builds the default instance
 * that Builder and the dispatch cases return.
 */
package com.google.android.libraries.navigation.internal.transit;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class VehicleInfo extends at<VehicleInfo, VehicleInfo.Builder> implements ci {
  public static final VehicleInfo DEFAULT_INSTANCE;
  private static volatile cp<VehicleInfo> PARSER;
  public int bitField0;
  public boolean allowFerries_;
  public boolean allowTolls_;
  /**
   * clientId_, emissionType_ and vehicleType_ hold raw ints rather than enum constants, and a
   * number with no matching constant makes forNumber return null.
   */
  public int clientId_;
  public int emissionType_;
  public bj<PassInfo> passInfos_;
  public int vehicleType_;

  private VehicleInfo() {
    // Starts on the shared ct.b list, so the first add or remove must go through
    // ensurePassInfosIsMutable.
    this.passInfos_ = (bj<PassInfo>) (bj) ct.b;
  }

  public static final class Builder extends at.b<VehicleInfo, VehicleInfo.Builder> implements ci {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final VehicleInfo.Builder addPassInfos(VehicleInfo.PassInfo passInfo) {
      // When c_3 is set, p() runs once and the flag is cleared before the instance in b_4 is
      // modified.
      if (c_3) {
        p();
        c_3 = false;
      }
      VehicleInfo instance = (VehicleInfo) this.b_4;
      // A null passInfo throws NullPointerException here, before the list is made mutable.
      passInfo.getClass();
      instance.ensurePassInfosIsMutable();
      instance.passInfos_.add(passInfo);
      return this;
    }

    /**
     * Removes by position, so index 0 drops the first PassInfo added.
     */
    public final VehicleInfo.Builder removePassInfos(int index) {
      if (c_3) {
        p();
        c_3 = false;
      }
      VehicleInfo instance = (VehicleInfo) this.b_4;
      // This is needed even for removal, because the initial list is the shared ct.b.
      instance.ensurePassInfosIsMutable();
      instance.passInfos_.remove(index);
      return this;
    }
  }

  public enum ClientId implements bb {
    UNKNOWN_CLIENT_ID(0),
    GMM_INTERNAL(1),
    GMM_PUBLIC(2);

    public final int value;

    ClientId(int i) {
      this.value = i;
    }

    @Override
    public final int a() {
      return this.value;
    }

    /**
     * Only 0, 1 and 2 map to constants, and other numbers give null.
     */
    public static ClientId forNumber(int i) {
      if (i == 0) {
        return UNKNOWN_CLIENT_ID;
      }
      if (i == 1) {
        return GMM_INTERNAL;
      }
      if (i == 2) {
        return GMM_PUBLIC;
      }
      return null;
    }

    @Override
    public final String toString() {
      // Shows the class name, hex identity hash, number and name, ending in number=2
      // name=GMM_PUBLIC for GMM_PUBLIC.
      return "<" + ClientId.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + value + " name=" + name() + ">";
    }

    public static bd getVerifier() {
      return ClientIdVerifier.INSTANCE;
    }
  }

  public enum VehicleType implements bb {
    UNKNOWN_VEHICLE_TYPE(0),
    CAR(1),
    TWO_WHEELER(2);

    public final int value;

    VehicleType(int i) {
      this.value = i;
    }

    @Override
    public final int a() {
      return this.value;
    }

    /**
     * 0 to 2 are known, and 3 or higher returns null.
     */
    public static VehicleType forNumber(int i) {
      if (i == 0) {
        return UNKNOWN_VEHICLE_TYPE;
      }
      if (i == 1) {
        return CAR;
      }
      if (i == 2) {
        return TWO_WHEELER;
      }
      return null;
    }

    @Override
    public final String toString() {
      return "<" + VehicleType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + value + " name=" + name() + ">";
    }

    public static bd getVerifier() {
      return VehicleTypeVerifier.INSTANCE;
    }
  }

  public enum VehicleEmissionType implements bb {
    UNKNOWN_VEHICLE_EMISSION_TYPE(0),
    GAS(1),
    ELECTRIC(2),
    HYBRID(3);

    public final int value;

    VehicleEmissionType(int i) {
      this.value = i;
    }

    @Override
    public final int a() {
      return this.value;
    }

    /**
     * 0 to 3 are known, and 4 or -1 returns null.
     */
    public static VehicleEmissionType forNumber(int i) {
      if (i == 0) {
        return UNKNOWN_VEHICLE_EMISSION_TYPE;
      }
      if (i == 1) {
        return GAS;
      }
      if (i == 2) {
        return ELECTRIC;
      }
      if (i == 3) {
        return HYBRID;
      }
      return null;
    }

    @Override
    public final String toString() {
      return "<" + VehicleEmissionType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + value + " name=" + name() + ">";
    }

    public static bd getVerifier() {
      return VehicleEmissionTypeVerifier.INSTANCE;
    }
  }

  public enum PassType implements bb {
    UNKNOWN_PASS_TYPE(0),
    US_WA_GOOD_TO_GO(1),
    /**
     * Numbers jump from 1 to 16, so value differs from ordinal: JP_ETC has ordinal 2 but value 16.
     */
    JP_ETC(16),
    JP_ETC2(17);

    public final int value;

    PassType(int i) {
      this.value = i;
    }

    @Override
    public final int a() {
      return this.value;
    }

    /**
     * Numbers 2 through 15 return null even though they fall between known values.
     */
    public static PassType forNumber(int i) {
      if (i == 0) {
        return UNKNOWN_PASS_TYPE;
      }
      if (i == 1) {
        return US_WA_GOOD_TO_GO;
      }
      if (i == 16) {
        return JP_ETC;
      }
      if (i == 17) {
        return JP_ETC2;
      }
      return null;
    }

    @Override
    public final String toString() {
      return "<" + PassType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + value + " name=" + name() + ">";
    }

    public static bd getVerifier() {
      return PassTypeVerifier.INSTANCE;
    }
  }

  /**
   * Nested message with an int pass id and a pass type number, built the same way as the outer
   * message, with its own default instance and lazily created parser.
   */
  public static final class PassInfo extends at<PassInfo, PassInfo.Builder> implements ci {
    public static final PassInfo DEFAULT_INSTANCE;
    private static volatile cp<PassInfo> PARSER;
    public int passId_;
    public int passType_;

    private PassInfo() {
    }

    public static final class Builder extends at.b<PassInfo, PassInfo.Builder> implements ci {
      Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    @Override
    protected final Object a(int i, Object obj) {
      switch (i - 1) {
        case 0:
          return (byte) 1;
        case 1:
          return null;
        case 2:
          // The PassType verifier is the only verifier listed for this message.
          Object[] objArr = {"", "", PassType.getVerifier()};
          return at.a(DEFAULT_INSTANCE, "", objArr);
        case 3:
          return new PassInfo();
        case 4:
          return new Builder();
        case 5:
          return DEFAULT_INSTANCE;
        case 6:
          cp<PassInfo> parser = PARSER;
          // Double-checked locking on the volatile PARSER: the lock is taken only while no parser
          // exists, and the re-read inside it keeps a second thread from replacing one already
          // stored.
          if (parser == null) {
            synchronized (PassInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new at.a<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        default:
          throw new UnsupportedOperationException();
      }
    }

    static {
      PassInfo passInfo = new PassInfo();
      DEFAULT_INSTANCE = passInfo;
      at.a(PassInfo.class, passInfo);
    }
  }

  final void ensurePassInfosIsMutable() {
    bj<PassInfo> list = this.passInfos_;
    // The list is replaced with at.a(list) only when a() returns false; otherwise later adds and
    // removes go to the current list.
    if (!list.a()) {
      this.passInfos_ = at.a(list);
    }
  }

  @Override
  protected final Object a(int i, Object obj) {
    // i of 4 builds an empty VehicleInfo, 5 a Builder and 6 returns the shared default, while
    // values outside 1 to 7 throw UnsupportedOperationException.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // PassInfo.class comes first in the array, followed by the VehicleEmissionType,
        // VehicleType and ClientId verifiers.
        Object[] objArr = {"", "", PassInfo.class, "", VehicleEmissionType.getVerifier(), "", VehicleType.getVerifier(), "", ClientId.getVerifier(), "", ""};
        return at.a(DEFAULT_INSTANCE, "", objArr);
      case 3:
        return new VehicleInfo();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        cp<VehicleInfo> parser = PARSER;
        if (parser == null) {
          synchronized (VehicleInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  static {
    // The default is assigned before it is registered with at and before any Builder can exist,
    // because Builder passes DEFAULT_INSTANCE to its superclass.
    VehicleInfo vehicleInfo = new VehicleInfo();
    DEFAULT_INSTANCE = vehicleInfo;
    at.a(VehicleInfo.class, vehicleInfo);
  }
}
