/*
 * Reads, copies and adjusts the port specifications that a graph registers for edge ends under the
 * source and target port keys. lookupPorts returns the registered collection itself, while
 * copyPorts wraps it in a new list. collectPort builds a spec from an edge's port constraint.
 * balanceSides rewrites the specs of a self loop so its two ends stop sharing a side, working on
 * four-slot boolean arrays converted from and back to direction bit masks.
 */
package app.layout.routing;

import app.geom.Point;
import app.layout.LayoutGraph;
import app.layout.PortConstraint;
import app.layout.PortSpec;
import app.reflect.DataMap;
import app.reflect.Graph;
import app.reflect.GraphEdge;

import java.util.ArrayList;
import java.util.Collection;

final class PortSideRouting {

  private PortSideRouting() {
  }

  // Non-Javadoc: returns the live port collection registered for the edge's source or target.
  public static Collection lookupPorts(Graph graph, GraphEdge edge,
                                       boolean atSource) {
    DataMap portMap = graph
      .getDataProvider(atSource ? PortSpec.SOURCE_KEY : PortSpec.TARGET_KEY);
    // Yields null both when no provider is registered and when the edge has no entry.
    return portMap != null ? (Collection) portMap.get(edge) : null;
  }

  // Non-Javadoc: returns a copy of the edge's registered ports, decoupled from later mutation.
  public static Collection copyPorts(Graph graph, GraphEdge edge,
                                     boolean atSource) {
    DataMap portMap = graph
      .getDataProvider(atSource ? PortSpec.SOURCE_KEY : PortSpec.TARGET_KEY);
    if(portMap != null) {
      Collection current  = (Collection) portMap.get(edge);
      if(current != null) {
        return new ArrayList(current);
      }
    }
    return null;
  }

  // Non-Javadoc: for a self loop, balances source/target port sides so both ends do not use the same side.
  public static void balanceSides(LayoutGraph layout,
                                  GraphEdge edge, Collection srcPorts, Collection tgtPorts) {
    if(!edge.isSelfLoop()) {
      return;
    }
    // A missing or empty list is treated as allowing every direction (mask 255), and only the
    // first spec of a non-empty list is used.
    srcPorts = (srcPorts == null) ?
      new ArrayList(1) : srcPorts;
    PortSpec st;
    if(srcPorts.isEmpty()) {
      st = PortSpec.ofMask(255);
    }
    else {
      st = (PortSpec) srcPorts.iterator().next();
    }

    tgtPorts = (tgtPorts == null) ?
      new ArrayList(1) : tgtPorts;
    PortSpec tgt;
    if(tgtPorts.isEmpty()) {
      tgt = PortSpec.ofMask(255);
    }
    else {
      tgt = (PortSpec) tgtPorts.iterator().next();
    }

    boolean[] srcSelectors        = null;
    boolean[] tgtSelectors        = null;
    // When the two specs share no direction they stay as they are, but each list is still cut down
    // to its first spec.
    if(sharesSide(st, tgt)) {
      srcSelectors      = maskToSides(st.getDirections());
      tgtSelectors      = maskToSides(tgt.getDirections());

      // The end with more sides gives up the sides it shares; if that leaves it none, it takes the
      // slot before the other end's first side. For example, source mask 5 (slots 0 and 1) and
      // target mask 1 (slot 0) become source 4 and target 1.
      if(countSides(srcSelectors) > countSides(tgtSelectors)) {
        boolean take = (countSides(srcSelectors) == 0);
        if(!take) {
          for(int i = 0; i < tgtSelectors.length;
            i++) {
            if(srcSelectors[i]) {
              if(tgtSelectors[i]) {
                srcSelectors[i] = false;
              }
            }
          }
          take = (countSides(srcSelectors) == 0);
        }
        if(take) {
          // move the source to the side preceding the first target side
          for(int i = 0; i < tgtSelectors.length; i++) {
            if(tgtSelectors[i]) {
              srcSelectors[(tgtSelectors.length + i - 1) % tgtSelectors.length] = true;
              tgtSelectors[(tgtSelectors.length + i - 1) % tgtSelectors.length] = false;
              break;
            }
          }
        }
      }
      else {
        // On a tie the target yields. For example, with both masks 1 the target loses slot 0 and
        // is left empty, so it takes slot 1 (mask 4) and the source keeps mask 1.
        boolean take = (countSides(tgtSelectors) == 0);
        if(!take) {
          for(int i = 0; i < srcSelectors.length;
            i++) {
            if(srcSelectors[i]) {
              if(tgtSelectors[i]) {
                tgtSelectors[i] = false;
              }
            }
          }
          take = (countSides(tgtSelectors) == 0);
        }
        if(take) {
          // move the target to the side following the first source side
          for(int i = 0; i < srcSelectors.length; i++) {
            if(srcSelectors[i]) {
              tgtSelectors[(i + 1) % tgtSelectors.length] = true;
              srcSelectors[(i + 1) % tgtSelectors.length] = false;
              break;
            }
          }
        }
      }

      st = withSide(st, sidesToMask(srcSelectors));
      tgt = withSide(tgt, sidesToMask(tgtSelectors));
    }

    srcPorts.clear();
    srcPorts.add(st);
    tgtPorts.clear();
    tgtPorts.add(tgt);
  }

  /**
   * Slots 0 to 3 map to bits 1, 4, 2 and 8, so the neighbouring slots used above follow that
   * cyclic bit order; maskToSides is the inverse and ignores all other bits.
   */
  private static int sidesToMask(boolean[] selectors) {
    int mask = 0;
    if(selectors[0]) {
      mask |= 1;
    }
    if(selectors[1]) {
      mask |= 4;
    }
    if(selectors[2]) {
      mask |= 2;
    }
    if(selectors[3]) {
      mask |= 8;
    }
    return mask;
  }

  private static boolean[] maskToSides(int mask) {
    boolean[] selectors  = new boolean[4];

    if((mask & 1) != 0) {
      selectors[0] = true;
    }
    if((mask & 4) != 0) {
      selectors[1] = true;
    }
    if((mask & 2) != 0) {
      selectors[2] = true;
    }
    if((mask & 8) != 0) {
      selectors[3] = true;
    }

    return selectors;
  }

  private static int countSides(boolean[] selectors) {
    int numSides  = 0;
    for(int i = 0; i < selectors.length; i++) {
      if(selectors[i]) {
        numSides++;
      }
    }
    return numSides;
  }

  /**
   * True when any of bits 1, 2, 4 or 8 is set in both specs.
   */
  private static boolean sharesSide(PortSpec st,
                                    PortSpec tgt) {
    return (st.hasDirection(1)
      && tgt.hasDirection(1)) || (st.hasDirection(
      2) && tgt.hasDirection(2)) || (st
      .hasDirection(4) && tgt.hasDirection(4)) || (st
      .hasDirection(8) && tgt
      .hasDirection(8));
  }

  /**
   * A fixed spec keeps its coordinates and strictness; otherwise only strictness carries over,
   * along with the new direction mask.
   */
  private static PortSpec withSide(PortSpec port, int mask) {
    if(port.isFixed()) {
      return PortSpec.create(port.getX(),
                             port.getY(), mask, port
                               .isStrict());
    }
    else {
      return PortSpec.create(mask, port.isStrict());
    }
  }

  // Non-Javadoc: adds the port derived from the edge's source or target constraint, if there is one.
  public static Collection collectPort(LayoutGraph layout, GraphEdge ge, Collection se, boolean start) {
    PortConstraint constraint        = null;
    if(start) {
      constraint = PortConstraint.getSourceConstraint(layout, ge);
      layout.getEdgeLayout(ge).getSourcePoint();
    }
    else {
      constraint = PortConstraint.getTargetConstraint(layout, ge);
      layout.getEdgeLayout(ge).getTargetPoint();
    }

    // Without a constraint the collection comes back untouched, possibly null; a strong constraint
    // pins the spec to the edge's current end point while keeping its directions.
    if(constraint != null) {
      PortSpec port          = PortSpec.create(constraint);
      if(constraint.isStrong()) {
        Point loc       = start ? layout.getEdgeLayout(
          ge).getSourcePoint() : layout.getEdgeLayout(ge).getTargetPoint();
        port = PortSpec.create(loc.x,
                               loc.y, port.getDirections());
      }
      // A new one-element list is made only when the caller passed null, so callers must use the
      // returned collection.
      if(se == null) {
        se = new ArrayList(1);
      }
      se.add(port);
    }

    return se;
  }
}
