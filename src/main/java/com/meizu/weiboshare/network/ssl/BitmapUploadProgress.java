/*
 * Turns byte counts from a PNG bitmap part into truncated percentages of the encoded array's
 * length, so 512 of 2048 bytes gives 25, and pushes them to the owning MultipartJsonRequest.
 */
package com.meizu.weiboshare.network.ssl;

import com.android.volley.Request;
import com.meizu.weiboshare.multipart.ByteProgressListener;
import com.meizu.weiboshare.multipart.MultipartJsonRequest;

final class BitmapUploadProgress implements ByteProgressListener {
   final byte[] bytes;
   final Request request;

   BitmapUploadProgress(byte[] bytes, Request request) {
       this.bytes = bytes;
       this.request = request;
   }

   @Override
   public void onBytesProgress(long bytesProgress) {
       int bitmapSize = (int) bytes.length;
       int percent = (int) (1.0 * bytesProgress / bitmapSize * 100.00);
       ((MultipartJsonRequest) request).notifyProgress(percent);
   }
}
