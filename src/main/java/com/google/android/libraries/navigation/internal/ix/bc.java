/*
 * Declares the layout for a ja.f_2 view model around a TriStateMuteView. The outer list sizes that
 * view to its content and pins it to the end edge. The nested list sets a margin, the EXTRA_LARGE
 * size, two model-driven values (f() through bf, c() through be) and logging parameters. It also
 * holds one TriStateMuteIconView group for each of the MUTED, MINIMAL and UNMUTED states. Each
 * group takes its icon from a singleton function that calls one static helper here: bh calls c(),
 * bg calls b() and bi calls a().
 */
package com.google.android.libraries.navigation.internal.ix;

import com.google.android.apps.gmm.navigation.ui.common.views.TriStateMuteIconView;
import com.google.android.apps.gmm.navigation.ui.common.views.TriStateMuteView;
import com.google.android.libraries.navigation.internal.binding2.bx;
import com.google.android.libraries.navigation.internal.binding2.cu;

public final class bc
		extends com.google.android.libraries.navigation.internal.tm.bh<com.google.android.libraries.navigation.internal.ja.f_2>
{
	public bc()
	{
	}

	/**
	 * Minimal-state icon, reached through bg. It picks hu.f_2.B when the model's d() is true and C
	 * otherwise, each passed to ba.b.a with tv.a.a of an.a.w.
	 */
	static final Object b(com.google.android.libraries.navigation.internal.ja.f_2 params)
	{
		if (params.d())
		{
			return com.google.android.libraries.navigation.internal.ba.b.a(com.google.android.libraries.navigation.internal.hu.f_2.B,
					com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.w));
		}
		return com.google.android.libraries.navigation.internal.ba.b.a(com.google.android.libraries.navigation.internal.hu.f_2.C,
				com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.w));
	}

	/**
	 * Muted-state icon, reached through bh: d() true gives hu.f_2.D, false gives E, combined with
	 * the same an.a.w value as the other helpers.
	 */
	static final Object c(com.google.android.libraries.navigation.internal.ja.f_2 params)
	{
		if (params.d())
		{
			return com.google.android.libraries.navigation.internal.ba.b.a(com.google.android.libraries.navigation.internal.hu.f_2.D,
					com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.w));
		}
		return com.google.android.libraries.navigation.internal.ba.b.a(com.google.android.libraries.navigation.internal.hu.f_2.E,
				com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.w));
	}

	/**
	 * Of the four outer slots, the first three size and place the view and the last holds the
	 * whole mute-view tree. The result goes through tm.j_2.c rather than the tm.j_2.a used by the
	 * other layouts.
	 */
	@Override
	protected final com.google.android.libraries.navigation.internal.tq.i_2<com.google.android.libraries.navigation.internal.ja.f_2> a()
	{
		com.google.android.libraries.navigation.internal.tq.l_2[] bindings = new com.google.android.libraries.navigation.internal.tq.l_2[4];
		/* Set the layout dimension; -2 is ViewGroup.LayoutParams.WRAP_CONTENT */
		Integer wrapContent = -2;
		bindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_HEIGHT, wrapContent);
		bindings[1] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_WIDTH, wrapContent);
		/* Gravity in end position; 8388613 is Gravity.END */
		Integer endGravity = 8388613;
		bindings[2] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_GRAVITY, endGravity);

		com.google.android.libraries.navigation.internal.tq.l_2[] muteViewBindings = new com.google.android.libraries.navigation.internal.tq.l_2[8];
		// The end margin is fetched from ai.a.a() anew on each build.
		com.google.android.libraries.navigation.internal.tv.ag marginEnd = com.google.android.libraries.navigation.internal.ai.a.a();
		muteViewBindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.LAYOUT_MARGIN_END, marginEnd);
		muteViewBindings[1] = TriStateMuteView.d(com.google.android.libraries.navigation.internal.qf.c.EXTRA_LARGE);
		muteViewBindings[2] = TriStateMuteView.p(bf.a);
		muteViewBindings[3] = TriStateMuteView.e(be.a);
		// Logging for the mute view as a whole uses k_2.ap wrapped by tm.j_2.i. The per-state log
		// parameters, by contrast, sit directly inside each icon group.
		com.google.android.libraries.navigation.internal.tq.l_2[] loggingBindings = new com.google.android.libraries.navigation.internal.tq.l_2[1];
		com.google.android.libraries.navigation.internal.qa.af muteViewLogParams =
				com.google.android.libraries.navigation.internal.qa.af.a(com.google.android.libraries.navigation.internal.aff.k_2.ap);
		loggingBindings[0] = bx.a(com.google.android.libraries.navigation.internal.az.d.UE3_PARAMS, muteViewLogParams);
		muteViewBindings[4] = com.google.android.libraries.navigation.internal.tm.j_2.i(loggingBindings);

		/* muted */
		com.google.android.libraries.navigation.internal.tq.l_2[] mutedBindings = new com.google.android.libraries.navigation.internal.tq.l_2[3];
		cu mutedIcon = bh.a;
		mutedBindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.SRC, mutedIcon);
		com.google.android.libraries.navigation.internal.qa.af mutedLogParams =
				com.google.android.libraries.navigation.internal.qa.af.a(com.google.android.libraries.navigation.internal.aff.k_2.aq);
		mutedBindings[1] = bx.a(com.google.android.libraries.navigation.internal.az.d.UE3_PARAMS, mutedLogParams);
		mutedBindings[2] = TriStateMuteIconView.b(new com.google.android.apps.gmm.navigation.ui.common.views.f_2(
				com.google.android.libraries.navigation.internal.uw.k_2.MUTED,
				com.google.android.libraries.navigation.internal.tv.a.d(com.google.android.libraries.navigation.internal.hu.i_2.ar),
				com.google.android.libraries.navigation.internal.tv.a.d(com.google.android.libraries.navigation.internal.hu.i_2.as),
				com.google.android.libraries.navigation.internal.tv.a.d(com.google.android.libraries.navigation.internal.hu.i_2.an)));
		// Slots 5, 6 and 7 of the mute-view array hold the muted, minimal and unmuted groups, in
		// that order.
		muteViewBindings[5] = TriStateMuteIconView.a(mutedBindings);

		/* minimal */
		com.google.android.libraries.navigation.internal.tq.l_2[] minimalBindings = new com.google.android.libraries.navigation.internal.tq.l_2[3];
		cu minimalIcon = bg.a;
		minimalBindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.SRC, minimalIcon);
		com.google.android.libraries.navigation.internal.qa.af minimalLogParams =
				com.google.android.libraries.navigation.internal.qa.af.a(com.google.android.libraries.navigation.internal.aff.k_2.ao);
		minimalBindings[1] = bx.a(com.google.android.libraries.navigation.internal.az.d.UE3_PARAMS, minimalLogParams);
		minimalBindings[2] = TriStateMuteIconView.b(new com.google.android.apps.gmm.navigation.ui.common.views.f_2(
				com.google.android.libraries.navigation.internal.uw.k_2.MINIMAL,
				com.google.android.libraries.navigation.internal.tv.a.d(com.google.android.libraries.navigation.internal.hu.i_2.ap),
				com.google.android.libraries.navigation.internal.tv.a.d(com.google.android.libraries.navigation.internal.hu.i_2.aq),
				com.google.android.libraries.navigation.internal.tv.a.d(com.google.android.libraries.navigation.internal.hu.i_2.am)));
		muteViewBindings[6] = TriStateMuteIconView.a(minimalBindings);

		/* unmuted */
		com.google.android.libraries.navigation.internal.tq.l_2[] unmutedBindings = new com.google.android.libraries.navigation.internal.tq.l_2[3];
		cu unmutedIcon = bi.a;
		unmutedBindings[0] = bx.a(com.google.android.libraries.navigation.internal.tm.a.SRC, unmutedIcon);
		com.google.android.libraries.navigation.internal.qa.af unmutedLogParams =
				com.google.android.libraries.navigation.internal.qa.af.a(com.google.android.libraries.navigation.internal.aff.k_2.ar);
		unmutedBindings[1] = bx.a(com.google.android.libraries.navigation.internal.az.d.UE3_PARAMS, unmutedLogParams);
		unmutedBindings[2] = TriStateMuteIconView.b(new com.google.android.apps.gmm.navigation.ui.common.views.f_2(
				com.google.android.libraries.navigation.internal.uw.k_2.UNMUTED,
				com.google.android.libraries.navigation.internal.tv.a.d(com.google.android.libraries.navigation.internal.hu.i_2.at),
				com.google.android.libraries.navigation.internal.tv.a.d(com.google.android.libraries.navigation.internal.hu.i_2.au),
				com.google.android.libraries.navigation.internal.tv.a.d(com.google.android.libraries.navigation.internal.hu.i_2.ao)));
		muteViewBindings[7] = TriStateMuteIconView.a(unmutedBindings);

		// TriStateMuteView.c gathers all eight mute-view bindings into the last outer slot.
		bindings[3] = TriStateMuteView.c(muteViewBindings);
		return com.google.android.libraries.navigation.internal.tm.j_2.c(bindings);
	}

	/**
	 * Unmuted-state icon, reached through bi: d() true gives hu.f_2.F, false gives G. For example,
	 * with d() false the UNMUTED group's SRC resolves to ba.b.a(hu.f_2.G, tv.a.a(an.a.w)).
	 */
	static final Object a(com.google.android.libraries.navigation.internal.ja.f_2 params)
	{
		if (params.d())
		{
			return com.google.android.libraries.navigation.internal.ba.b.a(com.google.android.libraries.navigation.internal.hu.f_2.F,
					com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.w));
		}
		return com.google.android.libraries.navigation.internal.ba.b.a(com.google.android.libraries.navigation.internal.hu.f_2.G,
				com.google.android.libraries.navigation.internal.tv.a.a(com.google.android.libraries.navigation.internal.an.a.w));
	}
}
