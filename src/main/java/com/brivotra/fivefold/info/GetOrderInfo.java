/*
 * Creates an order for the price_id given to the constructor. From the JSON object passed to
 * setData it stores msg, code and the data object's ordernumber, amount and duration for the
 * getters. Those three fields stay null until setData reaches them.
 */
package com.brivotra.fivefold.info;

import com.Tools.UtilTool.Util;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOrderInfo extends MyHttpAbst {
	private String	price_id;
	private String	ordernumber;
	/**
	 * Holds the value of the amount key in data.
	 */
	private String	amoumt;
	private String	duration;

	public String getPrice_id()
	{
		return price_id;
	}

	public void setPrice_id(String price_id)
	{
		this.price_id = price_id;
	}

	public String getOrdernumber()
	{
		return ordernumber;
	}

	public void setOrdernumber(String ordernumber)
	{
		this.ordernumber = ordernumber;
	}

	public String getAmoumt()
	{
		return amoumt;
	}

	public void setAmoumt(String amoumt)
	{
		this.amoumt = amoumt;
	}

	public String getDuration()
	{
		return duration;
	}

	public void setDuration(String duration)
	{
		this.duration = duration;
	}

	public GetOrderInfo(String price_id)
	{
		super();
		this.price_id = price_id;
	}

	@Override
	public String getUrl()
	{
		return "https://www.cardservice.example/mocuz/card/index.php?/api/user/createOrder";
	}

	@Override
	public JSONObject getParams()
	{
		JSONObject map = new JSONObject();
		try
		{
			map.put("price_id", price_id);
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
			// One try covers every read in order, so the first missing key stops the rest: with no
			// amount, ordernumber is set but amoumt and duration keep their earlier values.
			try
			{
				errMsg = js.getString("msg");
				erroCode = Integer.parseInt(js.getString("code"));
				JSONObject jsonObject = js.getJSONObject("data");
				ordernumber = jsonObject.getString("ordernumber");
				amoumt = jsonObject.getString("amount");
				duration = jsonObject.getString("duration");
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
}
