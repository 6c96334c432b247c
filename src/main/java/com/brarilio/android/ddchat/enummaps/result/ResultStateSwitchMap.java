package com.brarilio.android.ddchat.enummaps.result;

import com.sendbird.android.n1;

// Ordinal-to-case table used by switch statements over an enum.
public final class ResultStateSwitchMap {
	/**
	 * Unlisted n1.w constants stay 0, so their switch takes the default branch.
	 */
	public static final int[] $SwitchMap$com$sendbird$android$n1$w = new int[n1.w.values().length];

	static {
		$SwitchMap$com$sendbird$android$n1$w[n1.w.PENDING.ordinal()] = 1;
		$SwitchMap$com$sendbird$android$n1$w[n1.w.ERROR.ordinal()] = 2;
		$SwitchMap$com$sendbird$android$n1$w[n1.w.SUCCESS.ordinal()] = 3;
	}
}
