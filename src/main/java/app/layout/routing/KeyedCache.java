package app.layout.routing;

import app.reflect.CellList;
import app.reflect.ListCell;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class KeyedCache {
  // Non-Javadoc: maps each registered key to its cell in the ordered list, for membership tests and removal.
  final Map               entries   = new HashMap();
  // Non-Javadoc: registered keys in insertion order.
  final CellList              order     = new CellList();

  // Non-Javadoc: empties both the mapping and the ordered list.
  void clear() {
    entries.clear();
    order.clear();
  }

  // Non-Javadoc: registers the key the first time it appears; repeat calls are a no-op.
  void register(Object edge) {
    // The guard keeps each key once; registering it again keeps its first position in the order.
    if(!entries.containsKey(edge)) {
      ListCell mark = order.appendCell(edge);
      entries.put(edge, mark);
    }
  }

  // Non-Javadoc: removes the key from both the mapping and the ordered list.
  void unregister(Object edge) {
    // Unknown keys are ignored, so unregistering twice is harmless.
    if(entries.containsKey(edge)) {
      ListCell mark = (ListCell) entries.remove(edge);
      order.removeCell(mark);
    }
  }

  // Non-Javadoc: visits registered keys in insertion order.
  Iterator iterator() {
    return order.iterator();
  }
}
