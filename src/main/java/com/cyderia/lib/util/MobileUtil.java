package com.cyderia.lib.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MobileUtil {
    private static final Pattern PHONE = Pattern.compile("1\\d{10}|0\\d{2,3}-?\\d{7,8}");

    /**
     * @return the mobile and landline numbers found in the text, in order
     */
    public static String[] filterMobiles(String text) {
        List<String> result = new ArrayList<>();
        if (text != null) {
            Matcher matcher = PHONE.matcher(text);
            while (matcher.find()) {
                result.add(matcher.group());
            }
        }
        return result.toArray(new String[0]);
    }
}
