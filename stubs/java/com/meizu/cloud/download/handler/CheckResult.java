// Stand-in for the maker's download library (com.meizu.cloud.download): a check's verdict.
package com.meizu.cloud.download.handler;

public class CheckResult {
    public final boolean ok;
    public final String message;

    private CheckResult(boolean ok, String message) {
        this.ok = ok;
        this.message = message;
    }

    public static CheckResult success() {
        return new CheckResult(true, null);
    }

    public static CheckResult failure(String message) {
        return new CheckResult(false, message);
    }
}
