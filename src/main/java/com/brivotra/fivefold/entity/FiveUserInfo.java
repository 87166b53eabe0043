/*
 * Read-only profile of a card member: personal details, card level and the imageauth key that
 * merchant lookups use to find the card; every value is a string, age included.
 */
package com.brivotra.fivefold.entity;

public class FiveUserInfo {
	private String	realname;
	private String	sex;
	private String	age;
	private String	tel;
	private String	level;
	private String	imageauth;

	public String getRealname()
	{
		return realname;
	}

	public String getSex()
	{
		return sex;
	}

	public String getAge()
	{
		return age;
	}

	public String getTel()
	{
		return tel;
	}

	public String getLevel()
	{
		return level;
	}

	public String getImageauth()
	{
		return imageauth;
	}
}
