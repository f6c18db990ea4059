/*
 * Token response plus user profile details; public field names match the response keys so a JSON
 * library can fill them by name.
 */
package com.meizu.flyme.notepaper.jsonbean;

public class MplusJson {
    public String access_token;
    public long expires_in;
    public String refresh_token;
    public String scope;
    public String token_type;
    public long user_id;
    public String email;
    public String flyme;
    public String icon;
    public String nickname;
    public String phone;
}
