/*
 * Receives batch counts, an average percent, joined picture ids and a completion flag.
 */
package com.meizu.weiboshare.api;

public interface UploadListener {

    public void onProgress(int succeededCount, int finishedCount, int totalCount, int averagePercent, String picIds, boolean allFinished);
}
