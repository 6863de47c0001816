/*
 * Checks that a new MutableCreationExtras equals Empty.INSTANCE, that copying takes the entries
 * present at that moment, and that equality and hash code follow the entries.
 */
package app.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Map;

import org.junit.Test;

public class MutableCreationExtrasTest {
  @Test
  public void copiesTheEntriesOnceAndIsEqualByEntries() {
    MutableCreationExtras source = new MutableCreationExtras(0);
    assertEquals(Empty.INSTANCE, source);
    source.extras.put("key", 1);
    MutableCreationExtras copy = new MutableCreationExtras(source);
    assertEquals(source, copy);
    assertEquals(source.hashCode(), copy.hashCode());
    // A later put on the source must not reach the copy, so the copy must hold its own map.
    source.extras.put("other", 2);
    assertEquals(Map.of("key", 1), copy.extras);
    assertNotEquals(source, copy);
  }
}
