/*
 * GraphContext that sends node and edge creation to the owning RealizerFactory and hands graph
 * creation and both layout copies to the wrapped inner context.
 */
package app.layout;

import app.reflect.Graph;
import app.reflect.GraphEdge;
import app.reflect.GraphNode;
import collections.skiplist.GraphContext;
import java.util.Map;

class WrappingFactory
	implements GraphContext
{
	/**
	 * Receives every call except node and edge creation.
	 */
	private final GraphContext innerFactory;

	private final RealizerFactory owner;
	WrappingFactory(RealizerFactory owner, GraphContext factory)
	{
		this.owner = owner;
		this.innerFactory = factory;
	}

	/**
	 * Goes to the owner rather than innerFactory, so nodes and edges come from RealizerFactory.
	 */
	public GraphNode createNode(Graph graph, GraphNode prototype)
	{
		return owner.createNode(graph, prototype);
	}

	public GraphEdge createEdge(Graph graph, GraphNode source, GraphNode target
		, GraphEdge prototype)
	{
		return owner.createEdge(graph, source, target, prototype);
	}

	public Graph createGraph()
	{
		return innerFactory.createGraph();
	}

	public void copyLayout(Graph sourceGraph, Graph targetGraph)
	{
		innerFactory.copyLayout(sourceGraph, targetGraph);
	}

	public void copyLayout(Graph sourceGraph, Graph targetGraph
		, Map nodeMap, Map edgeMap)
	{
		innerFactory.copyLayout(sourceGraph, targetGraph, nodeMap, edgeMap);
	}
}
