package app.layout;

import app.reflect.CellList;

/**
 * Small helpers for layouts.
 */
public class LayoutUtils
{
    public static void clear (CellList list)
    {
        list.clear();
    }
}
