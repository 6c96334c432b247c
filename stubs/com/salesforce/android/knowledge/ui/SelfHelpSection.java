// Stand-in for the customer-service SDK's knowledge UI (not served): a view that the app adds to the
// knowledge screen and that shows or hides as the visitor moves between scenes.
package com.salesforce.android.knowledge.ui;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface SelfHelpSection {
    View createView(ViewGroup parent, Context context);

    void setVisible(View view, boolean visible);

    boolean isShownIn(Scene scene);

    Animator createShowAnimator(View view);

    Animator createHideAnimator(View view);
}
