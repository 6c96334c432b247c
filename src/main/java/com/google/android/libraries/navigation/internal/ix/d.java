/*
 * Singleton behind the slot-4 binding in b's layout: a(ci) casts to ja.c and returns b.c, meaning
 * e() or f(), and a() reports false.
 */
package com.google.android.libraries.navigation.internal.ix;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class d implements cu
{
	public static final cu a = new d();

	private d()
	{
	}

	@Override
	public final Object a(ci params)
	{
		return b.c((com.google.android.libraries.navigation.internal.ja.c) params);
	}

	@Override
	public final boolean a()
	{
		return false;
	}
}
