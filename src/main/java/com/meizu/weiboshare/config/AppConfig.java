package com.meizu.weiboshare.config;

/**
 * appKey and appSecret are sent as client_id and client_secret.
 */
public class AppConfig {
	public static String appKey = "YOUR_WEIBO_APP_KEY";
	public static String appSecret = "YOUR_WEIBO_APP_SECRET";
	public static String redirectUri = "";
	/** Base of the OAuth pages and the API; the system property "weibo.api.url" points it at another server. */
	public static String apiBaseUrl = System.getProperty("weibo.api.url", "https://api.weibo.com/");
}
