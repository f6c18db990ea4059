/*
 * Static front for usage statistics: init stores one UsageStatsProxy obtained from the context,
 * and every other method forwards its arguments to that shared proxy. init must run first, since
 * the others call through statsProxy without a null check. recordEvent skips each null argument,
 * and recordEventWithParams passes a HashMap copy of params.
 */
package com.meizu.flyme.notepaper.util;

import android.content.Context;

import com.meizu.statsapp.UsageStatsProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户行为统计
 */

public class MobEventUtil {
	static String TAG = "MobEventUtil";

	private static UsageStatsProxy statsProxy = null;

	public static void init(Context context) {
		statsProxy = UsageStatsProxy.b(context, false);
	}

	public static void setEnabled(boolean isEnabled) {
		statsProxy.a(isEnabled);
	}

	public static void recordEvent(String eventActionId, String eventValue) {
		if (eventActionId != null) statsProxy.b(eventActionId);
		if (eventValue != null)	statsProxy.a(eventValue);
	}

	public static void recordEventWithValue(String eventActionId, String eventLabel, String value) {
		statsProxy.a(eventActionId, eventLabel, value);
	}

	public static void recordEventWithParams(String eventActionId, String eventLabel, Map<String, String> params) {
		statsProxy.a(eventActionId, eventLabel, new HashMap<String, String>(params));
	}
}
