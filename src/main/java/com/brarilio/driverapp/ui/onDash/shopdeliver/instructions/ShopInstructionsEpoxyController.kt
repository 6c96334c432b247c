/*
 * Builds one InstructionViewModel for each ShopInstruction.Instruction in the list. Null data
 * builds no models, and any other ShopInstruction subtype adds nothing.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.instructions

import com.airbnb.epoxy.TypedEpoxyController
import com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.epoxyviews.InstructionViewModel

class ShopInstructionsEpoxyController : TypedEpoxyController<List<ShopInstruction>>() {
    override fun buildModels(data: List<ShopInstruction>?) {
        data?.forEach { shopInstruction ->
            when (shopInstruction) {
                is ShopInstruction.Instruction -> {
                    add(InstructionViewModel().apply {
                        // The model id comes from the instruction's count, so two instructions
                        // with the same count would share an id.
                        withStringId(shopInstruction.count)
                        withData(shopInstruction)
                    })
                }
            }
        }
    }
}
