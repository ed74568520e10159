package app.layout;

/**
 * A filter on a traversal's filter stack; the traversal pops it once it matches.
 */
interface SearchFilter
{
    boolean matches ();
}
