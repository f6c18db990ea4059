/*
 * Supplies the download library's per-task callbacks. It accepts any size, checks the finished
 * file's MD5 against the task's expected value, and writes request, file, success and cancel
 * events to the log. The DownloadTaskInfo given at construction is its only state and is read only
 * during verification.
 */
package com.meizu.flyme.notepaper.download;

import com.meizu.cloud.download.core.DownloadTaskInfo;
import com.meizu.cloud.download.handler.CheckResult;
import com.meizu.cloud.download.handler.DownloadHandler;
import com.meizu.cloud.download.handler.RequestParams;
import com.meizu.flyme.notepaper.log.Logger;
import com.meizu.update.util.MD5Utils;

public class DownloadCallback implements DownloadHandler {
    /**
     * Task whose md5 field is the expected checksum that verifyFile compares against.
     */
    DownloadTaskInfo task;

    DownloadCallback(DownloadTaskInfo info) {
        task = info;
    }

    @Override
    public String getDownloadUrl() {
        return null;
    }

    @Override
    public RequestParams getRequestParams(String s) {
        return null;
    }

    @Override
    public RequestParams getRetryRequestParams(String s) {
        return null;
    }

    /**
     * Every size pair is accepted without comparing the two values.
     */
    @Override
    public CheckResult checkSize(long l, long l1) {
        return CheckResult.success();
    }

    @Override
    public CheckResult verifyFile(String s) {
        // Hashes the file at the given path and compares it with the expected MD5, ignoring case
        // so upper- and lower-case hex digests match. Any difference fails the check with a
        // message.
        String fileMd5 = MD5Utils.getFileMd5(s);
        if(!fileMd5.equalsIgnoreCase(task.md5)){
            return CheckResult.failure("md5 unmatch!");
        } else {
            return CheckResult.success();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish(boolean b) {

    }

    @Override
    public void onFileErrorLog(String s, int i, String s1, String s2) {
        // All four log callbacks share one tag and print only the request URL, response code and
        // message arguments.
        Logger.e("RelocateHelper", "onFileErrorLog:" + s2);
    }

    @Override
    public void onRequestErrorLog(String s, int i, String s1, String s2) {
        Logger.e("RelocateHelper", "onRequestErrorLog: requestUrl=" + s + " responseCode=" + i + " msg=" + s2);
    }

    @Override
    public void onSuccessLog(String s, String s1, String s2) {
        Logger.i("RelocateHelper", "onSuccessLog: requestUrl=" + s + " msg=" + s2);
    }

    @Override
    public void onDownloadCancelLog(String s, String s1, String s2) {
        Logger.i("RelocateHelper", "onDownloadCancelLog: requestUrl=" + s + " msg=" + s2);
    }
}
