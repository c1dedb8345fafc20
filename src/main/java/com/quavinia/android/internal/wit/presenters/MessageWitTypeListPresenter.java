/*
 * Loads events from the injected repository and passes them to a list view, turning its loader on
 * before the request and off once the request ends, whether it succeeds or fails.
 */
package com.quavinia.android.internal.wit.presenters;

import com.solsafen.core.ws.models.shiva.ShivaEvent;
import com.quavinia.android.internal.wit.App;
import com.quavinia.android.internal.wit.interfaces.views.MessageWitListView;
import com.quavinia.android.internal.wit.repositories.ShivaRepository;

import java.util.List;

import javax.inject.Inject;

public class MessageWitTypeListPresenter extends MainPresenter<MessageWitListView>
{
    @Inject
    ShivaRepository shivaRepository;

    public MessageWitTypeListPresenter()
    {
        App.getAppComponent().inject(this);
    }

    public void fetchMessagesWit()
    {
        getView().updateLoader(true);
        // Uses the four-argument start, so a 401 or 402 first renews the token and replays, and
        // the loader stays on meanwhile; other errors reach the generic handler, then the loader
        // is hidden, then displayError runs.
        start("shivaEventsRequest", shivaRepository.getEventsFromStartDate(), (MessageWitListView messageWitTypeTraficFragment, List<ShivaEvent> response) -> {
            messageWitTypeTraficFragment.updateLoader(false);
            // Empty and null responses both reach the view as null.
            if (response != null && !response.isEmpty())
            {
                messageWitTypeTraficFragment.displayMessages(response);
            }
            else
            {
                messageWitTypeTraficFragment.displayMessages(null);
            }
        }, (messageWitTypeTraficFragment, e) -> {
            messageWitTypeTraficFragment.onSocleError(e);
            messageWitTypeTraficFragment.updateLoader(false);
            messageWitTypeTraficFragment.displayError(e);
        });
    }


}
