/*
 * Extends LightTrainSchedule with traffic data mapped from JSON through the @SerializedName keys:
 * a schedule event, per-stop events, per-stop modification statuses, a commercial status and
 * nullable boarding and disembarking flags. writeToParcel writes the parent's fields first through
 * super and then its own. The Parcel constructor reads them back in the same order after
 * super(in). Any added field must therefore go in the same position in both methods, or every
 * later value is read into the wrong field.
 */
package com.solsafen.core.ws.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrainScheduleTraffic extends LightTrainSchedule implements Parcelable {

    @SerializedName("event")
    private Event mEvent;
    @SerializedName("arretsEvents")
    private List<Event> mTrainStopsEvents;
    @SerializedName("arretsStatusModification")
    private List<ModificationStatus> mStatusModifications;
    @SerializedName("commercialStatus")
    @Nullable
    private CommercialStatus mCommercialStatus;
    @SerializedName("boardingForbidden")
    @Nullable
    private Boolean mBoardingForbidden;
    @SerializedName("disembarkForbidden")
    @Nullable
    private Boolean mDisembarkForbidden;

    /**
     * Empty constructor for JSON mapping; every field stays null until the parser or
     * setStatusModifications fills it, so each getter can return null.
     */
    public TrainScheduleTraffic() {}

    @Nullable
    public CommercialStatus getCommercialStatus() {
        return mCommercialStatus;
    }

    public Event getEvent() {
        return mEvent;
    }

    public List<ModificationStatus> getStatusModifications() {
        return mStatusModifications;
    }

    public List<Event> getTrainStopsEvents() {
        return mTrainStopsEvents;
    }

    @Nullable
    public Boolean isBoardingForbidden() {
        return mBoardingForbidden;
    }

    @Nullable
    public Boolean isDisembarkForbidden() {
        return mDisembarkForbidden;
    }

    public void setStatusModifications(List<ModificationStatus> statusModifications) {
        mStatusModifications = statusModifications;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mEvent, flags);
        dest.writeTypedList(this.mTrainStopsEvents);
        dest.writeList(mStatusModifications);
        dest.writeParcelable(mCommercialStatus, flags);
        // The nullable Boolean is written as a tri-state int: -1 for null, 1 for true and 0 for
        // false, so a missing flag survives the round trip as null instead of turning into false.
        if (mBoardingForbidden == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(mBoardingForbidden.equals(Boolean.TRUE) ? 1 : 0);
        }
        if (mDisembarkForbidden == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(mDisembarkForbidden.equals(Boolean.TRUE) ? 1 : 0);
        }
    }

    @SuppressWarnings("unchecked")
    protected TrainScheduleTraffic(Parcel in) {
        super(in);
        this.mEvent = in.readParcelable(Event.class.getClassLoader());
        this.mTrainStopsEvents = in.createTypedArrayList(Event.CREATOR);
        // The list is created before readList fills it, so mStatusModifications is never null
        // after unparcelling, even if it was null when written.
        this.mStatusModifications = new ArrayList<>();
        in.readList(mStatusModifications, ModificationStatus.class.getClassLoader());
        this.mCommercialStatus = in.readParcelable(CommercialStatus.class.getClassLoader());
        int mBoardingForbiddenInt = in.readInt();
        // A negative value restores null, a positive value gives true and zero gives false; for
        // example -1 gives null and 1 gives true.
        this.mBoardingForbidden = mBoardingForbiddenInt < 0 ? null : mBoardingForbiddenInt > 0;
        int mDisembarkForbiddenInt = in.readInt();
        this.mDisembarkForbidden = mDisembarkForbiddenInt < 0 ? null : mDisembarkForbiddenInt > 0;
    }

    public static final Parcelable.Creator<TrainScheduleTraffic> CREATOR = new Parcelable.Creator<TrainScheduleTraffic>() {
        @Override
        public TrainScheduleTraffic createFromParcel(Parcel source) {
            return new TrainScheduleTraffic(source);
        }

        @Override
        public TrainScheduleTraffic[] newArray(int size) {
            return new TrainScheduleTraffic[size];
        }
    };
}
