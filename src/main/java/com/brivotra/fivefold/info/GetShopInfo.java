/*
 * Asks the shop admin info endpoint for user_level and shop_level, sending the sauth from
 * AppApplication's user item along with the imageauth given to the constructor. setData keeps msg,
 * code and the two levels, and each level stays null until parsing gets that far.
 */
package com.brivotra.fivefold.info;

import com.Tools.UtilTool.Util;
import com.iappa.app.AppApplication;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONException;
import org.json.JSONObject;

public class GetShopInfo extends MyHttpAbst {
	private String	userlevel;
	private String	shoplevel;
	private String	imageauth;

	public GetShopInfo(String imageauth)
	{
		super();
		this.imageauth = imageauth;
	}

	@Override
	public String getUrl()
	{
		return "https://www.cardservice.example/mocuz/card/index.php?/shopadmin/index/info";
	}

	@Override
	public JSONObject getParams()
	{
		JSONObject map = new JSONObject();
		try
		{
			// sauth is read when getParams runs, not when the object is built, so it reflects the
			// user item at request time.
			map.put("sauth", AppApplication.getsUserItem().getSauth());
			map.put("imageauth", imageauth);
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
				// userlevel is assigned before shop_level is read, so a missing shop_level still
				// leaves userlevel set.
				userlevel = js.getJSONObject("data").getString("user_level");
				shoplevel = js.getJSONObject("data").getString("shop_level");
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	public String getUserlevel()
	{
		return userlevel;
	}

	public void setUserlevel(String userlevel)
	{
		this.userlevel = userlevel;
	}

	public String getShoplevel()
	{
		return shoplevel;
	}

	public void setShoplevel(String shoplevel)
	{
		this.shoplevel = shoplevel;
	}

	public String getImageauth()
	{
		return imageauth;
	}

	public void setImageauth(String imageauth)
	{
		this.imageauth = imageauth;
	}
}
