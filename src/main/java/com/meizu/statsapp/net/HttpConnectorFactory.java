/*
 * Creates a fresh HttpConnector for every request, whatever the request holds.
 */
package com.meizu.statsapp.net;

import com.meizu.gslb.c.g;

public class HttpConnectorFactory extends com.meizu.gslb.c.d<HttpResponse2, PostRequest> {
    @Override
    public g<HttpResponse2, PostRequest> a(PostRequest request) {
        return new HttpConnector();
    }
}
