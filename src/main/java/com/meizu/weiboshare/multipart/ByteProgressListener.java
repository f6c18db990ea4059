/*
 * Receives a running count of bytes written so far.
 */
package com.meizu.weiboshare.multipart;

public interface ByteProgressListener {
     void onBytesProgress(long bytesWriten);
}
