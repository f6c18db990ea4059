package com.meizu.flyme.notepaper.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.io.File;
import java.util.HashMap;

/**
 * Where downloaded templates are kept, and the typefaces that list text uses, cached by family
 * name until the memory is trimmed.
 */
public class StorageDirUtil {
    private static final HashMap<String, Typeface> typefaces = new HashMap<String, Typeface>();

    /** Folder path ending in a separator, so a template's name can be appended. */
    public static String getStorageDir(Context context) {
        return context.getExternalFilesDir("templates") + File.separator;
    }

    public static synchronized void applyTypeface(TextView textView, String family) {
        Typeface typeface = typefaces.get(family);
        if (typeface == null) {
            typeface = Typeface.create(family, Typeface.NORMAL);
            typefaces.put(family, typeface);
        }
        textView.setTypeface(typeface);
    }

    public static synchronized void clear() {
        typefaces.clear();
    }
}
