// Stand-in for the customer-service SDK's floating minimized view (not served): a small frame over the
// activity's content that holds what the service puts in it and a dismiss button; it can be dragged,
// and a tap on it asks to show the service again.
package com.salesforce.android.service.common.ui.minimized;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import com.salesforce.android.service.common.utilities.geometry.Point;

class MinimizedView implements View.OnTouchListener {
    interface Listener {
        void onDismissClick(View view);

        void onClick(View view);

        void onMoved(Point position);

        void onContainerReady(View view);
    }

    static class ViewFactory {
        MinimizedView create(Activity activity, Listener listener) {
            return new MinimizedView(activity, listener);
        }
    }

    private final Listener listener;
    private final FrameLayout view;
    private final FrameLayout content;
    private final int touchSlop;
    private ViewGroup container;
    private float offsetX;
    private float offsetY;
    private float downX;
    private float downY;
    private boolean dragged;

    MinimizedView(Context context, final Listener listener) {
        this.listener = listener;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        view = new FrameLayout(context);
        content = new FrameLayout(context);
        view.addView(content);
        ImageButton dismiss = new ImageButton(context);
        dismiss.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        dismiss.setOnClickListener(listener::onDismissClick);
        view.addView(dismiss, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.setOnTouchListener(this);
    }

    /** Without a position the view keeps the container's top-left corner. */
    void attach(Activity activity, Point position) {
        container = activity.findViewById(android.R.id.content);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (position != null) {
            setPosition(position);
        }
        listener.onContainerReady(content);
    }

    void remove() {
        if (container != null) {
            container.removeView(view);
            container = null;
        }
    }

    void moveTo(Point position) {
        view.animate().x(position.getX()).y(position.getY());
    }

    void setPosition(Point position) {
        view.setX(position.getX());
        view.setY(position.getY());
    }

    ViewGroup getContainer() {
        return container;
    }

    View getView() {
        return view;
    }

    @Override
    public boolean onTouch(View touched, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                offsetX = view.getX() - downX;
                offsetY = view.getY() - downY;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged |= Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop;
                if (dragged) {
                    view.setX(event.getRawX() + offsetX);
                    view.setY(event.getRawY() + offsetY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    listener.onMoved(Point.create((int) view.getX(), (int) view.getY()));
                } else {
                    listener.onClick(view);
                }
                return true;
            default:
                return false;
        }
    }
}
