// Stand-in for the maker's app-update SDK (com.meizu.update): the result of an update check.
package com.meizu.update;

public class UpdateInfo {
    public boolean mExistsUpdate;
    public String mVersionName;
}
