/*
 * Background job that sends a signed POST to the template server with the template name and the
 * current time, and returns the reply body as a string.
 */
package com.meizu.flyme.notepaper.app;

import android.support.v4.util.ArrayMap;

import com.meizu.cloud.painter.utils.DecodeSignal;
import com.meizu.cloud.painter.utils.Job;
import com.meizu.flyme.notepaper.download.HttpUtil;
import com.meizu.flyme.notepaper.download.SignHashUtil;
import com.meizu.flyme.notepaper.download.StringEncoder;

import java.util.Map;

class TemplateSignRequest implements Job<String> {
    final TemplateDetailActivity activity;
    final String templateName;

    TemplateSignRequest(TemplateDetailActivity activity, String templateName) {
        this.activity = activity;
        this.templateName = templateName;
    }

    @Override
    public String run(DecodeSignal rs) {
        return buildSignedRequestBody(rs);
    }

    public String buildSignedRequestBody(DecodeSignal rs) {
        Map<String, String> data = new ArrayMap<String, String>();
        String timestamp = String.valueOf(System.currentTimeMillis());
        data.put("templateName", StringEncoder.encodeString(templateName));
        data.put("timestamp", StringEncoder.encodeString(timestamp));
        // The sign hashes the raw, unencoded name and timestamp joined with a constant suffix,
        // e.g. name abc at 123 ms hashes abc123 plus the suffix; only the two data fields are
        // encoded before sending.
        String sign = SignHashUtil.hash(templateName + timestamp + "YOUR_APP_SECRET");
        data.put("sign", sign);
        return HttpUtil.httpRequest("POST", data);
    }
}
