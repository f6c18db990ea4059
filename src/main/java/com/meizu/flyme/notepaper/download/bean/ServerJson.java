/*
 * Holds the fields of a server reply: a status code, a message, a URL and an optional nested
 * Value. toString prints the nested fields only when value is set.
 */
package com.meizu.flyme.notepaper.download.bean;

public class ServerJson {
    public int code;
    public Value value;
    public String message;
    public String url;

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("Code:"+code);
        sb.append(" message:"+message);
        // Without a Value, the output stops after the code and message.
        if(value!=null) {
            sb.append(" value:{");
            sb.append("url:"+value.url);
            sb.append(" name:"+value.name);
            sb.append(" md5"+value.md5);
            sb.append("}");
        }
        return sb.toString();
    }
}
