package graphml.serializer;

/**
 * Base of the readers of a port's user data; the code names none of its members.
 */
public abstract class PortUserDataHandler {
}
