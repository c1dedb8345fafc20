/*
 * Debug screen that lists on/off switches for named flags kept by the injected DebugManager. Each
 * switch is built by addSwitch, shows the flag's current value, writes changes back to
 * DebugManager and then runs an optional ToggleListener. Two of the three listeners rebuild the
 * app's injector through updateInjector, while the auth switch only shows a restart notice.
 */
package com.quavinia.android.internal.wit.activities.debug;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity;
import com.quavinia.android.internal.wit.di.UniverseManager;
import com.quavinia.android.internal.wit.helpers.DebugManager;
import com.quavinia.android.internal.wit.presenters.debug.DebugPresenter;

import javax.inject.Inject;

public class DebugActivity extends AbstractPresenterActivity<DebugPresenter>
{
  @BindView(R.id.switches)
  ViewGroup switches;

  @Inject
  DebugManager debugManager;
  @Inject
  UniverseManager universeManager;

  public static Intent newInstance(Context context)
  {
    return new Intent(context, DebugActivity.class);
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_debug;
  }

  @Override
  protected void injectActivity()
  {
    App.getAppComponent().inject(this);
    super.injectActivity();
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

    addSwitch("Activer Auth SNCF ID\n(après redémarrage)", "AUTH_SNCF_ID", new ToggleListener()
    {
      @Override
      public void onToggled(final boolean enabled)
      {
        Toast.makeText(DebugActivity.this, "Redémarrez l'application pour appliquer ce changement", Toast.LENGTH_SHORT).show();
      }
    });

    addSwitch("SSL Pinning", "SSL_PINNING", new ToggleListener()
    {
      @Override
      public void onToggled(final boolean enabled)
      {
        updateInjector();
      }
    });

    addSwitch("Préprod socle URL", "SOCLE_URLS_DEBUGGABLE", new ToggleListener()
    {
      @Override
      public void onToggled(final boolean enabled)
      {
        updateInjector();
      }
    });
  }

  /**
   * Rebuilds the application-wide injector with the current universe manager, debug manager and
   * App.isUsingMocks() value; it runs after debugManager.enable has stored the new flag.
   */
  public void updateInjector()
  {
    App.initializeInjector((Application) getApplicationContext(), universeManager, debugManager, App.isUsingMocks());
  }

  @NonNull
  @Override
  protected DebugPresenter instantiatePresenter()
  {
    return new DebugPresenter();
  }

  /**
   * The key is the string DebugManager stores the flag under; listener may be null for a switch
   * with no side effect.
   */
  private void addSwitch(String label, final String key, @Nullable final ToggleListener listener)
  {
    // Inflated without attaching, so the layout params come from switches; the row is added
    // explicitly at the end.
    View cell = LayoutInflater.from(this).inflate(R.layout.debug_cell, switches, false);
    TextView labelV = (TextView) cell.findViewById(R.id.label);
    Switch enabledV = (Switch) cell.findViewById(R.id.enabled);
    labelV.setText(label);
    // The initial state is set before the listener is attached, so filling in the saved value
    // neither writes it back nor fires the ToggleListener.
    enabledV.setChecked(debugManager.isEnabled(key));
    enabledV.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
    {
      @Override
      public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
      {
        // The flag is stored before the listener runs, so anything the listener reads from
        // debugManager already reflects the change.
        debugManager.enable(key, isChecked);

        if (listener != null)
        {
          listener.onToggled(isChecked);
        }
      }
    });
    switches.addView(cell);
  }

  interface ToggleListener
  {
    void onToggled(boolean enabled);
  }
}
