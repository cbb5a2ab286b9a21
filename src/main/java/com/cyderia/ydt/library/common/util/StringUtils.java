/*
 * String helpers for splitting into a list, URL encoding, searching for any of several substrings
 * and producing an MD5 hex digest. Each method is static and works on its own.
 */
package com.cyderia.ydt.library.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class StringUtils {
	
	public static List<String> split(String source, String separator){
        List<String> infos = new ArrayList<>();
		if (Utils.isEmpty(source)) {
            return infos;
        }
        // separator is a regular expression, and trailing empty pieces are dropped: "a,,b," split
        // on "," gives a, an empty string, and b.
        String[] arr = source.split(separator);
        if (arr == null || arr.length == 0) {
            return infos;
        }
        for(String temp : arr){
        	infos.add(temp);
        }
        return infos;
    }
	
	/**
	 * url encoded
	 *
	 * @param input
	 * @return
	 */
	public static String encodeUrl(String input) {
		if (input == null) {
			return null;
		}
		String result = null;
		try {
			// This is form encoding: spaces become "+" and non-ASCII characters become
			// percent-escaped UTF-8 bytes.
			result = URLEncoder.encode(input, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// NO-OP
		}
		return result;
	}

	/**
	 * Content里是否包含其中一个字符串
	 */
	public static boolean containsAny(String content, String... find) {
		if (Utils.isEmpty(content)) {
			return false;
		}
		if (Utils.isEmpty(find)) {
			return false;
		}
		for (String one : find) {
			if (content.contains(one)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取MD5加密后16进制的字符串
	 *
	 * @param sourceString
	 * @return
	 */
	public static String md5(String sourceString) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(sourceString.getBytes());

			byte[] b = md.digest();
			int i;

			StringBuilder retSb = new StringBuilder();
			for (byte value : b) {
				i = value;
				// A signed byte is mapped into 0..255 and padded to two digits, so -1 gives "ff"
				// and 5 gives "05". The 16 digest bytes always yield 32 hex characters.
				if (i < 0) {
					i += 256;
				}
				String hexString = Integer.toHexString(i);
				while (hexString.length() < 2) {
					hexString = "0" + hexString;
				}
				retSb.append(hexString);
			}
			return retSb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		}
	}
}
