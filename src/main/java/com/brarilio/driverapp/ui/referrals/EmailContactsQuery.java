package com.brarilio.driverapp.ui.referrals;

import android.net.Uri;
import android.provider.ContactsContract;

/**
 * This interface defines constants for a Cursor and a CursorLoader, based on the constants defined
 * in the {@link ContactsContract.CommonDataKinds.Email} class.
 */
public interface EmailContactsQuery {

    /**
     * A content URI for the Cursor Loader to query the Contacts Provider
     */
    Uri contentUri = ContactsContract.CommonDataKinds.Email.CONTENT_URI;

    /**
     * The columns of the email projection
     */
    String[] projection = {
            ContactsContract.CommonDataKinds.Email._ID,
            ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
            ContactsContract.CommonDataKinds.Email.PHOTO_THUMBNAIL_URI,
            ContactsContract.CommonDataKinds.Email.ADDRESS // we want to query the email address
    };
}
