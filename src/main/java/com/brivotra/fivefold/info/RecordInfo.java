/*
 * Sends level, price, discount_price, number and imageauth from the constructor, plus the sauth of
 * AppApplication's user item, to the shop admin record endpoint. setData keeps only the raw
 * object, msg and code.
 */
package com.brivotra.fivefold.info;

import com.Tools.UtilTool.Util;
import com.iappa.app.AppApplication;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordInfo extends MyHttpAbst {
	private String	level;
	private String	price;
	private String	discount_price;
	private String	number;
	private String	imageauth;

	public RecordInfo(String level, String price, String discount_price, String number, String imageauth)
	{
		super();
		this.level = level;
		this.price = price;
		this.discount_price = discount_price;
		this.number = number;
		this.imageauth = imageauth;
	}

	@Override
	public String getUrl()
	{
		return "https://www.cardservice.example/mocuz/card/index.php?/shopadmin/index/record";
	}

	@Override
	public JSONObject getParams()
	{
		JSONObject map = new JSONObject();
		try
		{
			map.put("level", level);
			map.put("price", price);
			map.put("discount_price", discount_price);
			map.put("number", number);
			map.put("imageauth", imageauth);
			// sauth is fetched at call time from AppApplication, so getParams needs a user item to
			// be set already.
			map.put("sauth", AppApplication.getsUserItem().getSauth());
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
				// code arrives as a string and is parsed to int; a missing msg skips this
				// assignment and leaves erroCode as it was.
				erroCode = Integer.parseInt(js.getString("code"));
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
}
