/*
 * Fetches one page of card purchase records for a date from the shop admin order list, sending the
 * sauth of AppApplication's user item along with them. It parses the data array of the JSON object
 * given to setData into CardBuyInfo entries. Replacing page through its setter changes what the
 * next getParams sends, while date is fixed at construction.
 */
package com.brivotra.fivefold.info;

import com.Tools.UtilTool.Util;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.iappa.app.AppApplication;
import com.brivotra.fivefold.entity.CardBuyInfo;
import com.brivotra.myhttp.MyHttpAbst;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopbuyInfo extends MyHttpAbst {
	private String				page;
	private String				date;
	private List<CardBuyInfo>	buyInfos;

	public ShopbuyInfo(String page, String date)
	{
		super();
		this.page = page;
		this.date = date;
	}

	@Override
	public String getUrl()
	{
		return "https://www.cardservice.example/mocuz/card/index.php?/shopadmin/index/orderlist";
	}

	@Override
	public JSONObject getParams()
	{
		JSONObject map = new JSONObject();
		try
		{
			map.put("page", page);
			map.put("date", date);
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
				erroCode = Integer.parseInt(js.getString("code"));
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			// This try is separate from the msg and code try, so the list is still parsed when
			// those keys are missing; a Gson failure leaves buyInfos at its earlier value.
			try
			{
				buyInfos = gson.fromJson(js.getString("data"), new TypeToken<List<CardBuyInfo>>() {}.getType());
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

	public List<CardBuyInfo> getBuyInfos()
	{
		return buyInfos;
	}

	public void setBuyInfos(List<CardBuyInfo> buyInfos)
	{
		this.buyInfos = buyInfos;
	}

	public String getPage()
	{
		return page;
	}

	public void setPage(String page)
	{
		this.page = page;
	}
}
