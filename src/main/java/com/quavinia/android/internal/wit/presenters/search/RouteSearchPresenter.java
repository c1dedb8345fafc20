/*
 * Presenter for the route search screen, where the user picks an address by typed query, from
 * stored recent addresses or from the device position. Typed queries go through a PublishSubject
 * that cancels the last tagged request and waits for one quiet second before asking Places for
 * French predictions; getPositionLatLng turns a picked prediction into coordinates. The device
 * position is reverse geocoded on a new thread, using a Geocoder that exists only while a view is
 * attached. Every tagged request is named AUTOCOMPLETE plus autocompleteCounter, and onDestroy
 * ends the query subscription.
 */
package com.quavinia.android.internal.wit.presenters.search;

import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solsafen.core.ws.managers.HttpManager;
import com.solsafen.core.ws.models.Prediction;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.obleren.android.mvp.rx.callbacks.OnError;
import com.obleren.android.mvp.rx.callbacks.OnNext;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.RouteHelper;
import com.quavinia.android.internal.wit.helpers.database.RealmHelper;
import com.quavinia.android.internal.wit.interfaces.views.FullSearchView;
import com.quavinia.android.internal.wit.model.SearchItem;
import com.quavinia.android.internal.wit.model.db.AddressDB;

import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class RouteSearchPresenter extends AbstractSearchPresenter {

    @Inject
    HttpManager httpManager;

    /**
     * Suffix of the next tag passed to start(). Each searchForNearby uses it and then increments
     * it, so counter - 1 names the most recent tag. After two searches the tags were AUTOCOMPLETE0
     * and AUTOCOMPLETE1, and cancel targets AUTOCOMPLETE1; before any search it targets
     * AUTOCOMPLETE-1.
     */
    private int autocompleteCounter = 0;
    /**
     * Non-null only between onViewAttached and onViewDetached; while it is null, searchForNearby
     * ends with an error.
     */
    private Geocoder geocoder;

    // REACT TO QUERY CHANGE
    private PublishSubject<String> querySubject;
    private Subscription querySubscription;

    public RouteSearchPresenter() {
        App.getAppComponent().inject(this);

        querySubject = PublishSubject.create();
        // Every query first cancels the last tagged request, and debounce then keeps only a query
        // that is followed by one second with no newer one. Typing "pa" and then "par" within a
        // second fetches predictions for "par" only, observed on the main thread.
        querySubscription = querySubject
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String query) {
                        // CANCEL AUTOCOMPLETE REQUEST
                        cancel("AUTOCOMPLETE" + (autocompleteCounter - 1));
                        return query;
                    }
                })
                .debounce(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String query) {
                        fetchAutocompletePredictions(query);
                    }
                });
    }

    @Override
    public void doAutoComplete(final String query) {
        if(getView() == null) {
            return; // SHOULD NOT HAPPEN
        }
        getView().updateLoader(true);
        // The loader appears at once; fetchAutocompletePredictions hides it after the debounce,
        // including for an empty query.
        querySubject.onNext(query);
    }

    @Override
    public void fetchFavoritesAndRecent() {
        // CANCEL AUTOCOMPLETE REQUEST
        cancel("AUTOCOMPLETE" + (autocompleteCounter - 1));
        // FETCH RECENT LOCATIONS AND FLUSH LIST
        List<Object> recent = new ArrayList<>();
        // Addresses come newest first because of Sort.DESCENDING. The header string is added only
        // when at least one address exists, so with no stored addresses the list is empty rather
        // than a lone header.
        RealmResults<AddressDB> toAdd = RealmHelper.getSearchedAddresses(Sort.DESCENDING);
        if(toAdd.size() > 0) {
            recent.add(getView().getCurrentContext().getString(R.string.recent_searches));
            for (AddressDB a : toAdd) {
                // Stored addresses become Prediction items that carry coordinates and a label,
                // whereas autocomplete items carry a place id.
                recent.add(new Prediction(a.getLatLng(), a.getLabel()));
            }
        }
        getView().updateSearchList(recent, null, true, true);
    }

    @Override
    public void searchForNearby(String latitude, String longitude) {
        // The body runs when the observable is subscribed to, on a thread from
        // Schedulers.newThread(), so the geocoder is read at that point.
        Observable<Address> observable = Observable.create(
                new Observable.OnSubscribe<Address>() {

                    @Override
                    public void call(Subscriber<? super Address> subscriber) {
                        // A detached view leaves the geocoder null, and this becomes an error so
                        // that the error handler resets the view's nearby status.
                        if (geocoder == null) {
                            subscriber.onError(new Throwable());
                            return;
                        }
                        // Strings from AbstractSearchPresenter are Double.toString output, so they
                        // parse back to the same doubles.
                        double lat = Double.parseDouble(latitude);
                        double lng = Double.parseDouble(longitude);
                        try {
                            // Only one match is requested; when there is no match, null is
                            // emitted, which the success handler treats as no position.
                            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
                            if (addresses == null || addresses.isEmpty()) {
                                subscriber.onNext(null);
                                return;
                            }
                            subscriber.onNext(addresses.get(0));
                        } catch (IOException exception) {
                            subscriber.onError(exception);
                        }
                    }
                })
                .subscribeOn(Schedulers.newThread());
        // CANCEL AUTOCOMPLETE REQUEST
        cancel("AUTOCOMPLETE" + (autocompleteCounter - 1));
        // START REQUEST
        start("AUTOCOMPLETE" + (autocompleteCounter++), observable,
            new OnNext<FullSearchView, Address>() {

                @Override
                public void call(FullSearchView view, Address address) {
                    // A found address selects a POSITION item with formatted coordinates and the
                    // full address text; otherwise the nearby indicator is turned off, as on
                    // error.
                    if (address != null) {
                        String latLng = RouteHelper.getLatLng(address.getLatitude(), address.getLongitude());
                        String addressString = RouteHelper.getFullAddress(address);
                        view.onItemSelected(SearchItem.POSITION, latLng, addressString);
                    }
                    else {
                        view.updateNearbyStatus(false);
                    }
                }
            },
            new OnError<FullSearchView>() {
                @Override
                public void call(FullSearchView fullSearchView, Throwable throwable) {
                    fullSearchView.updateNearbyStatus(false);
                }
            }
        );
    }

    public void getPositionLatLng(String placeId, String formattedAddress) {
        // A null or empty place id only hides the loader, and no Places request is made.
        if (TextUtils.isEmpty(placeId)) {
            getView().updateLoader(false);
            return;
        }
        // Specify the fields to return.
        List<Place.Field> placeFields = Collections.singletonList(Place.Field.LAT_LNG);
        // Construct a request object, passing the place ID and fields array.
        final FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields).build();
        // Add a listener to handle the response.
        Places.createClient(getView().getCurrentContext()).fetchPlace(request).addOnSuccessListener((response) -> {
            getView().updateLoader(false);
            Place place = response.getPlace();
            LatLng latLng = place.getLatLng();
            if (latLng == null) {
                Timber.d("Success at getPositionLatLng but no items.");
                return;
            }
            Timber.d("Success at getPositionLatLng.");
            String formattedLatLng = RouteHelper.getLatLng(latLng.latitude, latLng.longitude);
            getView().onItemSelected(SearchItem.POSITION, formattedLatLng, formattedAddress);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is created in the constructor and outlives any one view, so it is ended
        // here rather than on detach.
        if (querySubscription != null && !querySubscription.isUnsubscribed()) {
            querySubscription.unsubscribe();
        }
    }

    @Override
    protected void onViewDetached() {
        super.onViewDetached();
        // Dropping the geocoder with the view releases its context, and a reverse geocode started
        // after this point ends with an error.
        geocoder = null;
    }

    @Override
    protected void onViewAttached(FullSearchView view) {
        super.onViewAttached(view);
        // Built with Locale.FRANCE, so the address text follows French conventions.
        geocoder = new Geocoder(getView().getCurrentContext(), Locale.FRANCE);
    }

    private void fetchAutocompletePredictions(final String query) {
        // Runs after the debounce; an empty query hides the loader that doAutoComplete showed and
        // sends nothing to Places.
        if (TextUtils.isEmpty(query)) {
            getView().updateLoader(false);
            return;
        }
        PlacesClient client = Places.createClient(getView().getCurrentContext());

        // Use the builder to create a FindAutocompletePredictionsRequest.
        FindAutocompletePredictionsRequest.Builder requestBuilder = FindAutocompletePredictionsRequest.builder();
        // Predictions are limited to France by country code.
        requestBuilder.setCountry("FR");
        requestBuilder.setQuery(query);
        Task<FindAutocompletePredictionsResponse> task = client.findAutocompletePredictions(requestBuilder.build());
        task.addOnSuccessListener(new OnSuccessListener<FindAutocompletePredictionsResponse>() {
            @Override
            public void onSuccess(FindAutocompletePredictionsResponse findAutocompletePredictionsResponse) {
                getView().updateLoader(false);
                List<Object> itemsToDisplay = new ArrayList<Object>();
                for (AutocompletePrediction prediction : findAutocompletePredictionsResponse.getAutocompletePredictions()) {
                    Prediction pr = new Prediction();
                    pr.setId(prediction.getPlaceId());
                    // getFullText(null) applies no styling span, so toString returns the plain
                    // description.
                    pr.setDescription(prediction.getFullText(null).toString());
                    itemsToDisplay.add(pr);
                }
                // The predictions replace the whole first list, and null is passed for the second
                // list.
                getView().updateSearchList(itemsToDisplay, null, false, false);
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Timber.d("error autocomplete : %s", e.getLocalizedMessage());
                getView().updateLoader(false);
            }
        });
    }

}
