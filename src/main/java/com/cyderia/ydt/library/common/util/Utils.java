package com.cyderia.ydt.library.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe helpers for strings, lists and arrays.
 */
public class Utils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean isEmpty(Object[] a) {
        return a == null || a.length == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }

    public static boolean isNotEmpty(Map<?, ?> m) {
        return !isEmpty(m);
    }

    public static boolean isNotEmpty(Object[] a) {
        return !isEmpty(a);
    }

    /**
     * Joins the non-empty items with sep; null and empty items are skipped.
     */
    public static String join(Collection<?> list, String sep) {
        StringBuilder sb = new StringBuilder();
        if (list == null) return "";
        for (Object item : list) {
            if (item == null) continue;
            String s = String.valueOf(item);
            if (s.isEmpty()) continue;
            if (sb.length() > 0 && sep != null) sb.append(sep);
            sb.append(s);
        }
        return sb.toString();
    }

    public static String join(String[] parts, String sep) {
        return parts == null ? "" : join(Arrays.asList(parts), sep);
    }

    public static String join(String a, String b, String sep) {
        return join(Arrays.asList(a, b), sep);
    }

    public static String join(String a, String b) {
        return join(a, b, "");
    }

    /**
     * Splits a comma-joined string; null or empty input gives an empty list.
     */
    public static ArrayList<String> split(String s) {
        ArrayList<String> list = new ArrayList<>();
        if (isEmpty(s)) return list;
        for (String item : s.split(",")) {
            if (!item.isEmpty()) list.add(item);
        }
        return list;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean nullOrZero(Double d) {
        return d == null || d == 0;
    }

    public static String trim(String s) {
        return s == null ? null : s.trim();
    }

    @SafeVarargs
    public static <T> ArrayList<T> toList(T... items) {
        ArrayList<T> list = new ArrayList<>();
        if (items != null) list.addAll(Arrays.asList(items));
        return list;
    }

    /**
     * A copy of the list; null gives null.
     */
    public static <T> List<T> closeList(List<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String replace(String src, String target, String replacement) {
        if (src == null || target == null || replacement == null) return src;
        return src.replace(target, replacement);
    }

    /**
     * Masks the middle digits of a phone number: 138****1234.
     */
    public static String encryptPhone(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
