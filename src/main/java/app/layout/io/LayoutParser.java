package app.layout.io;

import app.io.graphml.input.Deserializer;

/** Holds no behaviour the code names. */
public class LayoutParser implements Deserializer
{
}
