/*
 * Singleton fed to views.a.h in b's nested wt.a group: a(ci) casts to ja.c and returns its k(),
 * and a() reports false.
 */
package com.google.android.libraries.navigation.internal.ix;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class c implements cu
{
	public static final cu a = new c();

	private c()
	{
	}

	@Override
	public final Object a(ci params)
	{
		return ((com.google.android.libraries.navigation.internal.ja.c) params).k();
	}

	@Override
	public final boolean a()
	{
		return false;
	}
}
