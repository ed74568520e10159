package app.reflect;

/**
 * A cell of a {@link CellList}. A removed cell keeps its links, so a loop may go on to
 * {@code next()} after removing the cell it stands on.
 */
public class ListCell
{
    final Object data;
    ListCell pred;
    ListCell succ;

    ListCell (Object data)
    {
        this.data = data;
    }

    public ListCell next ()
    {
        return succ;
    }

    public ListCell prev ()
    {
        return pred;
    }

    public Object getData ()
    {
        return data;
    }
}
