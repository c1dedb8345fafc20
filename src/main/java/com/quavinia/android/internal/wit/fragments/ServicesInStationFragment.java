/*
 * Fills a station-services screen from a `Services` object and an icon color that `newInstance`
 * stores in the fragment arguments. `onCreateView` reads both back, sets the station name, then
 * calls one `show*` method per section in a fixed order. Each `show*` method writes its text
 * through `setHtmlText` and reveals the section through `showIconSection`, which tints the icon
 * with `iconColor`. `iconColor` is stored before any `show*` call, so every section gets the tint.
 * Sections are only ever made visible here and never hidden again.
 */
package com.quavinia.android.internal.wit.fragments;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.solsafen.core.ws.models.Services;
import com.quavinia.android.internal.wit.R;
import com.quavinia.shiva.StringUtil;

public class ServicesInStationFragment extends Fragment {

    /**
     * Color filter applied to every section icon; read from the "color_key" argument in
     * `onCreateView` before any section is shown.
     */
    private int iconColor;
    /**
     * Show a section with icon colored
     *
     * @param rootView      the view
     * @param iconLayoutRes the layout container of the icon
     * @param iconRes       the icon
     */
    private void showIconSection(View rootView, @IdRes int iconLayoutRes, @IdRes int iconRes) {
        // Both ids must exist in `rootView`, because the looked-up views are used without a null
        // check.
        LinearLayout icon_section = rootView.findViewById(iconLayoutRes);
        ImageView icon_image = rootView.findViewById(iconRes);
        icon_section.setVisibility(View.VISIBLE);
        icon_image.setColorFilter(iconColor);
    }

    /**
     * Show address if available
     *
     * @param rootView the view
     * @param services the services
     */
    private void showAddress(View rootView, Services services) {
        // `TextUtils.isEmpty` is true for both null and "", so a missing address leaves the whole
        // section untouched.
        if (TextUtils.isEmpty(services.getAddress())) {
            return;
        }
        setHtmlText(rootView, R.id.services_address_content, services.getAddress());
        showIconSection(rootView, R.id.services_address, R.id.services_ic_address);
    }

    /**
     * Show hours if available
     *
     * @param rootView the view
     * @param services the services
     */
    private void showHours(View rootView, Services services) {
        // Same rule as the address: no hours text means the section is never made visible.
        if (TextUtils.isEmpty(services.getHours())) {
            return;
        }
        setHtmlText(rootView, R.id.services_hours_content, services.getHours());
        showIconSection(rootView, R.id.services_hours, R.id.services_ic_hours);
    }

    /**
     * Show infos if available
     *
     * @param rootView the view
     * @param services the services
     */
    private void showInfos(View rootView, Services services) {
        // Empty or null information leaves the info section as the layout defines it.
        if (TextUtils.isEmpty(services.getInformations())) {
            return;
        }
        setHtmlText(rootView, R.id.services_infos_content, services.getInformations());
        showIconSection(rootView, R.id.services_infos, R.id.services_ic_infos);
    }

    /**
     * Show Parking informations
     *
     * @param rootView the view
     * @param services the services
     */
    private void showParking(View rootView, Services services) {
        String carParking;
        // The bike text is written only when it is non-empty, but the parking section below is
        // shown in every case.
        setHtmlText(rootView, R.id.services_bike_parking_content, services.getBicycleParkingInfo());
        String parkingInfo = services.getParkingInfo();
        // With parking, the raw parking info is used. If that info is empty, the car line stays
        // unset while the section still appears. Without parking, the services_car string is
        // formatted with the uppercase "no" label.
        if (services.hasParking()) {
            carParking = parkingInfo;
        } else {
            carParking = getString(R.string.services_car, getYesNoLabel(false));
        }
        setHtmlText(rootView, R.id.services_car_parking_content, carParking);
        showIconSection(rootView, R.id.services_parking, R.id.services_ic_parking);

    }

    /**
     * Show Tickets informations
     *
     * @param rootView the view
     * @param services the services
     */
    private void showTickets(View rootView, Services services) {
        String distributorInfo = services.getDistributorInfo();
        // Empty or null distributor info falls back to the uppercase "no" label, so the tickets
        // section always shows some text.
        setHtmlText(rootView, R.id.services_tickets_content, TextUtils.isEmpty(distributorInfo) ? getYesNoLabel(false) : distributorInfo);
        showIconSection(rootView, R.id.services_tickets, R.id.services_ic_tickets);
    }

    /**
     * Show Transports informations if available
     *
     * @param rootView the view
     * @param services the services
     */
    private void showTransports(View rootView, Services services) {
        // Collects, through `|=` with each `setHtmlText` result, whether at least one transport
        // line was written.
        boolean sectionVisible = false;
        // Each line needs both its `has*` flag and a non-empty text after the `replaceStrictLast`
        // call. A flag set with text that ends up empty writes nothing.
        String metroInfo = StringUtil.replaceStrictLast(services.getMetroInfo(), "<br>", "");
        if (services.hasMetro() && !TextUtils.isEmpty(metroInfo)) {
            sectionVisible |= setHtmlText(rootView, R.id.services_transports_metro, metroInfo);
        }

        String busInfo = StringUtil.replaceStrictLast(services.getBusInfo(), "<br>", "");
        if (services.hasBus() && !TextUtils.isEmpty(busInfo)) {
            sectionVisible |= setHtmlText(rootView, R.id.services_transports_bus, busInfo);
        }

        String tramwayInfo = StringUtil.replaceStrictLast(services.getTramwayInfo(), "<br>", "");
        if (services.hasTramway() && !TextUtils.isEmpty(tramwayInfo)) {
            sectionVisible |= setHtmlText(rootView, R.id.services_transports_tram, tramwayInfo);
        }
        String taxiInfo = StringUtil.replaceStrictLast(services.getTaxiInfo(), "<br>", "");
        if (services.hasTaxi() && !TextUtils.isEmpty(taxiInfo)) {
            sectionVisible |= setHtmlText(rootView, R.id.services_transports_taxi, taxiInfo);
        }
        String othersInfo = StringUtil.replaceStrictLast(services.getOthersTransportsInfo(), "<br>", "");
        if (services.hasOthersTransports() && !TextUtils.isEmpty(othersInfo)) {
            // The "others" text is wrapped in the services_others format string before display.
            sectionVisible |= setHtmlText(rootView, R.id.services_transports_others, getString(R.string.services_others, othersInfo));
        }

        // For example, if only the bus line was written, `sectionVisible` is true and the
        // transports header appears. With no lines written, it stays as the layout defines it.
        if (sectionVisible) {
            showIconSection(rootView, R.id.services_transports, R.id.services_ic_transports);
        }
    }

    /**
     * The "services_key" and "color_key" keys must match the ones `onCreateView` reads back.
     */
    public static ServicesInStationFragment newInstance(Services service, int iconColor) {
        ServicesInStationFragment f = new ServicesInStationFragment();

        // Supply data input as an argument.
        Bundle args = new Bundle();
        args.putParcelable("services_key", service);
        args.putInt("color_key", iconColor);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_services_in_station, container, false);
        ButterKnife.bind(this, view);

        // `getArguments()` is dereferenced directly, so the fragment has to be created through
        // `newInstance`.
        Services services = getArguments().getParcelable("services_key");
        iconColor = getArguments().getInt("color_key");

        // A null `Services` leaves the inflated layout as is, with no name and no sections filled.
        if (services != null) {
            TextView stationName = view.findViewById(R.id.services_station_name);
            stationName.setText(services.getName());
            showAddress(view, services);
            showHours(view, services);
            showTransports(view, services);
            showTickets(view, services);
            showParking(view, services);
            showAccessibility(view, services);
            showInfos(view, services);
        }

        return view;
    }

    /**
     * Returns false and leaves the view unchanged for null or empty text. Otherwise it makes the
     * `TextView` visible, renders the HTML and returns true; `showTransports` relies on this
     * result.
     */
    private boolean setHtmlText(View rootView, @IdRes int viewId, String textToInterpret) {
        if (TextUtils.isEmpty(textToInterpret)) {
            return false;
        }
        TextView textView = rootView.findViewById(viewId);
        textView.setVisibility(View.VISIBLE);
        // API 24 and later need an explicit mode; `FROM_HTML_MODE_LEGACY` gives the same result as
        // the one-argument call used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(textToInterpret, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(textToInterpret));
        }
        // `LinkMovementMethod` makes links in the rendered HTML respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return true;
    }

    /**
     * Picks the uppercase yes string for true and the uppercase no string for false.
     */
    private String getYesNoLabel(boolean flag) {
        int res = R.string.no_uppercase;
        if (flag) {
            res = R.string.yes_uppercase;
        }
        return getString(res);
    }

    private void showAccessibility(View rootView, Services services) {
        if (TextUtils.isEmpty(services.getAccessibility())) {
            return;
        }
        setHtmlText(rootView, R.id.services_accessibility_content, services.getAccessibility());
        showIconSection(rootView, R.id.services_accessibility, R.id.services_ic_accessibility);
    }
}
