package com.google.android.libraries.navigation.internal.markers;

/** Enum defining the type of pins used on the map. */
public enum PinType {
  /** Default/normal pin icon. */
  NORMAL,

    /** Ad pin. */
  AD,

  /** Mini pin. */
  MINI,

    /** Santa pin icon. */
  SANTA,

    /** North Pole pin icon. */
  NORTH_POLE,

    /** Santa pin icon on the North Pole. */
  NORTH_POLE_SANTA,

    /** Purple Ad pin icon. */
  AD_PURPLE,

    /** A pin with a custom icon. */
  CUSTOM_ICON,

  /** Green Ad pin. */
  AD_GREEN,

  /** A pin with a named style. */
  NAMED_STYLE,
  
}
