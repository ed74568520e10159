package app.layout;

import app.layout.i.GraphLayoutStyle;

/**
 * A named bundle of realizer aspects, at most one per aspect type. An absent aspect is null.
 */
class RealizerConfig
{
    final String name;
    NodeLabelStyle nodeLabelStyle;
    EdgeStyle edgeStyle;
    NodeShapeStyle nodeShapeStyle;
    FontStyle fontStyle;
    ArrowStyle arrowStyle;
    LineStyle lineStyle;
    FillStyle fillStyle;
    BorderStyle borderStyle;
    PortStyle portStyle;
    SelectionStyle selectionStyle;
    GroupStyle groupStyle;
    GraphLayoutStyle graphLayoutStyle;
    HighlightStyle highlightStyle;
    NodeBounds nodeBounds;
    NodeDecorator nodeDecorator;
    NodeTextStyle nodeTextStyle;
    NodeStateStyle nodeStateStyle;

    RealizerConfig (String name)
    {
        this.name = name;
    }
}
