/*
 * Turns an Integer into a LabelPlaceType through forNumber and returns GEO_PORTRAIT for any
 * unmapped number, so 0 and 19 both become GEO_PORTRAIT; a null input fails on unboxing.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.bh;

final class PlaceTypeConverter implements bh<Integer, PlaceLabel.LabelPlaceType> {

    @Override
    public final PlaceLabel.LabelPlaceType a(Integer input) {
      PlaceLabel.LabelPlaceType protoEnum = PlaceLabel.LabelPlaceType.forNumber(input);
      return protoEnum == null ? PlaceLabel.LabelPlaceType.GEO_PORTRAIT : protoEnum;
    }
  }
