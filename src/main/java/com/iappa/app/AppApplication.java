/*
 * Process-wide static slots for the signed-in user and merchant, shared by every screen and
 * request; MyHttpAbst reads the user's token for its auth header, and null clears a slot.
 */
package com.iappa.app;

import android.app.Application;

import com.brivotra.fivefold.entity.MerchantsInfo;

public class AppApplication extends Application {
	private static UserItem			userItem;
	private static MerchantsInfo	sUserItem;

	// 登录的论坛用户
	public static UserItem getUserItem()
	{
		return userItem;
	}

	public static void setUserItem(UserItem userItem)
	{
		AppApplication.userItem = userItem;
	}

	// 登录的商家
	public static MerchantsInfo getsUserItem()
	{
		return sUserItem;
	}

	public static void setsUserItem(MerchantsInfo sUserItem)
	{
		AppApplication.sUserItem = sUserItem;
	}
}
