/*
 * Response wrapper whose value describes one downloadable item by id, name, size, md5 and url;
 * toString gives a short summary for logging.
 */
package com.meizu.flyme.notepaper.jsonbean;

public class ServerJson {
    public int code;
    public String message;
    public String url;
    public Value value;

    public class Value {
        public int id;
        public String name;
        public int size;
        public String md5;
        public String url;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Code:" + code);
        sb.append(" message:").append(message);
        if (value != null) {
            sb.append(" value:{").append("url:").append(value.url)
                    .append(" name:").append(value.name).
                    append(" md5").append(value.md5).append("}");
        }
        return sb.toString();
    }
}
