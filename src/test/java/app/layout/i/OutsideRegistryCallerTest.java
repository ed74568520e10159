package app.layout.i;

import static org.junit.Assert.*;
import java.util.Map;
import org.junit.Test;
import app.layout.NodeRealizerRegistry;
import app.layout.RealizerNode;

/** A caller outside app.layout obtains a registry and uses its public methods. */
public class OutsideRegistryCallerTest
{
    @Test
    public void obtainsRegistryAndAppliesConfig ()
    {
        NodeRealizerRegistry reg = new NodeRealizerRegistry();
        GraphLayoutStyle style = new GraphLayoutStyle();
        Map aspects = reg.newMap();
        aspects.put(GraphLayoutStyle.class, style);
        reg.register("layout", aspects);
        assertSame(style, reg.get("layout", GraphLayoutStyle.class));
        reg.setConfig(new RealizerNode(), "layout");
        assertTrue(reg.names().contains("layout"));
    }
}
