/*
 * Drives template downloads end to end against a local TemplateServer. setUp points the app at
 * that server through the "template.server.url" system property, drops the Downloader singleton
 * and repeats the app-start initialisation. Each test opens the template page or the download
 * manager and taps its buttons, while background transfers run. waitFor pumps the main looper
 * until the expected button state, task state or list content appears. Helpers build tasks whose
 * URL, path, size and md5 match the bytes the server holds.
 */
package com.meizu.flyme.notepaper.download;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meizu.cloud.download.core.DownloadTaskInfo;
import com.meizu.flyme.notepaper.app.DownloadButton;
import com.meizu.flyme.notepaper.app.DownloadManagerActivity;
import com.meizu.flyme.notepaper.app.TemplateDetailActivity;
import com.meizu.flyme.notepaper.app.TemplateStoreActivity;
import com.meizu.flyme.notepaper.template.TemplateManager;
import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.flyme.notepaper.util.StorageDirUtil;
import com.meizu.notes.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;
import java.util.function.BooleanSupplier;

import templateserver.TemplateServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TemplateDownloadTest {
    private Application app;
    private TemplateServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The secret here is the one the app's signature check accepts; badSignatureShowsRetry
        // replaces the server with one signing under a different secret.
        server = new TemplateServer("YOUR_APP_SECRET");
        System.setProperty("template.server.url", server.url());
        // Clearing the singleton means no task or initialisation carries over from an earlier
        // test.
        Downloader.instance = null;
        // what NoteApplication does at start
        MobEventUtil.init(app);
        // ImageLoader is process-wide and outlives a single test, so it is only initialised once.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        }
    }

    @After
    public void tearDown() {
        // This stops whichever server the test left in the field, including a replacement.
        server.stop();
        System.clearProperty("template.server.url");
    }

    @Test
    public void detailScreenDownloadsTemplateThenUsesIt() throws Exception {
        // The data is 50000 bytes from a Random seeded with the length, so every run produces the
        // same content.
        byte[] data = bytes(50000);
        server.put("poem", data);
        TemplateDetailActivity activity = detail(1);
        final DownloadButton button = (DownloadButton) activity.findViewById(R.id.download_button);
        assertEquals(0, button.getState());

        button.performClick();
        // task() gives null until the Downloader has been initialised by the tap, so the null
        // check comes before the state check.
        waitFor(() -> task("poem") != null && task("poem").state == 5);
        assertArrayEquals(data, Files.readAllBytes(new File(StorageDirUtil.getStorageDir(app) + "poem").toPath()));
        // the note is on Default, so the downloaded Poem is ready to use, not in use
        waitFor(() -> button.getState() == 4);

        button.performClick();
        // Tapping the ready button ends the page with RESULT_OK and passes back the page's index
        // (1, as given to detail) in "template".
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("template", -1));
    }

    @Test
    public void badSignatureShowsRetry() throws Exception {
        // The new server listens on a new URL, so the property has to be set again.
        server.stop();
        server = new TemplateServer("another secret");
        System.setProperty("template.server.url", server.url());
        server.put("poem", bytes(100));
        final DownloadButton button = (DownloadButton) detail(1).findViewById(R.id.download_button);
        button.performClick();
        waitFor(() -> button.getState() == 6);
        // A rejected reply must not leave a task behind.
        assertNull(task("poem"));
    }

    @Test
    public void emptyServerReplyShowsRetry() throws Exception {
        // Port 0 lets the system pick a free loopback port.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", ex -> {
            // A length of -1 sends a 200 reply with no body at all.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        empty.start();
        try {
            // The path matches the one TemplateServer.url() ends with, so only the empty reply
            // differs.
            System.setProperty("template.server.url", "http://127.0.0.1:" + empty.getAddress().getPort() + "/c/notefontfile/get");
            final DownloadButton button = (DownloadButton) detail(1).findViewById(R.id.download_button);
            button.performClick();
            waitFor(() -> button.getState() == 6);
            assertNull(task("poem"));
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void wrongMd5FailsTaskAndKeepsNoFile() throws Exception {
        // 4,000,000 bytes sent with 20 ms between chunks keep the transfer running long enough for
        // its row to be laid out.
        byte[] data = bytes(4000000);
        server.put("art", data);
        server.setChunkDelay(20);
        downloader();
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        DownloadTaskInfo info = newTask("art", data);
        // A digest that cannot match the data makes the check after the transfer fail.
        info.md5 = "0123456789abcdef0123456789abcdef";
        downloader().addTask(info);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // the rest at once: checking the file takes a while, and the row stays through it to show the failure
        server.setChunkDelay(0);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for task state 4 together with a posted notification with id 104.
        waitFor(() -> info.state == 4 && shadowOf(nm).getNotification(104) != null);
        // The failed check must remove the downloaded file.
        assertFalse(new File(info.savePath).exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void detailScreenPauseThenResumeCompletes() throws Exception {
        byte[] data = bytes(400000);
        server.put("boat", data);
        server.setChunkDelay(20);
        final DownloadButton button = (DownloadButton) detail(5).findViewById(R.id.download_button);
        button.performClick();
        // Button state 2 is reached once the transfer is under way.
        waitFor(() -> button.getState() == 2);
        // the next chunk is a second away, so the paused transfer still waits for it while the resumed one runs
        server.setChunkDelay(1000);
        // The 100 ms lets the transfer start waiting on the one-second chunk before it is paused,
        // so the resumed transfer runs while the paused one still waits.
        Thread.sleep(100);
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, button.getState());
        // The delay is shortened again so the resumed download finishes within waitFor's time.
        server.setChunkDelay(20);
        button.performClick();
        waitFor(() -> task("boat").state == 5 && button.getState() == 4);
        assertArrayEquals(data, Files.readAllBytes(new File(StorageDirUtil.getStorageDir(app) + "boat").toPath()));
    }

    @Test
    public void managerPausesRemovesAndDropsFinishedTasks() throws Exception {
        byte[] data = bytes(400000);
        server.put("ocean", data);
        server.setChunkDelay(20);
        downloader();
        // The page for "ocean" stays open so its button can be checked after the manager removes
        // the task.
        final DownloadButton page = (DownloadButton) detail(TemplateManager.getInstance().indexOfTemplate("ocean"))
                .findViewById(R.id.download_button);
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        DownloadTaskInfo info = newTask("ocean", data);
        downloader().addTask(info);
        // Requires the row, state 2 and some downloaded bytes, so the pause below acts on a live
        // transfer.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && info.state == 2 && info.downloadedSize > 0);

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.progress_button).performClick();
        assertEquals(3, info.state);
        // A long press removes the task, which empties the list and shows the empty view.
        row.performLongClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertNull(downloader().findTask("ocean"));
        // the template's page offers the download again
        assertEquals(0, page.getState());

        // A finished download leaves the list as well.
        DownloadTaskInfo again = newTask("ocean", data);
        downloader().addTask(again);
        waitFor(() -> again.state == 2 && list.findViewHolderForAdapterPosition(0) != null);
        // The row is first seen while running, and then must leave the list once the task reaches
        // state 5.
        waitFor(() -> again.state == 5 && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void managerButtonOfRowBeingRemovedDoesNothing() throws Exception {
        byte[] data = bytes(400000);
        server.put("ocean", data);
        server.setChunkDelay(20);
        downloader();
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        DownloadTaskInfo info = newTask("ocean", data);
        downloader().addTask(info);
        waitFor(() -> info.state == 2 && list.findViewHolderForAdapterPosition(0) != null);

        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        holder.itemView.performLongClick();
        // After the long press has removed the row, its holder reports adapter position -1.
        ShadowLooper.idleMainLooper();
        // the row is on its way out and not laid out again yet when its button is tapped
        assertEquals(-1, holder.getAdapterPosition());
        holder.itemView.findViewById(R.id.progress_button).performClick();
        // The stale row's tap must leave the removed task at state 6 and must not bring the row
        // back.
        assertEquals(6, info.state);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void storeCountEqualsTemplateList() {
        downloader();
        TemplateStoreActivity activity = Robolectric.buildActivity(TemplateStoreActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.template_container);
        // The store must show one entry for each template TemplateManager lists.
        assertEquals(TemplateManager.getInstance().getTemplates().size(), list.getAdapter().getItemCount());
    }

    /** The template page of the template at current, ready for taps; the note is on Default. */
    private TemplateDetailActivity detail(int current) throws InterruptedException {
        // "template" 0 is the note's current template (Default), and "current" is the page shown.
        TemplateDetailActivity activity = Robolectric.buildActivity(TemplateDetailActivity.class,
                new Intent(app, TemplateDetailActivity.class).putExtra("template", 0).putExtra("current", current)).setup().get();
        // The button becomes clickable once the page has finished loading, so taps before that
        // point are not tested.
        waitFor(activity.findViewById(R.id.download_button)::isClickable);
        return activity;
    }

    /**
     * init runs before the activities that read tasks and before any addTask call.
     */
    private Downloader downloader() {
        Downloader downloader = Downloader.getInstance(app);
        downloader.init();
        return downloader;
    }

    private DownloadTaskInfo task(String name) {
        // The isInitialized check lets this be polled before anything has started the Downloader.
        return Downloader.getInstance(app).isInitialized() ? Downloader.getInstance(app).findTask(name) : null;
    }

    private DownloadTaskInfo newTask(String name, byte[] data) {
        // The file URL reuses the server's address, replacing the endpoint path with
        // /files/<name>. The task is saved straight into the template storage directory.
        DownloadTaskInfo info = new DownloadTaskInfo(server.url().replace("/c/notefontfile/get", "/files/" + name),
                StorageDirUtil.getStorageDir(app) + name);
        info.key = name;
        info.totalSize = data.length;
        // A digest of the real data lets the check pass unless a test overrides it.
        info.md5 = TemplateServer.md5(data);
        return info;
    }

    private static byte[] bytes(int n) {
        byte[] data = new byte[n];
        new Random(n).nextBytes(data);
        return data;
    }

    /**
     * Up to 5000 rounds of idling plus a 2 ms sleep give at least 10 s. A final idle and assert
     * then fail the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 5000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(2);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }
}
