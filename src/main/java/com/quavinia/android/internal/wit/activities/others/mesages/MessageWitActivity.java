/*
 * Shows one event passed in the launching intent under the "message_wit_key" extra: its formatted
 * type, a singular title, its message rendered as HTML with tappable links, and a back control.
 * onCreate binds the views. readEvent then stores the event in a field, and initTitle reads that
 * field before filling the title and body. Last, onCreate wires the back control and records a
 * page tag.
 */
package com.quavinia.android.internal.wit.activities.others.mesages;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.shiva.ShivaEvent;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.AbstractNoPresenterActivity;

/**
 * Display a WIT message
 */
public class MessageWitActivity extends AbstractNoPresenterActivity {
    /**
     * Stays null when the intent carries no extras; initTitle then leaves the title and body as
     * the layout defines them.
     */
    private ShivaEvent event;

    /**
     * WIT message label
     */
    @BindView(R.id.activity_message_wit_details)
    TextView mMessageWITView;

    /**
     * Title
     */
    @BindView(R.id.activity_message_wit_title)
    TextView mMessageLabel;

    /**
     * Message type
     */
    @BindView(R.id.message_wit_type)
    TextView mMessageType;

    /**
     * Back button
     */
    @BindView(R.id.activity_message_wit_back)
    View mBack;

    /**
     * Read the message from the intent extras and show its type
     */
    private void readEvent() {
        // getExtras returns null for an intent started without extras, so the whole read is
        // skipped in that case.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            event = extras.getParcelable("message_wit_key");
            mMessageType.setText(event.getTypeFormatted());
        }
    }

    /**
     * Init the back button
     */
    private void setupBackButton() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing the tap through onBackPressed makes any override of back handling apply
                // to this control too.
                MessageWitActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Init the title
     */
    private void initTitle() {
        if (event != null) {
            // Quantity 1 selects the singular form of the plural title, since this screen shows a
            // single message.
            mMessageLabel.setText(getResources().getQuantityString(R.plurals.bandeau_title_wit_message, 1));

            tagEvent("divers", "infos_WIT", event.getMessage());

            // fromHtml with a flags argument exists only from API 24; older releases use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mMessageWITView.setText(Html.fromHtml(event.getMessage(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                mMessageWITView.setText(Html.fromHtml(event.getMessage()));
            }
            // Without this movement method, links parsed from the HTML would display but not
            // respond to taps.
            mMessageWITView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected void injectActivity() {
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Order matters here. Binding must come first so the views exist, and
        // readEvent sets event, which initTitle checks.
        readEvent();

        initTitle();

        setupBackButton();

        // The page tag is recorded on every creation, including when a configuration change
        // recreates the activity.
        tagPage("/divers/infos_WIT/details/");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_wit;
    }
}
