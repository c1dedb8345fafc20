/*
 * View contract for the home screen, extending the shared view contract with updates for
 * shortcuts, disturbances, messages and other applications. It also takes shortcut clicks, edit
 * mode switching and refreshes of single shortcuts.
 */
package com.quavinia.android.internal.wit.interfaces.views;

import androidx.fragment.app.FragmentManager;

import com.solsafen.core.ws.models.DisturbedArea;
import com.solsafen.core.ws.models.OtherApplication;
import com.solsafen.core.ws.models.shiva.ShivaEvent;
import com.quavinia.android.internal.wit.model.db.ShortcutDbObject;

import java.util.ArrayList;
import java.util.List;

public interface HomeView extends MainView {
    void onShortcutsFetched(List<ShortcutDbObject> shortcuts);
    void updateDisturbances(ArrayList<DisturbedArea> disturbances);
    void updateWitMessage(ArrayList<ShivaEvent> events);
    void onShortcutClicked(ShortcutDbObject shortcut);
    void onApplicationsFetched(List<OtherApplication> otherApplications);
    void onApplicationsFetchFailed(Throwable t);
    void onCloseApplicationsPanelClicked();
    void switchToEditMode();
    void refreshShortcutForError(ShortcutDbObject shortcut);
    /**
     * Pairs fetched data with the shortcut it belongs to, so that the single matching item can be
     * refreshed.
     */
    void refreshItemInAdapter(Object data, ShortcutDbObject shortcutDbObject);
    /**
     * Matches the signature of the AndroidX FragmentActivity method, so a subclass of that
     * activity already satisfies it.
     */
    FragmentManager getSupportFragmentManager();
}
