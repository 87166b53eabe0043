/*
 * Holds a user's auth token; no setter changes it after construction.
 */
package com.iappa.app;

public class UserItem {
	private String	auth;

	public UserItem(String auth)
	{
		this.auth = auth;
	}

	public String getAuth()
	{
		return auth;
	}
}
