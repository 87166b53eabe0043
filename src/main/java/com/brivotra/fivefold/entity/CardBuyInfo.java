/*
 * Read-only strings of one recorded card purchase; nothing in this class sets them, so they stay
 * null unless filled reflectively.
 */
package com.brivotra.fivefold.entity;

public class CardBuyInfo {
	private String	level;
	private String	price;
	private String	discount_price;
	private String	number;

	public String getLevel()
	{
		return level;
	}

	public String getPrice()
	{
		return price;
	}

	public String getDiscount_price()
	{
		return discount_price;
	}

	public String getNumber()
	{
		return number;
	}
}
