/*
 * Draws one circle per page of a bound ViewPager, laid out in a row or a column, with a filled
 * marker on the current page, and lets touches on the strip move the pager. setViewPager registers
 * the indicator as the pager's page-change listener. Its three callbacks update currentPage,
 * settledPage, pageOffset and scrollState, invalidate, then forward to any listener set through
 * setOnPageChangeListener. onMeasure and onDraw read the adapter's page count to size and place
 * the circles. The current page survives recreation through SavedState.
 */
package com.brarilio.driverapp.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.viewpager.widget.ViewPager;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.analytics.theme.ContextExtensionsKt;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint fillPaint = new Paint(1);
    private final Paint strokePaint = new Paint(1);
    private final Paint highlightPaint = new Paint(1);
    private float radius;
    private boolean centered;
    // 0 = horizontal, anything else = vertical
    private int orientation;
    private boolean snap;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int currentPage;
    /**
     * Page the marker shows when snap is on; it changes only in onPageSelected and on restore,
     * while currentPage also follows scrolling.
     */
    private int settledPage;
    /**
     * Fraction of the way from currentPage toward the next page, used to slide the marker when
     * snap is off.
     */
    private float pageOffset;
    private int scrollState;

    private float lastTouchX = -1;
    private int activePointerId = -1;
    private boolean isDragging;
    private int touchSlop;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.vpiCirclePageIndicatorStyle);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor the constructor stops here, so the paints keep their defaults and
        // radius stays 0.
        if (isInEditMode()) {
            return;
        }

        final Resources res = getResources();
        int defaultFillColor = ContextExtensionsKt.getColorFromAttr(context, android.R.attr
                .colorBackground);
        int defaultHighlightColor = ContextExtensionsKt.getColorFromAttr(context, R
                .attr.colorAccentedPrimary);
        int defaultOrientation = res.getInteger(R.integer.default_circle_indicator_orientation);
        int defaultStrokeColor = ContextExtensionsKt.getColorFromAttr(context, R
                .attr.colorAccentedPrimary);
        float defaultStrokeWidth = res.getDimension(R.dimen.default_circle_indicator_stroke_width);
        float defaultRadius = res.getDimension(R.dimen.default_circle_indicator_radius);
        boolean defaultCentered = res.getBoolean(R.bool.default_circle_indicator_centered);
        boolean defaultSnap = res.getBoolean(R.bool.default_circle_indicator_snap);

        //Retrieve styles attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator,
                defStyle, 0);

        // Attributes are read by their index in the CirclePageIndicator styleable, each falling
        // back to the resource or theme default computed above.
        centered = a.getBoolean(2, defaultCentered);
        orientation = a.getInt(0, defaultOrientation);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(a.getColor(4, defaultFillColor));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(a.getColor(7,
                defaultStrokeColor));
        strokePaint.setStrokeWidth(a.getDimension(8,
                defaultStrokeWidth));
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(a.getColor(3,
                defaultHighlightColor));
        radius = a.getDimension(5, defaultRadius);
        snap = a.getBoolean(6, defaultSnap);

        Drawable background = a.getDrawable(1);
        // The background is replaced only when the attribute supplies one.
        if (background != null) {
            setBackgroundDrawable(background);
        }

        a.recycle();

        // Paging touch slop scaled for the device; a drag starts only after the finger moves
        // further than this.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
    }

    /**
     * Measures the long axis as padding + count*2*radius + (count-1)*(radius+20) + 1; radius 4 and
     * 3 pages give 24 + 48 + 1 = 73 plus padding. AT_MOST caps this at the offered size, and with
     * no bound pager the offered size is used as is.
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how many pixels wide to make this view.
            result = specSize;
        } else {
            //Calculate width by determining the number of pixels required for all dots, their
            // spacing, and padding
            if (viewPager != null) {
                final int count = viewPager.getAdapter().getCount();
                result = (int) (getPaddingLeft() + getPaddingRight()
                        + (count * 2 * radius) + (count - 1) * (radius + 20) + 1);
                if (specMode == MeasureSpec.AT_MOST) {
                    //We were told how big we can be up to the specSize
                    result = Math.min(result, specSize);
                }
            } else {
                result = specSize;
            }
        }
        return result;
    }

    /**
     * Measures the short axis as one circle's diameter plus top and bottom padding and 1 pixel, so
     * radius 4 with no padding gives 9; the pager plays no part.
     */
    private int measureHeight(int measureSpec) {
        int result = 0;
        final int specMode = MeasureSpec.getMode(measureSpec);
        final int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            //We were told how many pixels high to make this view
            result = specSize;
        } else {
            //Calculate the height from the radius and the vertical padding
            result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs each time the pager reports scroll progress, so the marker tracks a swipe as it
        // happens.
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();

        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // 0 is the idle scroll state
        if (snap || scrollState == 0) {
            currentPage = position;
            settledPage = position;
            invalidate();
        }

        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Kept only so onPageSelected() can tell whether a scroll is in progress.
        scrollState = state;

        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null) {
            return;
        }
        final int count = viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }

        // A page index past the end is pulled back to the last page; setCurrentItem invalidates,
        // so the real drawing happens on the next pass.
        if (currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }

        final int longSize;
        final int longPaddingBefore;
        final int longPaddingAfter;
        final int shortPaddingBefore;
        // The long axis is the one the dots are laid along: width when horizontal, height
        // otherwise.
        if (orientation == 0) {
            longSize = getWidth();
            longPaddingBefore = getPaddingLeft();
            longPaddingAfter = getPaddingRight();
            shortPaddingBefore = getPaddingTop();
        } else {
            longSize = getHeight();
            longPaddingBefore = getPaddingTop();
            longPaddingAfter = getPaddingBottom();
            shortPaddingBefore = getPaddingLeft();
        }


        // Dot centres are radius*3 + 20 pixels apart, so radius 4 spaces them 32 apart and gives
        // an indicatorTotalWidth of 96 for 3 pages.
        final float dotDiameter = radius * 3;
        final float totalSpace = 20;
        final float indicatorTotalWidth = (dotDiameter + totalSpace) * count;

        final float paddingBeforeLong = longPaddingBefore + radius;
        final float paddingShort = shortPaddingBefore + radius;

        float offsetLong = paddingBeforeLong;
        float offsetShort = paddingShort;

        // Centering shifts the start by half the free content length minus half the dot span; with
        // width 200, no padding, radius 4 and 3 pages, the start is 4 + 100 - 48 = 56 and the
        // centres fall at 56, 88 and 120.
        if (centered) {
            offsetLong += ((longSize - longPaddingBefore - longPaddingAfter) / 2.0f)
                    - (indicatorTotalWidth / 2.0f);
        }

        // With a stroke, the fill circle shrinks by half the stroke width so the outline drawn at
        // the full radius sits around it; radius 4 and stroke 2 give a fill radius of 3.
        float dotRadius = radius;
        if (strokePaint.getStrokeWidth() > 0) {
            dotRadius -= strokePaint.getStrokeWidth() / 2.0f;
        }

        //Draw stroked circles
        for (int loop = 0; loop < count; loop++) {
            float drawLong = loop * (totalSpace + dotDiameter) + offsetLong;
            float drawShort = offsetShort;

            float cX, cY;
            if (orientation == 0) {
                cX = drawLong;
                cY = drawShort;
            } else {
                cX = drawShort;
                cY = drawLong;
            }

            if (fillPaint.getAlpha() > 0) {
                canvas.drawCircle(cX, cY, dotRadius, fillPaint);
            }

            // The outline is drawn only when a positive stroke width has made dotRadius smaller
            // than radius.
            if (dotRadius != radius) {
                canvas.drawCircle(cX, cY, radius, strokePaint);
            }
        }

        //Draw the filled circle according to the current scroll
        float cx = (snap ? settledPage : currentPage) * (dotDiameter + totalSpace);
        if (!snap) {
            cx += pageOffset * (dotDiameter + totalSpace);
        }
        float drawLong = cx + offsetLong;
        float drawShort = offsetShort;

        float cX, cY;
        if (orientation == 0) {
            cX = drawLong;
            cY = drawShort;
        } else {
            cX = drawShort;
            cY = drawLong;
        }

        canvas.drawCircle(cX, cY, radius, highlightPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When vertical, the specs are swapped so measureWidth, which counts dots, sizes the
        // height and measureHeight sizes the width.
        if (orientation == 0) {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        } else {
            setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec));
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Both page fields take the saved page, and requestLayout triggers a new measure and draw.
        currentPage = savedState.savedPage;
        settledPage = savedState.savedPage;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.savedPage = currentPage;
        return savedState;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (super.onTouchEvent(ev)) {
            return true;
        }
        // Without a pager, or with an empty adapter, the touch is declined.
        if ((viewPager == null) || (viewPager.getAdapter().getCount() == 0)) {
            return false;
        }

        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                lastTouchX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE: {
                final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
                final float x = MotionEventCompat.getX(ev, pointerIndex);
                // deltaX is measured from lastTouchX, which advances only once dragging has begun,
                // so movement before the slop is crossed adds up from the down point.
                final float deltaX = x - lastTouchX;

                if (!isDragging) {
                    if (Math.abs(deltaX) > touchSlop) {
                        isDragging = true;
                    }
                }

                if (isDragging) {
                    lastTouchX = x;
                    // A fake drag is started on first use and reused after that; fakeDragBy moves
                    // the pager by the finger's horizontal movement.
                    if (viewPager.isFakeDragging() || viewPager.beginFakeDrag()) {
                        viewPager.fakeDragBy(deltaX);
                    }
                }

                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A release without dragging counts as a tap: x below width/3 goes back a page and
                // x above 2*width/3 goes forward, so width 300 splits at 100 and 200 and the
                // middle third does nothing. Cancel consumes the tap without changing page.
                if (!isDragging) {
                    final int count = viewPager.getAdapter().getCount();
                    final int width = getWidth();
                    final float halfWidth = width / 2f;
                    final float sixthWidth = width / 6f;

                    if ((currentPage > 0) && (ev.getX() < halfWidth - sixthWidth)) {
                        if (action != MotionEvent.ACTION_CANCEL) {
                            viewPager.setCurrentItem(currentPage - 1);
                        }
                        return true;
                    } else if ((currentPage < count - 1) && (ev.getX() > halfWidth + sixthWidth)) {
                        if (action != MotionEvent.ACTION_CANCEL) {
                            viewPager.setCurrentItem(currentPage + 1);
                        }
                        return true;
                    }
                }

                // After a drag, or a tap in the middle third, tracking is reset and any fake drag
                // is ended.
                isDragging = false;
                activePointerId = -1;
                if (viewPager.isFakeDragging()) {
                    viewPager.endFakeDrag();
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = MotionEventCompat.getActionIndex(ev);
                final float x = MotionEventCompat.getX(ev, index);
                lastTouchX = x;
                activePointerId = MotionEventCompat.getPointerId(ev, index);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = MotionEventCompat.getActionIndex(ev);
                final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
                // If the tracked finger lifts, tracking moves to the other of the first two
                // pointers. lastTouchX is then re-read for the pointer now tracked, so the next
                // move produces no jump.
                if (pointerId == activePointerId) {
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
                }
                lastTouchX = MotionEventCompat.getX(ev, MotionEventCompat.findPointerIndex(ev, activePointerId));
                break;
        }

        return true;
    }

    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    /**
     * The indicator occupies the pager's own listener slot, so other code that needs page events
     * registers here and receives them after the indicator has updated.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setViewPager(ViewPager view) {
        // Rebinding the same pager does nothing; binding a different one first removes the
        // indicator as listener from the previous pager.
        if (viewPager == view) {
            return;
        }

        if (viewPager != null) {
            viewPager.setOnPageChangeListener(null);
        }

        // A pager without an adapter is rejected because measuring, drawing and touch handling all
        // read the adapter's count.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        viewPager = view;
        viewPager.setOnPageChangeListener(this);
        invalidate();
    }

    /**
     * Parcelable state that carries the page index alongside the base view state; writeToParcel
     * and the Parcel constructor must write and read in the same order.
     */
    static class SavedState extends BaseSavedState {
        int savedPage;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(savedPage);
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            savedPage = in.readInt();
        }

        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
