/*
 * Converts FeedbackReport to and from a parcel of numbered fields. createFromParcel walks from the
 * current position to an end position and reads an int header for each field. The header's low 16
 * bits select a case, which fills a local of matching type, and the locals then feed
 * FeedbackReport's constructor. writeReport emits the same fields with the same ids, 2 through 62,
 * between an opening e_2.a call and a closing e_2.b call. The ids in the switch and in writeReport
 * must match for every field, or values land in the wrong local.
 */
package com.google.android.libraries.navigation.internal.feedback;

import android.app.ApplicationErrorReport;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.rt.a;
import com.google.android.libraries.navigation.internal.rv.c;
import com.google.android.libraries.navigation.internal.rv.e_2;

import java.util.ArrayList;

public final class FeedbackReportCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		// end, from c.a(parcel), bounds the loop: reading stops once dataPosition reaches it.
		int end = c.a(parcel);
		// Each local keeps its default (null, 0 or false) when its id never appears, so a parcel
		// lacking some fields still yields a report.
		ApplicationErrorReport applicationerrorreport = null;
		String title = null;
		String summary = null;
		String description = null;
		String email = null;
		String packageName = null;
		String versionName = null;
		String deviceModel = null;
		String osVersion = null;
		String appId = null;
		String sessionId = null;
		String accountName = null;
		String deviceId = null;
		String buildId = null;
		String[] tags = null;
		String[] labels = null;
		String[] flags = null;
		String region = null;
		String language = null;
		byte screenshotData[] = null;
		String carrier = null;
		String model = null;
		String manufacturer = null;
		Bundle bundle = null;
		String theme = null;
		String variant = null;
		String source = null;
		String medium = null;
		String platform = null;
		String runtime = null;
		String vendor = null;
		String branch = null;
		String revision = null;
		a attachment = null;
		String note = null;
		FeedbackPage questions[] = null;
		String ids[] = null;
		String token = null;
		ChallengeRule2 challengerule2 = null;
		UserInfo userinfo = null;
		String cookie = null;
		Bundle metadata = null;
		ArrayList rects = null;
		Bitmap bitmap = null;
		String caption = null;
		ArrayList<String> tagList = null;
		int priority = 0;
		int localeId = 0;
		int width = 0;
		int height = 0;
		int depth = 0;
		int density = 0;
		int sdkVersion = 0;
		int minSdk = 0;
		int retries = 0;
		int score = 0;
		boolean debuggable = false;
		boolean tablet = false;
		boolean enabled = false;
		boolean shared = false;
		boolean dirty = false;
		do {
			// Checked before each header read, so an empty body, with the position already at end,
			// skips the loop and builds a report of defaults.
			if (parcel.dataPosition() >= end) {
				break;
			}
			int header = parcel.readInt();
			// Only the low 16 bits choose the case, while the full header goes to the reader; for
			// example, header 0x00140003 masks to 3 and fills title.
			switch (0xffff & header) {
			case 2:
				// Nested parcelables are read with their own CREATOR; the same pattern serves ids
				// 46, 52, 53 and 59.
				applicationerrorreport = c.a(parcel, header, ApplicationErrorReport.CREATOR);
				break;

			case 3:
				title = c.j(parcel, header);
				break;

			case 5:
				summary = c.j(parcel, header);
				break;

			case 6:
				description = c.j(parcel, header);
				break;

			case 7:
				email = c.j(parcel, header);
				break;

			case 8:
				packageName = c.j(parcel, header);
				break;

			case 9:
				versionName = c.j(parcel, header);
				break;

			case 10:
				deviceModel = c.j(parcel, header);
				break;

			case 11:
				osVersion = c.j(parcel, header);
				break;

			case 13:
				appId = c.j(parcel, header);
				break;

			case 14:
				sessionId = c.j(parcel, header);
				break;

			case 15:
				accountName = c.j(parcel, header);
				break;

			case 16:
				deviceId = c.j(parcel, header);
				break;

			case 17:
				buildId = c.j(parcel, header);
				break;

			case 18:
				// Ids 18, 19, 20 and 49 hold string arrays read with c.q.
				tags = c.q(parcel, header);
				break;

			case 19:
				labels = c.q(parcel, header);
				break;

			case 20:
				flags = c.q(parcel, header);
				break;

			case 21:
				region = c.j(parcel, header);
				break;

			case 22:
				language = c.j(parcel, header);
				break;

			case 23:
				// The raw bytes of id 23 are read with c.m and kept as screenshotData.
				screenshotData = c.m(parcel, header);
				break;

			case 28:
				carrier = c.j(parcel, header);
				break;

			case 29:
				model = c.j(parcel, header);
				break;

			case 30:
				manufacturer = c.j(parcel, header);
				break;

			case 31:
				// Ids 31 and 56 both hold Bundles; 31 becomes the bundle argument, which
				// writeReport takes from the field extras.
				bundle = c.l(parcel, header);
				break;

			case 36:
				theme = c.j(parcel, header);
				break;

			case 37:
				variant = c.j(parcel, header);
				break;

			case 39:
				source = c.j(parcel, header);
				break;

			case 40:
				medium = c.j(parcel, header);
				break;

			case 41:
				platform = c.j(parcel, header);
				break;

			case 42:
				runtime = c.j(parcel, header);
				break;

			case 43:
				vendor = c.j(parcel, header);
				break;

			case 44:
				branch = c.j(parcel, header);
				break;

			case 45:
				revision = c.j(parcel, header);
				break;

			// Cases are grouped by value type, not by id; ids 4, 12, 24 to 27, 33, 34, 38 and 62
			// are ints read with c.d.
			case 4:
				priority = c.d(parcel, header);
				break;

			case 12:
				localeId = c.d(parcel, header);
				break;

			case 24:
				width = c.d(parcel, header);
				break;

			case 25:
				height = c.d(parcel, header);
				break;

			case 26:
				depth = c.d(parcel, header);
				break;

			case 27:
				density = c.d(parcel, header);
				break;

			case 33:
				sdkVersion = c.d(parcel, header);
				break;

			case 34:
				minSdk = c.d(parcel, header);
				break;

			case 38:
				retries = c.d(parcel, header);
				break;

			case 62:
				score = c.d(parcel, header);
				break;

			case 46:
				attachment = c.a(parcel, header, a.CREATOR);
				break;

			case 47:
				note = c.j(parcel, header);
				break;

			case 48:
				// A typed array of FeedbackPage, read with c.b and the page CREATOR.
				questions = c.b(parcel, header, FeedbackPage.CREATOR);
				break;

			case 49:
				ids = c.q(parcel, header);
				break;

			case 51:
				token = c.j(parcel, header);
				break;

			case 52:
				challengerule2 = c.a(parcel, header, ChallengeRule2.CREATOR);
				break;

			case 53:
				userinfo = c.a(parcel, header, UserInfo.CREATOR);
				break;

			case 54:
				cookie = c.j(parcel, header);
				break;

			case 56:
				metadata = c.l(parcel, header);
				break;

			case 57:
				// Id 57 is a list of RectF read with c.c, matching the e_2.b write of rects.
				rects = c.c(parcel, header, RectF.CREATOR);
				break;

			case 59:
				bitmap = c.a(parcel, header, Bitmap.CREATOR);
				break;

			case 60:
				caption = c.j(parcel, header);
				break;

			case 61:
				// Id 61 is a list of strings read with c.r into tagList.
				tagList = c.r(parcel, header);
				break;

			default:
				// Any id with no case is handed to c.a(parcel, header), and the loop continues
				// with the next header.
				c.a(parcel, header);
				break;

			// Placing default above these cases changes nothing: Java takes a matching case
			// wherever it sits, so ids 32, 35, 50, 55 and 58 still reach their boolean reads.
			case 32:
				debuggable = c.b(parcel, header);
				break;

			case 35:
				tablet = c.b(parcel, header);
				break;

			case 50:
				enabled = c.b(parcel, header);
				break;

			case 55:
				shared = c.b(parcel, header);
				break;

			case 58:
				dirty = c.b(parcel, header);
				break;
			}
		} while (true);
		// Runs once the loop has stopped at end, before the report is built.
		c.s(parcel, end);
		// Arguments are positional and mix types: priority comes third and localeId follows
		// osVersion, so any change here must follow FeedbackReport's constructor order exactly.
		FeedbackReport feedbackreport = new FeedbackReport(applicationerrorreport, title, priority, summary, description, email, packageName, versionName, deviceModel, osVersion, localeId, appId, sessionId, accountName, deviceId, buildId, tags, labels, flags, region, language, screenshotData, width, height, depth, density, carrier, model, manufacturer,
				bundle, debuggable, sdkVersion, minSdk, tablet, theme, variant, retries, source, medium, platform, runtime, vendor, branch, revision, attachment, note, questions, ids, enabled, token, challengerule2, userinfo, cookie, shared, metadata, rects, dirty, bitmap, caption,
				tagList, score);
		return feedbackreport;
	}

	@Override
	public final Object[] newArray(int i) {
		// Typed as Object[] by the raw Creator interface but holds FeedbackReport elements; for i
		// = 3 it is an array of three nulls.
		return new FeedbackReport[i];
	}

	/**
	 * Writes every field unconditionally; parcelable fields also receive the flags i, and the
	 * start returned by e_2.a is closed by e_2.b at the end.
	 */
	static void writeReport(FeedbackReport feedbackreport, Parcel parcel, int i) {
		int start = e_2.a(parcel, 20293);
		e_2.a(parcel, 2, feedbackreport.errorReport, i, false);
		e_2.a(parcel, 3, feedbackreport.title, false);
		e_2.a(parcel, 4, feedbackreport.priority);
		e_2.a(parcel, 5, feedbackreport.summary, false);
		e_2.a(parcel, 6, feedbackreport.description, false);
		e_2.a(parcel, 7, feedbackreport.email, false);
		e_2.a(parcel, 8, feedbackreport.packageName, false);
		e_2.a(parcel, 9, feedbackreport.versionName, false);
		e_2.a(parcel, 10, feedbackreport.deviceModel, false);
		e_2.a(parcel, 11, feedbackreport.osVersion, false);
		e_2.a(parcel, 12, feedbackreport.localeId);
		e_2.a(parcel, 13, feedbackreport.appId, false);
		e_2.a(parcel, 14, feedbackreport.sessionId, false);
		e_2.a(parcel, 15, feedbackreport.accountName, false);
		e_2.a(parcel, 16, feedbackreport.deviceId, false);
		e_2.a(parcel, 17, feedbackreport.buildId, false);
		e_2.a(parcel, 18, feedbackreport.tags, false);
		e_2.a(parcel, 19, feedbackreport.labels, false);
		e_2.a(parcel, 20, feedbackreport.flags, false);
		e_2.a(parcel, 21, feedbackreport.region, false);
		e_2.a(parcel, 22, feedbackreport.language, false);
		e_2.a(parcel, 23, feedbackreport.screenshotData, false);
		e_2.a(parcel, 24, feedbackreport.width);
		e_2.a(parcel, 25, feedbackreport.height);
		e_2.a(parcel, 26, feedbackreport.depth);
		e_2.a(parcel, 27, feedbackreport.density);
		e_2.a(parcel, 28, feedbackreport.carrier, false);
		e_2.a(parcel, 29, feedbackreport.model, false);
		e_2.a(parcel, 30, feedbackreport.manufacturer, false);
		// Field names can differ from the reader's locals: extras is read back as bundle,
		// challenge as challengerule2 and thumbnail as bitmap, and only the ids pair them.
		e_2.a(parcel, 31, feedbackreport.extras, false);
		e_2.a(parcel, 32, feedbackreport.debuggable);
		e_2.a(parcel, 33, feedbackreport.sdkVersion);
		e_2.a(parcel, 34, feedbackreport.minSdk);
		e_2.a(parcel, 35, feedbackreport.tablet);
		e_2.a(parcel, 36, feedbackreport.theme, false);
		e_2.a(parcel, 37, feedbackreport.variant, false);
		e_2.a(parcel, 38, feedbackreport.retries);
		e_2.a(parcel, 39, feedbackreport.source, false);
		e_2.a(parcel, 40, feedbackreport.medium, false);
		e_2.a(parcel, 41, feedbackreport.platform, false);
		e_2.a(parcel, 42, feedbackreport.runtime, false);
		e_2.a(parcel, 43, feedbackreport.vendor, false);
		e_2.a(parcel, 44, feedbackreport.branch, false);
		e_2.a(parcel, 45, feedbackreport.revision, false);
		e_2.a(parcel, 46, feedbackreport.attachment, i, false);
		e_2.a(parcel, 47, feedbackreport.note, false);
		e_2.a(parcel, 48, feedbackreport.questions, i, false);
		e_2.a(parcel, 49, feedbackreport.ids, false);
		e_2.a(parcel, 50, feedbackreport.enabled);
		e_2.a(parcel, 51, feedbackreport.token, false);
		e_2.a(parcel, 52, feedbackreport.challenge, i, false);
		e_2.a(parcel, 53, feedbackreport.userInfo, i, false);
		e_2.a(parcel, 54, feedbackreport.cookie, false);
		e_2.a(parcel, 55, feedbackreport.shared);
		e_2.a(parcel, 56, feedbackreport.metadata, false);
		// This list of parcelables uses e_2.b rather than e_2.a; id 57 is read back by c.c with
		// RectF.CREATOR.
		e_2.b(parcel, 57, feedbackreport.rects, false);
		e_2.a(parcel, 58, feedbackreport.dirty);
		e_2.a(parcel, 59, feedbackreport.thumbnail, i, false);
		e_2.a(parcel, 60, feedbackreport.caption, false);
		e_2.a(parcel, 61, feedbackreport.tagList, false);
		e_2.a(parcel, 62, feedbackreport.score);
		// Must stay after every field write, since it closes the span opened with start.
		e_2.b(parcel, start);
	}
}
