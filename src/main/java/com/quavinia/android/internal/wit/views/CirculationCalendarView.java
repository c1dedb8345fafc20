/*
 * Shows a Monday-first month grid in which the days listed in a sorted array of yyyy-MM-dd strings
 * are highlighted, with arrows to move between months starting from the current one. The view's
 * calendar holds the displayed month; arrow clicks shift it, then refresh rewrites the header text
 * and rebuilds the grid. The grid is a seven-column RecyclerView fed by a ConcatAdapter:
 * HeaderAdapter's weekday labels come first, then DayAdapter's cells, which rebuildDays recomputes
 * from the calendar and the circulation strings. Highlighted cells are told apart by holding the
 * CirculationDate subclass of Date.
 */
package com.quavinia.android.internal.wit.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.extensions.ContextExt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CirculationCalendarView extends ConstraintLayout {

    /**
     * Used only for the month name and header text; the Monday-first layout is computed by hand in
     * rebuildDays.
     */
    private static final Locale locale = Locale.FRENCH;

    @BindView(R.id.img_arrow_left) protected ImageView imgArrowLeft;
    @BindView(R.id.img_arrow_right) protected ImageView imgArrowRight;
    @BindView(R.id.current_month) protected TextView currentMonth;
    @BindView(R.id.calendar_grid) protected RecyclerView calendarGrid;
    /**
     * Null until setCirculationsDate is called, in which case getCirculations returns no
     * highlights.
     */
    @Nullable private String[] circulationDates;

    /**
     * Stays 0, a fully transparent color, until setHeaderColor is called.
     */
    @ColorInt private int headerColor;

    /**
     * Holds the displayed month, pinned to day 1; only the arrow listeners move it, and
     * rebuildDays works on a copy.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final HeaderAdapter headerAdapter = new HeaderAdapter();
    private DayAdapter dayAdapter;

    public CirculationCalendarView(@NonNull Context context) {
        super(context);
        setupViews(context);
    }

    public CirculationCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public CirculationCalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    /**
     * The strings must be yyyy-MM-dd and sorted ascending, because getCirculations compares them
     * as text and stops at the first one past the month; one that fails to parse throws
     * ParseRuntimeException during the rebuild.
     */
    public void setCirculationsDate(@NonNull String[] circulationDates) {
        this.circulationDates = circulationDates;
        updateGrid();
    }

    public void setHeaderColor(@ColorInt int color) {
        this.headerColor = color;
        headerAdapter.notifyDataSetChanged();
    }

    private void setupViews(Context context) {
        // The views have to be inflated and bound before the listeners and the grid below touch
        // them.
        inflate(context, R.layout.view_calendar, this);
        ButterKnife.bind(this);
        // Préconfiguration dans la frame de la date courante
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        setupArrowListeners();
        updateGrid();
    }

    private void updateMonthHeader() {
        // RAPPEL: Les locales influencent plusieurs choses dans les dates
        // 1. Le premier jour de la semaine (Lundi pour locale FR, dimanche pour US)
        // 2. L'affichage automatique des dates dans le récyclerView grâce au calendar
        // 3. Les éléments désignant le jour ou le mois concerné par l'évenement (exemple date de départ)
        final String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale);
        // Le composant java ne permet pas les majuscules pour les mois => majuscule dans la vue
        if (month != null) {
            // Uppercases only the first letter, so the French "mars" with year 2024 becomes "Mars
            // 2024".
            String title = month.substring(0, 1).toUpperCase() + month.substring(1);
            currentMonth.setText(String.format(locale, "%s %d", title, calendar.get(Calendar.YEAR)));
        }
        // La flèche de gauche ne sert pas si la fenêtre est positionné sur le mois courant
        Calendar now = Calendar.getInstance();
        // Hiding the left arrow on the current month, together with the listener refusing clicks
        // while it is hidden, keeps the view from going into past months.
        imgArrowLeft.setVisibility(now.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                ? INVISIBLE : VISIBLE);
    }

    private void setupArrowListeners() {
        updateMonthHeader();
        imgArrowLeft.setOnClickListener(v -> {
            if (v.getVisibility() != VISIBLE) {
                return;
            }
            calendar.add(Calendar.MONTH, -1);
            refresh();
        });
        imgArrowRight.setOnClickListener(v -> {
            calendar.add(Calendar.MONTH, 1);
            refresh();
        });
    }

    /**
     * The header comes first, then the grid; both read the calendar that was just moved.
     */
    private void refresh() {
        updateMonthHeader();
        updateGrid();
    }

    private void updateGrid() {
        // The first call, from setupViews, creates the seven-column layout manager and the
        // adapters; DayAdapter's constructor already builds the days, so only later calls need
        // rebuildDays and a full notify.
        if (dayAdapter == null) {
            calendarGrid.setLayoutManager(new GridLayoutManager(getContext(), 7, GridLayoutManager.VERTICAL, false));
            dayAdapter = new DayAdapter();
            calendarGrid.setAdapter(new ConcatAdapter(headerAdapter, dayAdapter));
        } else {
            dayAdapter.rebuildDays();
            dayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Serves only as a marker: a cell whose Date is a CirculationDate is drawn highlighted.
     */
    private static class CirculationDate extends Date {

        public static class ParseRuntimeException extends RuntimeException {
            public ParseRuntimeException(ParseException e) {
                super(e);
            }
            public ParseRuntimeException(String message) {
                super(message);
            }
        }

        public CirculationDate(long date) {
            super(date);
        }

        /**
         * Parses a yyyy-MM-dd string and turns a ParseException or a null result into the
         * unchecked ParseRuntimeException.
         */
        public static CirculationDate parse2(String str) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE);
                Date date = dateFormat.parse(str);
                if (date == null) {
                    throw new ParseRuntimeException("Parsed date null");
                }
                return new CirculationDate(date.getTime());
            } catch (ParseException e) {
                throw new ParseRuntimeException(e);
            }
        }
    }

    /**
     * Lignes constitues d'un jour de la semaine
     */
    private class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder2> {

        /**
         * Read once when the adapter is built; each entry gives one header cell.
         */
        private final String[] weekDays = getResources().getStringArray(R.array.week_days);

        class HeaderViewHolder2 extends RecyclerView.ViewHolder {
            public HeaderViewHolder2(@NonNull View itemView) {
                super(itemView);
            }
        }

        @NonNull
        @Override
        public HeaderViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            return new HeaderViewHolder2(inflater.inflate(R.layout.item_header_circulation_calendar, parent, false));
        }

        /**
         * The cell's root has to be a TextView; the color comes from headerColor at bind time.
         */
        @Override
        public void onBindViewHolder(@NonNull HeaderViewHolder2 holder, int position) {
            ((TextView)holder.itemView).setText(weekDays[position]);
            ((TextView)holder.itemView).setBackgroundColor(headerColor);
        }

        @Override
        public int getItemCount() {
            return weekDays.length;
        }
    }

    /**
     * Adapter de la grille des jours du mois
     */
    private class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {

        class DayViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public DayViewHolder(@NonNull View itemView) {
                super(itemView);
                this.textView = (TextView)itemView;
            }

            /**
             * This reads the adapter's own calendar, not the view's, so binding never moves the
             * displayed month. Only cells inside the month show a day number; the cells from the
             * neighbouring months stay blank but still take their colors from their Date.
             */
            public void bind(int position, Date date) {
                calendar.setTime(date);
                if (leadingBlanks <= position && position < leadingBlanks + monthLength) {
                    textView.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                } else {
                    textView.setText("");
                }
                boolean hasCirculation = date instanceof CirculationDate;
                textView.setBackgroundColor(hasCirculation ? circulationColor : defaultBackgroundColor);
                textView.setTypeface(null, hasCirculation ? Typeface.BOLD : Typeface.NORMAL);
                textView.setTextColor(hasCirculation ? circulationTextColor : defaultTextColor);
            }
        }

        /**
         * Set by rebuildDays: dates holds leadingBlanks + monthLength + trailingBlanks cells and
         * is the adapter's item list.
         */
        int monthLength, leadingBlanks, trailingBlanks;
        Date[] dates;

        final Calendar calendar = Calendar.getInstance();
        /**
         * Same pattern as the input strings, so the formatted bounds compare correctly against
         * them as text.
         */
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE);
        @ColorInt final int circulationColor = ContextExt.getColorFromAttr(getContext(), R.attr.colorSecondary);
        @ColorInt final int circulationTextColor = ContextExt.getColorFromAttr(getContext(), R.attr.colorOnSecondary);
        @ColorInt final int defaultBackgroundColor = ContextExt.getColorFromAttr(getContext(), R.attr.colorSurface);
        @ColorInt final int defaultTextColor = ContextExt.getColorFromAttr(getContext(), R.attr.colorOnSurface);

        public DayAdapter() {
            rebuildDays();
        }

        /**
         * Returns the circulations strictly between the last day of the previous month and the
         * first day of the next one. For March 2024 the bounds are "2024-02-29" and "2024-04-01",
         * so "2024-03-01" to "2024-03-31" pass. Zero-padded yyyy-MM-dd sorts as text in date
         * order, which is why the loop can stop at the first string at or past the upper bound.
         */
        List<CirculationDate> getCirculations(int month, int year) {
            if (circulationDates == null) {
                return Collections.emptyList();
            }
            String nextMonthDate, prevMonthDate;

            Calendar tmpCalendar = Calendar.getInstance();
            tmpCalendar.set(year, month, 1);
            tmpCalendar.add(Calendar.MONTH, 1);
            nextMonthDate = dateFormat.format(tmpCalendar.getTime());
            // Revenir au dernier jour du mois précedent
            tmpCalendar.add(Calendar.MONTH, -2);
            // Going back two months from the first of the next month lands on day 1 of the
            // previous month; its actual maximum gives the last day, 29 in a leap February.
            tmpCalendar.set(Calendar.DAY_OF_MONTH, tmpCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            prevMonthDate = dateFormat.format(tmpCalendar.getTime());

            final List<CirculationDate> circulations = new ArrayList<>();
            for (String circulationDate: circulationDates) {
                // Comparaison lexicographique
                if (circulationDate.compareTo(nextMonthDate) < 0 && circulationDate.compareTo(prevMonthDate) > 0) {
                    circulations.add(CirculationDate.parse2(circulationDate));
                } else if (circulationDate.compareTo(nextMonthDate) >= 0) {
                    break;
                }
            }
            return circulations;
        }

        /**
         * Keys each circulation by its grid index, offset + day - 1, so with 4 leading blanks the
         * 1st lands at 4 and the 31st at 34.
         */
        SparseArray<CirculationDate> mapCirculationsToDays(int monthOffset, List<CirculationDate> dates) {
            SparseArray<CirculationDate> result = new SparseArray<>();
            Calendar tmpCalendar = Calendar.getInstance();
            for (CirculationDate date: dates) {
                tmpCalendar.setTime(date);
                result.append(monthOffset + tmpCalendar.get(Calendar.DAY_OF_MONTH) - 1, date);
            }
            return result;
        }

        /**
         * Recomputes the cells from the view's month: the end of the previous month, every day of
         * the month, then the start of the next, padded to whole Monday-first weeks. Circulation
         * days are put in first so the day loop skips them.
         */
        void rebuildDays() {
            final Calendar tmpCalendar = Calendar.getInstance();
            tmpCalendar.setTime(CirculationCalendarView.this.calendar.getTime());

            // Récupère les circulations du mois courant
            final List<CirculationDate> circulations = getCirculations(tmpCalendar.get(Calendar.MONTH), tmpCalendar.get(Calendar.YEAR));

            tmpCalendar.set(Calendar.DAY_OF_MONTH, 1);
            // Décallage au jour précedent pour compléter la semaine courante
            int weekDay = tmpCalendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7; these two lines give Monday-first
            // blanks: Monday 2 → 1 → 0, Friday 6 → 5 → 4, Sunday 1 → 0 → 6. March 2024 starts on a
            // Friday, so it has 4 blanks.
            leadingBlanks = weekDay > 1 ? weekDay - 1 : 0; // Le premier jour est le dimanche
            leadingBlanks = leadingBlanks == 0 ? 6 : leadingBlanks - 1; // Le premier jour est le lundi

            // Complètement des jours du suivant la fin de semaine
            monthLength = tmpCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            tmpCalendar.set(Calendar.DAY_OF_MONTH, monthLength);
            // The cells needed to reach Sunday come from the last day's weekday: Sunday 1 → 6 → 0,
            // Monday 2 → 5 → 6, Saturday 7 → 0 → 1. March 2024 ends on a Sunday, so its grid is 4
            // + 31 + 0 = 35 cells.
            trailingBlanks = 7 - tmpCalendar.get(Calendar.DAY_OF_WEEK);
            trailingBlanks = trailingBlanks + 1 == 7 ? 0 : trailingBlanks + 1;

            // Taille de l'adapter dépend du mois courant et du jour de la semaine
            final int datesLength = monthLength + leadingBlanks + trailingBlanks;
            dates = new Date[datesLength];

            // Mapping entre les circulations et les dates
            SparseArray<CirculationDate> mappedCirculations = mapCirculationsToDays(leadingBlanks, circulations);
            // Simplifie le while suivant => les circulations sont les premières dates enregistrées
            for (int i = 0; i < mappedCirculations.size(); ++i) {
                dates[mappedCirculations.keyAt(i)] = mappedCirculations.valueAt(i);
            }

            // Indice de la grille / jour
            int datesIdx = leadingBlanks;
            for (int i = 1; i <= monthLength; ++i) {
                // A cell already holding a CirculationDate keeps it, which is how that day gets
                // highlighted.
                if (!(dates[datesIdx] instanceof CirculationDate)) {
                    tmpCalendar.set(Calendar.DAY_OF_MONTH, i);
                    dates[datesIdx] = tmpCalendar.getTime();
                }
                datesIdx++;
            }

            // Remplir le mois suivant pour la fin de grille
            tmpCalendar.set(Calendar.DAY_OF_MONTH, 1);
            // From day 1, adding one month reaches the first day of the next month; the loop
            // writes its days 1, 2, and so on into the remaining cells.
            tmpCalendar.add(Calendar.MONTH, 1);
            datesIdx = monthLength + leadingBlanks;
            for (int i = 1; datesIdx < datesLength; ++datesIdx, ++i) {
                tmpCalendar.set(Calendar.DAY_OF_MONTH, i);
                dates[datesIdx] = tmpCalendar.getTime();
            }

            // Remplir le mois précedent pour le début de grille
            tmpCalendar.set(Calendar.DAY_OF_MONTH, 1);
            // The calendar is still in the next month, so going back two months reaches the
            // previous one; for March 2024 the loop fills indices 3 down to 0 with February 29,
            // 28, 27 and 26.
            tmpCalendar.add(Calendar.MONTH, -2);
            // Dernier jour du mois précedent le mois courant
            int lastPrevDay = tmpCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = leadingBlanks - 1; i >= 0; --i, --lastPrevDay) {
                tmpCalendar.set(Calendar.DAY_OF_MONTH, lastPrevDay);
                dates[i] = tmpCalendar.getTime();
            }
        }

        @NonNull
        @Override
        public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            return new DayViewHolder(inflater.inflate(R.layout.item_circulation_calendar, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
            // ConcatAdapter passes positions local to this adapter, so they index dates directly.
            holder.bind(position, dates[position]);
        }

        @Override
        public int getItemCount() {
            return dates.length;
        }
    }

}
