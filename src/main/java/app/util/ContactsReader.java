/*
 * Queries the phone-number rows of the contacts provider for name and number, and turns each row
 * into an address book entry; a contact with two numbers gives two entries.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.s.xxsquare.base.http.bean.UserPrivacyCfgBean;

import java.util.ArrayList;

/**
 * Reads the phone book. Needs the READ_CONTACTS permission.
 */
public final class ContactsReader {

    private ContactsReader() {
    }

    /**
     * One entry per phone number (spaces removed), with the contact's display name.
     */
    public static ArrayList<UserPrivacyCfgBean.UserAddressBookDTO> readContacts(Context context) {
        ArrayList<UserPrivacyCfgBean.UserAddressBookDTO> contacts = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // The try-with-resources closes the cursor even when a row throws, and a null cursor,
        // which query may return, leaves the list empty.
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Indexes 0 and 1 follow the projection order: name, then number.
                String number = cursor.getString(1);
                if (number != null) {
                    contacts.add(new UserPrivacyCfgBean.UserAddressBookDTO(cursor.getString(0), number.replace(" ", "")));
                }
            }
        }
        return contacts;
    }
}
