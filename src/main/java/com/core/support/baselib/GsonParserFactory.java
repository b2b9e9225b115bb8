package com.core.support.baselib;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public final class GsonParserFactory extends Parser.Factory {

    private final Gson gson;

    /**
     * Create an instance using a default {@link com.google.gson.Gson} instance for conversion.
     */
    public GsonParserFactory() {
        this(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public GsonParserFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Object getObject(String value, Type valueType) {
        try {
            return gson.fromJson(value, valueType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    @Override
    public String getString(Object object) {
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public HashMap<String, String> getStringMap(Object object) {
        try {
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            return gson.fromJson(gson.toJson(object), type);
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }
}
