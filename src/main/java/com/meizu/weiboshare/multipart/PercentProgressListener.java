/*
 * Receives upload progress as an integer percentage.
 */
package com.meizu.weiboshare.multipart;

public interface PercentProgressListener {
      void onPercentProgress(int percent);
}
