// Stand-in for the maker's assistant card SDK (com.meizu.assistant.cardsdk.AssistantCardProvider):
// the assistant app calls this provider to say that one of the app's cards was added ("added")
// or removed ("removed"), with the card id as the argument.
package com.meizu.assistant.cardsdk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public abstract class AssistantCardProvider extends ContentProvider {

    protected abstract void a(Context context, String cardId);

    protected abstract void b(Context context, String cardId);

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("added".equals(method)) {
            a(getContext(), arg);
        } else if ("removed".equals(method)) {
            b(getContext(), arg);
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
