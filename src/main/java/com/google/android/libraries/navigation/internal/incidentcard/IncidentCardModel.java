/*
 * Declares what a bound view reads from an incident card: text, icons, link strings and logging
 * parameters. Boolean has* and is* methods gate optional parts such as the description, details,
 * location, dismiss action and links. User events come in through the on* methods, which return
 * ViewModel2.Empty and carry no result, so any effect must show up through later reads of the
 * getters. getState returns a plain int rather than an enum.
 */
package com.google.android.libraries.navigation.internal.incidentcard;

import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.diagnostics2.LoggingParams;
import com.google.android.libraries.navigation.internal.drawables2.DrawableSpec;

public interface IncidentCardModel extends ViewModel2 {
    Boolean canSubmit();

    String getAuthorName();

    DrawableSpec getConfirmIcon();

    DrawableSpec getDefaultIcon();

    CharSequence getDescription();

    CharSequence getDetails();

    CharSequence getHeadlineText();

    CharSequence getHelpText();

    DrawableSpec getIcon();

    CharSequence getLinkLabel();

    CharSequence getLocationAddress();

    CharSequence getLocationName();

    LoggingParams getLoggingElement();

    LoggingParams getLoggingParams();

    String getQuaternaryLink();

    String getSecondaryLink();

    CharSequence getSubtitle();

    CharSequence getTimeText();

    DrawableSpec getUnsureIcon();

    DrawableSpec getTakedownIcon();

    int getState();

    String getTertiaryLink();

    Boolean hasDescription();

    Boolean hasDetails();

    Boolean hasDismissAction();

    Boolean hasLocation();

    Boolean hasQuaternaryLink();

    Boolean hasSecondaryLink();

    Boolean hasTertiaryLink();

    Boolean isEnabled();

    Boolean isNotInNavigation();

    Boolean isPending();

    Boolean isShown();

    ViewModel2.Empty onAction();

    ViewModel2.Empty onCardRefresh();

    ViewModel2.Empty onConfirmClick();

    ViewModel2.Empty onDismissClick();

    ViewModel2.Empty onLinkClicked();

    ViewModel2.Empty onTakedownClick();

    ViewModel2.Empty onUnsureClick();

    ViewModel2.Empty onViewed();

    Boolean hasWazeLink();
}
