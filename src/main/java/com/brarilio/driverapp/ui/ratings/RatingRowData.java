/*
 * Parcelable carrier for one rating row, passed to the explanation screen in an Intent. Its public
 * fields are filled after the no-argument constructor, then written to and read from a Parcel in
 * one fixed order.
 */
package com.brarilio.driverapp.ui.ratings;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class RatingRowData implements Parcelable {

  public String ratingValue;

  public String subtitle;

  public String description;

  public String tipsTitleText;

  public String tipsBodyText;

  public CharSequence statistics;

  public String ratingLevel;

  public String contextText;

  public String toolbarTitle;

  public String ratingLevelKey;

  public boolean isPositive;

  public boolean isHighlighted;

  public int ratingType;

  public Integer iconResId;

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering a
   * field on one side but not the other misaligns every later read.
   */
  private RatingRowData(Parcel in) {
    ratingValue = in.readString();
    subtitle = in.readString();
    description = in.readString();
    tipsTitleText = in.readString();
    tipsBodyText = in.readString();
    // statistics goes through TextUtils, so a CharSequence keeps its supported styling spans
    // across the round trip instead of being flattened to a plain String.
    statistics = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    ratingLevel = in.readString();
    contextText = in.readString();
    toolbarTitle = in.readString();
    ratingLevelKey = in.readString();
    // Booleans travel as ints, 1 for true and 0 for false.
    isPositive = in.readInt() == 1;
    isHighlighted = in.readInt() == 1;
    ratingType = in.readInt();
    // readValue, paired with writeValue, lets a null icon id come back as null rather than 0.
    iconResId = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(ratingValue);
    dest.writeString(subtitle);
    dest.writeString(description);
    dest.writeString(tipsTitleText);
    dest.writeString(tipsBodyText);
    TextUtils.writeToParcel(statistics, dest, 0);
    dest.writeString(ratingLevel);
    dest.writeString(contextText);
    dest.writeString(toolbarTitle);
    dest.writeString(ratingLevelKey);
    dest.writeInt(isPositive ? 1 : 0);
    dest.writeInt(isHighlighted ? 1 : 0);
    dest.writeInt(ratingType);
    dest.writeValue(iconResId);
  }

  public static final Creator<RatingRowData> CREATOR = new Creator<RatingRowData>() {
    @Override
    public RatingRowData createFromParcel(Parcel in) {
      return new RatingRowData(in);
    }

    @Override
    public RatingRowData[] newArray(int size) {
      return new RatingRowData[size];
    }
  };

  public RatingRowData() {
    // default constructor
  }
}
