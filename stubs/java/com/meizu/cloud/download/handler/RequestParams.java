// Stand-in for the maker's download library (com.meizu.cloud.download): extra request headers.
package com.meizu.cloud.download.handler;

import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    public final Map<String, String> headers = new HashMap<>();
}
