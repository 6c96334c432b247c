/*
 * Gson model for an announcement that also implements Parcelable so it can travel through Android
 * bundles and intents; writeToParcel and the private Parcel constructor must handle the same six
 * fields in the same order.
 */
package com.brarilio.driverapp.core.models.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AnnouncementResponse implements Parcelable {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("body")
    public String body;

    @SerializedName("created_at")
    public Date createdAt;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("urgency")
    public String urgency;

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, delegating to the private
     * constructor.
     */
    public static final Creator<AnnouncementResponse> CREATOR = new Creator<AnnouncementResponse>() {
        @Override
        public AnnouncementResponse createFromParcel(Parcel in) {
            return new AnnouncementResponse(in);
        }

        @Override
        public AnnouncementResponse[] newArray(int size) {
            return new AnnouncementResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(body);
        // A Date is not a string, so it goes through the Serializable path; a null createdAt comes
        // back as null.
        dest.writeSerializable(createdAt);
        dest.writeString(imageUrl);
        dest.writeString(urgency);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding a field to one side
     * without the other shifts every later read.
     */
    private AnnouncementResponse(Parcel in) {
        id = in.readString();
        title = in.readString();
        body = in.readString();
        createdAt = (Date) in.readSerializable();
        imageUrl = in.readString();
        urgency = in.readString();
    }
}
