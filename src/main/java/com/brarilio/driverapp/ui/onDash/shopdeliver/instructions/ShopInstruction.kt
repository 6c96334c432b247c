/*
 * One numbered shop instruction row, its number kept as display text.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.instructions

sealed class ShopInstruction {
    data class Instruction(
        val instruction: String,
        val count: String
    ) : ShopInstruction()
}
