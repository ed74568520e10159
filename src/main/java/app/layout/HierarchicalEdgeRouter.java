/*
 * Remembers, per node, the edges touching it with their end points stored as offsets from the
 * node's center scaled by its half size, and puts those end points, bends and arrows back when the
 * node is removed. addNode fills a per-node EdgeRoutingData through registerEdgesOf, registerEdge
 * and createEdgeInfo. removeNode replays the stored routes through routeEdges, routeEdge and
 * rerouteEdge, then drops the node's data. For group nodes the edges come from the group and its
 * nested members. While enabled, port information for group-crossing edges and inter-edges is also
 * recorded and written back.
 */
package app.layout;

import app.geom.Point;
import app.layout.hierarchy.HierarchyManager;
import app.reflect.DataMap;
import app.reflect.Graph;
import app.reflect.GraphEdge;
import app.reflect.EdgeList;
import app.reflect.GraphNode;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursor;
import app.reflect.NodeList;
import app.view.EdgeStyle;
import app.view.PortPath;
import java.awt.geom.Rectangle2D;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Records the edges at a node together with their end points relative to the
 * node's bounds, and restores these edges when the node is removed.
 */
public class HierarchicalEdgeRouter implements EdgeRouter
{
	/**
	 * User-data keys under which storePort keeps, per edge, a map from end node to its PortInfo;
	 * findPortAt reads the same maps back.
	 */
	private static final String sourcePortKey = "HierarchyManager.InterEdgeData.SOURCE_PORT";
	private static final String targetPortKey = "HierarchyManager.InterEdgeData.TARGET_PORT";

	/**
	 * When false, createEdgeInfo stores the record without port data and rerouteEdge stops after
	 * restoring points, bends and arrows.
	 */
	private boolean enabled;
	/**
	 * Per-node EdgeRoutingData held with weak keys, so entries for nodes no longer referenced
	 * elsewhere may be dropped by the garbage collector.
	 */
	private WeakHashMap nodeData;

	public HierarchicalEdgeRouter()
	{
		enabled = true;
		nodeData = new WeakHashMap();
	}

	public boolean isEnabled()
	{
		return enabled;
	}
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public void addNode(GraphNode node)
	{
		// Any earlier data for the node is replaced by a fresh record before the incident edges
		// are recorded into it.
		EdgeRoutingData data = createEdgeData();
		nodeData.put(node, data);
		registerEdgesOf(node);
	}

	public void removeNode(GraphNode node)
	{
		// Nodes never added, or already removed, have no data and are ignored.
		EdgeRoutingData data = (EdgeRoutingData)nodeData.get(node);
		if (data == null)
		{
			return;
		}
		// The route map's key set is copied into an EdgeList before replaying, and the map is
		// cleared only afterwards, because rerouteEdge looks up each edge's record in this same
		// map.
		routeEdges(new EdgeList(EdgeRoutingData.routesOf(data).keySet().iterator()), node);
		EdgeRoutingData.routesOf(data).clear();
		nodeData.remove(node);
	}

	protected EdgeList getIncidentEdges(GraphNode node)
	{
		HierarchyManager hm = HierarchyManager.of(node.getGraph());
		// Without a hierarchy manager, or for an excluded node, nothing is recorded.
		if (hm == null || hm.isExcluded(node))
		{
			return new EdgeList();
		}

		if (hm.isGroupNode(node))
		{
			// Group nodes also record edges of nested members that leave the group.
			return collectGroupEdges(node, node.getGraph());
		}
		else
		{
			return getEdgesOfNode(node);
		}
	}

	protected void registerEdge(GraphEdge edge, GraphNode node)
	{
		createEdgeInfo(edge, node);
	}

	protected void routeEdge(GraphEdge edge, GraphNode node)
	{
		// Edges with no graph context are left untouched.
		if (edge.getGraphContext() != null)
		{
			rerouteEdge(edge, node);
		}
	}

	private void registerEdgesOf(GraphNode node)
	{
		boolean flag = Flags.FLAG;
		EdgeCursor cursor = getIncidentEdges(node).cursor();
		do
		{
			if (!cursor.valid())
			{
				return;
			}
			registerEdge(cursor.current(), node);
			cursor.next();
		}
		while (!flag);
	}

	private void routeEdges(EdgeList edges, GraphNode node)
	{
		boolean flag = Flags.FLAG;
		EdgeCursor cursor = edges.cursor();
		do
		{
			if (!cursor.valid())
			{
				return;
			}
			routeEdge(cursor.current(), node);
			cursor.next();
		}
		while (!flag);
	}

	/**
	 * Collects the edges of the group and its nested members, leaving out
	 * edges between two nested members.
	 */
	private EdgeList collectGroupEdges(GraphNode group, Graph graph)
	{
		boolean flag = Flags.FLAG;
		HierarchyManager hm = HierarchyManager.of(graph);
		NodeList nodes = new NodeList();
		// Indexed by node index; marks nodes nested below the group but not the group itself, so
		// the group's own edges are taken unconditionally below.
		boolean[] visited = new boolean[graph.nodeCount()];
		collectGroupMembers(group, hm, nodes, visited);
		EdgeList edges = new EdgeList();
		NodeCursor it = nodes.cursor();
		while (it.valid())
		{
			GraphNode member = it.current();
			EdgeCursor edgeCursor = member.getEdges();
			while (edgeCursor.valid())
			{
				GraphEdge edge = edgeCursor.current();
				if (flag)
				{
					break;
				}
				// Example: group G holds A and B; edge A-B is skipped from both sides because each
				// end is marked, while A-X, with X outside, is kept.
				if (member == group || !visited[edge.getOpposite(member).getIndex()])
				{
					edges.add(edge);
				}
				edgeCursor.next();
			}
			it.next();
		}
		return edges;
	}

	private void collectGroupMembers(GraphNode node, HierarchyManager hm,
		NodeList nodes, boolean[] visited)
	{
		boolean flag = Flags.FLAG;
		// Depth-first: a node is added before its children, and each child is marked visited
		// before recursing into it.
		nodes.add(node);
		if (!hm.isGroupNode(node))
		{
			return;
		}
		NodeCursor children = hm.childrenOf(node);
		do
		{
			if (!children.valid())
			{
				return;
			}
			GraphNode child = children.current();
			visited[child.getIndex()] = true;
			collectGroupMembers(child, hm, nodes, visited);
			children.next();
		}
		while (!flag);
	}

	protected boolean hasRoutingFlag(GraphEdge edge, RealizerContext realizer)
	{
		DataMap routing = findRoutingData(realizer);
		// An edge counts as routed only when a routing map exists and maps it to true.
		return routing != null && routing.getBool(edge);
	}

	private static DataMap findRoutingData(RealizerContext realizer)
	{
		DataMap routing = realizer.getData(GraphKeys.ROUTING_KEY);
		// Falls back to the routing map of the hierarchy's own realizer when this context has
		// none, unless that realizer is this context itself.
		if (routing == null
			&& realizer.getHierarchy() != null
			&& realizer.getHierarchy().getRealizer() != realizer)
		{
			routing = realizer.getHierarchy()
				.getRealizer().getData(GraphKeys.ROUTING_KEY);
		}
		return routing;
	}

	private EdgeList getEdgesOfNode(GraphNode node)
	{
		return new EdgeList(node.getEdges());
	}

	private EdgeRoutingData createEdgeData()
	{
		return new EdgeRoutingData(null);
	}

	private EdgeRoutingData getOrCreateEdgeData(GraphNode node)
	{
		if (nodeData.containsKey(node))
		{
			return (EdgeRoutingData)nodeData.get(node);
		}
		EdgeRoutingData data = createEdgeData();
		nodeData.put(node, data);
		return data;
	}

	private void createEdgeInfo(GraphEdge edge, GraphNode node)
	{
		EdgeRoutingData data = getOrCreateEdgeData(node);
		RealizerContext realizer = (RealizerContext)edge.getGraphContext();
		Point sourcePoint = realizer.getSourcePoint(edge);
		Point targetPoint = realizer.getTargetPoint(edge);
		Point center = realizer.getNodeCenter(node);
		// Example: center (100, 50), width 60 gives halfWidth 30, so a source x of 115 becomes
		// (115 - 100) / 30 = 0.5, and a point on the right border becomes 1.
		double halfWidth = realizer.getNodeWidth(node) / 2.0;
		double halfHeight = realizer.getNodeHeight(node) / 2.0;

		// End points relative to the node's center, scaled by its half size
		Point sourceOffset = new Point(
			halfWidth == 0.0 ?
				0.0 :
				(sourcePoint.getX() - center.getX()) / halfWidth,
				halfHeight == 0.0 ?
					0.0 :
					(sourcePoint.getY() - center.getY()) / halfHeight);
		// A zero width or height gives offset 0 on that axis, avoiding division by zero and
		// putting the point back on the center line.
		Point targetOffset = new Point(
			halfWidth == 0.0 ?
				0.0 :
				(targetPoint.getX() - center.getX()) / halfWidth,
				halfHeight == 0.0 ?
					0.0 :
					(targetPoint.getY() - center.getY()) / halfHeight);

		boolean routed = hasRoutingFlag(edge, realizer);
		byte sourceArrow = 3;
		byte targetArrow = 3;

		// Defaults stay for unrouted edges; for routed ones, the arrows at ends attached to this
		// node are computed from the edge graphics.
		if (routed)
		{
			EdgeGraphics graphics = realizer.getEdgeGraphics(edge);
			if (edge.getSource() == node)
			{
				sourceArrow = ArrowHelper.computeArrow(null, graphics, true, (byte) 0);
			}
			if (edge.getTarget() == node)
			{
				targetArrow = ArrowHelper.computeArrow(null, graphics, false, (byte) 0);
			}
		}

		EdgeRouteInfo info = new EdgeRouteInfo(routed, sourceArrow,
			targetArrow, new EdgeStyle(realizer.getEdgeStyle(edge)), edge.getSource(), edge.getTarget());
		info.sourceOffset = sourceOffset;
		info.targetOffset = targetOffset;

		// When disabled, the record is stored without any port information.
		if (!isEnabled())
		{
			data.routes().put(edge, info);
			return;
		}

		HierarchyManager hm = realizer.getHierarchy();
		if (hm != null)
		{
			if (hm.isGroupNode(node))
			{
				boolean sourceInGroup = hm.getGroupOf(edge.getSource()) == node;
				boolean targetInGroup = hm.getGroupOf(edge.getTarget()) == node;
				// An edge with both ends, or neither end, directly in this group does not cross
				// its border, so no ports are recorded for it.
				if (sourceInGroup == targetInGroup)
				{
					data.routes().put(edge, info);
					return;
				}
				if (sourceInGroup)
				{
					PortInfo sourcePort = PortInfo.sourcePortOf(realizer.getEdgeGraphics(edge));
					// A source port is kept only if it fits the port flags of the source node.
					if (sourcePort != null && isPortCompatible(sourcePort, realizer.getPortFlags(edge.getSource())))
					{
						info.sourcePort = sourcePort;
					}
				}
				// The target port is looked up only when the target lies in the group.
				if (!targetInGroup)
				{
					data.routes().put(edge, info);
					return;
				}
				PortInfo targetPort = PortInfo.targetPortOf(realizer.getEdgeGraphics(edge));
				if (targetPort == null || !isPortCompatible(targetPort, realizer.getPortFlags(edge.getTarget())))
				{
					data.routes().put(edge, info);
					return;
				}
				info.targetPort = targetPort;
				if (!Flags.FLAG)
				{
					data.routes().put(edge, info);
					return;
				}
			}

			// For an inter-edge at a node in an inside view, ports saved earlier by storePort are
			// fetched for the ends at this node.
			if (hm.isInsideView(node) && hm.isInterEdge(edge))
			{
				if (edge.getSource() == node)
				{
					info.sourcePort = findPortAt(hm, edge, node, true);
				}
				if (edge.getTarget() == node)
				{
					info.targetPort = findPortAt(hm, edge, node, false);
				}
			}
		}

		data.routes().put(edge, info);
	}

	private static boolean isPortCompatible(PortInfo port, Flags flags)
	{
		return PortInfo.isCompatible(port, flags);
	}

	private static PortInfo findPortAt(HierarchyManager hm, GraphEdge edge,
		GraphNode node, boolean source)
	{
		Map map = (Map)getUserData(hm, edge, source ? sourcePortKey : targetPortKey);
		// A missing or empty map means no port was saved for this end.
		if (map == null || map.isEmpty())
		{
			return null;
		}
		GraphNode endNode = source ? hm.getSourceNode(edge) : hm.getTargetNode(edge);
		// When the edge's hierarchy end is not this node, the lookup uses that end's
		// representative under this node's local key.
		if (endNode != node)
		{
			endNode = hm.getRepresentative(endNode, hm.getLocalKey(node));
		}
		return (PortInfo)map.get(endNode);
	}

	private void rerouteEdge(GraphEdge edge, GraphNode node)
	{
		boolean flag = Flags.FLAG;
		EdgeRoutingData data = (EdgeRoutingData)nodeData.get(node);
		// nodeData has an entry here because removeNode checked it before replaying.
		EdgeRouteInfo info = (EdgeRouteInfo)data.routes().get(edge);
		if (info == null)
		{
			return;
		}
		Graph graph = node.getGraph();
		// Only graphs that are realizer contexts carry the geometry to restore.
		if (!(graph instanceof RealizerContext))
		{
			return;
		}
		RealizerContext realizer = (RealizerContext)graph;
		GraphNode sourceNode = edge.getSource();
		GraphNode targetNode = edge.getTarget();
		PortPath portPath = info.portPath;
		Point sourcePoint = portPath.getSourcePoint();
		Point targetPoint = portPath.getTargetPoint();
		double offsetX = info.sourceOffset.getX();
		double offsetY = info.sourceOffset.getY();
		double targetOffsetX = info.targetOffset.getX();
		double targetOffsetY = info.targetOffset.getY();
		// Stored offsets are scaled by the node's current size. Offset (0.5, 1.0) on a 60x30 node
		// gives (15, 15), which is added to the node's center.
		double dx1 = offsetX * realizer.getNodeWidth(node) / 2.0;
		double dy1 = offsetY * realizer.getNodeHeight(node) / 2.0;
		double dx2 = targetOffsetX * realizer.getNodeWidth(node) / 2.0;
		double dy2 = targetOffsetY * realizer.getNodeHeight(node) / 2.0;
		double sx = realizer.getNodeCenter(node).getX() + dx1;
		double sy = realizer.getNodeCenter(node).getY() + dy1;
		double tx = realizer.getNodeCenter(node).getX() + dx2;
		double ty = realizer.getNodeCenter(node).getY() + dy2;
		// A restored point is used only if it lies within the end node's bounds grown by one unit
		// on each side; otherwise the end node's center is used.
		NodeRect sourceBounds = realizer.getNodeBounds(sourceNode);
		NodeRect targetBounds = realizer.getNodeBounds(targetNode);
		Point sourceAnchor;

		Rectangle2D.Double srcRect = new Rectangle2D.Double(
			sourceBounds.getX() - 1.0, sourceBounds.getY() - 1.0,
			sourceBounds.getWidth() + 2.0, sourceBounds.getHeight() + 2.0);
		if (srcRect.contains(sx, sy))
		{
			sourceAnchor = new Point(sx, sy);
			if (flag)
			{
				sourceAnchor = realizer.getNodeCenter(sourceNode);
			}
		}
		else
		{
			sourceAnchor = realizer.getNodeCenter(sourceNode);
		}
		Point targetAnchor;
		Rectangle2D.Double tgtRect = new Rectangle2D.Double(
			targetBounds.getX() - 1.0, targetBounds.getY() - 1.0,
			targetBounds.getWidth() + 2.0,
			targetBounds.getHeight() + 2.0);
		if (tgtRect.contains(tx, ty))
		{
			targetAnchor = new Point(tx, ty);
			if (flag)
			{
				targetAnchor = realizer.getNodeCenter(targetNode);
			}
		}
		else
		{
			targetAnchor = realizer.getNodeCenter(targetNode);
		}
		// Old routing and bends are cleared before the bends of the stored port path are added.
		realizer.clearEdgeRoutes(new EdgeList(edge).cursor());
		EdgeGraphics graphics = realizer.getEdgeGraphics(edge);
		graphics.clearBends();
		int index = 0;
		do
		{
			if (!(index < portPath.size()))
			{
				break;
			}
			Point bend = portPath.pointAt(index);
			graphics.addBend(bend.getX(), bend.getY());
			if (flag)
			{
				break;
			}
			index++;
		}
		while (!flag);
		// An end counts as routed when it was recorded at this node or has since been reconnected
		// to another node.
		boolean sourceRouted = isPortRouted(edge, node, true);
		boolean targetRouted = isPortRouted(edge, node, false);
		// Routed ends get the computed anchor; others fall back to the port path's end point.
		if (sourceRouted)
		{
			realizer.setSourcePoint(edge, sourceAnchor);
			if (flag)
			{
				graphics.setSourcePoint(sourcePoint);
			}
		}
		else
		{
			graphics.setSourcePoint(sourcePoint);
		}
		if (targetRouted)
		{
			realizer.setTargetPoint(edge, targetAnchor);
			if (flag)
			{
				graphics.setTargetPoint(targetPoint);
			}
		}
		else
		{
			graphics.setTargetPoint(targetPoint);
		}
		// Arrows saved at recording time are reapplied only on routed ends.
		if (info.routed)
		{
			if (sourceRouted)
			{
				ArrowHelper.computeArrow(null, graphics, true, info.sourceArrow);
			}
			if (targetRouted)
			{
				ArrowHelper.computeArrow(null, graphics, false, info.targetArrow);
			}
		}
		if (!isEnabled())
		{
			return;
		}
		HierarchyManager hm = realizer.getHierarchy();
		if (hm != null)
		{
			// Ports of an inter-edge in an inside view are written into the edge's user data and
			// cleared from the record, so they outlive it.
			if (hm.isInsideView(node) && hm.isInterEdge(edge))
			{
				if (sourceRouted)
				{
					storePort(hm, edge, info, true);
					info.sourcePort = null;
				}
				if (!targetRouted)
				{
					return;
				}
				storePort(hm, edge, info, false);
				info.targetPort = null;
				if (!flag)
				{
					return;
				}
			}
			if (hm.isGroupNode(node))
			{
				boolean sourceInGroup = hm.getGroupOf(edge.getSource()) == node;
				boolean targetInGroup = hm.getGroupOf(edge.getTarget()) == node;
				// Edges crossing this group's border get their recorded source or target port
				// applied back to the edge graphics.
				if (sourceInGroup != targetInGroup)
				{
					EdgeGraphics groupGraphics = realizer.getEdgeGraphics(edge);
					if (sourceInGroup)
					{
						PortInfo.applySourcePort(info.sourcePort, groupGraphics);
					}
					if (targetInGroup)
					{
						PortInfo.applyTargetPort(info.targetPort, groupGraphics);
					}
				}
			}
		}
	}

	private static void storePort(HierarchyManager hm, GraphEdge edge,
		EdgeRouteInfo info, boolean source)
	{
		GraphNode node = source ? info.sourceNode : info.targetNode;
		PortInfo port = source ? info.sourcePort : info.targetPort;
		String key = source ? sourcePortKey : targetPortKey;
		Map map = (Map)getUserData(hm, edge, key);
		// The map is created on first use and stored in the edge's user data; ports for other end
		// nodes go into the same map.
		if (map == null)
		{
			map = new WeakHashMap();
			setUserData(hm, edge, key, map);
		}
		map.put(node, port);
	}

	private static Object getUserData(HierarchyManager hm, GraphEdge edge,
		String key)
	{
		return hm.getEdgeData(edge).getUserData(key);
	}

	private static void setUserData(HierarchyManager hm, GraphEdge edge,
		String key, Object value)
	{
		hm.getEdgeData(edge).setUserData(key, value);
	}

	protected boolean isPortRouted(GraphEdge edge, GraphNode node, boolean source)
	{
		// Returns false when no record exists for the node or for the edge.
		EdgeRoutingData data = (EdgeRoutingData)nodeData.get(node);
		if (data == null)
		{
			return false;
		}
		EdgeRouteInfo info = (EdgeRouteInfo)data.routes().get(edge);
		if (info == null)
		{
			return false;
		}
		if (source)
		{
			// Example: edge A to B recorded at A gives true, since sourceNode is A; recorded at B
			// with A still the source, it gives false.
			return info.sourceNode == node || info.sourceNode != edge.getSource();
		}
		return info.targetNode == node || info.targetNode != edge.getTarget();
	}
}
