/*
 * Holds six ordinal-indexed tables, four for Button.ButtonType and two for Button.ButtonSize,
 * which turn a button's type or size into the case number its switch tests. Within each group the
 * tables carry the same numbers, but each is its own array, so editing one leaves the others
 * unchanged. Each table is sized by its enum's values().length, so every constant's ordinal is a
 * valid index.
 */
package com.brarilio.android.dls.controls.button;

// Ordinal-to-case tables used by switch statements over enums.
public final class ButtonSwitchMap {
	/**
	 * This table is created at its declaration; the other five fields are left empty there and
	 * must each be assigned exactly once in the static block.
	 */
	public static final int[] $SwitchMap$com$doordash$android$dls$controls$button$Button$Variant = new int[Button.ButtonType.values().length];
	public static final int[] $SwitchMap$com$doordash$android$dls$controls$button$Button$Size;
	public static final int[] $SwitchMap$com$doordash$android$dls$controls$button$Button$Variant$;
	public static final int[] $SwitchMap$com$doordash$android$dls$controls$button$Button$Size$;
	public static final int[] $SwitchMap$com$doordash$android$dls$controls$button$Button$Variant$$;
	public static final int[] $SwitchMap$com$doordash$android$dls$controls$button$Button$Variant$$$;

	static {
		// PRIMARY, SECONDARY and TERTIARY become cases 1, 2 and 3, and any other ButtonType reads
		// 0 and falls to the default branch.
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Variant[Button.ButtonType.PRIMARY.ordinal()] = 1;
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Variant[Button.ButtonType.SECONDARY.ordinal()] = 2;
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Variant[Button.ButtonType.TERTIARY.ordinal()] = 3;
		// SMALL, MEDIUM, LARGE and XLARGE get cases 1 to 4 in the order they are listed, whatever
		// their ordinals, so a switch on size tells them apart by these numbers.
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Size = new int[Button.ButtonSize.values().length];
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Size[Button.ButtonSize.SMALL.ordinal()] = 1;
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Size[Button.ButtonSize.MEDIUM.ordinal()] = 2;
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Size[Button.ButtonSize.LARGE.ordinal()] = 3;
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Size[Button.ButtonSize.XLARGE.ordinal()] = 4;
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Variant$ = new int[Button.ButtonType.values().length];
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Variant$[Button.ButtonType.PRIMARY.ordinal()] = 1;
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Variant$[Button.ButtonType.SECONDARY.ordinal()] = 2;
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Variant$[Button.ButtonType.TERTIARY.ordinal()] = 3;
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Size$ = new int[Button.ButtonSize.values().length];
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Size$[Button.ButtonSize.SMALL.ordinal()] = 1;
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Size$[Button.ButtonSize.MEDIUM.ordinal()] = 2;
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Size$[Button.ButtonSize.LARGE.ordinal()] = 3;
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Size$[Button.ButtonSize.XLARGE.ordinal()] = 4;
		// Two more ButtonType tables follow, each with the same numbering: PRIMARY 1, SECONDARY 2,
		// TERTIARY 3.
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Variant$$ = new int[Button.ButtonType.values().length];
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Variant$$[Button.ButtonType.PRIMARY.ordinal()] = 1;
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Variant$$[Button.ButtonType.SECONDARY.ordinal()] = 2;
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Variant$$[Button.ButtonType.TERTIARY.ordinal()] = 3;
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Variant$$$ = new int[Button.ButtonType.values().length];
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Variant$$$[Button.ButtonType.PRIMARY.ordinal()] = 1;
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Variant$$$[Button.ButtonType.SECONDARY.ordinal()] = 2;
		$SwitchMap$com$doordash$android$dls$controls$button$Button$Variant$$$[Button.ButtonType.TERTIARY.ordinal()] = 3;
	}
}
