/*
 * Holds eight ordinal-indexed tables, three sized by ChatDestination and five by UserType, and
 * each turns a constant into the case number of one switch. Tables that cover the same constants
 * can still differ, because the number a constant gets depends on the table, so each switch must
 * read its own table. Unassigned slots stay 0 and lead to the default branch.
 */
package com.brarilio.android.ddchat.ui.holder.enummaps;

import com.brarilio.android.ddchat.data.enums.ChatDestination;
import com.brarilio.android.ddchat.data.enums.UserType;

// Ordinal-to-case tables used by switch statements over enums.
public final class ViewTypeSwitchMap {
	/**
	 * Indexed by ChatDestination ordinal: INBOX is 1, CHANNEL 2 and NOT_AVAILABLE 3.
	 */
	public static final int[] $SwitchMap$com$doordash$android$ddchat$model$domain$ChatEntryType = new int[ChatDestination.values().length];
	public static final int[] $SwitchMap$com$doordash$android$ddchat$model$domain$ChatEntryType$;
	public static final int[] $SwitchMap$com$doordash$android$ddchat$model$domain$UserType;
	public static final int[] $SwitchMap$com$doordash$android$ddchat$model$domain$UserType$;
	public static final int[] $SwitchMap$com$doordash$android$ddchat$model$domain$ChatEntryType$$;
	public static final int[] $SwitchMap$com$doordash$android$ddchat$model$domain$UserType$$;
	public static final int[] $SwitchMap$com$doordash$android$ddchat$model$domain$UserType$$$;
	public static final int[] $SwitchMap$com$doordash$android$ddchat$model$domain$UserType$$$$;

	static {
		$SwitchMap$com$doordash$android$ddchat$model$domain$ChatEntryType[ChatDestination.INBOX.ordinal()] = 1;
		$SwitchMap$com$doordash$android$ddchat$model$domain$ChatEntryType[ChatDestination.CHANNEL.ordinal()] = 2;
		$SwitchMap$com$doordash$android$ddchat$model$domain$ChatEntryType[ChatDestination.NOT_AVAILABLE.ordinal()] = 3;
		// Only INBOX is set here, so CHANNEL and NOT_AVAILABLE read 0 and a switch on this table
		// sends them to its default branch.
		$SwitchMap$com$doordash$android$ddchat$model$domain$ChatEntryType$ = new int[ChatDestination.values().length];
		$SwitchMap$com$doordash$android$ddchat$model$domain$ChatEntryType$[ChatDestination.INBOX.ordinal()] = 1;
		// These first two UserType tables number DX as 1 and CX as 2, the reverse of the three
		// tables below, so case 1 means DX here but CX there.
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType = new int[UserType.values().length];
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType[UserType.DX.ordinal()] = 1;
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType[UserType.CX.ordinal()] = 2;
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType$ = new int[UserType.values().length];
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType$[UserType.DX.ordinal()] = 1;
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType$[UserType.CX.ordinal()] = 2;
		// Repeats the first ChatDestination table's numbering in its own array, so a change to one
		// leaves the other as it is.
		$SwitchMap$com$doordash$android$ddchat$model$domain$ChatEntryType$$ = new int[ChatDestination.values().length];
		$SwitchMap$com$doordash$android$ddchat$model$domain$ChatEntryType$$[ChatDestination.INBOX.ordinal()] = 1;
		$SwitchMap$com$doordash$android$ddchat$model$domain$ChatEntryType$$[ChatDestination.CHANNEL.ordinal()] = 2;
		$SwitchMap$com$doordash$android$ddchat$model$domain$ChatEntryType$$[ChatDestination.NOT_AVAILABLE.ordinal()] = 3;
		// From here on, each UserType table gives CX case 1 and DX case 2, and any other UserType
		// constant reads 0.
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType$$ = new int[UserType.values().length];
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType$$[UserType.CX.ordinal()] = 1;
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType$$[UserType.DX.ordinal()] = 2;
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType$$$ = new int[UserType.values().length];
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType$$$[UserType.CX.ordinal()] = 1;
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType$$$[UserType.DX.ordinal()] = 2;
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType$$$$ = new int[UserType.values().length];
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType$$$$[UserType.CX.ordinal()] = 1;
		$SwitchMap$com$doordash$android$ddchat$model$domain$UserType$$$$[UserType.DX.ordinal()] = 2;
	}
}
