/*
 * Holds the view, country code, payment account id and context given by the fragment, and builds
 * what the screen needs from them: the presenter, a context-backed FormStrings, and the form for
 * the country. The generated factories call these methods; createFormModel takes the FormStrings
 * from createFormConfig.
 */
package com.brarilio.driverapp.ui.directDeposit.bankaccount.add;

import android.content.Context;

import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.OrderRepository;
import com.brarilio.driverapp.ui.directDeposit.form.AustraliaDepositForm;
import com.brarilio.driverapp.ui.directDeposit.form.CanadaDepositForm;
import com.brarilio.driverapp.ui.directDeposit.form.ContextFormStrings;
import com.brarilio.driverapp.ui.directDeposit.form.DepositForm;
import com.brarilio.driverapp.ui.directDeposit.form.FormStrings;
import com.brarilio.driverapp.ui.directDeposit.form.UsDepositForm;
import com.brarilio.driverapp.util.ResourceProvider;

public class AddBankAccountModule {

    private final String countryCode;
    private final String paymentAccountId;

    private final AddBankAccountView view;

    private final Context context;

    public AddBankAccountModule(AddBankAccountView view, String countryCode, String paymentAccountId, Context context) {
        this.view = view;
        this.countryCode = countryCode;
        this.paymentAccountId = paymentAccountId;
        this.context = context;
    }

    AddBankAccountPresenter createPresenter(
            OrderRepository service,
            DepositForm formModel,
            ResourceProvider stringProvider,
            GlobalVariableManager settings) {

        // The country code is passed in the presenter's countryName position.
        return new AddBankAccountPresenterImpl(service, view, formModel, countryCode, paymentAccountId, stringProvider, settings);
    }

    FormStrings createFormConfig() {
        return new ContextFormStrings(context);
    }

    /**
     * Matches the code exactly, so "US", "CA" and "AU" each give their form; any other code
     * returns null, which FormModelFactory rejects with NullPointerException, and a null code
     * throws from the switch itself.
     */
    DepositForm createFormModel(FormStrings config) {
        switch (countryCode) {
            case "US":
                return UsDepositForm.getInstance(config);
            case "CA":
                return CanadaDepositForm.getInstance(config);
            case "AU":
                return AustraliaDepositForm.getInstance(config);
        }
        return null;
    }
}
