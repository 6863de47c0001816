package app.extras;

import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Map-backed extras; two instances are equal when they hold the same entries.
 */
public abstract class CreationExtras {

  public final LinkedHashMap<Object, Object> extras = new LinkedHashMap<>();

  @Override
  public final boolean equals(Object other) {
    // Only the entries are compared, so a subclass instance equals any CreationExtras holding the
    // same entries.
    return other instanceof CreationExtras
        && Objects.equals(extras, ((CreationExtras) other).extras);
  }

  @Override
  public final int hashCode() {
    // The hash follows the mutable map, so changing entries also changes it.
    return extras.hashCode();
  }

  @Override
  public final String toString() {
    return "CreationExtras(extras=" + extras + ')';
  }
}
