package com.brarilio.driverapp.ui.referrals.adapter;

/**
 * One e-mail address from the phone's contacts, as the invite list shows it: the first entry of
 * each initial carries that letter, and the user's choice is kept in selected.
 */
public class EmailContact {
    public final String name;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String photoUri;
    public String letter;
    public boolean selected;

    public EmailContact(String name, String firstName, String lastName, String email, String photoUri) {
        this.name = name;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.photoUri = photoUri;
    }
}
