package com.cyderia.ydt.library.common.util;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Number parsing and display helpers; all null safe.
 */
public class NumberUtils {

    /**
     * Plain number without a trailing ".0" (3.0 gives "3", 2.5 gives "2.5"); null gives "".
     */
    public static String format(Double value) {
        if (value == null) return "";
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * Amount with two decimals ("12.50"); null gives "0.00".
     */
    public static String formatMoney(Double value) {
        return String.format(Locale.US, "%.2f", value == null ? 0d : value);
    }

    public static double parseDoubleSafe(String s) {
        if (s == null) return 0;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int parseIntSafe(String s, int def) {
        if (s == null) return def;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static int parseIntSafe(String s) {
        return parseIntSafe(s, 0);
    }
}
