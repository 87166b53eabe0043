/*
 * Static helpers for checking a phone number's format and tagging request parameters with the
 * client's device.
 */
package com.Tools.UtilTool;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {
	// 11 位手机号：1 开头，第二位 3-9
	public static boolean checkPhoneNumStrict(String phone)
	{
		// matches tests the whole string, so any extra character fails.
		return phone != null && phone.matches("1[3-9]\\d{9}");
	}

	// 加上客户端的统计参数
	public static JSONObject getStatisticalData(JSONObject map)
	{
		try
		{
			map.put("device", "android");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return map;
	}
}
