package app.layout.polyline;

import java.util.HashMap;

import app.layout.LayoutGraph;
import app.reflect.GraphEdge;

/**
 * The state of one routing run: the layout, the config, and the routes found so far.
 */
class RouterContext
{
  private final LayoutGraph layout;
  private final RouterConfig config;
  private final Routes lookup = new Routes();
  private final Chains bendMap = new Chains();

  RouterContext( final LayoutGraph layout, final RouterConfig config )
  {
    this.layout = layout;
    this.config = config;
  }

  LayoutGraph getLayout()
  {
    return layout;
  }

  RouterConfig getRouterConfig()
  {
    return config;
  }

  RouterConfig getConfig()
  {
    return getRouterConfig();
  }

  Routes getLookup()
  {
    return lookup;
  }

  Chains getBendMap()
  {
    return bendMap;
  }

  /** The routes by edge and by bend chain. */
  static class Routes extends HashMap
  {
    EdgeRoute get( final GraphEdge edge )
    {
      return (EdgeRoute) super.get( edge );
    }

    EdgeRoute get( final BendChain chain )
    {
      return (EdgeRoute) super.get( chain );
    }

    BendChain getChain( final GraphEdge edge )
    {
      final EdgeRoute route = get( edge );
      return route != null ? route.bends : null;
    }
  }

  /** The bend chains by edge. */
  static class Chains extends HashMap
  {
    BendChain get( final GraphEdge edge )
    {
      return (BendChain) super.get( edge );
    }
  }
}
