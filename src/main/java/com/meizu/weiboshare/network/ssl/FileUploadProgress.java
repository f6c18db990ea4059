/*
 * Turns byte counts from a file part into whole percentages of the file's length, read again on
 * each call, so 300 of 1200 bytes gives 25. It logs both numbers and pushes the percent to the
 * owning MultipartJsonRequest.
 */
package com.meizu.weiboshare.network.ssl;

import android.util.Log;

import com.android.volley.Request;
import com.meizu.weiboshare.multipart.ByteProgressListener;
import com.meizu.weiboshare.multipart.MultipartJsonRequest;

import java.io.File;

final class FileUploadProgress implements ByteProgressListener {
  final File file;
  final Request request;

  FileUploadProgress(File file, Request request) {
      this.file = file;
      this.request = request;
  }

  @Override
  public void onBytesProgress(long bytesProgress) {
      int fileSize = (int) file.length();
      Log.i("upload", "upload byte " + bytesProgress + "/" + fileSize);
      int percent = (int) (1.0 * bytesProgress / fileSize * 100.00);
      ((MultipartJsonRequest) request).notifyProgress(percent);
  }
}
