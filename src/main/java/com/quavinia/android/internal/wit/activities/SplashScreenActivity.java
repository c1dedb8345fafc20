/*
 * Startup screen that authenticates the user, asks the presenter to fetch configuration while a
 * progress bar advances, then opens the first-init flow or the home screen. When authentication
 * through the SDK succeeds, the activity starts a new copy of itself with a boolean extra, and
 * that copy goes straight to fetching configuration. Errors from any step go into a first-in,
 * first-out queue of dialogs shown one at a time. A blocking dialog makes dismissal finish the
 * activity instead of navigating. launchNextScreen is reached from onDbUpdateSuccess and from
 * dismissal of the last queued dialog, and it navigates only when no dialog is visible and no
 * blocking one has been shown.
 */
package com.quavinia.android.internal.wit.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.Universe;
import com.quavinia.android.internal.wit.constants.Constants;
import com.quavinia.android.internal.wit.helpers.AppHelper;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.helpers.SharedPrefHelper;
import com.quavinia.android.internal.wit.interfaces.views.SplashScreenView;
import com.quavinia.android.internal.wit.model.DialogContentObject;
import com.quavinia.android.internal.wit.presenters.SplashScreenPresenter;

import java.util.LinkedList;

public class SplashScreenActivity extends AbstractPresenterActivity<SplashScreenPresenter>
    implements SplashScreenView
{
  private static final String TAG = SplashScreenActivity.class.getSimpleName();
  /**
   * Intent extra key prefixed with the class's simple name. When it is true, onCreate skips
   * launching authorization and fetches configuration directly.
   */
  private static final String EXTRA_SNCF_ID_AUTHENTICATED = TAG + ".extra.sncfIdAuthenticated";

  @BindView (R.id.splashscreen_progressbar)
  ProgressBar mProgressBar;

  /**
   * Running total for the progress bar: each progress() call adds 16, so six calls reach 96.
   */
  private int progressValue = 0;
  /**
   * Dialogs waiting to be shown, oldest first. The head is removed only when no other dialog is
   * visible.
   */
  private LinkedList<DialogContentObject> dialogQueue = new LinkedList<>();
  private boolean dialogShowing;
  /**
   * Set once any blocking dialog is shown and never reset, so the next dismissal finishes the
   * activity and launchNextScreen stops navigating.
   */
  private boolean dialogDismissedFinish;

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_splash_screen;
  }

  @Override
  protected void injectActivity()
  {
    App.getAppComponent().inject(this);
    super.injectActivity();
  }

  @Override
  protected Universe getUniverse()
  {
    return Universe.HOME;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    ButterKnife.bind(this);

    Intent intent = getIntent();
    // A missing extra reads as false, so a plain launch always starts authorization. Only the
    // restart from the SDK success callback passes true.
    boolean isIdAlreadyAuthenticated = intent.getBooleanExtra(EXTRA_SNCF_ID_AUTHENTICATED, false);
    if (!isIdAlreadyAuthenticated)
    {
      // Si l'utilisateur n'a pas encore été authentifié on le redirige vers sncfid pour le faire.
      SplashScreenPresenter presenter = getPresenter();
      presenter.launchAuthorization(this);
    }
    else
    {
      // Sinon on continue.
      onAuthorizationSuccess();
    }

    animateLogo();
  }

  private void animateLogo()
  {
    final ImageView logoView = findViewById(R.id.splashscreen_wit_logo);
    final View containerView = findViewById(R.id.activity_splash_screen);
    // Posting defers the measurement until after layout, since view heights are still zero before
    // the first layout pass.
    logoView.post(new Runnable()
    {
      @Override
      public void run()
      {
        int containerHeight = containerView.getHeight();
        int logoHeight = logoView.getHeight();
        // The logo starts lowered by half the free height and slides up to its laid-out position.
        // For example, a 1920 px container with 120 px bottom padding and a 200 px logo gives a
        // start offset of (1920-120-200)/2 = 800 px.
        Animation animation = new TranslateAnimation(0, 0,
            (float) (containerHeight - containerView.getPaddingBottom() - logoHeight) / 2,
            0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(1500);
        animation.setFillAfter(true);
        logoView.startAnimation(animation);
        animation.start();

      }
    });
  }

  private void launchNextScreen()
  {
    // A blocking dialog has already been shown, so its dismissal will finish the activity rather
    // than navigate.
    if(dialogDismissedFinish)
    {
      // On ne continue pas sur la homepage.
      return;
    }

    // While a dialog is visible, navigation waits; onDialogDismissed calls this method again once
    // the queue is empty.
    if(!dialogShowing)
    {
      if (!SharedPrefHelper.isProfileInitialized(this))
      {
        // Lancer le tuto.
        NavigationHelper.launchFirstInit(this);
      }
      else
      {
        // Lancer la homepage.
        NavigationHelper.launchHomeActivity(this);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode,
      @NonNull String[] permissions,
      @NonNull int[] grantResults)
  {
    // Only a granted result for the phone-state request goes on. Any other request code, an empty
    // result array or a denial shows a blocking dialog.
    if (requestCode == Constants.READ_PHONE_STATE_PERMISSION_CODE
        && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
    {
      // Si le SSO est activé, on récupère le jeton d'autorisation.
      if(AppHelper.isSSOEnabled(this))
      {
        getPresenter().fetchAuthorizationToken(this);
      }
    }
    else
    {
      addDialog(getString(R.string.permission_refused),
          getString(R.string.permission_needed), true);
    }
  }

  @Override
  public void onAuthorizationSuccess()
  {
    // On appelle la mise à jour de la config.
    SplashScreenPresenter presenter = getPresenter();
    presenter.fetchConfiguration(getApplication());
  }

  @Override
  public void onAuthorizationError(Throwable throwable)
  {
    addDialog(getString(R.string.authorization_error_title),
        getString(R.string.connection_issue), true);
  }

  @Override
  public void onSncfIdSdkAuthenticationSuccess()
  {
    // Starts a fresh instance flagged as authenticated, so that instance skips authorization and
    // fetches configuration.
    Intent myIntent = new Intent(this, SplashScreenActivity.class);
    myIntent.putExtra(EXTRA_SNCF_ID_AUTHENTICATED, true);
    startActivity(myIntent);
  }

  @Override
  public void onSncfIdSdkInitError()
  {
    addDialog(getString(R.string.general_error), getString(R.string.splash_dialog_sncf_id_error), true);
  }

  @Override
  public void onSncfIdSdkAuthenticationError()
  {
    addDialog(getString(R.string.general_error), getString(R.string.splash_dialog_sncf_id_error), true);
  }

  @Override
  public void onSncfIdSdkAuthenticationAbortedByTheUser()
  {
    // Restarts without the extra, so the new instance launches authorization again.
    Intent myIntent = new Intent(this, SplashScreenActivity.class);
    startActivity(myIntent);
  }

  @Override
  public void onTaskError(Throwable e)
  {
    String errorMsg = getString(R.string.default_error_msg);

    // The exception text is appended on a new line only in debuggable builds, and only when it is
    // non-null.
    if (AppHelper.isDebuggable(this) && e.getMessage() != null)
    {
      errorMsg = errorMsg + "\n" + e.getMessage();
    }

    addDialog(getString(R.string.general_error), errorMsg, true);
  }

  /**
   * Navigation after this step still waits on the dialog state that launchNextScreen checks.
   */
  @Override
  public void onDbUpdateSuccess()
  {
    // Marque le premier lancement comme terminé.
    SharedPrefHelper.setFirstLaunchFinished(this);

    // Initialise le reste de la vue.
    launchNextScreen();
  }

  @Override
  public void updateAlerts(String jsonMessages)
  {
  }

  @Override
  public void progress()
  {
    progressValue += 16;
    mProgressBar.setProgress(progressValue);
  }

  @Override
  public void tagUpdateEvent(String screenName, String eventAction)
  {
    tagEvent(screenName, "mise_a_jour", eventAction);
  }

  @Override
  public void addDialog(String title, String content, boolean blocking)
  {
    dialogQueue.add(new DialogContentObject(title, content, blocking));

    // A dialog added while another is visible waits in the queue until that one is dismissed.
    if(!dialogShowing)
    {
      showNextDialog();
    }
  }

  private void showNextDialog()
  {
    // The queue is never empty here: addDialog has just added an entry, and onDialogDismissed
    // checks isEmpty first.
    DialogContentObject dialogObject = dialogQueue.removeFirst();
    boolean blocking = dialogObject.isBlocking();

    String positiveButton;

    if(blocking)
    {
      positiveButton = getString(R.string.splash_dialog_button_quit);
    }
    else
    {
      positiveButton = getString(R.string.splash_dialog_button_ok);
    }

    // The OR-assignment keeps the flag set, so a later non-blocking dialog cannot clear it.
    dialogDismissedFinish |= blocking;
    dialogShowing = true;

    // The button only dismisses the dialog. Any dismissal, including back or a touch outside the
    // dialog, runs onDialogDismissed, which moves the queue along.
    new AlertDialog.Builder(this)
        .setTitle(dialogObject.getTitle())
        .setMessage(dialogObject.getContent())
        .setNeutralButton(positiveButton, new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialog, int which)
          {
            dialog.dismiss();
          }
        }).setOnDismissListener(new DialogInterface.OnDismissListener()
        {
          @Override
          public void onDismiss(DialogInterface dialog)
          {
            onDialogDismissed();
          }
        }).show();
  }

  private void onDialogDismissed()
  {
    dialogShowing = false;
    // The finish check comes first, so dialogs queued behind a blocking one are never shown.
    // Navigation happens only after the last dialog is gone.
    if(dialogDismissedFinish)
    {
      // Quitter l'activité.
      finish();
    }
    else if(!dialogQueue.isEmpty())
    {
      // Afficher la dialog suivante.
      showNextDialog();
    }
    else
    {
      // Si la dialog a bien été vue on lance la homepage ou le tuto si jamais lancé.
      launchNextScreen();
    }
  }

  @Override
  @NonNull
  protected SplashScreenPresenter instantiatePresenter()
  {
    return new SplashScreenPresenter();
  }

}
