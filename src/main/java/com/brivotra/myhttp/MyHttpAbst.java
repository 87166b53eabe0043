/*
 * Base for blocking form POST requests. send() URL-encodes getParams() into pairs joined by &. It
 * adds the app marker header, plus the auth header when a user with a non-null token is set, and
 * parses the response body as JSON for setData(). Any exception along the way, whether network,
 * stream, JSON parsing or in setData, is caught and recorded as code -1 with the exception's text.
 */
package com.brivotra.myhttp;

import com.google.gson.Gson;
import com.iappa.app.AppApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 一次请求：把 getParams() 以表单 POST 到 getUrl()，返回的 JSON 交给 setData()。
 * 会阻塞，界面在子线程里调用 send()。
 */
public abstract class MyHttpAbst {
	protected JSONObject	relust;
	protected String		errMsg;
	/**
	 * Only the catch in send() sets this here, so it stays 0 unless a request fails or a subclass
	 * sets it; read it after send() returns.
	 */
	protected int			erroCode;
	protected Gson			gson	= new Gson();

	public abstract String getUrl();

	public abstract JSONObject getParams();

	public abstract void setData(JSONObject js);

	public void send()
	{
		try
		{
			StringBuilder form = new StringBuilder();
			JSONObject params = getParams();
			for (Iterator<String> keys = params.keys(); keys.hasNext();)
			{
				String key = keys.next();
				// The separator is added only before the second and later pairs. optString turns
				// any value into text: keys a and b holding 1 and "x y" give a=1&b=x+y, with pair
				// order following the key iterator.
				form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8")).append('=')
						.append(URLEncoder.encode(params.optString(key), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(getUrl()).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			conn.setRequestProperty("MocuzApp", "yes");
			if (AppApplication.getUserItem() != null && AppApplication.getUserItem().getAuth() != null)
			{
				conn.setRequestProperty("mocuzauth", AppApplication.getUserItem().getAuth());
			}
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// Status 400 or above reads the error stream instead, so a server's JSON error body
			// can still reach setData.
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
			{
				body.write(buf, 0, n);
			}
			in.close();
			setData(new JSONObject(body.toString("UTF-8")));
		}
		catch (Exception e)
		{
			erroCode = -1;
			errMsg = e.toString();
		}
	}

	public String getErrMsg()
	{
		return errMsg;
	}

	public int getErroCode()
	{
		return erroCode;
	}
}
