/*
 * Turns one Notice's DrivingAlert into a list row with an icon, a title, a subtitle and optional
 * count, transit and parking data. All of these are computed once in the constructor and only read
 * afterwards. The constructor falls back to defaults for unknown enum numbers and missing
 * sub-messages, folds the alert detail into the title or the subtitle, and builds the count text
 * from plural resources. equals and hashCode cover the derived display fields, which lets
 * createList drop repeated rows while keeping their order.
 */
package com.google.android.libraries.navigation.internal.detailsimpl;

import android.app.Application;
import android.content.Context;
import android.text.format.DateUtils;

import com.google.android.libraries.navigation.internal.bubblespan.IncidentDisplay;
import com.google.android.libraries.navigation.internal.alerticons.AlertIconFactory;
import com.google.android.libraries.navigation.internal.navevents2.DrivingAlert;
import com.google.android.libraries.navigation.internal.collect.FrozenList;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.di.StepDetail;
import com.google.android.libraries.navigation.internal.diagnostics2.DiagnosticsSink;
import com.google.android.libraries.navigation.internal.drawables2.DrawableSpec;
import com.google.android.libraries.navigation.internal.transitres.NavStrings;
import com.google.android.libraries.navigation.internal.transitres.TransitPlurals;
import com.google.android.libraries.navigation.internal.notice.Notice;
import com.google.android.libraries.navigation.internal.cards.ParkingDetails;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos;
import com.google.android.libraries.navigation.internal.timeproto.ZonedTime;
import com.google.android.libraries.navigation.internal.traffic2.TrafficStyle;
import com.google.android.libraries.navigation.internal.traffic2.TrafficTileProvider;
import com.google.android.libraries.navigation.internal.transit2.TransitOptions;
import com.google.android.libraries.navigation.internal.util.Equality;
import com.google.android.libraries.navigation.internal.util.Lazy;
import com.google.android.libraries.navigation.internal.util.TextMatch;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

import java.util.Arrays;
import java.util.Formatter;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TransitNotice implements StepDetail {
    private final boolean isCompact;
    private final DrivingAlert.Severity severity;
    private final DrawableSpec image;
    private final DrivingAlert.AlertState state;
    private final String title;
    private final String quantityText;
    private final String subtitle;
    /**
     * Not final: it is set only when the alert carries the transit-details case with at least one
     * item, and otherwise stays null.
     */
    private TransitOptions transitOptions;
    private final String transitLabel;
    private final String parkingAddress;
    private final TransitRouteProtos.RouteSection payload;

    /**
     * isCompact switches the count text on and count chooses its plural form; fe may be null, in
     * which case no diagnostics event is sent.
     */
    TransitNotice(Application app, TrafficTileProvider tti, Lazy<Object> rlzsl, ConfigSettings cs, Notice no, boolean isCompact, int count, DiagnosticsSink fe, ViewModel2.ClickHandler<StepDetail> clickHandler) {
        boolean clearDetail;
        DrivingAlert alert = no.getNotice();
        // Bit 0x2 marks the route id as present.
        if (fe != null && (alert.bits & 2) != 0) {
            DiagnosticsSink.newEvent(fe).setId(alert.routeId).commit();
        }
        this.isCompact = isCompact;
        DrivingAlert.Severity parsedSeverity = DrivingAlert.Severity.forNumber(alert.severityValue);
        // forNumber returns null for unrecognized numbers, which are then treated as INFORMATION;
        // that severity also selects the info-item plural strings later.
        this.severity = parsedSeverity == null ? DrivingAlert.Severity.INFORMATION : parsedSeverity;
        int extendedFlag = alert.bits & 0x2000000;
        this.image = AlertIconFactory.create(alert, tti, IncidentDisplay.iconVariant(no));
        AlertIconFactory.create(alert, tti, IncidentDisplay.alternateIconVariant(no));
        IncidentDisplay.getSeverityLabel(app, this.severity);
        DrivingAlert.AlertState parsedState = DrivingAlert.AlertState.forNumber(alert.stateValue);
        // Unrecognized state numbers fall back to UNKNOWN.
        this.state = parsedState == null ? DrivingAlert.AlertState.UNKNOWN : parsedState;
        String detail = alert.detail;
        // With no title, the detail moves up to become the title and is cleared from the subtitle;
        // e.g. title "" and detail "Road closed" give the title "Road closed" with only
        // extraDetail below it. Otherwise the detail is dropped when TextMatch.matches(detail,
        // title) returns true, so the same text is not shown twice.
        if (alert.title.isEmpty()) {
            clearDetail = true;
            this.title = detail;
            detail = "";
        } else {
            this.title = alert.title;
            clearDetail = TextMatch.matches(detail, this.title);
        }
        if (clearDetail) {
            detail = "";
        }
        // Empty unless isCompact is true and count is non-zero; see formatQuantity.
        this.quantityText = formatQuantity(app, isCompact, this.severity, count, TransitPlurals.infoItemsTitle, TransitPlurals.alertsTitle);
        String contentDescriptionSummary = formatQuantity(app, isCompact, this.severity, count, TransitPlurals.infoItemsTitleDescription, TransitPlurals.alertsTitleDescription);
        // Either part may be empty, in which case joinWithDot returns the other part alone.
        this.subtitle = joinWithDot(detail, alert.extraDetail);
        // Case 25 carries the transit details.
        if (alert.detailCase == 25) {
            DrivingAlert.AlertDetails details = alert.detailCase == 25 ? (DrivingAlert.AlertDetails) alert.detailObject : DrivingAlert.AlertDetails.DEFAULT_INSTANCE;
            List items = details.items;
            // An empty item list leaves null rather than an empty TransitOptions; non-empty items
            // are first copied into a FrozenList.
            this.transitOptions = items.isEmpty() ? null : new TransitOptions(FrozenList.copyOf(items), TrafficStyle.TRANSIT_AUTO);
            this.transitLabel = details.label;
        } else {
            this.transitLabel = null;
        }
        formatDateRange(app, alert);
        // A missing parking message is read as the default instance, so its fields can be checked
        // without null tests.
        String description = (alert.parking != null ? alert.parking : ParkingDetails.DEFAULT_INSTANCE).description;
        String address = (alert.parking != null ? alert.parking : ParkingDetails.DEFAULT_INSTANCE).address;
        // The address is kept only when both description and address are non-empty; otherwise
        // parkingAddress is null.
        if (!description.isEmpty() && !address.isEmpty()) {
            this.parkingAddress = address;
            String name = (alert.parking != null ? alert.parking : ParkingDetails.DEFAULT_INSTANCE).name;
        } else {
            this.parkingAddress = null;
        }
        this.payload = no.getPlaceBusyness();
    }

    @Override
    public final DrawableSpec getImage() {
        return this.image;
    }

    /**
     * Joins two strings with a space, a middle dot and a space, e.g. "Closed" and "Detour" give
     * "Closed · Detour". If either string is empty the other is returned, so two empty strings
     * give "" with no separator.
     */
    private static String joinWithDot(String a, String b) {
        if (a.isEmpty()) {
            return b;
        }
        if (b.isEmpty()) {
            return a;
        }
        int aLength = String.valueOf(a).length();
        int bLength = String.valueOf(b).length();
        // The extra 3 covers the separator's three characters, so the builder does not need to
        // grow.
        StringBuilder b2 = new StringBuilder(aLength + 3 + bLength);
        b2.append(a).append(" \u00b7 ").append(b);
        return b2.toString();
    }

    @Override
    public final String getLabel() {
        return this.title;
    }

    @Override
    public final String getValue() {
        return this.subtitle;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TransitNotice)) {
            return false;
        }
        TransitNotice o = (TransitNotice) other;
        return Equality.equal(this.severity, o.severity) && Equality.equal(this.state, o.state) && Equality.equal(this.title, o.title) && Equality.equal(this.isCompact, o.isCompact) && Equality.equal(this.quantityText, o.quantityText) && Equality.equal(this.subtitle, o.subtitle) && Equality.equal(this.transitLabel, o.transitLabel) && Equality.equal(this.parkingAddress, o.parkingAddress) && Equality.equal(this.payload, o.payload);
    }

    @Override
    public final int hashCode() {
        // Hashes the same nine fields that equals compares, which keeps the two methods
        // consistent.
        return Arrays.hashCode(new Object[]{this.severity, this.state, this.title, Boolean.valueOf(this.isCompact), this.quantityText, this.subtitle, this.transitLabel, this.parkingAddress, this.payload});
    }

    /**
     * Returns "" when neither bit 512 nor bit 1024 is set; otherwise formats a date range and
     * places it in the noticeEffectiveRange string.
     */
    private static String formatDateRange(Context context, DrivingAlert a) {
        if ((a.bits & 1024) == 0 && (a.bits & 512) == 0) {
            return "";
        }
        // Bit 512 selects start and bit 1024 selects end; when only one bit is set, the same time
        // fills both ends, e.g. only 512 gives entry = exit = start, a zero-length range. A null
        // time reads as the default instance.
        ZonedTime entryTimeStamp = (a.bits & 512) != 0 ? a.start != null ? a.start : ZonedTime.DEFAULT_INSTANCE : a.end != null ? a.end : ZonedTime.DEFAULT_INSTANCE;
        ZonedTime exitTimeStamp = (a.bits & 1024) != 0 ? a.end != null ? a.end : ZonedTime.DEFAULT_INSTANCE : a.start != null ? a.start : ZonedTime.DEFAULT_INSTANCE;
        // Seconds are converted to milliseconds for DateUtils, and the range is formatted in the
        // entry time's zone.
        String text = DateUtils.formatDateRange(context, new Formatter(new StringBuilder(50)), TimeUnit.SECONDS.toMillis(entryTimeStamp.seconds), TimeUnit.SECONDS.toMillis(exitTimeStamp.seconds), 524288, entryTimeStamp.timeZone).toString();
        return context.getString(NavStrings.noticeEffectiveRange, text);
    }

    /**
     * Returns "" when showInfoItems is false or quantity is 0. Otherwise it picks the info-item
     * string for INFORMATION severity and the alert string for any other severity, and
     * getQuantityString chooses the plural form for quantity and fills that number in. E.g. 3 with
     * INFORMATION yields infoItemStringId's form for 3.
     */
    private static String formatQuantity(Context context, boolean showInfoItems, DrivingAlert.Severity severity, int quantity, int infoItemStringId, int alertStringId) {
        int item;
        if (!showInfoItems || 0 == quantity) {
            return "";
        }
        if (DrivingAlert.Severity.INFORMATION.equals(severity)) {
            item = infoItemStringId;
        } else {
            item = alertStringId;
        }
        String quantityString = context.getResources().getQuantityString(item, quantity, Integer.valueOf(quantity));
        return quantityString;
    }

    /**
     * Returns an empty list for null or empty input. Each notice goes through ti.create with fixed
     * arguments (false, 0, null), and the LinkedHashSet keeps only the first of any items that are
     * equal under equals and hashCode while preserving input order, so the result can be shorter
     * than nl.
     */
    public static FrozenList<StepDetail> createList(RouteSectionFactory ti, List<Notice> nl, ViewModel2.ClickHandler<StepDetail> clickHandler, DiagnosticsSink fe) {
        if (nl == null || nl.isEmpty()) {
            return FrozenList.empty();
        }
        LinkedHashSet uniqueItems = new LinkedHashSet<>();
        for (Notice notice : nl) {
            uniqueItems.add(ti.create(notice, false, 0, null, clickHandler));
        }
        return FrozenList.copyOf(uniqueItems);
    }
}
