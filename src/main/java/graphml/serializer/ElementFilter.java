package graphml.serializer;

import org.w3c.dom.Node;

/**
 * Decides which DOM nodes a reader goes on with.
 */
interface ElementFilter {
    boolean accept(Node node);
}
