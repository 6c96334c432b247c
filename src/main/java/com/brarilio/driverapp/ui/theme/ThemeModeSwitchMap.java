/*
 * Both tables are filled once when the class loads; the second is created inside the static block
 * instead of at its declaration.
 */
package com.brarilio.driverapp.ui.theme;

// Ordinal lookup tables used by switch statements over ThemeMode.
public final class ThemeModeSwitchMap {
    public static final int[] $SwitchMap$com$doordash$driverapp$ui$settings$theme$ThemeMode = new int[ThemeMode.values().length];
    public static final int[] $SwitchMap$com$doordash$driverapp$ui$settings$theme$ThemeMode$;

    static {
        // The first table maps only LIGHT_MODE to 1 and DARK_MODE to 2, so SYSTEM_MODE and any
        // other constant keep the default of 0, which matches no case.
        $SwitchMap$com$doordash$driverapp$ui$settings$theme$ThemeMode[ThemeMode.LIGHT_MODE.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$ui$settings$theme$ThemeMode[ThemeMode.DARK_MODE.ordinal()] = 2;
        // The second table repeats those two mappings and also maps SYSTEM_MODE to 3.
        $SwitchMap$com$doordash$driverapp$ui$settings$theme$ThemeMode$ = new int[ThemeMode.values().length];
        $SwitchMap$com$doordash$driverapp$ui$settings$theme$ThemeMode$[ThemeMode.LIGHT_MODE.ordinal()] = 1;
        $SwitchMap$com$doordash$driverapp$ui$settings$theme$ThemeMode$[ThemeMode.DARK_MODE.ordinal()] = 2;
        $SwitchMap$com$doordash$driverapp$ui$settings$theme$ThemeMode$[ThemeMode.SYSTEM_MODE.ordinal()] = 3;
    }
}
