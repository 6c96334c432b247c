package com.google.android.libraries.navigation.internal.stroke;

/**
 * A tile key identifies the style to use. It comprises an optional style id, an optional level
 * and an optional index into the style definition.
 *
 * <p>Each instance is immutable, which allows reuse as needed.
 */
public final class TileKey {

  /** Reserved key indicating that the tile key's id, level and index aren't set. */
  public static final TileKey UNSET = new TileKey(-1L, -1, 0);

  /** A reserved instance that can be used as defaults for variables. */
  public static final TileKey ZERO_FLAGS = new TileKey(-1L, 0, 0);

  private final long id;
  private final int key;
  private final int level;

  /** Create a new builder with all values unset. */
  public static TileInfoBuilder newBuilder() {
    return new TileInfoBuilder();
  }

  protected TileKey(long id, int level, int key) {
    this.id = id;
    this.level = level;
    this.key = key;
  }

  /** Tells us if the id or the key is set. */
  public final boolean isSet() {
    return id != -1 || key != 0;
  }

  public final boolean isUnset() {
    return (id == -1) && (level == -1) && (key == 0);
  }

  public final TileInfoBuilder toBuilder() {
    TileInfoBuilder builder = new TileInfoBuilder();
    builder.ttl = id;
    builder.priority = level;
    builder.flags = key;
    return builder;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof TileKey)) {
      return false;
    }
    TileKey other = (TileKey) o;
    return (other != null) && (id == other.id) && (level == other.level) && (key == other.key);
  }

  @Override
  public final int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + (int) id;
    result = prime * result + level;
    return result;
  }

  public final SymbolStyle resolveStyle(TileLookup source, int zoom) {
    if (source == null) {
      return SymbolStyle.DEFAULT;
    }
    if (key != 0) {
      // explicitly use the index from the style definition
      return source.forIndex(key).atZoom((float) zoom);
    }
    if (id != -1) {
      return source.forId(id).atZoom((float) zoom);
    }
    if (level != -1) {
      return source.forLevel(level).atZoom((float) zoom);
    }
    return SymbolStyle.DEFAULT;
  }

  /**
   * Resolves the style of this key from a style table.
   *
   * @param source the table used to look up the style
   * @param zoom the zoom level to use for symbol styles
   * @return the resulting style
   */
  public final SymbolStyle resolveStyleFromBe(StyleTable source, int zoom) {
    if (source == null) {
      return SymbolStyle.DEFAULT;
    }
    if (key != 0) {
      // explicitly use the index from the style definition
      return source.forIndex(key).atZoom((float) zoom);
    }
    if (id != -1) {
      return source.forId(id).atZoom((float) zoom);
    }
    if (level != -1) {
      return source.forId((long) level).atZoom((float) zoom);
    }
    return SymbolStyle.DEFAULT;
  }

  /**
   * Finds the style layer used by this key.
   *
   * @param source the source of the style definition
   * @return the corresponding style layer
   */
  public final StyleLayer resolveFor(StyleTable source) {
    if (source == null) {
      return StyleLayer.EMPTY;
    }
    if (key != 0) {
      return source.forIndex(key);
    }
    if (id != -1) {
      return source.forId(id);
    }
    if (level != -1) {
      return source.forId((long) level);
    }
    return StyleLayer.EMPTY;
  }
}
