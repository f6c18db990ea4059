/*
 * ByteArrayOutputStream that exposes its protected count, the number of bytes it holds.
 */
package com.meizu.flyme.notepaper.util;

import java.io.ByteArrayOutputStream;

public class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
    public int getCount() {
        return count;
    }
}
