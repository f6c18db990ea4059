/*
 * Extracts a file extension from a name, a path or a URL-like string.
 */
package com.meizu.flyme.notepaper.util;

import android.text.TextUtils;

public class AudioFormatUtil {

    /**
     * 获取给定文件名的扩展名
     * @param name 文件名或文件全路径
     * @return 如果该文件无扩展名或空字符串，则返回""
     */
    public static String extractExtension(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }

        // Strips the fragment, then the query, then the directories, then takes the text after the
        // last dot: a/b.mp3?x=1#f becomes mp3, while a '#' or '?' at index 0 is kept.
        int lastIndexOf = name.lastIndexOf('#');
        if (lastIndexOf > 0) {
            name = name.substring(0, lastIndexOf);
        }
        lastIndexOf = name.lastIndexOf('?');
        if (lastIndexOf > 0) {
            name = name.substring(0, lastIndexOf);
        }
        lastIndexOf = name.lastIndexOf('/');
        if (lastIndexOf >= 0) {
            name = name.substring(lastIndexOf+1);
        }
        // A name with no dot, or one ending in '/', yields an empty string.
        if (!name.isEmpty()) {
            lastIndexOf = name.lastIndexOf('.');
            if (lastIndexOf >= 0) {
                return name.substring(lastIndexOf+1);
            }
        }
        return "";
    }
}
