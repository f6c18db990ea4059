/*
 * Runs Weibo sharing against a local WeiboServer holding the same app key and secret as the
 * client. setUp points AppConfig.apiBaseUrl at it and drops the WeiboSender and request-queue
 * singletons, so each test starts with no queued shares and no queue tied to an old URL. Shares
 * enter through WeiboShareActivity or ShareRequest. Without a valid token they start
 * LoginActivity, which signIn walks through by posting the authorize form itself. awaitStatuses
 * polls what the server has received.
 */
package com.meizu.weiboshare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.meizu.flyme.notepaper.app.WeiboShareActivity;
import com.meizu.notes.R;
import com.meizu.weiboshare.activity.LoginActivity;
import com.meizu.weiboshare.config.AccessTokenPrefs;
import com.meizu.weiboshare.config.AppConfig;
import com.meizu.weiboshare.server.WeiboServer;
import com.meizu.weiboshare.volley.RequestHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeiboShareTest {
    private WeiboServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new WeiboServer("key", "secret");
        AppConfig.apiBaseUrl = server.baseUrl();
        // These credentials match the ones the server was built with;
        // failedTokenExchangeClosesSignInAndReportsTheShare swaps in a wrong secret.
        ShareRequest.setAppCredentials("key", "secret");
        WeiboSender.instance = null;
        RequestHelper.requestQueue = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void textWithPictureIsPostedAfterSignIn() throws Exception {
        // The server keeps uploaded pictures as raw bytes, so five bytes can be compared exactly.
        byte[] picture = {1, 2, 3, 4, 5};
        File file = new File(app.getCacheDir(), "note.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(picture);
        }
        Intent share = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "hello")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        // No token is stored yet, so the share waits for sign-in before it is posted.
        Robolectric.buildActivity(WeiboShareActivity.class, share).setup();

        signIn();
        awaitStatuses(1);
        assertEquals("hello", server.statuses.get(0).text);
        assertArrayEquals(picture, server.statuses.get(0).pictures.get(0));
    }

    @Test
    public void expiredTokenAsksSignInAgainThenSends() throws Exception {
        ShareRequest.builder(app).setText("first").send();
        signIn();
        awaitStatuses(1);

        // Once the server rejects the stored token, the next share must start a new sign-in.
        server.expireTokens();
        ShareRequest.builder(app).setText("second").send();
        signIn();
        awaitStatuses(2);
        assertEquals("second", server.statuses.get(1).text);
    }

    @Test
    public void tokenFromAnotherAppIsUsedWithoutSignIn() throws Exception {
        ShareRequest.builder(app).setText("first").send();
        signIn();
        awaitStatuses(1);
        String token = AccessTokenPrefs.getAccessToken(app);
        // Clearing the preferences removes the app's own token, so only the broadcast can supply
        // one.
        app.getSharedPreferences("access_token_preference", 0).edit().clear().commit();

        app.sendBroadcast(new Intent("com.meizu.weiboshare.action.ON_RECEIVER_ACCESS_TOKEN").putExtra("access_token", token));
        ShadowLooper.idleMainLooper();
        ShareRequest.builder(app).setText("second").send();
        // No sign-in screen is started when the broadcast token is used.
        assertNull(shadowOf(app).getNextStartedActivity());
        awaitStatuses(2);
        assertEquals("second", server.statuses.get(1).text);
    }

    @Test
    public void tokenSavedAlreadyExpiredKeepsShareQueued() throws Exception {
        // a token reply without expires_in leaves the expiry at 0
        AccessTokenPrefs.saveAccessToken(app, "token");
        AccessTokenPrefs.saveLong(app, "expires", 0);
        // The key is written exactly as the sender reads it, so the stored token counts as already
        // expired.
        AccessTokenPrefs.saveLong(app, " authorized_time", System.currentTimeMillis() - 1000);
        ShareRequest.builder(app).setText("later").send();

        // on its own thread, as the loop takes no notice of the interrupt a test timeout sends
        Thread sending = new Thread(WeiboSender.getInstance(app)::sendPending);
        sending.setDaemon(true);
        sending.start();
        // sendPending has 5 s to return, and the daemon flag stops a stuck thread from holding the
        // JVM open.
        sending.join(5000);
        assertFalse(sending.isAlive());
        // The share stays queued and nothing reaches the server.
        assertEquals(1, WeiboSender.getInstance(app).pending.size());
        assertEquals(0, server.statuses.size());
    }

    @Test
    public void failedTokenExchangeClosesSignInAndReportsTheShare() throws Exception {
        ShareRequest.setAppCredentials("key", "wrong secret");
        Robolectric.buildActivity(WeiboShareActivity.class, new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "hello")).setup();
        LoginActivity login = signIn();
        // Polls up to 500 times at 10 ms until the failed exchange finishes the sign-in activity.
        for (int i = 0; i < 500 && !login.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(login.isFinishing());
        // The toast formats weibo_share_failed with the server's error message.
        assertEquals(app.getString(R.string.weibo_share_failed, "服务器内部错误"), ShadowToast.getTextOfLatestToast());
        // The failed share is reported and taken off the queue.
        assertEquals(0, WeiboSender.getInstance(app).pending.size());
    }

    /** Follows the started LoginActivity through the authorize page as a user would. */
    private LoginActivity signIn() throws Exception {
        Intent login = null;
        // Waits up to about 2 s for the share to start LoginActivity.
        for (int i = 0; i < 200 && login == null; i++) {
            ShadowLooper.idleMainLooper();
            login = shadowOf(app).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The WebView is taken from the first child of the activity's first content child.
        WebView webView = (WebView) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Fetching the loaded URL and finding a form shows that the WebView was sent to the
        // server's authorize page.
        String page = read(new URL(shadowOf(webView).getLastLoadedUrl()).openStream());
        assertTrue(page.contains("<form"));
        // The regex keeps the redirect_uri value exactly as encoded in the query, so it can be
        // placed in the form body unchanged.
        String redirect = new URL(shadowOf(webView).getLastLoadedUrl()).getQuery().replaceAll(".*redirect_uri=([^&]*).*", "$1");

        HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + "oauth2/authorize").openConnection();
        // Redirects are not followed, so the 302 reply and its Location header can be read.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.getOutputStream().write(("client_id=key&redirect_uri=" + redirect).getBytes(StandardCharsets.UTF_8));
        assertEquals(302, post.getResponseCode());
        webView.loadUrl(post.getHeaderField("Location"));
        // The test reports progress 100 itself, standing for the finished load of the redirect
        // page.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        return activity;
    }

    private void awaitStatuses(int count) throws InterruptedException {
        // Polls up to 500 times at 10 ms, idling the main looper so queued sends can run.
        for (int i = 0; i < 500 && server.statuses.size() < count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(count, server.statuses.size());
    }

    private static String read(InputStream in) {
        // The \A delimiter makes the whole stream one token. next throws if the page is empty.
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.next();
        }
    }
}
