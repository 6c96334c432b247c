/*
 * Base for the country-specific deposit forms. Subclasses build the item sections. The load
 * methods store those sections and index every item by its title, so that subclass getters can
 * later read the user's entries by key. Until a load method has run, the matching getSection
 * methods return null and every field lookup returns null.
 */
package com.brarilio.driverapp.ui.directDeposit.form;

import android.text.Spanned;

import com.brarilio.driverapp.core.models.network.response.PaymentAccountResponse;
import com.brarilio.driverapp.ui.directDeposit.form.field.ItemSection;
import com.brarilio.driverapp.ui.directDeposit.form.field.ListItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DepositForm {

    protected abstract List<ItemSection> buildBankSections(PaymentAccountResponse existingPaymentAccount);

    protected abstract List<ItemSection> buildPersonalSections();

    public abstract String getRoutingNumber();

    public abstract String getAccountNumber();

    public abstract Spanned getTosAgreement();

    public abstract Map<String, Object> getFormData();

    /**
     * Set only by the load methods; null before the first load.
     */
    private List<ItemSection> personalSections;
    private List<ItemSection> bankSections;
    /**
     * Items keyed by title. Reloading overwrites entries with the same titles, but items from an
     * earlier build whose titles no longer appear stay in the map.
     */
    private final Map<String, ListItem> personalFields = new HashMap<>();
    private final Map<String, ListItem> bankFields = new HashMap<>();

    /**
     * Rebuilds the bank items on every call, so values typed into earlier items are replaced by
     * the fresh ones.
     */
    public List<ItemSection> loadBankSections(PaymentAccountResponse paymentAccount) {
        this.bankSections = buildBankSections(paymentAccount);
        for (ItemSection section : bankSections)
            for (ListItem item : section.items) {
                // Two items with the same title collide here, and the later one wins.
                bankFields.put(item.title, item);
            }
        return bankSections;
    }

    public List<ItemSection> loadPersonalSections() {
        this.personalSections = buildPersonalSections();
        for (ItemSection section : personalSections)
            for (ListItem item : section.items) {
                personalFields.put(item.title, item);
            }
        return personalSections;
    }

    public List<ItemSection> getBankSections() {
        return bankSections;
    }

    protected ListItem getBankField(String field) {
        return bankFields.get(field);
    }

    protected ListItem getPersonalField(String field) {
        return personalFields.get(field);
    }

    public List<ItemSection> getPersonalSections() {
        return personalSections;
    }

    /**
     * Only checks for emptiness: the field counts as filled when its toString is non-null and
     * non-empty.
     */
    public void validateField(ListItem listItem) throws FieldEmptyException {
        requireValid(listItem);
    }

    protected static void requireValid(ListItem listItem) throws FieldEmptyException {
        // Treats a null or empty string as empty. Whitespace-only text passes.
        if (listItem.toString() == null || listItem.toString().isEmpty()) {
            throw new FieldEmptyException(listItem);
        }
    }
}
