package app.layout.polyline;

import app.reflect.GraphEdge;

/**
 * The descriptor a grouped edge shows while edge groups are installed: its original's offsets.
 */
class RoutedEdgeDescriptor extends EdgeLayoutDescriptor
{
  RoutedEdgeDescriptor( final PolylineGroupRouter router, final EdgeLayoutDescriptor orig,
      final GraphEdge edge, final boolean flagged )
  {
    super( orig.getMinOffset(), orig.getMaxOffset() );
  }
}
