/*
 * Holds process-wide state and setup for the notes app. onCreate registers the activity tracker
 * and starts statistics. It configures the image loader with a 100-file disk cache and
 * ImageCacheManager, then runs AppInitRunnable on a new thread. It also observes the 12/24-hour
 * time setting and the notes content URI. Two listener lists share this object: LogEventListeners
 * told of attachment changes, and WidgetRefreshListeners, which NoteDataObservers join as well.
 * Message 10000 on the handler is a debounced widget check, and static activeState decides the
 * app-active and encryption queries.
 */
package com.meizu.flyme.notepaper.app;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.provider.Settings;

import com.meizu.flyme.notepaper.database.NoteContract;
import com.meizu.flyme.notepaper.image.ImageCacheManager;
import com.meizu.flyme.notepaper.util.CacheUtil;
import com.meizu.flyme.notepaper.util.MobEventUtil;
import com.meizu.flyme.notepaper.util.StorageDirUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class NoteApplication extends Application{
    /**
     * Replaced whole by setSelectedIds.
     */
    ArrayList<Integer> selectedIds;
    private ArrayList<LogEventListener> listeners;
    ArrayList<WidgetRefreshListener> callbacks = new ArrayList<WidgetRefreshListener>() ;
    Handler handler = new WidgetUpdateHandler(this);
    int pendingValue = -1;
    /**
     * -1 means not yet set, 0 inactive, 1 active; static, so shared by every caller of
     * isAppActive.
     */
    public static int activeState = -1;
    /**
     * Below zero means the size has not been computed yet.
     */
    long cacheSize = -1;
    private boolean screenReceiverEnabled = false;
    private boolean dialogShown = false;
    boolean encryptUnlocked = false;
    ActivityTracker activityTracker = new ActivityTracker(this);
    BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(activityTracker);
        MobEventUtil.init(this);

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .diskCacheFileCount(100).build();
        ImageLoader.getInstance().init(config);
        ImageCacheManager.getInstance().init(this);
        new Thread(new AppInitRunnable(this)).start();
        // false limits the first observer to that exact setting URI; true makes the second one
        // also see every URI below the notes content URI.
        getContentResolver().registerContentObserver(Settings.System.getUriFor("time_12_24"), false, new NoteChangeObserver(this,null));
        getContentResolver().registerContentObserver(NoteContract.CONTENT_URI, true, new NoteChangeObserver(this, null));
    }

    public void setSelectedIds(int valueType, ArrayList<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public void addListener(LogEventListener listener) {
        // Created on first add. Adding the same listener twice makes it called twice; each remove
        // drops one occurrence.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public void removeListener(LogEventListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public void notifyListeners(String noteUuid, String fileName, boolean refresh) {
        if (listeners != null) {
            // A listener must not add or remove listeners from inside onAttachmentChanged. The
            // ArrayList iterator would throw ConcurrentModificationException.
            for (LogEventListener listener : listeners) {
                listener.onAttachmentChanged(noteUuid, fileName, refresh);
            }
        }
    }

    /**
     * An attachment image of the note changed: the listeners drop their copies, the widget follows.
     */
    public void syncAttachment(String noteUuid, String fileName, boolean refresh) {
        notifyListeners(noteUuid, fileName, refresh);
        postDelayedCheck();
    }

    public void postDelayedCheck() {
        // Dropping the pending message before posting a new one folds bursts into one check: calls
        // at 0, 200 and 400 ms leave a single message that fires at 900 ms.
        handler.removeMessages(10000);
        handler.sendEmptyMessageDelayed(10000, 500);
    }

    public long getCacheSize() {
        // Computed once and then cached; a negative result from CacheUtil is asked for again on
        // the next call.
        if (cacheSize < 0) {
            cacheSize = CacheUtil.getCacheSize(this);
        }
        return cacheSize;
    }

    public void addCallback(WidgetRefreshListener listener){
        callbacks.add(listener);
    }

    public void removeCallback(WidgetRefreshListener listener){
        callbacks.remove(listener);
    }

    public void registerNoteObserver(NoteDataObserver observer) {
        addCallback(observer);
    }

    public void unregisterNoteObserver(NoteDataObserver observer) {
        removeCallback(observer);
    }

    /**
     * With no widget list left, a pending refresh has nobody to tell.
     */
    public void onWidgetFactoryDestroyed() {
        if (callbacks.isEmpty()) {
            // If any callback is still registered, the pending check is kept.
            handler.removeMessages(10000);
        }
    }

    public void setScreenReceiverEnabled(boolean enable){
        // Registering and unregistering only on a real change keeps them paired; unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        if(screenReceiverEnabled != enable){
            screenReceiverEnabled = enable;
            if(enable){
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                registerReceiver(screenOffReceiver, filter);
            }else{
                unregisterReceiver(screenOffReceiver);
            }
        }
    }

    public boolean isScreenReceiverEnabled(){
        return screenReceiverEnabled;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_BACKGROUND and the higher MODERATE and COMPLETE levels drop the image
        // loader's memory cache, ImageCacheManager and StorageDirUtil's state, then request a
        // collection.
        if (level >= TRIM_MEMORY_BACKGROUND) {
            try {
                ImageLoader.getInstance().clearMemoryCache();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageCacheManager.getInstance().clear();
            StorageDirUtil.clear();
            System.gc();
        }
    }

    // Caches are dropped only when no note list or search screen is alive
    public void clearCacheIfBackground(){
        boolean background = true;
        if(activityTracker.activities != null){
            // A single NotePaperActivity or SearchActivity in the tracked list is enough to keep
            // the caches.
            for(Activity item : activityTracker.activities){
                if(item instanceof NotePaperActivity || item instanceof SearchActivity){
                    background = false;
                }
            }
        }
        if(background){
            ImageLoader.getInstance().clearMemoryCache();
            ImageCacheManager.getInstance().clear();
        }

    }

    public static boolean isAppActive(){
        // An unset state becomes 0, so it reads as inactive; only 1 returns true.
        if(activeState == -1){
            activeState = 0;
        }
        if(activeState == 1){
            return true;
        }
        return false;
    }

    /**
     * Encryption is on while an account is signed in (AppInitRunnable sets activeState).
     */
    public static boolean isEncryptEnabled() {
        return isAppActive();
    }

    /**
     * With encryption on, the drawer ends with the encrypted group.
     */
    public static boolean hasEncryptGroup() {
        return isEncryptEnabled();
    }

    /**
     * True after the password was verified, until the screen goes off (ScreenOffReceiver).
     */
    public boolean isEncryptUnlocked() {
        return encryptUnlocked;
    }

    public void setDialogShown(boolean shown){
        // Only stores the flag.
        dialogShown = shown;
    }

}
