/*
 * Chained setters for InstructionViewModel. Each returns the builder, so an id and data can be set
 * in one expression.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.epoxyviews;

import com.brarilio.driverapp.ui.onDash.shopdeliver.instructions.ShopInstruction;

public interface InstructionViewModelBuilder {

    InstructionViewModelBuilder withStringId(CharSequence id);

    InstructionViewModelBuilder withData(ShopInstruction.Instruction data);
}
