/*
 * Condition for b's icon group: a(ci) casts to ja.c and returns its l(), choosing the 56.0 icon
 * branch or the a_6 one; a() reports false.
 */
package com.google.android.libraries.navigation.internal.ix;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class i_2 implements cu
{
	public static final cu a = new i_2();

	private i_2()
	{
	}

	@Override
	public final Object a(ci params)
	{
		return ((com.google.android.libraries.navigation.internal.ja.c) params).l();
	}

	@Override
	public final boolean a()
	{
		return false;
	}
}
