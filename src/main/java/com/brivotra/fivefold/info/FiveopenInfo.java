/*
 * Sends realname, sex, age and tel, all given to the constructor, to the card-create endpoint.
 * From the JSON object passed to setData it keeps only the raw object, msg and code.
 */
package com.brivotra.fivefold.info;

import com.Tools.UtilTool.Util;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONException;
import org.json.JSONObject;

public class FiveopenInfo extends MyHttpAbst {
	private String	realname;
	private String	sex;
	private String	age;
	private String	tel;

	public FiveopenInfo(String realname, String sex, String age, String tel)
	{
		super();
		this.realname = realname;
		this.sex = sex;
		this.age = age;
		this.tel = tel;
	}

	@Override
	public String getUrl()
	{
		return "https://www.cardservice.example/mocuz/card/index.php?/api/user/cardcreate";
	}

	@Override
	public JSONObject getParams()
	{
		JSONObject map = new JSONObject();
		try
		{
			map.put("realname", realname);
			map.put("sex", sex);
			map.put("age", age);
			map.put("tel", tel);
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
			try
			{
				errMsg = js.getString("msg");
				// code is read as a string and then parsed, so a non-numeric value raises
				// NumberFormatException, which this catch does not cover; a missing msg skips this
				// line.
				erroCode = Integer.parseInt(js.getString("code"));
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
}
