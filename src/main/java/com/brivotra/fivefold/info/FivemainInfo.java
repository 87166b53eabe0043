/*
 * Requests one page of the card index and turns the JSON object given to setData into a user
 * entity and a shop list, which the getters read back. The page passed to the constructor is the
 * only parameter sent, and msg and code go into inherited fields.
 */
package com.brivotra.fivefold.info;

import com.Tools.UtilTool.Util;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brivotra.fivefold.entity.FiveMainShopInfo;
import com.brivotra.fivefold.entity.FiveUserInfo;
import com.brivotra.myhttp.MyHttpAbst;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FivemainInfo extends MyHttpAbst {
	private FiveUserInfo		UserInfo;
	private List<FiveMainShopInfo>	ShopInfos;
	private String				page;

	public FivemainInfo(String page)
	{
		super();
		this.page = page;
	}

	@Override
	public String getUrl()
	{
		return "https://www.cardservice.example/mocuz/card/index.php?/api/index";
	}

	@Override
	public JSONObject getParams()
	{
		JSONObject map = new JSONObject();
		try
		{
			// A null page removes the key, since JSONObject.put drops null values, so no page
			// entry is sent.
			map.put("page", page);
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
			// This try is separate from the data parsing, so a missing msg or code still lets data
			// be parsed.
			try
			{
				errMsg = js.getString("msg");
				erroCode = js.getInt("code");
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}

			try
			{
				// user and shop_list share one try, so if user fails to parse, ShopInfos stays
				// unset.
				JSONObject object = js.getJSONObject("data");
				UserInfo = gson.fromJson(object.getString("user"), new TypeToken<FiveUserInfo>() {}.getType());
				ShopInfos = gson.fromJson(object.getString("shop_list"), new TypeToken<List<FiveMainShopInfo>>() {}.getType());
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

	public FiveUserInfo getUserInfo()
	{
		return UserInfo;
	}

	public void setUserInfo(FiveUserInfo userInfo)
	{
		UserInfo = userInfo;
	}

	public List<FiveMainShopInfo> getShopInfos()
	{
		return ShopInfos;
	}

	public void setShopInfos(List<FiveMainShopInfo> shopInfos)
	{
		ShopInfos = shopInfos;
	}
}
