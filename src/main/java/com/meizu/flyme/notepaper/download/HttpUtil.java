/*
 * Performs one blocking HTTP request against the template server and returns the whole response as
 * a string. GET puts the url-encoded map entries in the query string, and POST writes them as a
 * url-encoded body. Both read the reply as UTF-8. HTTPS connections check the host name through
 * PlatformHostnameVerifier.
 */
package com.meizu.flyme.notepaper.download;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpUtil {
    /**
     * Sends the map as form parameters to the template server and returns the response body. Returns
     * null on any IOException. Methods other than GET and POST send no parameters.
     */
    public static String httpRequest(String method, Map<String, String> map){
        URL url;
        URLConnection urlConnection;
        OutputStream os = null;
        InputStreamReader isr = null;

        try {
            StringBuilder jsonResBuilder = new StringBuilder();
            int res;
            StringBuilder postBody = new StringBuilder();
            // The system property "template.server.url" points the requests at another server.
            String baseUrl = System.getProperty("template.server.url", "https://fileserver.example/c/notefontfile/get");
            if("GET".equals(method)){
                StringBuilder urlBuilder = new StringBuilder(baseUrl + "?");
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (urlBuilder.length() > 0) {
                        urlBuilder.append("&");
                    }
                    urlBuilder.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
                baseUrl = urlBuilder.toString();
            }

            url = new URL(baseUrl);
            urlConnection = url.openConnection();

            // Waits at most 5 seconds to connect and 10 seconds for each read. A timeout surfaces
            // as an IOException, so the caller gets null.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(10000);
            // The cast is done only for https URLs, where the opened connection is an
            // HttpsURLConnection.
            if (url.getProtocol().equals("https")) {
                ((HttpsURLConnection)urlConnection).setHostnameVerifier(new PlatformHostnameVerifier());
            }

            if("POST".equals(method)){
                // Output must be enabled before getOutputStream; otherwise the connection refuses
                // to give a stream.
                urlConnection.setDoOutput(true);
                os = urlConnection.getOutputStream();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (postBody.length() > 0) {
                        postBody.append("&");
                    }
                    postBody.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
                os.write(postBody.toString().getBytes("UTF-8"));
                os.flush();
                // The body is complete before getInputStream below starts reading the response.
                os.close();
            }

            isr = new InputStreamReader(urlConnection.getInputStream(),
                    "UTF-8");
            // Reads one character at a time until the end of the stream, decoding UTF-8 through
            // the reader.
            while ((res = isr.read()) != -1) {
                jsonResBuilder.append((char) res);
            }
            isr.close();
            return jsonResBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes whatever streams were opened, on success and on failure; errors from closing
            // are only printed.
            try {
                if(os != null){
                    os.close();
                }
                if(isr != null){
                    isr.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
