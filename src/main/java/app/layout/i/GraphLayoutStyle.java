package app.layout.i;

/** A realizer aspect that callers hand in with a configuration. */
public class GraphLayoutStyle
{
}
