/*
 * greenDAO converter that stores a List<String> column as one comma-joined string and reads it
 * back into a mutable ArrayList. Null maps to null in both directions.
 */
package com.gtdev5.zgjt.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringListConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        return stringToList(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return listToString(entityProperty);
    }

    // 将 List<String> 转换为逗号分隔的字符串
    public String listToString(List<String> list) {
        if (list == null) return null;
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            // Every item gets a trailing comma, so [a, b] becomes "a,b,". An empty list becomes
            // "", and a null item is written as the text null.
            sb.append(item).append(",");
        }
        return sb.toString();
    }

    // 将逗号分隔的字符串转换为 List<String>
    public List<String> stringToList(String text) {
        if (text == null) return null;
        // A list that callers can add to; "" (an empty list stored) reads back as empty.
        return text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split(",")));
    }
}
