package com.meizu.weiboshare.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values share the private preference file "access_token_preference", so the long keys sit
 * beside "access_token".
 */
public class AccessTokenPrefs {

	/*
	 * Get the name share preferences
	 */
	private static SharedPreferences getPrefs(Context context,String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Save String to sharepreferences
	 * 
	 * @param prefix
	 *            the name of preference
	 * 
	 * @param suffix
	 *            the key of values
	 * 
	 * @param values
	 *            the value need to save
	 * 
	 * @return if it is save success,it will return true
	 */
	private static boolean putString2(Context context,String prefix, String suffix, String values) {
		// commit() writes synchronously and returns whether the write succeeded.
		return getPrefs(context,prefix).edit().putString(suffix, values).commit();
	}
	
	/**
	 *save the AccessToken 
	 */
	public static boolean saveAccessToken(Context context,String token){
		return putString2(context,"access_token_preference","access_token",token);
	}
	
	/**
	 *get AccessToken 
	 */
	public static String getAccessToken(Context context){
		// Returns null when no token has been saved.
		return  getPrefs(context,"access_token_preference").getString("access_token", null);
	}
	
	/**
	 * Save Long to sharepreferences
	 * 
	 * @param key
	 *            the key of values
	 * 
	 * @param values
	 *            the value need to save
	 * 
	 * @return if it is save success,it will return true
	 */
	public static boolean saveLong(Context context,String key,long values){
		// A key used here must not be "access_token", because the two would share one slot with
		// different types.
		return getPrefs(context,"access_token_preference").edit().putLong(key, values).commit();
	}
	
	/**
	 * get Long from sharepreferences
	 * 
	 * @param key
	 *            the key of values
	 * 
	 * @param defaultValue
	 *            returned when the key is missing
	 */
	 public static long getLong(Context context,String key,long defaultValue){
		return getPrefs(context,"access_token_preference").getLong(key, defaultValue) ;
	}

}
