/*
 * Handles the server reply for a template download request. The reply is parsed as JSON. A code of
 * 200 with a value whose file name resolves inside the storage directory queues a download task
 * and marks the template as succeeded. A missing, unparsable or rejected reply instead records a
 * Download_Error event and marks the template as failed. isInStorageDir keeps the save path from
 * leaving the storage directory.
 */
package com.meizu.flyme.notepaper.app;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meizu.cloud.download.core.DownloadTaskInfo;
import com.meizu.cloud.painter.utils.CompletionListener2;
import com.meizu.cloud.painter.utils.Result;
import com.meizu.flyme.notepaper.download.Downloader;
import com.meizu.flyme.notepaper.download.bean.ServerJson;
import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.flyme.notepaper.util.StorageDirUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class TemplateDownloadListener implements CompletionListener2<String> {
	final TemplateDetailActivity activity;
	final String templateName;

	TemplateDownloadListener(TemplateDetailActivity activity, String oringinalTemplatename) {
		this.activity = activity;
		this.templateName = oringinalTemplatename;
	}

	@Override
	public void onComplete(Result<String> response) {
        String responseString = response.get();
        if (responseString != null) {
            ServerJson json = null;
            // A JsonSyntaxException leaves json null, so a malformed body ends in the error branch
            // below.
            try {
                Gson gson = new Gson();
                json = gson.fromJson(responseString, ServerJson.class);
                Log.i("TemplateDetailActivity", String.valueOf(json));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (json != null && json.code == 200 && json.value != null
                    && isInStorageDir(json.value.name)) {
                // The save path is the storage dir string with the server name appended directly,
                // the same string that isInStorageDir checked.
                File saveFile = new File(StorageDirUtil.getStorageDir(activity) + json.value.name);
                if (saveFile.getParentFile().exists() || saveFile.getParentFile().mkdirs()) {
                    DownloadTaskInfo task = new DownloadTaskInfo(
                            json.value.url, saveFile.toString());
                    // The task key is the server file name, which later completion checks append
                    // to the storage dir.
                    task.key = json.value.name;// using template name to initial
                    // download task
                    task.md5 = json.value.md5;
                    task.totalSize = json.value.size;
                    Downloader.getInstance((Context) activity).addTask(task);
                    activity.setDownloadState(templateName, DownloadState.SUCCESS, false);
                } else {
                    Logger.error("TemplateDetailActivity",
                            "Make " + saveFile.getParentFile().getPath() + " fail!");
                }
            } else {
                // Both failure paths record the current page index and the same error code.
                Map<String, String> params = new HashMap<String, String>();
                params.put("index", activity.viewPager.getCurrentItem() + "");
                params.put("error_code", "10000");
                MobEventUtil.recordEventWithParams("Download_Error", 
                       "template", params);
                activity.setDownloadState(templateName, DownloadState.ERROR, false);
            }
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("index", activity.viewPager.getCurrentItem() + "");
            params.put("error_code", "10000");
            MobEventUtil.recordEventWithParams("Download_Error", 
                   "template", params);
            activity.setDownloadState(templateName, DownloadState.ERROR, false);
        }
    }

    /**
     * Resolves base + name canonically and accepts it only when it lies under the base directory.
     * If base does not end in a separator, it is treated as a file prefix and its parent is the
     * limit. For base /data/t/ and name a.zip, the target /data/t/a.zip passes, while ../x gives
     * /data/x and fails. An IOException or a missing parent returns false.
     */
    private boolean isInStorageDir(String name) {
        String base = String.valueOf(StorageDirUtil.getStorageDir(activity));
        File baseDir = new File(base).getAbsoluteFile();
        if (!base.isEmpty() && !base.endsWith(File.separator) && !base.endsWith("/")) {
            baseDir = baseDir.getParentFile();
        }
        if (baseDir == null) {
            return false;
        }
        try {
            String basePath = baseDir.getCanonicalPath();
            // The trailing separator stops a sibling such as /data/tx from matching the prefix
            // /data/t.
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            String targetPath = new File(base + name).getCanonicalPath();
            return targetPath.startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }
}
