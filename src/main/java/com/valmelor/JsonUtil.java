/*
 * Gson-based conversions between JSON text and objects, plus a reflective object-to-map helper.
 * Every parse and serialize method catches exceptions, prints the stack trace and returns null, so
 * callers must check for null. Each call builds its own Gson instance.
 */
package com.valmelor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JsonUtil {

    /**
     * Reads only fields declared on the runtime class itself, not inherited ones, static fields
     * included. Each value is cast to String, so every declared field must hold a String or null;
     * only IllegalAccessException is caught here. Null values are stored as "".
     */
    public static HashMap<String, String> getObjectToMap(Object model) {
        HashMap<String, String> map = new HashMap<>();
        Class<?> clazz = model.getClass();
        // Prints the class being mapped to standard output.
        System.out.println(clazz);
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            String fieldName = field.getName();
            String value = null;
            try {
                value = (String) field.get(model);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (value == null) {
                value = "";
            }
            map.put(fieldName, value);
        }
        return map;
    }


    public static <T> List<T> json2List(String json, Class<T> c) {
        try {
            List<T> list = new ArrayList<>();
            Gson gson = new Gson();
            // The input must be a JSON array; any failure in parsing or converting yields null
            // instead of a partial list, while "[]" yields an empty list.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                T t = gson.fromJson(elem, c);
                list.add(t);
            }
            return list;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    public static <T> T parseDataC(String json, Class<T> t) {
        // Null or "" returns null before Gson is used.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        try {
            T o = gson.fromJson(json, t);
            return o;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes a TypeToken so generic targets such as a List of beans keep their element type; the
     * raw parameter makes the result an unchecked cast to T.
     */
    public static <T> T parseDataT(String json, TypeToken t) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Gson gson = new Gson();
        try {
            T o = gson.fromJson(json, t.getType());
            return o;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String parseObj2Json(Object obj) {
        if (obj == null) {
            return null;
        }
        Gson gson = new Gson();
        try {
            String json = gson.toJson(obj);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
