package com.meizu.flyme.notepaper.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.meizu.notes.R;
import com.meizu.weiboshare.ShareListener;
import com.meizu.weiboshare.ShareRequest;
import com.meizu.weiboshare.ShareRequestBuilder;

import java.util.ArrayList;

/**
 * The Weibo share target that the share chooser names: posts the text, the text with the picture,
 * or several pictures that the intent carries, and closes at once. WeiboSender asks for sign-in
 * first when there is no valid token.
 */
public class WeiboShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ShareRequestBuilder builder = ShareRequest.builder(this)
                .setText(intent.getStringExtra(Intent.EXTRA_TEXT))
                .setCallback(new ToastShareListener(getApplicationContext()));
        if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            builder.setPicUris(uris);
        } else {
            builder.setPicUri((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        builder.send();
        finish();
    }

    static class ToastShareListener implements ShareListener {
        final Context context;

        ToastShareListener(Context context) {
            this.context = context;
        }

        @Override
        public void onSuccess(String message) {
            Toast.makeText(context, R.string.weibo_share_sent, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onError(String errorMessage) {
            Toast.makeText(context, context.getString(R.string.weibo_share_failed, errorMessage), Toast.LENGTH_SHORT).show();
        }
    }
}
