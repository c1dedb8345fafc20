/*
 * Supplies a fixed, in-code list of regions, each paired with the file name of a PDF map, with no
 * request or injection involved.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.models.AreaMap;
import com.quavinia.android.internal.wit.interfaces.views.MainView;

import java.util.ArrayList;
import java.util.List;

public class MapsAreaListPresenter extends MainPresenter<MainView>
{
    /**
     * Builds a new list of eleven entries on every call, sorted by region name, so a caller may
     * change its copy without affecting later calls.
     */
    public List<AreaMap> fetchAreas()
    {
       List<AreaMap> arrayList = new ArrayList<AreaMap>();
       arrayList.add(new AreaMap("Auvergne-Rhône-Alpes", "carte_Auvergne-Rhone-Alpes.pdf"));
       arrayList.add(new AreaMap("Bourgogne-Franche-Comté", "carte_Bourgogne-Franche-Comte.pdf"));
       arrayList.add(new AreaMap("Bretagne", "carte_Bretagne_v2.pdf"));
       arrayList.add(new AreaMap("Centre-Val de Loire", "carte_Centre-Val_de_Loire.pdf"));
       arrayList.add(new AreaMap("Grand-Est", "carte_Grand-Est.pdf"));
       arrayList.add(new AreaMap("Hauts-de-France", "carte_Hauts-de-France.pdf"));
       arrayList.add(new AreaMap("Normandie", "carte_Normandie.pdf"));
       arrayList.add(new AreaMap("Nouvelle-Aquitaine", "carte_Nouvelle-Aquitaine.pdf"));
       arrayList.add(new AreaMap("Occitanie", "carte_Occitanie.pdf"));
       arrayList.add(new AreaMap("Pays de la Loire", "carte_Pays_de_la_Loire.pdf"));
       arrayList.add(new AreaMap("Provence-Alpes-Côte d'Azur", "carte_Provence-Alpes-Cote_d_Azur.pdf"));

        return arrayList;
    }

}
