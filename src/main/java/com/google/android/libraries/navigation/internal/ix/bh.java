/*
 * Icon source for the MUTED group in bc's layout: a(ci) casts to ja.f_2 and delegates to bc.c, and
 * a() reports false.
 */
package com.google.android.libraries.navigation.internal.ix;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class bh implements cu
{
	public static final cu a = new bh();

	private bh()
	{
	}

	@Override
	public final Object a(ci params)
	{
		return bc.c((com.google.android.libraries.navigation.internal.ja.f_2) params);
	}

	@Override
	public final boolean a()
	{
		return false;
	}
}
