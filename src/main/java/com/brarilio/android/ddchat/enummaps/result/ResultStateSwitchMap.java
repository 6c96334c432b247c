package com.brarilio.android.ddchat.enummaps.result;

import com.sendbird.android.SendBird;

// Ordinal-to-case table used by switch statements over an enum.
public final class ResultStateSwitchMap {
	/**
	 * Unlisted SendBird.PushTokenRegistrationStatus constants stay 0, so their switch takes the default branch.
	 */
	public static final int[] $SwitchMap$com$sendbird$android$SendBird$PushTokenRegistrationStatus = new int[SendBird.PushTokenRegistrationStatus.values().length];

	static {
		$SwitchMap$com$sendbird$android$SendBird$PushTokenRegistrationStatus[SendBird.PushTokenRegistrationStatus.PENDING.ordinal()] = 1;
		$SwitchMap$com$sendbird$android$SendBird$PushTokenRegistrationStatus[SendBird.PushTokenRegistrationStatus.ERROR.ordinal()] = 2;
		$SwitchMap$com$sendbird$android$SendBird$PushTokenRegistrationStatus[SendBird.PushTokenRegistrationStatus.SUCCESS.ordinal()] = 3;
	}
}
