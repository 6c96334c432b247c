/*
 * A text span that, when tapped, opens its URL with an ACTION_VIEW intent started from the given
 * activity, and draws as link-coloured text without an underline.
 */
package com.google.android.libraries.navigation.internal.route3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.google.android.libraries.navigation.internal.res.Colors;

final class UrlClickableSpan extends ClickableSpan {
	private final Activity activity;
	private final String url;

	UrlClickableSpan(Activity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	public final void onClick(View view) {
		this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
	}

	public final void updateDrawState(TextPaint paint) {
		// The super call applies ClickableSpan's default link colour and underline; the next two
		// lines override both.
		super.updateDrawState(paint);
		paint.setUnderlineText(false);
		paint.setColor(this.activity.getResources().getColor(Colors.linkText));
	}
}
