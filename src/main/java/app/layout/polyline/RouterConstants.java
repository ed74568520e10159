package app.layout.polyline;

/**
 * Keys of the router's own data providers.
 */
class RouterConstants
{
  /** Maps each grouped edge to its EdgeGroup while groups are installed. */
  static final Object GROUP_KEY = "RouterConstants.GROUP_KEY";
}
