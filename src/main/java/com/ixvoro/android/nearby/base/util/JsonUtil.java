/*
 * Converts objects to and from JSON through one lazily built shared ObjectMapper. getMapper
 * configures it once: fields of any visibility are used, dates are written as "yyyy-MM-dd
 * HH:mm:ss" in the device time zone, Joda types are supported, unknown JSON properties are ignored
 * and null fields are left out. Each conversion method catches its failure, logs or prints it and
 * returns null, so a null result can mean failure.
 */
package com.ixvoro.android.nearby.base.util;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.joda.JodaModule;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;

/**
 * Json序列化和反序列化工具类
 */
public class JsonUtil {

    private static ObjectMapper mapper;

    public static String toJson(Object obj) {
        try {
            return getMapper().writeValueAsString(obj);
        } catch (Exception ex) {
            Log.e("JsonUtil", "writeValueAsString:" + ex);
        }
        return null;
    }


    public static <T> List<T> fromJsonList(String s, Class<T> elementClass) {
        // Builds the type ArrayList<elementClass>, so a JSON array of objects is read into an
        // ArrayList of that class.
        JavaType javaType = getMapper().getTypeFactory().constructParametricType(ArrayList.class, elementClass);
        try {
            return getMapper().readValue(s, javaType);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String s, TypeReference<?> type) {
        try {
            // The cast is unchecked: the actual type comes from the TypeReference, and a mismatch
            // with T shows up as a ClassCastException where the caller uses the result.
            return (T) getMapper().readValue(s, type);
        } catch (Exception ex) {
            Log.e("JsonUtil", "readValue:" + ex);
            return null;
        }
    }

    public static <T> T fromJson(String s, Class<T> cls) {
        try {
            return getMapper().readValue(s, cls);
        } catch (Exception ex) {
            Log.e("JsonUtil", "readValue:" + ex);
            return null;
        }
    }

    /**
     * synchronized so that concurrent first calls build only one mapper.
     */
    public static synchronized ObjectMapper getMapper() {
        if (mapper == null) {
            mapper = new ObjectMapper();
            // 允许序列化和反序列化字段
            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            mapper.setDateFormat(sdf);
            // Joda values use the Joda default zone, while the SimpleDateFormat above uses the JVM
            // default zone.
            mapper.setTimeZone(DateTimeZone.getDefault().toTimeZone());
            mapper.registerModule(new JodaModule());
            // Extra properties in the input are skipped instead of failing the whole read.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // Null fields are left out of the output, e.g. an object whose name is null is written
            // without a name key.
            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        }

        return mapper;
    }

    public static <T> T fromJsonType(String s, TypeReference<?> type) { return fromJson(s, type); }
}
