// Stand-in for the maker's app-update SDK (com.meizu.update): the update check's listener.
package com.meizu.update.c;

import com.meizu.update.UpdateInfo;

public interface a {
    /**
     * code 0: the check ran and info tells whether a newer version exists; 1: the check failed.
     */
    void a(int code, UpdateInfo info);
}
