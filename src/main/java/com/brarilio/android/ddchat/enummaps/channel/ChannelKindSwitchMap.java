/*
 * Holds two identical tables that give UserType.CX case 1 and UserType.DX case 2, indexed by
 * ordinal. Any other UserType constant reads 0, which sends its switch to the default branch.
 */
package com.brarilio.android.ddchat.enummaps.channel;

import com.brarilio.android.ddchat.data.enums.UserType;

// Ordinal-to-case tables used by switch statements over enums.
public final class ChannelKindSwitchMap {
	public static final int[] $SwitchMap$com$doordash$android$ddchat$model$domain$UserType = new int[UserType.values().length];
	/**
	 * Declared without a value and assigned once in the static block, as a static final field must
	 * be.
	 */
	public static final int[] $SwitchMap$com$doordash$android$ddchat$model$domain$UserType$;

	static {
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType[UserType.CX.ordinal()] = 1;
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType[UserType.DX.ordinal()] = 2;
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType$ = new int[UserType.values().length];
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType$[UserType.CX.ordinal()] = 1;
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType$[UserType.DX.ordinal()] = 2;
	}
}
