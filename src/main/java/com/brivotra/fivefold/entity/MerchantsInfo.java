/*
 * Holds the session token a merchant login returns, as sauth.
 */
package com.brivotra.fivefold.entity;

public class MerchantsInfo {
	private String	sauth;

	public String getSauth()
	{
		return sauth;
	}
}
