/*
 * Keeps named RealizerConfig objects, each built from a map of style aspects keyed by their Class.
 * Nodes are given a config by name, and each change is followed by a refresh that updates bounds,
 * geometry and labels. The names view is shared with callers and reflects every later register or
 * remove.
 */
package app.layout;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import app.layout.i.GraphLayoutStyle;

public final class NodeRealizerRegistry
{
    private final RealizerConfig defaultConfig;
    /**
     * Maps each registered name to its RealizerConfig; it is also the backing map of names.
     */
    Map configs;
    Set names;

    public NodeRealizerRegistry ()
    {
        defaultConfig = new RealizerConfig("DEFAULT");
        configs = new HashMap();
        // A read-only view, not a copy, so callers see names added or removed later.
        names = Collections.unmodifiableSet(configs.keySet());
    }

    /**
     * Aspect maps passed to register are keyed by an aspect Class, with the matching style object
     * as value.
     */
    public Map newMap () { return new HashMap(); }

    /**
     * Registering an existing name replaces its config with a new object, so nodes still holding
     * the old one keep it until setConfig is called again.
     */
    public void register (String name, Map aspects) 
    {
        RealizerConfig rc = create(name, aspects);
        configs.put(name, rc);
    }

    /**
     * Returns null for an unknown name, for a type not listed below, and for an aspect that was
     * absent from the map at registration.
     */
    public Object get (String name, Class type)
    {
        RealizerConfig rc = (RealizerConfig)configs.get(name);
        if (rc == null)
            return null;
        if (type == NodeLabelStyle.class)
            return rc.nodeLabelStyle;
        else if (type == EdgeStyle.class)
            return rc.edgeStyle;
        else if (type == NodeShapeStyle.class)
            return rc.nodeShapeStyle;
        else if (type == FontStyle.class)
            return rc.fontStyle;
        else if (type == ArrowStyle.class)
            return rc.arrowStyle;
        else if (type == LineStyle.class)
            return rc.lineStyle;
        else if (type == FillStyle.class)
            return rc.fillStyle;
        else if (type == BorderStyle.class)
            return rc.borderStyle;
        else if (type == PortStyle.class)
            return rc.portStyle;
        else if (type == SelectionStyle.class)
            return rc.selectionStyle;
        else if (type == GroupStyle.class)
            return rc.groupStyle;
        else if (type == GraphLayoutStyle.class)
            return rc.graphLayoutStyle;
        else if (type == HighlightStyle.class)
            return rc.highlightStyle;
        else if (type == NodeBounds.class)
            return rc.nodeBounds;
        else if (type == NodeDecorator.class)
            return rc.nodeDecorator;
        else if (type == NodeTextStyle.class)
            return rc.nodeTextStyle;
        else if (type == NodeStateStyle.class)
            return rc.nodeStateStyle;
        else
            return null;
    }

    RealizerConfig defaultConfig ()
    {
        return defaultConfig;
    }

    /**
     * Unlike get, an unknown name here is an error rather than a null result.
     */
    RealizerConfig config (String name)
    {
        RealizerConfig rc = (RealizerConfig)configs.get(name);
        if (rc == null)
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \""+name+"\"");
        return rc;
    }

    public void setConfig (RealizerNode node, String configuration)
    {
        RealizerConfig config = config(configuration);
        // Identity comparison: assigning the config the node already holds skips the refresh, but
        // a config re-registered under the same name is a new object and triggers one.
        if ( node.config != config )
        {
            node.config = config;
            refresh(node);
        }
    }

    public Set names ()
    {
        return names;
    }

    public void remove (String name)
    {
        configs.remove(name);
    }

    /**
     * Bounds are updated before geometry and labels are refreshed, so those two steps see the new
     * size.
     */
    static void refresh (RealizerNode node)
    {
        NodeBounds nodeBounds = node.config.nodeBounds;
        if ( nodeBounds != null )
            nodeBounds.update(node);
        node.refreshGeometry();
        node.updateLabels();
    }

    /**
     * The config built here is not stored in configs, so it cannot be found by name, and the
     * refresh always runs.
     */
    static void setConfig (RealizerNode node, String name, Map aspects)
    {
        node.config = create(name, aspects);
        refresh(node);
    }

    /**
     * Any aspect missing from the map leaves its field null; a value of the wrong class fails with
     * ClassCastException.
     */
    private static RealizerConfig create (String name, Map aspects)
    {
        RealizerConfig rc = new RealizerConfig(name);
        rc.nodeLabelStyle = (NodeLabelStyle)aspects.get(NodeLabelStyle.class);
        rc.edgeStyle = (EdgeStyle)aspects.get(EdgeStyle.class);
        rc.nodeShapeStyle = (NodeShapeStyle)aspects.get(NodeShapeStyle.class);
        rc.fontStyle = (FontStyle)aspects.get(FontStyle.class);
        rc.arrowStyle = (ArrowStyle)aspects.get(ArrowStyle.class);
        rc.lineStyle = (LineStyle)aspects.get(LineStyle.class);
        rc.fillStyle = (FillStyle)aspects.get(FillStyle.class);
        rc.borderStyle = (BorderStyle)aspects.get(BorderStyle.class);
        rc.portStyle = (PortStyle)aspects.get(PortStyle.class);
        rc.selectionStyle = (SelectionStyle)aspects.get(SelectionStyle.class);
        rc.groupStyle = (GroupStyle)aspects.get(GroupStyle.class);
        rc.graphLayoutStyle = (GraphLayoutStyle)aspects.get(GraphLayoutStyle.class);
        rc.highlightStyle = (HighlightStyle)aspects.get(HighlightStyle.class);
        rc.nodeBounds = (NodeBounds)aspects.get(NodeBounds.class);
        rc.nodeDecorator = (NodeDecorator)aspects.get(NodeDecorator.class);
        rc.nodeTextStyle = (NodeTextStyle)aspects.get(NodeTextStyle.class);
        rc.nodeStateStyle = (NodeStateStyle)aspects.get(NodeStateStyle.class);
        return rc;
    }
}
