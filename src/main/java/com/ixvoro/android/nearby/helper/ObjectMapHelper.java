/*
 * Turns an object into a map from field name to value by reflection over the fields declared on
 * its own class, not inherited ones. toMap keeps the raw values. toMapWithFormattedTime also
 * replaces nulls with empty strings and formats a printTime field as a date-time string.
 */
package com.ixvoro.android.nearby.helper;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.joda.time.DateTime;

/**
 * 将 Object 对象转换为 Map 类
 */
public class ObjectMapHelper {

    /**
     *  为 null 返回空字符串
     *  为 printTime 返回时间格式
     */
    public static HashMap<String,Object> toMapWithFormattedTime(Object object) {
        HashMap<String, Object> map = new HashMap<>();
        // A null object throws NullPointerException here.
        Class<?> aClass = object.getClass();
        try {
            // 获取所有字段，包括 private 属性字段
            Field[] declaredFields = aClass.getDeclaredFields();
            for (Field field : declaredFields) {
                // 暴力解析 private 属性
                field.setAccessible(true);
                String fieldName = field.getName();
                Object fieldValue = field.get(object);
                // 将 printTime 时间类型转换为 YYYY-MM-dd HH:mm:ss 格式
                if (TextUtils.equals("printTime", fieldName) && fieldValue != null) {
                    try {
                        DateTime dateTime = new DateTime(fieldValue);
                        fieldValue = dateTime.toString("YYYY-MM-dd HH:mm:ss");
                    } catch (Exception exception) {
                        fieldValue = "";
                    }
                }
                if (fieldValue == null) {
                    fieldValue = "";
                }
                map.put(fieldName, fieldValue);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 将对象转换为 key-value
     */
    public static HashMap<String,Object> toMap(Object object){
        HashMap<String, Object> map = new HashMap<>();
        Class<?> aClass = object.getClass();
        try {
            // 获取所有字段，包括 private 属性字段
            Field[] declaredFields = aClass.getDeclaredFields();
            for (Field field:declaredFields) {
                // 暴力解析 private 属性
                field.setAccessible(true);
                String fieldName = field.getName();
                Object fieldValue = field.get(object);
                map.put(fieldName,fieldValue);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return map;
    }



}
