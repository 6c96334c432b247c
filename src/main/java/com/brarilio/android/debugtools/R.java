package com.brarilio.android.debugtools;

public final class R {
	private R() {
	}
}
