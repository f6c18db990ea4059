/*
 * Aggregates per-picture upload reports into batch progress. Callers invoke onUpdate for each
 * report. It updates the counters, records a picture id from a successful response's JSON, stores
 * the path's latest percent and then pushes a summary to the listener. The batch counts as
 * complete once succeeded plus finished reports equal the number of paths given at construction.
 * The listener must be set before updates arrive for them to be reported; earlier updates change
 * the counters without notifying anyone.
 */
package com.meizu.weiboshare.api;

import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadProgressTracker {

    private int totalCount;
    private int succeededCount;
    private int finishedCount;
    private List<String> picPaths;

    private StringBuffer picIds;
    private Map<String, Integer> percents;

    private UploadListener listener;

    /**
     * Marks paths already counted under errno 1, so repeat reports for the same path raise
     * finishedCount only once.
     */
    private Map<String, Boolean> finishedPics;

    public UploadProgressTracker(List<String> paths) {
        picIds = new StringBuffer();
        percents = new ConcurrentHashMap<String, Integer>();
        finishedPics = new HashMap<String, Boolean>();
        this.picPaths = paths;
        finishedCount = 0;
        succeededCount = 0;

        Log.i("SinaSDK", "picpaths " + picPaths);
        if (paths != null) {
            totalCount = picPaths.size();
        } else {
            totalCount = 0;
        }

        Log.i("SinaSDK", "picpaths size " + totalCount);

    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    public void onUpdate(String path, int errno, int percent, String json) {
        // Successes are not tracked per path: each errno 0 report increments succeededCount and
        // appends an id.
        if (errno == 0) {
            succeededCount++;
            String picId = extractPicId(json);
            picIds.append(picId + ",");
        } else if (1 == errno) {
            Log.i("SinaSDKService", (finishedPics == null) + path);
            if (finishedPics.get(path) == null) {
                finishedCount++;
                finishedPics.put(path, true);
            }
        }

        percents.put(path, percent);  //put progress

        if (listener != null) {
            int percentNow = averagePercent();
            // Example: three paths, ids a and b from two errno 0 reports, and one errno 1 report
            // give 2 + 1 == 3. The trailing comma is cut, so ids becomes a,b, and the percent is
            // forced to 100.
            if (finishedCount + succeededCount == totalCount) {
                String ids;
                if (picIds.length() != 0)
                    ids = picIds.substring(0, picIds.length() - 1).toString();
                else
                    ids = null;

                listener.onProgress(succeededCount, finishedCount, totalCount, 100, ids, true);
            } else {

                listener.onProgress(succeededCount, finishedCount, totalCount, percentNow, picIds.toString(), false);
            }
        }

    }

    private String extractPicId(String json) {
        String picId = null;
        JSONObject object;
        try {
            object = new JSONObject(json);
            picId = object.getString("pic_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return picId;
    }

    private int averagePercent() {
        // Keeps the division below from dividing by zero, including when there are no paths at
        // all.
        if (totalCount == finishedCount) {
            return 0;
        }
        int sum = 0;
        for (Map.Entry<String, Integer> entry : percents.entrySet()) {
            Log.i("SinaSDKService", "percent " + entry.getValue());
            sum += entry.getValue().intValue();
        }

        // Sums every stored percent over the paths not counted as finished: with total 3, finished
        // 1 and percents 50, 30 and 0, this gives 80 / 2 = 40.
        return sum / (totalCount - finishedCount);
    }

}
