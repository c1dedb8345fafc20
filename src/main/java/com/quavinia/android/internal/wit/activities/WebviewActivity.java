/*
 * Shows a WebviewFragment for an Information object passed as the parcelable extra
 * "information_key", under a header with a back button and an HTML-rendered title. The fragment is
 * added only on a first creation; after recreation the fragment manager restores the previous one,
 * and adding it again would stack a second. Without extras, information stays null: the fragment
 * receives null and the title is left unchanged.
 */
package com.quavinia.android.internal.wit.activities;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.Information;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.fragments.WebviewFragment;

public class WebviewActivity extends AbstractNoPresenterActivity
{

  @BindView(R.id.pdf_header_back)
  ImageView mBack;
  @BindView(R.id.pdf_header_title)
  TextView mTitle;

  private WebviewFragment webviewFragment;
  private Information information;

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_webview;
  }

  @Override
  protected void injectActivity()
  {
    App.getAppComponent().inject(this);
    super.injectActivity();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

    // Must run first: it sets information, which addWebviewFragment passes to the fragment and
    // initTitle displays.
    readIntentExtras();
    if (savedInstanceState == null)
    {
      addWebviewFragment();
    }
    setupBackButton();
    initTitle();
  }

  private void setupBackButton()
  {
    // The back icon acts like the system back action.
    mBack.setOnClickListener(view -> onBackPressed());
  }

  private void addWebviewFragment()
  {
    webviewFragment = WebviewFragment.newInstance(information);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.webview_fragment, webviewFragment);
    transaction.commit();
  }

  private void readIntentExtras()
  {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null)
    {
      // The key here must match the one used by whoever starts this activity, or information stays
      // null.
      information = bundle.getParcelable("information_key");
    }
  }

  private void initTitle()
  {
    if (information != null)
    {
      mTitle.setText(Html.fromHtml(information.getTitle()));
    }
  }
}
