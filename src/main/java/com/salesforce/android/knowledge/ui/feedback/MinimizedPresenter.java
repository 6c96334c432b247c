/*
 * Drives the minimized overlay of the knowledge UI through a Minimizer that reports back to this
 * class as its listener. bind stores the article data and asks the Minimizer to minimize, unless
 * it already is. The Minimizer's callbacks then inflate the overlay content from that data,
 * restore the host when the view is shown, hide or close the host, and record analytics. The
 * stored data is cleared once the host is restored, and onAttach and onShow read it without a null
 * check, so a bind must precede them.
 */
package com.salesforce.android.knowledge.ui.feedback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.salesforce.android.knowledge.ui.Analytics;
import com.salesforce.android.knowledge.ui.R;
import com.salesforce.android.knowledge.ui.controller.KnowledgeContext;
import com.salesforce.android.service.common.ui.minimized.MinimizedViewListener;
import com.salesforce.android.service.common.ui.minimized.Minimizer;
import com.salesforce.android.service.common.utilities.geometry.Point;

/**
 * Manages the minimized view using the provided {@link KnowledgeContext}
 */
public class MinimizedPresenter implements MinimizedViewListener {
    /* Controller for the minimized state; reports back to this listener */
    private final Minimizer controller;
    private final KnowledgeContext host;

    private MinimizedData data;

    /**
     * Builds a minimized view for the provided host
     *
     * @param host the KnowledgeContext that owns the minimized view
     */
    public MinimizedPresenter(final KnowledgeContext host) {
        this.host = host;

        Minimizer.MinimizerBuilder builder = new Minimizer.MinimizerBuilder();
        builder.setListener(this);
        // The Minimizer follows activity changes through the host's lifecycle tracker.
        builder.setActivityTracker(host.getLifecycle());
        controller = builder.build();
    }

    public void start() {
        controller.dismiss();
    }

    public boolean isActive() {
        return controller.isMinimized();
    }

    public void attach(Context context) {
        controller.show(context);
    }

    public void bind(MinimizedData data) {
        // Binding while already minimized is ignored, so the first data stays until onShow clears
        // it.
        if (!isActive()) {
            this.data = data;

            Analytics.trackMinimize(data.getDescription(), data.getTitle());
            controller.minimize();
        }
    }

    @Override
    public void onDismiss() {
        host.close();
    }

    @Override
    public void onShow(Context context) {
        Analytics.trackMaximize(data.getDescription(), data.getTitle());

        host.restore(context);
        controller.clear();
        Analytics.trackRestored();

        // Clearing here lets the next bind store fresh data.
        data = null;
    }

    @Override
    public void onHide() {
        host.hide();
        Analytics.trackHide();
    }

    @Override
    public void onPositionChanged(Point position) {
        Analytics.trackMinimizedViewMoved();
    }

    @Override
    public void onAttach(ViewGroup container, Context context) {
        View minimizedView = LayoutInflater.from(context)
                .inflate(R.layout.knowledge_minimized_view_content, container);

        // Set the image drawable (if available)
        ImageView imageView = (ImageView) minimizedView.findViewById(R.id.knowledge_minview_image);

        Drawable d = data.getIcon();
        imageView.setImageDrawable(d);
        // GONE removes the image from the layout when there is no icon.
        imageView.setVisibility(d == null ? View.GONE : View.VISIBLE);

        // Set the label
        TextView label = (TextView) minimizedView.findViewById(R.id.knowledge_minview_label);
        label.setText(data.getTitle());
    }
}
