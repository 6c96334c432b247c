/*
 * Turns the rows of a contacts Cursor into EmailContact objects, sorts them by name without regard
 * to case, and marks where each new initial letter begins so a list can show section letters. load
 * must run first. It stores the sorted list, and filter later searches that stored list by name or
 * email.
 */
package com.brarilio.driverapp.ui.referrals.adapter;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactLoader {
    private List<EmailContact> contacts;

    /**
     * Case-insensitive substring match on either the name or the email. An empty query would match
     * everything, but filter returns before reaching this. Both name and email must be non-null.
     */
    private boolean matchesQuery(String query, EmailContact contact) {
        query = query.toLowerCase();
        return contact.name.toLowerCase().contains(query) ||
                contact.email.toLowerCase().contains(query);

    }

    /**
     * Reads the name from column 1 and passes columns 3 and 2 to the EmailContact constructor.
     * First and last name are the first two space-separated words, so "Ana Maria Lopez" gives
     * "Ana" and "Maria". Any exception, such as one from a null name, returns null so load skips
     * the row.
     */
    private EmailContact parseContact(Cursor cc) {
        try {
            String name = cc.getString(1);
            String[] split = name.split(" ");
            String first = "";
            String last = "";
            if (split.length > 0) {
                first = split[0];
            }
            if (split.length > 1) {
                last = split[1];
            }

            return new EmailContact(name, first, last, cc.getString(3), cc.getString(2));

        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Expects the list already sorted by name. Sets letter on the first contact and on each
     * contact whose upper-cased first character differs from the one before it; the others keep
     * their existing letter. Names "anna", "Bob", "ben" give "A", "B" and no change for "ben". The
     * first contact's name must be non-null and non-empty.
     */
    private void assignLetters(List<EmailContact> emailList) {
        if (emailList.size() == 1) {
            EmailContact e;
            e = emailList.get(0);
            e.letter = e.name.toUpperCase().substring(0,1);

        } else if (emailList.size() > 1) {
            EmailContact e1, e2;
            for (int i = 0; i < emailList.size() - 1; i++) {

                if (i == 0) {
                    emailList.get(0).letter = emailList.get(0).name.toUpperCase().substring(0,1);
                }
                e1 = emailList.get(i);
                e2 = emailList.get(i + 1);
                if (e2.name != null && e2.name.length() > 0 && e1.name != null && e1.name.length() > 0) {
                    if (!e2.name.toUpperCase().substring(0,1).equals(e1.name.toUpperCase().substring(0,1))) {
                        e2.letter = e2.name.toUpperCase().substring(0,1);
                    }
                }
            }
        }
    }

    /**
     * Compares upper-cased names, and a pair where either name is null counts as equal.
     * Collections.sort is stable, so equal names keep cursor order.
     */
    private void sortByName(List<EmailContact> emailList) {
        Collections.sort(emailList, new Comparator<EmailContact>() {
            @Override
            public int compare(EmailContact o1, EmailContact o2) {
                if (o1.name != null && o2.name != null) {
                    return o1.name.toUpperCase().compareTo(o2.name.toUpperCase());
                } else {
                    return 0;
                }
            }
        });
    }

    public List<EmailContact> load(Cursor cursor) {
        List<EmailContact> items = new ArrayList<>();
        // Walks from the cursor's current position to its end; the cursor is not moved back to the
        // start first.
        while (cursor.moveToNext()) {
            // The row is parsed once for the null check and again for the add, so the stored
            // object comes from the second parse.
            if (parseContact(cursor) != null) {
                items.add(parseContact(cursor));
            }
        }
        //sort and assign letters
        sortByName(items);
        assignLetters(items);

        // Kept for filter; the caller gets this same list instance.
        this.contacts = items;
        return items;
    }

    public List<EmailContact> filter(String query) {
        // A null or empty query returns the stored list itself, which is null before load has run.
        if (query == null || query.isEmpty()) {
            return contacts;
        }
        if (contacts == null) {
            return Collections.emptyList();
        }
        // Results keep the sorted order and the letters assigned over the full list.
        List<EmailContact> results = new ArrayList<>();
        for (EmailContact contact : contacts) {
            if (matchesQuery(query, contact)) {
                results.add(contact);
            }
        }
        return results;
    }
}
