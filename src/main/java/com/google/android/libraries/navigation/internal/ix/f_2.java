/*
 * Singleton fed to views.a.a in b's nested wt.a group: a(ci) casts to ja.c and returns its d(),
 * and a() reports false.
 */
package com.google.android.libraries.navigation.internal.ix;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class f_2 implements cu
{
	public static final cu a = new f_2();

	private f_2()
	{
	}

	@Override
	public final Object a(ci params)
	{
		return ((com.google.android.libraries.navigation.internal.ja.c) params).d();
	}

	@Override
	public final boolean a()
	{
		return false;
	}
}
