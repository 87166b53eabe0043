/*
 * Read-only name and level of one shop in the home listing.
 */
package com.brivotra.fivefold.entity;

public class FiveMainShopInfo {
	private String	name;
	private String	level;

	public String getName()
	{
		return name;
	}

	public String getLevel()
	{
		return level;
	}
}
