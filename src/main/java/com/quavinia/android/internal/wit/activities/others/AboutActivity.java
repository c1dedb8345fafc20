/*
 * Builds the about screen: a back button, a mail link, a version label, and a notes header that is
 * hidden when the notes text is empty. onCreate runs the setup helpers one after another after
 * super.onCreate, then calls tagPage with the screen's path. showVersion depends on httpManager
 * having been set through injectActivity.
 */
package com.quavinia.android.internal.wit.activities.others;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solsafen.core.ws.managers.HttpManager;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.AbstractNoPresenterActivity;

import javax.inject.Inject;

public class AboutActivity extends AbstractNoPresenterActivity {
    /**
     * Supplied through injectActivity. showVersion reads only its base URL, to decide whether to
     * append the pre-prod suffix.
     */
    @Inject
    HttpManager httpManager;

    /**
     * Sets up the back button
     */
    private void setupBackButton() {
        findViewById(R.id.about_ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Opens a mail composer to the contact address when the mail view is clicked
     */
    private void setupMailButton() {
        findViewById(R.id.about_mail_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address comes from the about_mail string resource and is placed after the
                // mailto: scheme.
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setType("text/plain");
                sendIntent.setData(Uri.parse("mailto:" + getString(R.string.about_mail)));
                startActivity(sendIntent);
            }
        });
    }

    /**
     * Hides the notes header when there are no notes
     */
    private void updateNotesHeader() {
        TextView about = findViewById(R.id.about_notes);
        // Empty text gives GONE, which also removes the header's space from the layout. Any
        // non-empty text, even whitespace alone, keeps the header VISIBLE.
        boolean isEmpty = TextUtils.isEmpty(about.getText().toString());
        findViewById(R.id.about_notes_header).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Displays the version and commit hash, flagging the pre-production environment
     */
    private void showVersion() {
        TextView version = findViewById(R.id.about_version);
        version.setText("2.8.0");
        // This is a case-sensitive substring match anywhere in the base URL. With a match the
        // label reads the version, then " - pre-prod", then the hash on a new line; without one it
        // reads the version, then the hash line.
        if (httpManager.getBaseUrl().contains("ppr"))
            version.append(" - pre-prod");
        // The hash goes on its own line after any suffix, so the suffix has to be appended before
        // this.
        version.append("\n618dd20ce81221dfba14e543349c89e27bdc8934");
    }

    @Override
    protected void injectActivity() {
        // Fills this activity's injected fields, httpManager included, before the parent's
        // injection step runs.
        App.getAppComponent().inject(this);
        super.injectActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBackButton();
        setupMailButton();
        // showVersion and updateNotesHeader touch separate views, so their relative order does not
        // matter.
        showVersion();
        updateNotesHeader();
        tagPage("/divers/a_propos/");
    }
}
