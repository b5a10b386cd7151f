/*
 * Wraps Gson for turning objects into JSON and back. Most methods build a fresh Gson per call,
 * catch any exception, print it and return null, so a null result can mean either bad input or
 * JSON null. parseList returns a partial list instead, and parseTypedList lets exceptions through.
 * Typed list reads go through listTypeOf, which builds the List<T> type at run time from a Class.
 */
package com.s.xxsquare.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtil {
    /**
     * Applies only to Gson instances from createDateGson, and through it to parseTypedList.
     */
    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * The Object result is the JSON String itself, not a parsed tree.
     */
    public static Object toJsonObject(Object obj) {
        Gson gson = new Gson();
        Object result = null;
        try {
            result = gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public static String toJson(Object obj) {
        Gson gson = new Gson();
        String result = null;
        try {
            result = gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Writes null fields as a key with a null value, where toJson leaves them out.
     */
    public static String toJsonWithNulls(Object obj) {
        String result = null;
        try {
            Gson gson = new GsonBuilder().serializeNulls().create();
            result = gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * disableHtmlEscaping keeps characters such as < and = literal instead of writing them as
     * unicode escapes.
     */
    public static Gson createDateGson() {
        return new GsonBuilder().disableHtmlEscaping().setDateFormat(DATE_PATTERN).create();
    }

    /**
     * Converts one array element at a time, so a failure at the third element returns the first
     * two. Input that is not a JSON array returns an empty list.
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        List<T> result = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            for (final JsonElement elem : parser.parse(json).getAsJsonArray()) {
                result.add(gson.fromJson(elem, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Has no try-catch, so malformed input throws to the caller; date fields are read with
     * DATE_PATTERN.
     */
    public static <T> List<T> parseTypedList(String json, Class<T> clazz) {
        Gson gson = createDateGson();
        Type type = listTypeOf(clazz);
        return gson.fromJson(json, type);
    }

    /**
     * Lets a runtime Class stand in for T, which erasure would otherwise drop; passing String
     * yields List<String>.
     */
    private static Type listTypeOf(final Type elementType) {
        return new ParameterizedType() {
            public Type[] getActualTypeArguments() {
                return new Type[]{elementType};
            }

            public Type getRawType() {
                return List.class;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    /**
     * Produces the same output as toJson.
     */
    public static String toJsonText(Object obj) {
        Gson gson = new Gson();
        String result = null;
        try {
            result = gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    public static Object fromJsonByToken(String json, TypeToken token) {
        Object result = null;
        try {
            result = new Gson().fromJson(json, token.getType());
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Takes a raw Class, so the result is Object and the caller casts it, as IPUtil does with
     * IpInfo.
     */
    public static Object fromJson(String json, Class cls) {
        Object result = null;

        try {
            result = new Gson().fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    public static Object fromJsonByType(String json, Type type) {
        Object result = null;

        try {
            result = new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Builds List of cls through listTypeOf, with the catch-and-null handling that parseTypedList
     * lacks, and with a plain Gson that has no date pattern.
     */
    public static <T> Object fromJsonList(String json, Class cls) {
        Object result = null;
        try {
            Type listType = listTypeOf(cls);
            result = new Gson().fromJson(json, listType);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    /**
     * Returns null without calling Gson when json is null or empty, and also returns null on a
     * parse error.
     */
    public static <T> T fromJsonSafe(String json, Class<T> t) {
        T obj = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                obj = new Gson().fromJson(json, t);
            }
        } catch (Exception e) {
            e.printStackTrace();
            obj = null;
        }
        return obj;
    }
}
