package com.core.support.baselib;

/** The parser the config code reads server answers with. */
public final class ParseUtil {
    private static Parser.Factory parserFactory;

    public static synchronized Parser.Factory getParserFactory() {
        if (parserFactory == null) {
            parserFactory = new GsonParserFactory();
        }
        return parserFactory;
    }
}
