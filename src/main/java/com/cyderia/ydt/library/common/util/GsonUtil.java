package com.cyderia.ydt.library.common.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The one Gson setup of the app. Dates are read as "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" (and
 * close forms) or epoch milliseconds, and written as "yyyy-MM-dd HH:mm:ss".
 */
public class GsonUtil {

    private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateAdapter())
                .create();
    }

    private static class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            if (json == null || json.isJsonNull()) return null;
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (p.isNumber()) return new Date(p.getAsLong());
            String s = p.getAsString().trim();
            if (s.isEmpty()) return null;
            if (s.matches("\\d{10,}")) return new Date(Long.parseLong(s));
            for (String format : DATE_FORMATS) {
                try {
                    return new SimpleDateFormat(format, Locale.CHINA).parse(s);
                } catch (ParseException ignored) {
                }
            }
            throw new JsonParseException("bad date: " + s);
        }

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(new SimpleDateFormat(DATE_FORMATS[0], Locale.CHINA).format(src));
        }
    }
}
