/*
 * Maps ButtonToggleGroup.ToggleMode ordinals to switch cases, with EQUAL as 1 and PROPORTIONAL as
 * 2; any other mode reads 0 and takes the default branch.
 */
package com.brarilio.android.dls.button;

// Ordinal-to-case table used by switch statements over an enum.
public final class ToggleGroupSwitchMap {
	public static final int[] $SwitchMap$com$doordash$android$dls$button$ButtonToggleGroup$WidthMode = new int[ButtonToggleGroup.ToggleMode.values().length];

	static {
		$SwitchMap$com$doordash$android$dls$button$ButtonToggleGroup$WidthMode[ButtonToggleGroup.ToggleMode.EQUAL.ordinal()] = 1;
		$SwitchMap$com$doordash$android$dls$button$ButtonToggleGroup$WidthMode[ButtonToggleGroup.ToggleMode.PROPORTIONAL.ordinal()] = 2;
	}
}
