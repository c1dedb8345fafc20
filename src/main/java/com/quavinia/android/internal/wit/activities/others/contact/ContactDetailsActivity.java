/*
 * Shows one contact passed by the caller under "others_contact_key". The region is the title, and
 * the details text sits below it. When the contact has a phone number, tapping the number opens
 * the dialer, and an add button opens the system new-contact form prefilled with the contact's
 * label and number. onCreate wires the back button first and then reads the extra. The view setup
 * steps all dereference the contact, so they run only after readContact has set it. Without
 * extras, the activity shows a toast, finishes and skips the rest of setup.
 */
package com.quavinia.android.internal.wit.activities.others.contact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solsafen.core.ws.models.ContactObject;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.AbstractNoPresenterActivity;

public class ContactDetailsActivity extends AbstractNoPresenterActivity {

    /**
     * Set once by readContact; it stays null only when the intent carried no extras at all.
     */
    private ContactObject contact;

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_details;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Wired before reading extras, so the back button is in place even on the path where the
        // activity finishes early.
        setupBackButton();
        readContact();
        // No extras: the activity is already finishing
        if (contact == null) {
            return;
        }
        initTitleView();
        initDetailsView();
        initPhoneView();
        setupAddContactButton();
        tagPage("/divers/contact/details/");
    }

    private void readContact() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            Toast.makeText(this, "Erreur de récupération des données", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // A missing parcelable falls back to an empty ContactObject, so the screen still renders
        // with empty fields instead of finishing.
        contact = bundle.getParcelable("others_contact_key");

        if (contact == null) {
            contact = new ContactObject();
        }
        // Analytics event labelled with the contact's region; it is sent for the empty fallback
        // contact too.
        tagEvent("divers", "contact", contact.getRegion());
    }

    private void setupBackButton() {
        findViewById(R.id.contact_ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Behaves exactly like the system back key.
                ContactDetailsActivity.this.onBackPressed();
            }
        });
    }

    private void initTitleView() {
        TextView view = findViewById(R.id.contact_title);
        view.setText(contact.getRegion());
    }

    private void initDetailsView() {
        TextView textView = findViewById(R.id.contact_details);
        textView.setText(contact.getDetails());
    }

    private void initPhoneView() {

        String phone = contact.getTel();
        TextView phoneView = findViewById(R.id.contact_phone_view);

        // TextUtils.isEmpty treats null and "" alike, so either one hides the number view and
        // attaches no click handler.
        if (TextUtils.isEmpty(phone)) {
            phoneView.setVisibility(View.GONE);
        } else {
            phoneView.setText(phone);
            phoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The number is read from the field again at click time, so a number "0123"
                    // becomes the URI "tel:0123". ACTION_DIAL only fills in the dialer; the user
                    // still places the call.
                    intent.setData(Uri.parse("tel:" + contact.getTel()));
                    startActivity(intent);
                }
            });
        }
    }

    private void setupAddContactButton() {
        String phone = contact.getTel();
        TextView addView = findViewById(R.id.contact_add_view);

        // Uses the same emptiness test as initPhoneView, so the add button and the number view are
        // always shown or hidden together.
        if (TextUtils.isEmpty(phone)) {
            addView.setVisibility(View.GONE);
        } else {
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    // Pairing ACTION_INSERT with the contacts content type asks the contacts app
                    // for its new-contact form. The NAME and PHONE extras below prefill that form.
                    intent.setType(ContactsContract.Contacts.CONTENT_TYPE);

                    intent.putExtra(ContactsContract.Intents.Insert.NAME, contact.getLibelle());
                    intent.putExtra(ContactsContract.Intents.Insert.PHONE, contact.getTel());
                    startActivity(intent);
                }
            });
        }
    }
}
