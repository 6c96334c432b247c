/*
 * Holds one feedback submission as public mutable fields and writes itself to a parcel through
 * FeedbackRequestCreator.writeRequest, with CREATOR as its decoder. The full constructor stores
 * each argument but replaces a null extras, errorReport or pages with a new empty instance, so
 * those three are non-null after construction. withCrashInfo edits errorReport in place and
 * returns this for chaining.
 */
package com.google.android.libraries.navigation.internal.feedback;

import android.app.ApplicationErrorReport;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.rt.a;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackRequest extends com.google.android.libraries.navigation.internal.rv.a {
	public String title;
	public Bundle extras;
	public String userEmail;
	public ApplicationErrorReport errorReport;
	public String category;
	public a attachment;
	public String contact;
	public List<FeedbackPage> pages;
	public boolean allowDiagnostics;
	public ChallengeRule2 consent;
	public UserInfo userInfo;
	public boolean anonymous;

	public Bitmap screenshot;

	public String source;

	public boolean includeLogs;

	public long timestamp;

	FeedbackRequest(ApplicationErrorReport errorReport) {
		// Positional defaults: allowDiagnostics true, anonymous and includeLogs false, timestamp
		// 0.
		this(null, null, null, errorReport, null, null, null, null, true, null,
				null, false, null, null, false, 0);
	}

	/**
	 * Argument order differs from field order: contact is third and userEmail fifth, so swapping
	 * two String arguments still compiles.
	 */
	FeedbackRequest(String title, Bundle extras, String contact,
			ApplicationErrorReport errorReport, String userEmail,
			a attachment, String category, List<FeedbackPage> pages,
			boolean allowDiagnostics, ChallengeRule2 consent,
			UserInfo userInfo, boolean anonymous, Bitmap screenshot,
			String source, boolean includeLogs, long timestamp) {
		this.title = title;
		this.extras = extras != null ? extras : new Bundle();
		this.contact = contact;
		this.errorReport = errorReport != null ? errorReport : new ApplicationErrorReport();
		this.userEmail = userEmail;
		this.attachment = attachment;
		this.category = category;
		// A supplied list is stored as is, so later changes by the caller show in pages.
		this.pages = pages != null ? pages : new ArrayList<>();
		this.allowDiagnostics = allowDiagnostics;
		this.consent = consent;
		this.userInfo = userInfo;
		this.anonymous = anonymous;
		this.screenshot = screenshot;
		this.source = source;
		this.includeLogs = includeLogs;
		this.timestamp = timestamp;
	}

	public static final Parcelable.Creator<FeedbackRequest> CREATOR = new FeedbackRequestCreator();

	/**
	 * Sets crash info for this feedback report.
	 *
	 * @param crashInfo crash info for this feedback report.
	 * @return this feedback request
	 */
	final FeedbackRequest withCrashInfo(ApplicationErrorReport.CrashInfo crashInfo) {
		// Depends on errorReport being non-null, which both constructors ensure; the field is
		// public, so a later null assignment makes this throw NullPointerException.
		this.errorReport.crashInfo = crashInfo;
		return this;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		FeedbackRequestCreator.writeRequest(this, out, flags);
	}
}
