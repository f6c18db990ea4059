/*
 * Volley HttpStack that runs requests on one lazily built Apache HttpClient, using TLS through
 * TlsSocketFactory, a thread-safe pooled connection manager and fixed timeouts. buildRequest maps
 * each Volley method to an Apache request. POST and PUT bodies are filled first by
 * setMultipartBody, which turns a MultipartJsonRequest's files, bitmaps and text params into a
 * multipart entity with per-part progress listeners, and then by setRawBody, whose entity wins
 * when a raw body exists. Progress flows back through MultipartJsonRequest.notifyProgress.
 */
package com.meizu.weiboshare.network.ssl;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;
import com.meizu.weiboshare.multipart.MultipartJsonRequest;
import com.meizu.weiboshare.upload.ByteArrayUploadBody;
import com.meizu.weiboshare.upload.FileUploadBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class VolleyHttpStack implements HttpStack
{

	private boolean initialized = false;

	private HttpClient mHttpClient;

	@Override
	public HttpResponse performRequest(Request<?> request, Map<String, String> addHeaders)
			throws IOException, AuthFailureError
	{
		// Built before taking the lock, so converting requests on concurrent threads isn't
		// serialized; only the first-time client creation is locked.
		HttpUriRequest httpRequest = buildRequest(request, addHeaders);
		// One client and connection manager is shared by all requests, so connections are pooled
		// across calls.
		HttpClient client;
		synchronized (this)
		{
			if (!initialized)
			{
				mHttpClient = createHttpClient();
				initialized = true;
			}
			client = mHttpClient;
		}
		// Executed outside the lock, so several threads can run requests at once on the pooled
		// connection manager.
		HttpResponse response = client.execute(httpRequest);
		return response;
	}

	public static HttpClient createHttpClient()
	{
		DefaultHttpClient client = null;
		try
		{
			// An empty store is enough, since TlsSocketFactory checks servers against the platform
			// trust managers and not against this store. load(null, null) is what initializes it
			// as empty.
			KeyStore trustStore = KeyStore
					.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);

			SSLSocketFactory factory = new TlsSocketFactory(trustStore);
			factory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			registry.register(new Scheme("https", factory, 443));

			ClientConnectionManager ccm = new ThreadSafeClientConnManager(
					params, registry);
			// Set on the same params object after the manager was built; the client below is
			// created with it, so a connect waits up to 5 seconds and a socket read up to 30
			// seconds.
			HttpConnectionParams.setConnectionTimeout(params, 5 * 1000);
			HttpConnectionParams.setSoTimeout(params, 30 * 1000);

			client = new DefaultHttpClient(ccm, params);
		} catch (Exception e)
		{
			// Any setup failure falls back to a default client, which lacks the custom https
			// scheme, UTF-8 charset and timeouts configured above.
			client = new DefaultHttpClient();
		}
		return client;

	}

	static HttpUriRequest buildRequest(final Request<?> request,
			Map<String, String> additionalHeaders) throws AuthFailureError
	{
		HttpUriRequest result = null;
		switch (request.getMethod())
		{
			case Request.Method.DEPRECATED_GET_OR_POST:
				// Ensure backwards compatibility. Volley assumes a request with
				// a null body is a GET.
				byte[] postBody = request.getPostBody();
				if (postBody != null)
				{
					HttpPost postRequest = new HttpPost(request.getUrl());
					result = postRequest;
					postRequest.addHeader(HTTP.CONTENT_TYPE, request.getPostBodyContentType());
					HttpEntity entity = new ByteArrayEntity(postBody);
					postRequest.setEntity(entity);
				}
				else
				{
					result = new HttpGet(request.getUrl());
				}
				break;
			case Request.Method.GET:
				result = new HttpGet(request.getUrl());
				break;
			case Request.Method.POST:
				HttpPost postRequest = new HttpPost(request.getUrl());
				result = postRequest;
				// The multipart body is set first and the raw body second, so a non-null getBody
				// replaces the multipart entity and its Content-Type. PostStringRequest takes the
				// raw path with its form-encoded params.
				setMultipartBody(postRequest, request);
				setRawBody(postRequest, request);
				break;
			case Request.Method.PUT:
				HttpPut putRequest = new HttpPut(request.getUrl());
				result = putRequest;
				Log.i("upload", "request content_type "
						+ request.getBodyContentType());
				// PUT also gets an explicit Content-Type from getBodyContentType, which setRawBody
				// may replace through setHeader.
				putRequest.addHeader(HTTP.CONTENT_TYPE,
						request.getBodyContentType());
				setMultipartBody(putRequest, request);
				setRawBody(putRequest, request);
				break;
			case Request.Method.DELETE:
				result = new HttpDelete(request.getUrl());
				break;
			default:
				throw new IllegalStateException("Unknown request method.");
		}

		return result;
	}

	private static void setRawBody(HttpEntityEnclosingRequestBase postRequest,
			Request<?> request) throws AuthFailureError
	{
		// When this is null, the multipart entity set just before stays in place; Volley's default
		// getBody returns null when getParams yields no entries.
		byte[] body = request.getBody();
		if (body != null)
		{
			postRequest.setHeader(HTTP.CONTENT_TYPE,
					request.getBodyContentType());
			HttpEntity entity = new ByteArrayEntity(body);
			postRequest.setEntity(entity);
		}
	}

	private static void setMultipartBody(
			HttpEntityEnclosingRequestBase postRequest, Request<?> request)
	{
		if (request instanceof MultipartJsonRequest)
		{
			// Parts go in the order files, bitmaps, then text params, and the entity is set even
			// when all three maps are empty.
			MultipartEntity entity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);
			// The request tag, set by BaseApi from the caller's mimeType, becomes the content type
			// of every file part, so all files share one type.
			String mimeType = ((MultipartJsonRequest) request)
					.getRequestTag();

			Log.i("upload", "file mimeType-" + mimeType);
			// fileParams
			Set set = (((MultipartJsonRequest) request).getFiles())
					.entrySet();
			Iterator i = set.iterator();
			while (i.hasNext())
			{
				Map.Entry me = (Map.Entry) i.next();

				Log.i("upload", "Key = " + me.getKey() + ", Value = "
						+ me.getValue());
				File file = (File) me.getValue();
				FileUploadBody fileUploadBody = new FileUploadBody(
						file, mimeType);
				// Each part gets its own progress listener, so with several files each reports
				// percentages of its own size, not of the whole body.
				fileUploadBody
						.setProgressListener(new FileUploadProgress(file,
								request));
				entity.addPart((String) me.getKey(), fileUploadBody);
			}

			// bitmaps
			set = (((MultipartJsonRequest) request).getBitmaps()).entrySet();
			i = set.iterator();
			while (i.hasNext())
			{
				Map.Entry me = (Map.Entry) i.next();

				Log.i("upload", "Key = " + me.getKey() + ", Value = "
						+ me.getValue());
				Bitmap bitmap = (Bitmap) me.getValue();

				// Each bitmap is encoded to PNG in memory before upload; the array length is the
				// total that BitmapUploadProgress divides by.
				byte[] bytes = bitmapToPng(bitmap);
				ByteArrayUploadBody bitmapUploadBody = new ByteArrayUploadBody(
						bytes, "image/png");
				bitmapUploadBody.setProgressListener(new BitmapUploadProgress(
						bytes, request));
				entity.addPart((String) me.getKey(), bitmapUploadBody);
			}

			// textParams
			set = (((MultipartJsonRequest) request).getTextParams())
					.entrySet();
			i = set.iterator();
			while (i.hasNext())
			{
				Map.Entry me = (Map.Entry) i.next();

				Log.i("upload", "Key = " + me.getKey() + ", Value = "
						+ me.getValue());
				// StringBody's constructor can throw UnsupportedEncodingException; a failing text
				// param is printed and skipped while the others are still added.
				try
				{
					entity.addPart((String) me.getKey(), new StringBody(
							(String) me.getValue(), Charset.forName("UTF-8")));
				} catch (Exception e)
				{
					e.printStackTrace();
				}

			}

			postRequest.setEntity(entity);
		}
	}

	public static byte[] bitmapToPng(Bitmap bitmap)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 has no effect; the whole encoded image
		// is held in memory.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}
}
