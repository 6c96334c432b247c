/*
 * Supplies the personal details screen's objects to the provider factories: form strings backed by
 * the context, a deposit form picked by country code, and a presenter bound to the view. The view,
 * country code and context are fixed at construction and shared by all three methods.
 */
package com.brarilio.driverapp.ui.directDeposit.account.personal;

import android.content.Context;

import com.brarilio.driverapp.ui.directDeposit.form.AustraliaDepositForm;
import com.brarilio.driverapp.ui.directDeposit.form.CanadaDepositForm;
import com.brarilio.driverapp.ui.directDeposit.form.ContextFormStrings;
import com.brarilio.driverapp.ui.directDeposit.form.DepositForm;
import com.brarilio.driverapp.ui.directDeposit.form.FormStrings;
import com.brarilio.driverapp.ui.directDeposit.form.UsDepositForm;
import com.brarilio.driverapp.util.ResourceProvider;

public class PersonalDetailsModule {

    private final PersonalDetailsView view;
    private final String countryCode;
    private final Context context;

    public PersonalDetailsModule(PersonalDetailsView view, String countryCode, Context context) {
        this.view = view;
        this.countryCode = countryCode;
        this.context = context;
    }

    /**
     * "CA", "US" and "AU" pick the matching form; any other code returns null, which
     * ProvideBankModelFactory turns into a NullPointerException, and a null code makes the switch
     * itself throw NullPointerException.
     */
    DepositForm provideBankModel(FormStrings info) {
        switch (countryCode) {
            case "CA":
                return CanadaDepositForm.getInstance(info);
            case "US":
                return UsDepositForm.getInstance(info);
            case "AU":
                return AustraliaDepositForm.getInstance(info);
        }

        return null;
    }

    ContinuePresenter providePresenter(DepositForm bankModel,
                                       ResourceProvider resourceProvider) {
        // A new presenter is created per call; the component's memoizing wrapper is what limits
        // this to one per component.
        return new PersonalDetailsPresenter(view, bankModel, resourceProvider);
    }

    FormStrings provideBankInfo() {
        return new ContextFormStrings(context);
    }
}
