/*
 * Shows one shop instruction row. It inflates its item layout into itself, then setData writes a
 * ShopInstruction.Instruction's count and text into the two TextViews.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.epoxyviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.ShopInstruction

class InstructionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val instructionCount: TextView
    private val instructionText: TextView

    init {
        // Passing true attaches the inflated views to this ConstraintLayout, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_shop_deliver_instruction_item, this, true)

        instructionCount = findViewById(R.id.instructionCount)
        instructionText = findViewById(R.id.instructionText)
    }

    fun setData(model: ShopInstruction.Instruction) {
        instructionCount.text = model.count
        instructionText.text = model.instruction
    }
}
