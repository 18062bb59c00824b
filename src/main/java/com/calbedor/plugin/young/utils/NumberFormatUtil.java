/*
 * Parses integers without throwing: any exception from Integer.parseInt, such as one from null,
 * non-numeric or out-of-range text, is printed and replaced by a fallback value.
 */
package com.calbedor.plugin.young.utils;

import android.net.Uri;

/**
 * 数字安全转换方法类，避免因为解析出错导致应用异常退出
 *
 */

public class NumberFormatUtil {
	/**
	 * 超出int值范围的话解析会出错
	 */
	public static int parseInt(String string){
		int result;

		try {
			result = Integer.parseInt(string);
		} catch (Exception e) {
			e.printStackTrace();
			// The one-argument form always falls back to -1, so callers cannot tell a failure from
			// a genuine "-1".
			result = -1;
		}

		return result;
	}

	public static int parseInt(String string,int defaultInt){
		int result;

		try {
			result = Integer.parseInt(string);
		} catch (Exception e) {
			e.printStackTrace();
			result = defaultInt;
		}

		return result;
	}

	public static int parseInt(String string,int defaultInt,Uri uri){
		int result;
		try {
			result = Integer.parseInt(string);
		} catch (Exception e) {
			e.printStackTrace();
			result = defaultInt;
		}

		return result;
	}
}
