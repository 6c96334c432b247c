/*
 * Mutable holder for one store closure report, filled in step by step as the user moves through
 * the screens. It holds the delivery, the chosen reopen option, the reopen time, the photo file
 * and the monetary fields. It does no validation, and every field starts null.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import com.brarilio.driverapp.core.models.domain.MonetaryFields;
import com.brarilio.driverapp.models.domain.Delivery;

import java.io.File;

public class StoreClosureData {
    private Delivery order;
    private File imageFile;
    /**
     * One of the fixed keys written by StoreOpenAgainPresenterImpl, such as later_today or
     * not_sure.
     */
    private String selectedOption;
    /**
     * Set to an empty string on each option change; otherwise it holds a yyyy-MM-dd'T'HH:mm:ssZ
     * timestamp.
     */
    private String openAgainTime;
    private MonetaryFields monetaryFields;

    public void setOrder(Delivery order) {
        this.order = order;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }

    public void setOpenAgainTime(String openAgainTime) {
        this.openAgainTime = openAgainTime;
    }

    public void setMonetaryFields(MonetaryFields monetaryFields) {
        this.monetaryFields = monetaryFields;
    }

    // No-op.
    public void setPosition(int position) {}

    public Delivery getOrder() {
        return order;
    }

    public File getImageFile() {
        return imageFile;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public String getOpenAgainTime() {
        return openAgainTime;
    }

    public MonetaryFields getMonetaryFields() {
        return monetaryFields;
    }
}
