/*
 * Keeps longs in a private array that doubles when full. Util.searchList reads it only through get
 * and size.
 */
package collection;

import java.util.Arrays;

/** A growable list of longs; size is the number of entries added. */
public final class LongList {

  public int size;
  private long[] values;

  public LongList(int initialCapacity) {
    values = new long[initialCapacity];
  }

  public void add(long value) {
    if (size == values.length) {
      // Math.max(1, ...) lets a list made with capacity 0 grow: 0 becomes 1, then 2, then 4.
      values = Arrays.copyOf(values, Math.max(1, size * 2));
    }
    values[size++] = value;
  }

  public long get(int index) {
    // The check is against size, not capacity, so slots past the last add are never returned.
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
    }
    return values[index];
  }
}
