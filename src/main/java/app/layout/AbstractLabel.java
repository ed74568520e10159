package app.layout;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;

/**
 * A text label placed on the page being printed. The subclass's layout sets frame and
 * textLayout from the text, the font and the page.
 */
public abstract class AbstractLabel
{
    String text;
    Font font = new Font("Dialog", Font.PLAIN, 12);
    Color textColor = Color.black;
    TextLayout textLayout;
    Rectangle2D.Double frame = new Rectangle2D.Double();
    final PrintContext printContext = new PrintContext();

    abstract void layout ();

    public void setText (String text)
    {
        this.text = text;
    }

    public void setFont (Font font)
    {
        this.font = font;
    }

    public void setTextColor (Color textColor)
    {
        this.textColor = textColor;
    }

    public void setPrintContext (Graphics2D graphics, PageFormat pageFormat)
    {
        printContext.graphics = graphics;
        printContext.pageFormat = pageFormat;
    }

    /** The page being printed: its graphics and its format. */
    static class PrintContext
    {
        Graphics2D graphics;
        PageFormat pageFormat;
    }
}
