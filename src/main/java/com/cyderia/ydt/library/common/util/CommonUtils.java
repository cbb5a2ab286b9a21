package com.cyderia.ydt.library.common.util;

import java.util.List;

/**
 * 通用工具类
 */
public class CommonUtils {

    /**
     * Shows at most three lengths and three modes, each joined with "/" and followed by "..." when
     * more exist. The lengths part always ends with a fixed suffix. Example: lengths 4.2, 6.8,
     * 9.6, 13 and mode A give "4.2/6.8/9.6..." plus the suffix, then "A".
     */
    public static String getLengthModeStr(List<String> lengths, List<String> modes) {
        StringBuilder builder = new StringBuilder();

        if (Utils.isNotEmpty(lengths)) {
            int size = Math.min(lengths.size(), 3);

            for (int i = 0; i < size; i++) {
                builder.append(lengths.get(i));

                if (i != size - 1) {
                    builder.append("/");
                }
            }

            if (lengths.size() > 3) {
                builder.append("...");
            }

            builder.append("\u7c73 ");
        }

        if (Utils.isNotEmpty(modes)) {
            int size = Math.min(modes.size(), 3);

            for (int i = 0; i < size; i++) {
                builder.append(modes.get(i));

                if (i != size - 1) {
                    builder.append("/");
                }
            }

            if (modes.size() > 3) {
                builder.append("...");
            }
        }

        return builder.toString();
    }

}
