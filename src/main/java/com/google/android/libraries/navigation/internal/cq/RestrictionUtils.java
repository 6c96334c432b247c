package com.google.android.libraries.navigation.internal.cq;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.navevents2.aa;
import com.google.android.libraries.navigation.internal.navevents2.da;
import com.google.android.libraries.navigation.internal.zt.ah;

/**
 * Provides utility functions for the traffic restriction rules.
 */
public final class RestrictionUtils {

  /**
   * Returns the message for the given restriction code, or null if there is none.
   */
  public static CharSequence getRestrictionMessage(Resources res,
      da.b restrictionCode,
      int oddOnlyID,
      int evenOnlyID,
      int rodizioID,
      ah<Integer> customOddNumbersID,
      ah<Integer> customEvenNumbersID) {

    // Results depend on ordinal positions, so reordering da.b constants changes them. Ordinals 4–8
    // pass their digit pair, e.g. ordinal 4 gives 1 and 2. Ordinals 9–18 return null when the
    // optional resource ID is absent.
    switch (restrictionCode.ordinal()) {
      case 2:
        return res.getString(evenOnlyID);
      case 3:
        return res.getString(oddOnlyID);
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
        return res
            .getString(rodizioID, getOddDigit(restrictionCode).b(),
                getEvenDigit(restrictionCode).b());
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
        return customOddNumbersID.a()
            ? res.getString(
                customOddNumbersID.b(), getOddDigit(restrictionCode).b(),
                getEvenDigit(restrictionCode).b())
            : null;
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
        return customEvenNumbersID.a()
            ? res.getString(
                customEvenNumbersID.b(), getOddDigit(restrictionCode).b(),
                getEvenDigit(restrictionCode).b())
            : null;
      default:
        return null;
    }
  }

  /**
   * Returns the restriction group of the plate type, or 0 if it belongs to none.
   */
  public static int getRestrictionGroup(aa.a.a_2 plateCode) {

    // Null maps to 0, the value for no group.
    if (plateCode == null) {
      return 0;
    }

    // Plate ordinals fall into the same bands as the restriction code ordinals in
    // getRestrictionMessage: 2–3, 4–8, 9–13 and 14–18.
    switch (plateCode.ordinal()) {
      case 2:
      case 3:
        return b.a;
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
        return b.b;
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
        return b.c;
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
        return b.d;
      default:
        return 0;
    }
  }

  /**
   * Returns the second digit of the restriction code's digit pair, if it has one.
   */
  private static ah<Integer> getEvenDigit(da.b restrictionCode) {
    // Ordinals 4–8 and 9–13 give 2, 4, 6, 8, 0. Ordinals 14–18 give 5, 7, 9, 1, 3, so ordinal 16
    // pairs odd 8 with even 9.
    switch (restrictionCode.ordinal()) {
      case 0:
      case 1:
      case 2:
      case 3:
        return (ah<Integer>) (ah) com.google.android.libraries.navigation.internal.zt.b.a;
      case 4:
      case 9:
        return ah.b(2);
      case 5:
      case 10:
        return ah.b(4);
      case 6:
      case 11:
        return ah.b(6);
      case 7:
      case 12:
        return ah.b(8);
      case 8:
      case 13:
        return ah.b(0);
      case 14:
        return ah.b(5);
      case 15:
        return ah.b(7);
      case 16:
        return ah.b(9);
      case 17:
        return ah.b(1);
      case 18:
        return ah.b(3);
      default:
        return (ah<Integer>) (ah) com.google.android.libraries.navigation.internal.zt.b.a;
    }
  }

  /**
   * Returns true if the plate is unset.
   */
  public static boolean isUnsetPlate(aa.a.a_2 plateType) {
    // Null returns false, so a null plate is treated as set.
    return plateType == aa.a.a_2.UNSET
        || plateType == aa.a.a_2.UNKNOWN_LICENSE_PLATE_TYPE;
  }

  /**
   * Returns the first digit of the restriction code's digit pair, if it has one.
   */
  private static ah<Integer> getOddDigit(da.b restrictionCode) {
    switch (restrictionCode.ordinal()) {
      case 0:
      case 1:
      case 2:
      case 3:
        return (ah<Integer>) (ah) com.google.android.libraries.navigation.internal.zt.b.a;
      case 4:
      case 9:
        return ah.b(1);
      case 5:
      case 10:
        return ah.b(3);
      case 6:
      case 11:
        return ah.b(5);
      case 7:
      case 12:
        return ah.b(7);
      case 8:
      case 13:
        return ah.b(9);
      case 14:
        return ah.b(4);
      case 15:
        return ah.b(6);
      case 16:
        return ah.b(8);
      case 17:
        return ah.b(0);
      case 18:
        return ah.b(2);
      default:
        return (ah<Integer>) (ah) com.google.android.libraries.navigation.internal.zt.b.a;
    }
  }

  /**
   * Replaces the plates of the given restriction group in {@code restrictions} with
   * {@code plateType}, if the plate is unset or belongs to that group.
   */
  public static aa.b applyRestriction(int restrictionGroup, aa.b restrictions,
      aa.a.a_2 plateType) {
    // Restrictions are left untouched only when the plate is set and in another group.
    if (!isUnsetPlate(plateType)
        && getRestrictionGroup(plateType) != restrictionGroup) {
      // This plate is not affected by the specified restriction.
      return restrictions;
    }
    // The size is read again on each pass because removal shrinks the list. The decrement
    // re-checks the entry that moved into slot i: if slots 0 and 1 are both in the group, slot 0
    // is removed and i returns to 0 for the former slot 1.
    for (int i = 0; i < ((aa) restrictions.b_4).h.size(); ++i) {
      // Numbers a() cannot map are grouped as UNKNOWN_LICENSE_PLATE_TYPE.
      aa.a.a_2 type = aa.a.a_2.a(restrictions.a(i).b);
      if (type == null) {
        type = aa.a.a_2.UNKNOWN_LICENSE_PLATE_TYPE;
      }
      if (getRestrictionGroup(type) == restrictionGroup) {
        restrictions.b(i);
        --i;
      }
    }
    // After the removals, at most one entry for this group is appended, so the group ends up
    // holding only plateType.
    if (getRestrictionGroup(plateType) == restrictionGroup) {
      aa.a.b plate = (aa.a.b) aa.a.c.s();
      if (plate.c_3) {
        plate.p();
        plate.c_3 = false;
      }
      aa.a plateProto = (aa.a) plate.b_4;
      plateProto.b = plateType.t;
      plateProto.a_6 |= 1;
      restrictions.a((aa.a) plate.t());
    }
    // The same builder is changed in place and returned.
    return restrictions;
  }
}
