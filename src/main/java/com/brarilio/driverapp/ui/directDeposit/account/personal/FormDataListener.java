/*
 * Callback that receives the entered form values, keyed by string, once the form has passed
 * validation.
 */
package com.brarilio.driverapp.ui.directDeposit.account.personal;

import java.util.Map;

public interface FormDataListener {
    void onFormData(Map<String, Object> formData);
}
