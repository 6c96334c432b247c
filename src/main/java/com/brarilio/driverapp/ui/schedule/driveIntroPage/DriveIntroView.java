/*
 * Operations the presenter calls on the intro screen; every position is an index into the list
 * given to showFaqQuestions.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage;

import java.util.List;

interface DriveIntroView {
    void showFindOfficeDialog();
    void openVideo();
    void showFaqQuestions(List<String> questions);
    void expandFaqSection(int questionPosition, int faqLayoutId);
    boolean isFaqExpanded(int questionPosition);
    void collapseFaqSection(int questionPosition);
}
