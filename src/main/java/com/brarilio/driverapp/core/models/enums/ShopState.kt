/*
 * Converts shopping screen states to and from their constant names. Missing or unknown input falls
 * back to INSTRUCTIONS, the first constant.
 */
package com.brarilio.driverapp.core.models.enums

enum class ShopState {
    INSTRUCTIONS,
    ITEMLIST,
    ITEM,
    BARCODE,
    CHECKOUT,
    ALL_ITEMS_OOS,
    WAIT_FOR_CANCEL,
    WAIT_FOR_CX_SUB,
    CONTACT_CX_FOR_SUB,
    REWARDS_AND_LOYALTY;

    companion object {

        @JvmStatic
        fun fromPickState(state: ShopState): String {
            // Despite its name, this writes a ShopState's constant name, for example "CHECKOUT",
            // which toShopState reads back.
            return state.name
        }

        @JvmStatic
        fun toShopState(value: String?): ShopState {
            return if (value.isNullOrEmpty()) {
                INSTRUCTIONS
            } else {
                // The branch order does not affect the result, because every constant name is
                // distinct. Uppercasing makes "item_list" fail, since the constant is ITEMLIST,
                // and that text yields INSTRUCTIONS.
                when (value.uppercase()) {
                    CHECKOUT.name -> CHECKOUT
                    BARCODE.name -> BARCODE
                    ITEMLIST.name -> ITEMLIST
                    ITEM.name -> ITEM
                    INSTRUCTIONS.name -> INSTRUCTIONS
                    ALL_ITEMS_OOS.name -> ALL_ITEMS_OOS
                    WAIT_FOR_CANCEL.name -> WAIT_FOR_CANCEL
                    WAIT_FOR_CX_SUB.name -> WAIT_FOR_CX_SUB
                    REWARDS_AND_LOYALTY.name -> REWARDS_AND_LOYALTY
                    CONTACT_CX_FOR_SUB.name -> CONTACT_CX_FOR_SUB
                    else -> INSTRUCTIONS
                }
            }
        }

    }
}
