package app.layout.i;

import static org.junit.Assert.*;
import java.util.Map;
import org.junit.Test;
import app.layout.NodeRealizerRegistry;

/** A caller outside app.layout obtains a registry and looks up an aspect. */
public class OutsideRegistryCallerTest
{
    @Test
    public void obtainsRegistryAndLooksUp ()
    {
        NodeRealizerRegistry reg = new NodeRealizerRegistry();
        GraphLayoutStyle style = new GraphLayoutStyle();
        Map aspects = reg.newMap();
        aspects.put(GraphLayoutStyle.class, style);
        reg.register("layout", aspects);
        assertSame(style, reg.get("layout", GraphLayoutStyle.class));
    }
}
