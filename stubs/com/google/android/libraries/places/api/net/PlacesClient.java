// Stand-in for the Places SDK 2.x client (Google's server can't be reached here): answers from a small list
// of French places, matching the query regardless of case, accents and punctuation, for country FR only.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlacesClient {
    private static final Object[][] PLACES = {
            {"fr-paris-concorde", "Place de la Concorde, 75008 Paris, France", 48.8656, 2.3212},
            {"fr-paris-bastille", "Place de la Bastille, 75011 Paris, France", 48.8532, 2.3692},
            {"fr-paris-champs", "Avenue des Champs-Élysées, 75008 Paris, France", 48.8698, 2.3078},
            {"fr-lyon-bellecour", "Place Bellecour, 69002 Lyon, France", 45.7578, 4.8320},
            {"fr-marseille-canebiere", "La Canebière, 13001 Marseille, France", 43.2976, 5.3791},
            {"fr-marseille-vieuxport", "Quai du Port, 13002 Marseille, France", 43.2961, 5.3717},
            {"fr-lille-grandplace", "Place du Général de Gaulle, 59800 Lille, France", 50.6366, 3.0635},
            {"fr-bordeaux-bourse", "Place de la Bourse, 33000 Bordeaux, France", 44.8414, -0.5700},
            {"fr-toulouse-capitole", "Place du Capitole, 31000 Toulouse, France", 43.6045, 1.4440},
            {"fr-strasbourg-kleber", "Place Kléber, 67000 Strasbourg, France", 48.5834, 7.7456},
    };

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> found = new ArrayList<>();
        String query = fold(request.getQuery());
        if (request.getCountry() == null || request.getCountry().equalsIgnoreCase("FR")) {
            for (Object[] p : PLACES) {
                int at = fold((String) p[1]).indexOf(query);
                if (at >= 0 && found.size() < 5) {
                    found.add(new AutocompletePrediction((String) p[0], (String) p[1], at, at + query.length()));
                }
            }
        }
        // The task is already complete when it is returned, unlike the real client, whose task
        // completes only after the server answers.
        return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Object[] p : PLACES) {
            if (p[0].equals(request.getPlaceId())) {
                LatLng latLng = new LatLng((Double) p[2], (Double) p[3]);
                return Tasks.forResult(new FetchPlaceResponse(
                        new Place(request.getPlaceFields().contains(Place.Field.LAT_LNG) ? latLng : null)));
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND")));
    }

    private static String fold(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").replaceAll("\\p{P}", " ").toLowerCase(Locale.ROOT);
    }
}
