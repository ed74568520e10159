/*
 * Tests NodeRealizerRegistry: registering named maps of aspects keyed by class, looking up one
 * aspect, applying a named configuration to a node, and refusing a name after it is removed. The
 * test passes only if the final setConfig throws IllegalArgumentException.
 */
package app.layout;

import static org.junit.Assert.*;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class NodeRealizerRegistryTest
{
    @Test(expected = IllegalArgumentException.class)
    public void registersLooksUpAndApplies ()
    {
        NodeRealizerRegistry reg = new NodeRealizerRegistry();
        // names is fetched before anything is registered and compared at the end, so the registry
        // must keep it up to date.
        Set names = reg.names();
        FontStyle font = new FontStyle();
        Map aspects = reg.newMap();
        aspects.put(FontStyle.class, font);
        aspects.put(NodeBounds.class, new NodeBounds(60, 40));
        reg.register("big", aspects);
        reg.register("plain", reg.newMap());
        assertSame(font, reg.get("big", FontStyle.class));
        RealizerNode node = new RealizerNode();
        node.bounds.setRect(10, 20, 30, 30);
        reg.setConfig(node, "big");
        assertEquals(new Rectangle2D.Double(10, 20, 60, 40), node.geometry);
        // The anchor is the centre of the new geometry (10, 20, 60, 40): 10 + 30 = 40 and 20 + 20
        // = 40.
        assertEquals(new Point2D.Double(40, 40), node.labelAnchor);
        node.bounds.width = 100;
        // The NodeBounds aspect of "big" wins over the node's own width of 100.
        reg.setConfig(node, "big");
        assertEquals(60, node.geometry.width, 0);
        reg.setConfig(node, "plain");
        // "plain" has no NodeBounds, so the geometry follows the node's bounds and shows width
        // 100.
        assertEquals(100, node.geometry.width, 0);
        reg.remove("big");
        assertEquals(Collections.singleton("plain"), names);
        reg.setConfig(node, "big"); // refused
    }
}
