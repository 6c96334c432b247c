/*
 * Announcement data that Gson fills from the JSON keys given in SerializedName, and that moves
 * between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * must handle the same six fields in the same order, or values land in the wrong fields.
 */
package com.brarilio.driverapp.models.network;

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
    @SerializedName("expires_at")
    public Date expiresAt;
    @SerializedName("created_at")
    public Date createdAt;
    @SerializedName("image_url")
    public String imageUrl;

    /**
     * CREATOR is the static field Android uses to rebuild instances from a Parcel. It delegates to
     * the private constructor.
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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(body);
        // Dates are written as Serializable, so a null date is written and read back as null.
        parcel.writeSerializable(expiresAt);
        parcel.writeSerializable(createdAt);
        parcel.writeString(imageUrl);
    }

    private AnnouncementResponse(Parcel in) {
        id = in.readString();
        title = in.readString();
        body = in.readString();
        expiresAt = (Date) in.readSerializable();
        createdAt = (Date) in.readSerializable();
        imageUrl = in.readString();
    }
}
