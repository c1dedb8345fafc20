package com.quavinia.android.internal.wit;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Universes available in the App.
 */

public enum Universe {

    /**
     * Home universe.
     */
    HOME {
        @Override
        public int getColorPrimary() {
            return R.color.colorPrimary;
        }

        @Override
        public int getStyle() {
            return R.style.AppTheme;
        }

        @Override
        public int getSearchHint() {
            return R.string.search_home_hint;
        }

        // HOME and INIT both return 0, so a tab index does not identify a single universe.
        @Override
        public int getSelectedTab() {
            return 0;
        }
    },
    /**
     * Station universe.
     */
    STATION {
        @Override
        public int getColorPrimary() {
            return R.color.stationColorPrimary;
        }

        @Override
        public int getStyle() {
            return R.style.StationUniverseTheme;
        }

        @Override
        public int getSearchHint() {
            return R.string.search_station_hint;
        }

        @Override
        public int getSelectedTab() {
            return 1;
        }
    },
    /**
     * Circulation universe.
     */
    CIRCULATION {
        @Override
        public int getColorPrimary() {
            return R.color.circulationColorPrimary;
        }

        @Override
        public int getStyle() {
            return R.style.CirculationUniverseTheme;
        }

        @Override
        public int getSearchHint() {
            return R.string.search_circulation_hint;
        }

        @Override
        public int getSelectedTab() {
            return 2;
        }
    },
    /**
     * Route universe.
     */
    ROUTE {
        @Override
        public int getColorPrimary() {
            return R.color.routeColorPrimary;
        }

        @Override
        public int getStyle() {
            return R.style.RouteUniverseTheme;
        }

        @Override
        public int getSearchHint() {
            return R.string.search_route_hint;
        }

        @Override
        public int getSelectedTab() {
            return 3;
        }
    },
    /**
     * Other universe.
     */
    OTHERS {
        @Override
        public int getColorPrimary() {
            return R.color.othersColorPrimary;
        }

        @Override
        public int getStyle() {
            return R.style.OthersUniverseTheme;
        }

        // 0 is never a valid resource id. Callers must check for it before resolving a hint, as
        // OTHERS and INIT have none.
        @Override
        public int getSearchHint() {
            return 0;
        }

        @Override
        public int getSelectedTab() {
            return 4;
        }
    },
    /**
     * Init universe. Used before any selection.
     */
    INIT {
        // INIT uses the same colour as HOME but its own theme, so the app starts with HOME's
        // colour before any universe is chosen.
        @Override
        public int getColorPrimary() {
            return R.color.colorPrimary;
        }

        @Override
        public int getStyle() {
            return R.style.InitUniverseTheme;
        }

        @Override
        public int getSearchHint() {
            return 0;
        }

        // INIT selects tab 0, the same tab as HOME.
        @Override
        public int getSelectedTab() {
            return 0;
        }
    };

    /**
     * Get {@link ColorRes} for current universe.
     *
     * @return the {@link ColorRes} for current universe
     */
    @ColorRes
    public abstract int getColorPrimary();

    /**
     * Get {@link StyleRes} for current universe.
     *
     * @return the {@link StyleRes} for current universe
     */
    @StyleRes
    public abstract int getStyle();

    /**
     * Get {@link StringRes} for current universe.
     *
     * @return a {@link StringRes} for current universe
     */
    @StringRes
    public abstract int getSearchHint();

    /**
     * Get tab index for current universe.
     *
     * @return the tab index associated to the universe
     */
    public abstract int getSelectedTab();
}
