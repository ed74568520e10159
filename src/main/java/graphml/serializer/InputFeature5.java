package graphml.serializer;

/** Names no members: the code calls none. */
interface InputFeature5 {
}
