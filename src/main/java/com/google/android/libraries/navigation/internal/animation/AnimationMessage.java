/*
 * Decodes a message with two nested submessages and a version number, read lazily from the
 * inherited buffer. Parsing only records where each nested field lies in presence slots 0 and 1.
 * Each getter then reloads its reusable child object from that span on every call, or clears it
 * when the field is absent. clear resets the spans, the children and the version so one instance
 * can be reused.
 */
package com.google.android.libraries.navigation.internal.animation;

/** Message holding an icon animation, a text animation and a version. */
public final class AnimationMessage extends Message2 {

  /**
   * Slot 0 holds icon_animation (field 1) and slot 1 holds text_animation (field 3), each as an
   * offset and length into buffer.
   */
  private BitField presence = new BitField(2);
  private IconAnimation iconAnimation = null;
  private TextAnimation textAnimation = null;
  private AlphaMaskPrefixIndex version = new AlphaMaskPrefixIndex(0);

  /** Get the loaded value of iconAnimation. */
  private final IconAnimation getIconAnimation() {
    if (iconAnimation == null) {
      iconAnimation = new IconAnimation();
    }
    // Clearing the cached child on absence keeps data from an earlier load from being returned.
    if (!presence.isSet(0)) {
      iconAnimation.clear();
      return iconAnimation;
    }
    iconAnimation.load(buffer, presence.getOffset(0), presence.getLength(0));
    return iconAnimation;
  }

  /** Returns true if iconAnimation field is present in the proto. */
  private final boolean hasIconAnimation() {
    return presence.isSet(0);
  }

  /** Get the loaded value of textAnimation. */
  private final TextAnimation getTextAnimation() {
    if (textAnimation == null) {
      textAnimation = new TextAnimation();
    }
    if (!presence.isSet(1)) {
      textAnimation.clear();
      return textAnimation;
    }
    textAnimation.load(buffer, presence.getOffset(1), presence.getLength(1));
    return textAnimation;
  }

  /** Returns true if textAnimation field is present in the proto. */
  private final boolean hasTextAnimation() {
    return presence.isSet(1);
  }

  @Override
  final void clear() {
    super.clear();
    presence.clear();
    if (iconAnimation != null) {
      iconAnimation.clear();
    }
    if (textAnimation != null) {
      textAnimation.clear();
    }
    version.clear();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
        if (hasIconAnimation()) {
      String subContents = getIconAnimation().toString().replace("\n", "\n  ");
      // Indenting every newline leaves "  " after the final newline, so "a: 1\n" becomes "a: 1\n
      // " and is trimmed back to "a: 1\n", putting the closing brace at column zero.
      if (subContents.endsWith("  ")) {
        subContents = subContents.substring(0, subContents.length() - 2);
      }
      sb.append(String.format("icon_animation {\n  %s}\n", subContents));
    }
        if (hasTextAnimation()) {
      String subContents = getTextAnimation().toString().replace("\n", "\n  ");
      if (subContents.endsWith("  ")) {
        subContents = subContents.substring(0, subContents.length() - 2);
      }
      sb.append(String.format("text_animation {\n  %s}\n", subContents));
    }
    if (version.present) {
      sb.append(String.format("version: %s\n", version.value));
    }
    return sb.toString();
  }

  @Override
  protected final boolean parseVersion(int fieldNumber, int value) {
    // Returning false reports the field as unhandled by this hook.
    if (fieldNumber != 2) {
      return false;
    }
    version.set(value);
    return true;
  }

  @Override
  protected final boolean parseNested(int fieldNumber, int wireType, int fieldTag) {
    switch (fieldNumber) {
      case 1: // icon_animation
        // Only the location is stored here; decoding waits until the getter is called.
        presence.set(0, wireType, fieldTag);
        return true;
      case 3: // text_animation
        presence.set(1, wireType, fieldTag);
        return true;
    }
    return false;
  }
}
