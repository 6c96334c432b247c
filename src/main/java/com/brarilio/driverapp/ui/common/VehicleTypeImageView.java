/*
 * Image view that picks a vehicle drawable from two integer codes: the type chooses the icon
 * family and the variant chooses its colour. setVehicleType is a shortcut that always requests the
 * default colour.
 */
package com.brarilio.driverapp.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarilio.driverapp.R;

public class VehicleTypeImageView extends AppCompatImageView {

  public VehicleTypeImageView(Context context) {
    super(context);
  }

  /**
   * Variant 2 gives the red drawable, 3 the black one, and any other value the plain one; for
   * example, type 4 with variant 3 shows the black motorcycle. Types other than 1, 2, 3, 4, 5, 10,
   * 11 and 12 match no case and leave the current image unchanged.
   */
  public void updateImageForVehicle(int vehicleType, int vehicleVariant) {
    switch (vehicleType) {
      case 1:
        if (vehicleVariant == 2) {
          setImageResource(R.drawable.ic_car_red);
        } else if (vehicleVariant == 3) {
          setImageResource(R.drawable.ic_car_black);
        } else {
          setImageResource(R.drawable.ic_car);
        }
        break;
      case 2:
      // Types 2 and 12 share the scooter icons.
      case 12:
        if (vehicleVariant == 2) {
          setImageResource(R.drawable.ic_scooter_red);
        } else if (vehicleVariant == 3) {
          setImageResource(R.drawable.ic_scooter_black);
        } else {
          setImageResource(R.drawable.ic_scooter);
        }
        break;
      case 4:
        if (vehicleVariant == 2) {
          setImageResource(R.drawable.ic_motorcycle_red);
        } else if (vehicleVariant == 3) {
          setImageResource(R.drawable.ic_motorcycle_black);
        } else {
          setImageResource(R.drawable.ic_motorcycle);
        }
        break;
      case 3:
        if (vehicleVariant == 2) {
          setImageResource(R.drawable.ic_bike_red);
        } else if (vehicleVariant == 3) {
          setImageResource(R.drawable.ic_bike_black);
        } else {
          setImageResource(R.drawable.ic_bike);
        }
        break;
      // Types 10 and 11 use the same bike icons as type 3.
      case 10:
      case 11:
        if (vehicleVariant == 2) {
          setImageResource(R.drawable.ic_bike_red);
        } else if (vehicleVariant == 3) {
          setImageResource(R.drawable.ic_bike_black);
        } else {
          setImageResource(R.drawable.ic_bike);
        }
        break;
      case 5:
        if (vehicleVariant == 2) {
          setImageResource(R.drawable.ic_walk_red);
        } else if (vehicleVariant == 3) {
          setImageResource(R.drawable.ic_walk_black);
        } else {
          setImageResource(R.drawable.ic_walk);
        }
        break;
    }
  }

  public void setVehicleType(int vehicleType) {
    // Variant 1 is neither 2 nor 3, so this always yields the plain icon.
    updateImageForVehicle(vehicleType, 1);
  }

  public VehicleTypeImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VehicleTypeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
