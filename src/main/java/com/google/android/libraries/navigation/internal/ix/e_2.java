/*
 * Condition choosing between b's on and off animations: a(ci) casts to ja.c and returns its e(),
 * and a() reports false.
 */
package com.google.android.libraries.navigation.internal.ix;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class e_2 implements cu
{
	public static final cu a = new e_2();

	private e_2()
	{
	}

	@Override
	public final Object a(ci params)
	{
		return ((com.google.android.libraries.navigation.internal.ja.c) params).e();
	}

	@Override
	public final boolean a()
	{
		return false;
	}
}
