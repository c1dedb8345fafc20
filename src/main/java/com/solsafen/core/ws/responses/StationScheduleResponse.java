/*
 * Gson-mapped station schedule reply that gathers six payload keys next to the inherited error:
 * dataSource, informations, mmDepartures, mmSims, messages and trains. Each has a getter. Every
 * field except the data source also has a setter, so only parsing sets the data source.
 */
package com.solsafen.core.ws.responses;

import androidx.annotation.Nullable;

import com.solsafen.core.ws.models.MMDeparture;
import com.solsafen.core.ws.models.Message;
import com.solsafen.core.ws.models.Sims;
import com.solsafen.core.ws.models.StationScheduleInformations;
import com.solsafen.core.ws.models.TrainScheduleTraffic;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationScheduleResponse extends ErrorResponse {

    @SerializedName("dataSource")
    private String mDataSource;

    @SerializedName("informations")
    private StationScheduleInformations mInformations;

    /**
     * The mm-prefixed keys fill their own lists, kept apart from the "trains" list below.
     */
    @SerializedName("mmDepartures")
    private List<MMDeparture> mMMDepartures;

    @SerializedName("mmSims")
    private List<Sims> mMMSimsList;

    @SerializedName("messages")
    private List<Message> mMessages;

    /**
     * The JSON key "trains" fills a field named mSchedules. Renaming the field keeps the key
     * working, but changing the annotation breaks parsing.
     */
    @SerializedName("trains")
    private List<TrainScheduleTraffic> mSchedules;

    @Nullable
    public String getDataSource() {
        return mDataSource;
    }

    public StationScheduleInformations getInformations() {
        return mInformations;
    }

    public List<MMDeparture> getMMDepartures() {
        return mMMDepartures;
    }

    public List<Sims> getMMSimsList() {
        return mMMSimsList;
    }

    public List<Message> getMessages() {
        return mMessages;
    }

    public List<TrainScheduleTraffic> getSchedules() {
        return mSchedules;
    }

    public void setInformations(StationScheduleInformations mInformations) {
        this.mInformations = mInformations;
    }

    public void setMMDepartures(List<MMDeparture> mMMDepartures) {
        this.mMMDepartures = mMMDepartures;
    }

    public void setMMSimsList(List<Sims> mMMSimsList) {
        this.mMMSimsList = mMMSimsList;
    }

    public void setMessages(List<Message> mMessages) {
        this.mMessages = mMessages;
    }

    public void setSchedules(List<TrainScheduleTraffic> mSchedules) {
        this.mSchedules = mSchedules;
    }
}
