package app.graph;

import java.util.ArrayList;

/**
 * A plain list of split tasks.
 */
public class TaskList extends ArrayList
{
}
