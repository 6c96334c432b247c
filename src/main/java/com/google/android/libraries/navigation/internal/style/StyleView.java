package com.google.android.libraries.navigation.internal.style;

import android.content.res.Resources;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.paint.StylePaint;

/**
 * A view of a style that can be configured, shown and hidden.
 */
public interface StyleView {

  /**
   * Attaches the style view.
   */
  public void onAttach();

  /**
   * Detaches the style view.
   */
  public void onDetach();

  /**
   * Gets the paint object for this view.
   */
  public StylePaint getPaint();

  /**
   * Refreshes the view.
   */
  public void refresh();

  /** Gets the alpha value of the style. */
  public float getAlpha();

  /** Sets the alpha value of the style. */
  public void setAlpha(float newAlpha);

  /** Sets the color of the style. */
  public void setColor(int newColor);

  /** Gets the color of the style. */
  public int getColor();

  /** Sets the paint object to use for drawing the style. */
  public void setPaint(StylePaint newPaint);
  
  /** Returns whether this style applies at the given {@code screenPoint}. */
  boolean isApplicable(IntPoint screenPoint);

  /** Returns whether the view is enabled. */
  boolean isEnabled();

  /** Sets whether the view is enabled. */
  void setEnabled(boolean newIsEnabled);

  /** Shows the view. */
  void show();

  /** Hides the view. */
  void hide();

  /** Resets the view. */
  public void reset();

  /** Adds a ready listener to the view. */
  public void addListener(ReadyListener listener);

  /** Removes a ready listener from the view. */
  public void removeListener(ReadyListener listener);

  /** Sets whether the outline is shown. */
  void setOutline(boolean dim);

  /** Sets if the style is selected or not. */
  public void setSelected(boolean selected);

  /** Sets the resources objects this view will use. */
  public void setResources(MapContext mapContext, Resources resources);
}
