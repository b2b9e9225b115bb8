package com.core.support.baselib;

import java.lang.reflect.Type;
import java.util.HashMap;

/** Turns text into objects and back (GsonParserFactory is the one in use). */
public interface Parser {
    abstract class Factory {
        public abstract Object getObject(String value, Type valueType);

        public abstract String getString(Object object);

        public abstract HashMap<String, String> getStringMap(Object object);
    }
}
