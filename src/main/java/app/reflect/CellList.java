/*
 * Keeps its cells linked both ways with head, tail and size in step: appendCell links each new
 * cell after the tail and hands it back, so a caller can keep the cell and later pass it to
 * removeCell, which relinks its neighbours without a search; the iterator walks succ links from
 * head and cannot remove.
 */
package app.reflect;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A doubly linked list whose cells can be kept and removed in constant time.
 */
public class CellList extends AbstractCollection
{
    private ListCell head;
    private ListCell tail;
    private int size;

    public boolean add (Object o)
    {
        appendCell(o);
        return true;
    }

    public ListCell appendCell (Object o)
    {
        ListCell cell = new ListCell(o);
        // The new cell points back to the old tail; on an empty list tail is null, so the cell
        // becomes head too.
        cell.pred = tail;
        if (tail == null) {
            head = cell;
        } else {
            tail.succ = cell;
        }
        tail = cell;
        size++;
        return cell;
    }

    /**
     * Unlinks the cell from its neighbours; the cell itself keeps its links.
     */
    public void removeCell (ListCell cell)
    {
        // A cell with no pred is the head; removing the only cell leaves head and tail both null
        // and size 0.
        if (cell.pred == null) {
            head = cell.succ;
        } else {
            cell.pred.succ = cell.succ;
        }
        if (cell.succ == null) {
            tail = cell.pred;
        } else {
            cell.succ.pred = cell.pred;
        }
        size--;
    }

    public ListCell firstCell ()
    {
        return head;
    }

    public Object first ()
    {
        return head == null ? null : head.data;
    }

    public Object last ()
    {
        return tail == null ? null : tail.data;
    }

    /**
     * Cells handed out earlier keep their own links.
     */
    public void clear ()
    {
        head = null;
        tail = null;
        size = 0;
    }

    public int size ()
    {
        return size;
    }

    public Iterator iterator ()
    {
        return new Iterator() {
            ListCell cell = head;

            public boolean hasNext ()
            {
                return cell != null;
            }

            public Object next ()
            {
                if (cell == null) {
                    throw new NoSuchElementException();
                }
                Object o = cell.data;
                cell = cell.succ;
                return o;
            }

            public void remove ()
            {
                throw new UnsupportedOperationException();
            }
        };
    }
}
