/*
 * Gives plate restrictions a shared isRestricted check and, when the class loads, builds a table
 * that pairs each city plate type with a restriction code. Subclasses supply getPlateCode and the
 * other PlateRestriction methods. isRestricted is final and depends only on getPlateCode, so a
 * subclass changes its answer only through the plate code it returns.
 */
package com.google.android.libraries.navigation.internal.cq;

import com.google.android.libraries.navigation.internal.navevents2.aa;
import com.google.android.libraries.navigation.internal.navevents2.da;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.ei;

/**
 * A {@link PlateRestriction} with base implementation.
 */
public abstract class PlateRestrictionBase implements PlateRestriction {

  static {
    // Runs once, when the class is first initialized.
    createRestrictionCodeMap();
  }

  /**
   * Maps each {@link aa.a.a_2} plate type to its {@link da.b} restriction code.
   */
  private static eg<aa.a.a_2, da.b> createRestrictionCodeMap() {
    ei<aa.a.a_2, da.b> codeMapBuilder = new ei<>();
    // The Jakarta pair is crossed: an odd plate maps to the even-only code, and an even plate maps
    // to the odd-only code.
    codeMapBuilder.a(aa.a.a_2.JAKARTA_ODD, da.b.EVEN_ONLY);
    codeMapBuilder.a(aa.a.a_2.JAKARTA_EVEN, da.b.ODD_ONLY);
    // Each São Paulo, Manila and Santiago plate type maps to the code with the same digit pair,
    // for example SAO_PAULO_RODIZIO_1_2 to RODIZIO_1_2.
    codeMapBuilder.a(aa.a.a_2.SAO_PAULO_RODIZIO_1_2, da.b.RODIZIO_1_2);
    codeMapBuilder.a(aa.a.a_2.SAO_PAULO_RODIZIO_3_4, da.b.RODIZIO_3_4);
    codeMapBuilder.a(aa.a.a_2.SAO_PAULO_RODIZIO_5_6, da.b.RODIZIO_5_6);
    codeMapBuilder.a(aa.a.a_2.SAO_PAULO_RODIZIO_7_8, da.b.RODIZIO_7_8);
    codeMapBuilder.a(aa.a.a_2.SAO_PAULO_RODIZIO_9_0, da.b.RODIZIO_9_0);
    codeMapBuilder.a(aa.a.a_2.MANILA_NUMBER_CODING_1_2, da.b.MANILA_1_2);
    codeMapBuilder.a(aa.a.a_2.MANILA_NUMBER_CODING_3_4, da.b.MANILA_3_4);
    codeMapBuilder.a(aa.a.a_2.MANILA_NUMBER_CODING_5_6, da.b.MANILA_5_6);
    codeMapBuilder.a(aa.a.a_2.MANILA_NUMBER_CODING_7_8, da.b.MANILA_7_8);
    codeMapBuilder.a(aa.a.a_2.MANILA_NUMBER_CODING_9_0, da.b.MANILA_9_0);
    codeMapBuilder.a(aa.a.a_2.SANTIAGO_SELLO_VERDE_0_1, da.b.SANTIAGO_0_1);
    codeMapBuilder.a(aa.a.a_2.SANTIAGO_SELLO_VERDE_2_3, da.b.SANTIAGO_2_3);
    codeMapBuilder.a(aa.a.a_2.SANTIAGO_SELLO_VERDE_4_5, da.b.SANTIAGO_4_5);
    codeMapBuilder.a(aa.a.a_2.SANTIAGO_SELLO_VERDE_6_7, da.b.SANTIAGO_6_7);
    codeMapBuilder.a(aa.a.a_2.SANTIAGO_SELLO_VERDE_8_9, da.b.SANTIAGO_8_9);
    return codeMapBuilder.a();
  }

  /**
   * Indicates whether this plate has a restriction.
   */
  @Override
  public final boolean isRestricted() {
    // Any plate code other than UNSET or UNKNOWN_LICENSE_PLATE_TYPE counts as restricted; for
    // example, JAKARTA_ODD gives true.
    return !RestrictionUtils.isUnsetPlate(getPlateCode());
  }
}
