package app.data;

import collections.skiplist.ValueConverter;

/**
 * The value converters.
 */
public class ValueConverters {
    private static final ValueConverter TEXT = new ValueConverter() {
        public Object convert(String text) {
            return text;
        }
    };

    /**
     * The converter that keeps the text as it is.
     */
    public static ValueConverter defaultConverter() {
        return TEXT;
    }
}
