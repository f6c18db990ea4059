/*
 * Response wrapper whose value is a single on-off flag, with a status code, message and url.
 */
package com.meizu.flyme.notepaper.jsonbean;

public class PictureSwitchJson {
    public int code;
    public String message;
    public String url;
    public boolean value;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("code:" + code).append(" message:" + message).append(" value:" + value);
        return sb.toString();
    }
}
