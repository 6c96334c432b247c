/*
 * View contract for the personal details screen, adding terms display and a handoff of validated
 * form data to the shared form view methods.
 */
package com.brarilio.driverapp.ui.directDeposit.account.personal;

import android.text.Spanned;

import com.brarilio.driverapp.ui.directDeposit.bankaccount.FormView;

import java.util.Map;

public interface PersonalDetailsView extends FormView {

    void showTerms(Spanned tosAgreement);

    void showFormData(Map<String, Object> formData);
}
