/*
 * Bodies are empty, so a hook that isn't overridden does nothing.
 */
package com.brivotra.infoustils;

/**
 * 对话框的回调，调用方覆盖它的对话框用到的方法
 */
public abstract class CallBackForDialog {
	public void yes_click()
	{
	}

	public void yes_click(String str1, String str2)
	{
	}

	public void no_click()
	{
	}
}
