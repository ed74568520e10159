/*
 * Tests KeyedCache by rendering its iterator as a list string after register, unregister and clear
 * calls, so both membership and iteration order are checked.
 */
package app.layout.routing;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import org.junit.Test;

public class KeyedCacheTest {
  static String keys(KeyedCache cache) {
    ArrayList list = new ArrayList();
    for(Iterator it = cache.iterator(); it.hasNext();) {
      list.add(it.next());
    }
    return list.toString();
  }

  @Test
  public void keysOnceInOrder() {
    KeyedCache cache = new KeyedCache();
    cache.register("a");
    cache.register("b");
    // A second register of "a" neither duplicates it nor moves it behind "b".
    cache.register("a");
    assertEquals("[a, b]", keys(cache));
    cache.unregister("a");
    cache.unregister("a");
    assertEquals("[b]", keys(cache));
    cache.clear();
    cache.register("a");
    assertEquals("[a]", keys(cache));
  }
}
