/*
 * Gson-mapped reply holding the "contacts" array as ContactObject entries, plus the inherited
 * error; the setter can replace the list after parsing.
 */
package com.solsafen.core.ws.responses;

import com.solsafen.core.ws.models.ContactObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContactsResponse extends ErrorResponse {

    @SerializedName("contacts")
    private ArrayList<ContactObject> mContacts;

    public ArrayList<ContactObject> getContacts() {
        return mContacts;
    }

    public void setContacts(ArrayList<ContactObject> mContacts) {
        this.mContacts = mContacts;
    }
}
