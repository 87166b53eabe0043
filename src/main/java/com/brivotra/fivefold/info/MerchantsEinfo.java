/*
 * Posts a username and password to the shop admin login endpoint. From the JSON object passed to
 * setData it keeps msg, the code as a string, and data parsed by Gson into a MerchantsInfo entity.
 * The inherited numeric code is set to zero each time, so the result is held in the string code.
 */
package com.brivotra.fivefold.info;

import com.Tools.UtilTool.Util;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brivotra.fivefold.entity.MerchantsInfo;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantsEinfo extends MyHttpAbst {
	private String			code;
	private MerchantsInfo	info;
	private String			username;
	private String			password;

	public MerchantsEinfo(String username, String password)
	{
		super();
		this.username = username;
		this.password = password;
	}

	@Override
	public String getUrl()
	{
		return "https://www.cardservice.example/mocuz/card/index.php?/shopadmin/index/login";
	}

	@Override
	public JSONObject getParams()
	{
		JSONObject map = new JSONObject();
		try
		{
			map.put("username", username);
			map.put("password", password);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return Util.getStatisticalData(map);
	}

	@Override
	public void setData(JSONObject js)
	{
		relust = js;
		if (js != null)
		{
			// msg is read in its own try, so a missing msg does not stop code and info from being
			// read.
			try
			{
				errMsg = js.getString("msg");
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			// the login result is reported through the string code instead
			erroCode = 0;
			try
			{
				// code is stored before data is parsed, so a missing or malformed data still
				// leaves code set while info keeps its earlier value.
				code = js.getString("code");
				info = gson.fromJson(js.getString("data"), new TypeToken<MerchantsInfo>() {}.getType());
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	public MerchantsInfo getInfo()
	{
		return info;
	}

	public void setInfo(MerchantsInfo info)
	{
		this.info = info;
	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}
}
