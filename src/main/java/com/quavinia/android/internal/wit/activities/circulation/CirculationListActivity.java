/*
 * Shows the circulations that match a train search and hands the chosen one on. onCreate binds
 * views and reads the intent extras into fields. It then gives the presenter a callback that runs
 * loadCirculations, which picks one of four presenter queries. The presenter answers through
 * updateViewWithList or onError: a single result is picked at once, and a longer list fills the
 * recycler. onCirculationSelected either returns the choice as a result or starts redirectClass,
 * and the day, month and year fields carry the search date into that launch.
 */
package com.quavinia.android.internal.wit.activities.circulation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsafen.core.ws.models.ExtendedTrainSchedule;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.activities.AbstractPresenterActivity;
import com.quavinia.android.internal.wit.adapters.CirculationChoiceAdapter;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.interfaces.views.CirculationListView;
import com.quavinia.android.internal.wit.presenters.CirculationListPresenter;
import com.quavinia.android.internal.wit.views.WitBottomNavigationView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import rx.functions.Action1;

/**
 * Liste des circulations correspondantes aux recherches
 */
public class CirculationListActivity extends AbstractPresenterActivity<CirculationListPresenter> implements CirculationListView
{
  /**
   * Only the date search in loadCirculationsForDate sends this to the presenter; it is null when
   * the intent has no "circu_uic" extra.
   */
  private String uicCode;
  /**
   * The empty default is overwritten in readIntentExtras and becomes null if "circu_number" is
   * absent; it is also put into the title when no result comes back.
   */
  private String trainNumber = "";
  /**
   * Set only by the two date-based load methods; on the all-dates and code-only paths they stay 0,
   * and that 0 is still forwarded to the next screen in onCirculationSelected.
   */
  private int day, month, year;
  /**
   * Default target when a circulation is picked; readIntentExtras replaces it when the intent
   * carries "circulation_redirect_class_key".
   */
  private Class redirectClass = CirculationDetailsActivity.class;
  /**
   * False unless updateViewWithList received exactly one result, in which case the activity closes
   * itself after launching the next screen.
   */
  private boolean finishOnSelect;
  private boolean allDates;
  /**
   * Both filters default to true when the intent does not set them, and every load path passes
   * them unchanged to the presenter.
   */
  private boolean transporterFilter;
  private boolean otherFilter;
  @BindView(R.id.placeholder_text)
  TextView mPlaceHolderText;
  @BindView(R.id.circu_list_title)
  TextView mTitleText;
  @BindView(R.id.circu_list_progress_bar)
  View mProgressBar;
  @BindView(R.id.circu_list_recycler)
  RecyclerView mRecyclerView;
  @BindView(R.id.circulation_list_bottom_bar)
  WitBottomNavigationView mBottomBar;
  @BindView(R.id.circu_list_back_icon)
  View mBackArrow;

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_circulation_list;
  }

  private void setupBackButton()
  {
    mBackArrow.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(final View v)
      {
        onBackPressed();
      }
    });
  }

  /**
   * Dispatch order: "circu_is_all_dates" wins over everything. A "circu_code" with "circu_day"
   * gives a dated code lookup, and a code alone gives an undated one. With no code the search is
   * by date, falling back to today.
   */
  private void loadCirculations()
  {
    Intent intent = getIntent();
    if (allDates)
    {
      getPresenter().getCirculationsForAllDates(trainNumber, transporterFilter, otherFilter);
    }
    else
    {
      if (intent.hasExtra("circu_code"))
      {
        if (intent.hasExtra("circu_day"))
        {
          loadCirculationWithCodeAndDate(intent);
        }
        else
        {
          loadCirculationWithCode(intent);
        }
      }
      else
      {
        loadCirculationsForDate(intent);
      }
    }
  }

  @Override
  protected void injectActivity()
  {
    App.getAppComponent().inject(this);
    super.injectActivity();
  }

  /**
   * With "is_for_shortcut" set, the choice goes back to the caller as RESULT_OK data and this
   * screen closes. Otherwise it is saved to search history unless "no_history" is true, and
   * redirectClass is started.
   */
  @Override
  public void onCirculationSelected(ExtendedTrainSchedule trainSchedule)
  {
    // Si l'activité est appelée pour un raccourci
    if (getIntent().getBooleanExtra("is_for_shortcut", false))
    {
      Intent returnIntent = new Intent();

      returnIntent.putExtra("circu_code", trainSchedule.getCode());
      returnIntent.putExtra("circu_mode", trainSchedule.getMode());
      returnIntent.putExtra("circu_number", trainSchedule.getNumber());
      returnIntent.putExtra("circu_origin", trainSchedule.getOrigin());
      returnIntent.putExtra("circu_ter_line", trainSchedule.getLine());
      returnIntent.putExtra("circulation_ter_company", trainSchedule.getCompany());
      returnIntent.putExtra("circu_destination", trainSchedule.getDestination());

      setResult(Activity.RESULT_OK, returnIntent);
      finish();
    }
    else
    {
      if (!getIntent().getBooleanExtra("no_history", false))
      {
        RealmHelper.addSearchedCirculations(trainSchedule);
      }

      Intent intent = new Intent(CirculationListActivity.this, redirectClass);
      // All incoming extras are copied first so the puts below override them; for example an
      // incoming "circu_code" is replaced by the chosen schedule's code.
      intent.putExtras(getIntent().getExtras());
      intent.putExtra("circu_mode", trainSchedule.getMode());
      intent.putExtra("circu_code", trainSchedule.getCode());
      intent.putExtra("circu_ter_line", trainSchedule.getLine());
      intent.putExtra("circulation_ter_company", trainSchedule.getCompany());
      intent.putExtra("circu_for_details", trainSchedule);
      intent.putExtra("circu_day", day);
      intent.putExtra("circu_month", month);
      intent.putExtra("circu_year", year);
      intent.putExtra("circu_origin", trainSchedule.getOrigin());
      intent.putExtra("circu_destination", trainSchedule.getDestination());
      startActivity(intent);

      // Only the single-result path sets finishOnSelect, so picking from a longer list leaves this
      // screen on the back stack.
      if (finishOnSelect)
      {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
      }
    }
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Views must be bound before setupBackButton touches mBackArrow and before readIntentExtras,
    // which may hide mBottomBar.
    ButterKnife.bind(this);
    setupBackButton();
    readIntentExtras();
    // Loading is not called directly here but passed to the presenter as a callback tied to this
    // view, under the given key.
    getPresenter().startOnViewAttached("circu_list_start_on_attach", new Action1<CirculationListView>()
    {
      @Override
      public void call(final CirculationListView circulationListView)
      {
        loadCirculations();
      }
    });
  }

  @Override
  public void onError()
  {
    mProgressBar.setVisibility(View.GONE);
    mPlaceHolderText.setText(R.string.default_error_msg);
  }

  @Override
  public void updateViewWithList(final ArrayList<ExtendedTrainSchedule> trainSchedulesList)
  {
    mProgressBar.setVisibility(View.GONE);
    if (trainSchedulesList != null && !trainSchedulesList.isEmpty())
    {
      if (trainSchedulesList.size() == 1)
      {
        // Set before onCirculationSelected so that, outside the shortcut case, this screen
        // finishes with a fade right after starting the next screen, skipping the choice step.
        finishOnSelect = true;
        ExtendedTrainSchedule trainSchedule = trainSchedulesList.get(0);
        onCirculationSelected(trainSchedule);
        tagEvent("circulation", "details", trainSchedule.getNumber());

      }
      else
      {
        showCirculationChoices(trainSchedulesList);
        tagPage("/circulation/recherche/desambiguisation/");
      }
    }
    else
    {
      mPlaceHolderText.setText(R.string.circu_no_items_placeholder);
      mTitleText.setText(getString(R.string.train_tile_subtitle, trainNumber));
    }
  }

  private void readIntentExtras()
  {
    Intent intent = getIntent();
    allDates = intent.getBooleanExtra("circu_is_all_dates", false);
    trainNumber = intent.getStringExtra("circu_number");
    uicCode = intent.getStringExtra("circu_uic");
    transporterFilter = intent.getBooleanExtra("circu_transporter_filter", true);
    otherFilter = intent.getBooleanExtra("circu_other_filter", true);
    // getBooleanExtra and getStringExtra above cope with an intent that has no extras, but
    // getExtras() is dereferenced below, hence this check.
    if (intent.getExtras() != null)
    {
      if (intent.hasExtra("circulation_redirect_class_key"))
      {
        //noinspection unchecked
        redirectClass = (Class) intent.getExtras().get("circulation_redirect_class_key");
      }
      // Defaults to true, so the bottom bar is hidden only when a caller explicitly passes false.
      if (!intent.getExtras().getBoolean("show_bottom_bar_key", true))
      {
        mBottomBar.setVisibility(View.GONE);
      }
    }
  }

  private void loadCirculationWithCodeAndDate(final Intent intent)
  {
    String circuCode = intent.getStringExtra("circu_code");
    // This path is taken only when "circu_day" exists, but month and year still default to 0 if
    // absent, which gives a "0000" year part.
    day = intent.getIntExtra("circu_day", 0);
    month = intent.getIntExtra("circu_month", 0);
    year = intent.getIntExtra("circu_year", 0);
    // Builds a yyyyMMdd string by zero-padding each part: day 5 and month 3 become "05" and "03"
    // after the four-digit year.
    String today = String.format(Locale.FRANCE, "%04d", year) + String.format(Locale.FRANCE, "%02d", month) + String.format(Locale.FRANCE, "%02d", day);
    getPresenter().getCirculationWithCodeAndDate(trainNumber, circuCode, today, transporterFilter, otherFilter);
  }

  @NonNull
  @Override
  protected CirculationListPresenter instantiatePresenter()
  {
    return new CirculationListPresenter();
  }

  private void loadCirculationsForDate(final Intent intent)
  {
    day = intent.getIntExtra("circu_day", 0);
    month = intent.getIntExtra("circu_month", 0);
    year = intent.getIntExtra("circu_year", 0);
    // A missing or zero day means today. Calendar.MONTH counts from 0, hence the + 1, so the
    // stored month matches the 1-based values read from the intent.
    if (day == 0)
    {
      Calendar c = Calendar.getInstance();
      day = c.get(Calendar.DAY_OF_MONTH);
      month = c.get(Calendar.MONTH) + 1;
      year = c.get(Calendar.YEAR);
    }
    String today = String.format(Locale.FRANCE, "%04d", year) + String.format(Locale.FRANCE, "%02d", month) + String.format(Locale.FRANCE, "%02d", day);
    getPresenter().getCirculations(trainNumber, today, transporterFilter, otherFilter, uicCode);
  }

  private void loadCirculationWithCode(final Intent intent)
  {
    String circuCode = intent.getStringExtra("circu_code");
    getPresenter().getCirculationWithCode(trainNumber, circuCode, transporterFilter, otherFilter);
  }

  private void showCirculationChoices(final ArrayList<ExtendedTrainSchedule> trainSchedules)
  {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    CirculationChoiceAdapter adapter = new CirculationChoiceAdapter(trainSchedules, this);
    mRecyclerView.setAdapter(adapter);

    mTitleText.setText(getString(R.string.confirm_circulation));
  }
}
