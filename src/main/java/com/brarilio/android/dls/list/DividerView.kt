/*
 * Draws a horizontal divider as filled rectangles in the stroke colour. One band runs along the
 * top edge, and a second runs along the bottom edge when the view is taller than the stroke.
 * Colour and thickness come from styled attributes, falling back to cyan and zero, and start and
 * end padding inset both bands.
 */
package com.brarilio.android.dls.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.brarilio.android.dls.R

class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.prismDividerViewStyle,
    defStyleRes: Int = R.style.Widget_Prism_DividerView_Horizontal
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var strokeWidth: Float

    init {
        paint.style = Paint.Style.FILL
        val a = context.obtainStyledAttributes(attrs, R.styleable.DividerView, defStyleAttr, defStyleRes)
        paint.color = a.getColor(R.styleable.DividerView_strokeColor, Color.CYAN)
        strokeWidth = a.getDimension(R.styleable.DividerView_strokeWidth, 0f)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = measuredWidth.toFloat()
        val start = paddingStart.toFloat()
        val end = width - paddingEnd.toFloat()

        canvas.drawRect(start, 0f, end, strokeWidth, paint)
        // Example: height 10 and stroke 2 draw a top band over 0..2 and a bottom band over 8..10;
        // a height of 2 or less draws only the top band.
        if (measuredHeight > strokeWidth) {
            canvas.drawRect(start, measuredHeight - strokeWidth, end, measuredHeight.toFloat(), paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSizeAndState(paddingLeft + paddingRight + suggestedMinimumWidth, widthMeasureSpec, 1),
            resolveSizeAndState(paddingBottom + paddingTop + suggestedMinimumHeight, heightMeasureSpec, 1)
        )
    }
}
