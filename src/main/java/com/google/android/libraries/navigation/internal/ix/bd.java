/*
 * Stateless singleton binding function for jv.f_2 view models: a(ci) casts its argument and
 * returns the model's a(), and a() reports false.
 */
package com.google.android.libraries.navigation.internal.ix;

import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cu;

final class bd implements cu
{
	public static final cu a = new bd();

	private bd()
	{
	}

	@Override
	public final Object a(ci params)
	{
		return ((com.google.android.libraries.navigation.internal.jv.f_2) params).a();
	}

	@Override
	public final boolean a()
	{
		return false;
	}
}
