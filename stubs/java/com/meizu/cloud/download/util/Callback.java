// Stand-in for the maker's download library (com.meizu.cloud.download): a result callback.
package com.meizu.cloud.download.util;

public interface Callback<T> {
    void onResult(T result);
}
