/*
 * Parses the text after the first question mark into ordered pairs, without URL decoding.
 */
package com.meizu.weiboshare.params;

public class QueryParser {
    public static OrderedParams parse(String queryString) {
        OrderedParams p = new OrderedParams();

        try {
            String s=queryString;
            if(queryString.indexOf("?") != -1){
                 s = queryString.substring(queryString.indexOf("?")+1,queryString.length());
            }
            String[] pairs = s.split("&");

            for(String pair : pairs) {
                // Splits at the first equals sign, so b=c=d yields the value c=d. A pair with no
                // equals sign throws, and the pairs parsed before it are kept.
                String[] keyValuePair = pair.split("=", 2);
                p.put(keyValuePair[0], keyValuePair[1]);
            }
        } catch(Exception e) {
            // not parsed properly
        }

        return p;
    }
}
