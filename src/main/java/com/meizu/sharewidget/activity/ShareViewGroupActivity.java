/*
 * Shows a share panel pinned to the bottom of the window and sets it up from the launching
 * intent's extras: day or night theme, navigation bar height and color, and the file count, size
 * and summary. In portrait the panel slides up on open and slides down before the activity really
 * finishes. Both slides and their follow-up steps pass through a Handler whose messages are 0
 * (start slide-in), 1 (really finish) and 2 (restore accessibility). A window-insets listener
 * sizes a spacer view under the panel to the navigation bar inset and keeps navigationBarHidden in
 * step with it. While the panel opens, the process's AccessibilityManager flag is switched off
 * through reflection, and it is switched back on afterwards.
 */
package com.meizu.sharewidget.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;

import com.meizu.sharewidget.R;
import com.meizu.sharewidget.util.NavigationBarHelper;
import com.meizu.sharewidget.widget.ShareViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ShareViewGroupActivity extends Activity implements ShareViewGroup.OnShareClickListener{
    protected ShareViewGroup shareView;
    private Intent intent = null;

    private ThemeChangeReceiver themeChangeReceiver;
    /**
     * Not read anywhere in the code.
     */
    private boolean animationEnabled = true;

    /**
     * Becomes true whenever applyNavigationBarSettings runs, because it passes its first argument
     * here. The insets listener then toggles it. needsNavigationBarPadding requires it to be true
     * before the spacer gets any height.
     */
    private boolean navigationBarHidden = false;
    /**
     * Spacer height in pixels. It comes from the NAVIGATIONBAR_HEIGHT extra, or later from the
     * measured bottom inset.
     */
    private int navigationBarHeight = 0;
    /**
     * Zero means no color was given; the insets listener then falls back to the window's own
     * navigation bar color.
     */
    private int navigationBarColor;
    private boolean navigationBarBackColorLight; // 是否虚拟键颜色浅色
    /**
     * Spacer view below the share panel. It stays null until initShareView, so
     * setNavigationBarColor calls made from onCreate only store the color.
     */
    private View navigationBarView;

    /**
     * Set once the slide-out starts, so further finish() calls made during it fall through both
     * branches and are ignored.
     */
    private boolean animating;
    /**
     * Set by message 1 when the slide-out ends or is cancelled, so the next finish() takes the
     * real-finish branch.
     */
    private boolean finishRequested = false;
    /**
     * Guards super.finish so it runs at most once.
     */
    private boolean finished = false;
    /**
     * Value of the accessibility flag captured by suspendAccessibility. restoreAccessibility only
     * re-enables the flag when this is true.
     */
    private boolean accessibilityWasEnabled;

    /**
     * Static reflective handles, looked up once and shared by every instance.
     */
    private static Field accessibilityEnabledField;
    private static Method accessibilityGetInstanceMethod;
    /**
     * Per-instance cache for the split-mode reflection, filled on the first isSplitMode call.
     */
    private Method isSplitModeMethod;
    private Method splitModeGetInstanceMethod;

    /**
     * Created on the thread that constructs the activity, so all three messages are handled on
     * that thread's looper. Slide-in duration is 288 ms, the same value finish() uses for
     * slide-out.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    animateIn(288);
                    break;
                case 1:
                    finishRequested = true;
                    finish();
                    break;
                case 2:
                    restoreAccessibility();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        intent = getIntent();
        // Navigation bar extras are read first, because applyNavigationBarSettings sets
        // navigationBarHidden, and initShareView later reads that flag through
        // needsNavigationBarPadding.
        if (intent.getBooleanExtra("IS_HAVE_NAVIGATIONBAR",false)) {
            boolean navigationBarBackColor = intent.getBooleanExtra("NAVIGATIONBAR_BACK_COLOR", false);//获得虚拟键颜色状况
            int height = intent.getIntExtra("NAVIGATIONBAR_HEIGHT", 0);
            int color = intent.getIntExtra("NAVIGATIONBAR_COLOR", 0);
            applyNavigationBarSettings(true, navigationBarBackColor, height, color);
        }
        // The theme is chosen before super.onCreate and setContentView, so the layout inflates
        // with the picked style.
        if(intent.getBooleanExtra("IS_NIGHT_MOD",false)){
            applyNightTheme();  //设置夜间主题
        }else{
            applyDayTheme();  //设置白天主题
        }
        super.onCreate(savedInstanceState);
        // Accessibility stays off until message 2 is handled, which the slide-in animator's end or
        // cancel sends, or which is sent at once when no slide-in runs.
        suspendAccessibility();
        setContentView(R.layout.app_common_layout);
        registerThemeReceiver();
        // Only changes the attributes object. The insets listener later calls setAttributes, which
        // pushes the gravity to the window.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initShareView();
    }

    /**
     * Every caller passes true as the first argument, so a call always marks navigationBarHidden
     * true and stores the new height. The navigation button tint is applied only when padding is
     * needed (portrait, not split or multi-window).
     */
    private void applyNavigationBarSettings(boolean isHasNavigationBar, boolean isNavigationBarBackColor, int navigationBarHeightPx, int NaviGationBarColor) {
        setNavigationBarColor(NaviGationBarColor);
        navigationBarBackColorLight = isNavigationBarBackColor;
        setNavigationBarState(isHasNavigationBar, navigationBarHeightPx);
        if (needsNavigationBarPadding(this)) {
            NavigationBarHelper.setNavigationBarBackColor(getWindow(), isNavigationBarBackColor, true);
        }
    }

    public void setNavigationBarState(boolean navigationBarHidden, int navigationBarHeight) {
        this.navigationBarHidden = navigationBarHidden;
        this.navigationBarHeight = navigationBarHeight;
    }

    /**
     * In portrait, the first call starts animateOut and returns. When the animator ends, message 1
     * sets finishRequested and calls finish() again, which reaches super.finish. In landscape the
     * second branch runs at once. A call made while the slide-out is running matches neither
     * branch.
     */
    @Override
    public void finish() {
        if (finished) {
            return;
        }
        if (!animating && isPortrait(this) && !finishRequested) {
            animateOut(288);
            animating = true;
        } else if (finishRequested || !isPortrait(this)) {
            animating = false;
            finished = true;
            super.finish();
            // Removes the system enter and exit transition, since the slide supplies its own
            // motion.
            overridePendingTransition(0, 0); // 去掉进出动画。
        }
    }

    /**
     * Registered in onCreate and removed in onDestroy.
     */
    private void registerThemeReceiver() {
        themeChangeReceiver = new ThemeChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_CHANGE_THEME");
        registerReceiver(themeChangeReceiver, filter);
    }

    private void unregisterThemeReceiver() {
        // The null check and reset let unregisterThemeReceiver be called more than once without
        // calling unregisterReceiver twice.
        if (themeChangeReceiver != null) {
            unregisterReceiver(themeChangeReceiver);
            themeChangeReceiver = null;
        }
    }

    public void setNavigationBarColor(int navigationBarColor) {
        this.navigationBarColor = navigationBarColor;
        if (navigationBarView != null) {
            navigationBarView.setBackgroundColor(navigationBarColor);
        }
    }

    /**
     * Returns the first positive of bottom, right, left, else 0. Example: bottom 0, right 96, left
     * 0 gives 96. A negative bottom is treated like 0.
     */
    private   int pickInset(int bottom, int right, int left){
        if(bottom<=0){
            if( right > 0){
                return right;
            }
            if(left >0 ){
                return left;
            }
            return 0;
        }
        return bottom;
    }
    /**
     * 监听WindowInsets :虚拟键的高度、隐藏、颜色均在此处
     */
    private void installInsetsListener() {
        // Each side uses the smaller of the stable and the system-window inset, so a bar that is
        // only temporarily shown or hidden is not counted.
        getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                if (navigationBarView != null && insets != null) {
                    // 底部
                    int bottom = Math.min(insets.getStableInsetBottom(),
                            insets.getSystemWindowInsetBottom());
                    // 右侧
                    int right = Math.min(insets.getStableInsetRight(),
                            insets.getSystemWindowInsetRight());
                    // 左侧
                    int left = Math.min(insets.getStableInsetLeft(),
                            insets.getSystemWindowInsetLeft());
                    int navigationHeight = bottom;
                    // Trace with the flag false and a bottom inset of 120: the first branch runs,
                    // applyNavigationBarSettings sets the flag to true and the height to 120, and
                    // the spacer gets 120. On the next dispatch with 120, both tests fail and the
                    // else branch keeps the flag true. If the bottom inset then drops to 0, the
                    // first branch runs again: it resets the flag to false and shrinks the spacer
                    // to 0.
                    if ((navigationHeight > 0 && !navigationBarHidden)
                            || (navigationHeight == 0 && navigationBarHidden)) {
                        if (!navigationBarHidden) {
                            // 判断是否有指定导航栏颜色
                            if (navigationBarColor != 0) {
                                applyNavigationBarSettings(true,
                                        navigationBarBackColorLight, navigationHeight,
                                        navigationBarColor);
                            } else {
                                // With no color from the intent, the window's current bar color
                                // and button tint are reused instead.
                                applyNavigationBarSettings(true,
                                        NavigationBarHelper.getNavigationBarBackColor(getWindow()), navigationHeight,
                                        getWindow().getNavigationBarColor());
                            }
                        } else {
                            navigationBarHidden = false;
                        }
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, navigationHeight, 0.0f);
                        navigationBarView.setLayoutParams(params);
                        getWindow().getAttributes().gravity = Gravity.BOTTOM;
                        getWindow().setAttributes(getWindow().getAttributes());
                    } else {
                        // A side inset, for example a bar on the right, keeps the flag true
                        // without resizing the spacer.
                        if (pickInset(bottom, right, left) > 0) {
                            navigationBarHidden = true;
                        } else {
                            navigationBarHidden = false;
                        }
                    }
                }
                // Hands the insets back to the decor view so its default handling still runs.
                return v.onApplyWindowInsets(insets);
            }
        });
    }

    private void initShareView() {
        shareView = (ShareViewGroup) findViewById(R.id.share_widget);
        shareView.setShareFileCount(intent.getIntExtra("FILE_COUNT", 0));
        shareView.setShareFileSize(intent.getIntExtra("FILE_SIZE", 0));
        shareView.setShareSummary(intent.getStringExtra("SUMMARY_STRING"));
        shareView.setShareIntent(intent,true);

        // Only with CUSTOM_SHARE_CLICK does this activity receive item clicks; otherwise the
        // listener is cleared to null.
        shareView.setOnShareClickListener(intent.getBooleanExtra("CUSTOM_SHARE_CLICK",false)?this:null);
        if (intent.getBooleanExtra("IS_HIDE_SUMMARY",false)) {
            shareView.hideSummary();
        }
        if(intent.getBooleanExtra("IS_SHOW_CHECKBOX_VIEW",false)){
            shareView.showCheckBoxView();
        }
        navigationBarView = findViewById(R.id.virtual_navigation_bar);
        // When no padding is needed, the spacer is collapsed to height 0 rather than left at its
        // layout size.
        if (needsNavigationBarPadding(this)) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, navigationBarHeight, 0.0f);
            navigationBarView.setBackgroundColor(navigationBarColor);
            navigationBarView.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.0f);
            navigationBarView.setLayoutParams(params);
        }
        // The panel is made invisible so it does not flash in place before animateIn moves it
        // below the screen. In landscape there is no slide, so accessibility is restored right
        // away.
        if (isPortrait(this)) {
            shareView.setAlpha(0);
            handler.obtainMessage(0).sendToTarget();
        } else {
            handler.sendEmptyMessage(2);
        }
        // Installed last, after navigationBarView is assigned, because the listener does nothing
        // while that view is null.
        installInsetsListener();
    }

    public void suspendAccessibility() {
        AccessibilityManager accessibilityManager = null;
        // Reads and clears the private mIsEnabled field. If no manager can be obtained,
        // accessibilityWasEnabled keeps its previous value, which is false on a fresh instance.
        try {
            accessibilityManager = getAccessibilityManager();
            if (accessibilityManager != null) {
                accessibilityWasEnabled = accessibilityEnabledField.getBoolean(accessibilityManager);
                if (accessibilityWasEnabled) {
                    accessibilityEnabledField.setBoolean(accessibilityManager, false);
                }
            }
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }
    }

    private void restoreAccessibility() {
        if (accessibilityWasEnabled) {
            AccessibilityManager accessibilityManager = getAccessibilityManager();
            if (accessibilityManager != null) {
                try {
                    accessibilityEnabledField.setBoolean(accessibilityManager, true);
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Calls the hidden static getInstance(Context) through reflection and caches the method and
     * field in statics. A manager is returned only once the field is resolved and made accessible,
     * so callers may use accessibilityEnabledField after a non-null result. Any reflective failure
     * is printed and yields null.
     */
    private AccessibilityManager getAccessibilityManager() {
        try {
            if (accessibilityGetInstanceMethod == null) {
                accessibilityGetInstanceMethod = AccessibilityManager.class.getDeclaredMethod("getInstance", Context.class);
            }
            AccessibilityManager accessibilityManager = (AccessibilityManager) accessibilityGetInstanceMethod.invoke(null, this);
            if (accessibilityManager != null) {
                if (accessibilityEnabledField == null) {
                    accessibilityEnabledField = AccessibilityManager.class.getDeclaredField("mIsEnabled");
                }
                accessibilityEnabledField.setAccessible(true);
                return accessibilityManager;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void animateIn(final int duration) {
        if (!isPortrait(this)) {
            handler.sendEmptyMessage(2);
            return;
        }
        // Posted so it runs after layout, when getHeight returns the measured height. Example: a
        // height of 600 places the panel at translation 600, then animates it to 0 over 288 ms.
        shareView.post(new Runnable() {
            @Override
            public void run() {
                int shareViewHeight = shareView.getHeight();
                shareView.setTranslationY(shareViewHeight);
                shareView.setAlpha(1);
                ValueAnimator animator = ValueAnimator.ofInt(shareViewHeight, 0);
                animator.setDuration(duration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer)animation.getAnimatedValue();
                        shareView.setTranslationY(currentValue);
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        handler.sendEmptyMessage(2);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // Cancellation also sends message 2, so accessibility is restored even if
                        // the slide-in never completes.
                        handler.sendEmptyMessage(2);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animator.start();
            }
        });
    }

    private void animateOut(final int duration) {
        if (!isPortrait(this)) {
            return;
        }
        // Clearing the dim flag lets the background brighten while the panel slides away.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        int shareViewHeight = shareView.getHeight();
        shareView.setAlpha(1);
        // Mirrors animateIn: translation goes from 0 to the panel height. Both end and cancel send
        // message 1 so the activity still finishes.
        ValueAnimator animator = ValueAnimator.ofInt(0, shareViewHeight);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer)animation.getAnimatedValue();
                shareView.setTranslationY(currentValue);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Uses the same style choice as applyNightTheme and applyDayTheme, with the NavigationBar
     * variants in portrait. Views that are already inflated keep their resolved attributes, so
     * shareView.refreshTheme is called to update them.
     */
    private void applyTheme(boolean isNightModel) {
        if (isNightModel) {
            if (isPortrait(this)) {
                setTheme(R.style.Theme_Flyme_Share_Night_NavigationBar);
            } else {
                setTheme(R.style.Theme_Flyme_Share_Night);
            }
        } else {
            if (isPortrait(this)) {
                setTheme(R.style.Theme_Flyme_Share_Day_NavigationBar);
            } else {
                setTheme(R.style.Theme_Flyme_Share_Day);
            }
        }
        if (shareView != null) {
            shareView.refreshTheme();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterThemeReceiver();
        // Also covers the case where the activity is destroyed before message 2 has been handled.
        restoreAccessibility();
        if (shareView !=null)
            shareView.release();
    }

    private boolean isInMultiWindow(Activity activity)
    {
        int sdkVersion = Build.VERSION.SDK_INT;
        // Above API 23, the platform's isInMultiWindowMode is used; older versions fall back to
        // the reflective split-mode check.
        if (sdkVersion > Build.VERSION_CODES.M)
        {
            return activity.isInMultiWindowMode();
        }
        else
        {
            return isSplitMode(activity);
        }
    }

    /**
     * Loads a split-mode manager class by name and calls its getInstance and isSplitMode. If the
     * class or methods are absent, or a reflective call fails, the result is false.
     */
    private boolean isSplitMode(Activity activity)
    {
        boolean isSplitMode = false;
        try
        {
            Object flymeSplitModeManager;
            if (activity == null)
                return false;
            if (this.isSplitModeMethod == null)
            {
                Class splitModeClass = Class.forName("meizu.splitmode.FlymeSplitModeManager");

                this.splitModeGetInstanceMethod = splitModeClass.getMethod("getInstance", new Class[] { Context.class });
                this.isSplitModeMethod = splitModeClass.getMethod("isSplitMode", new Class[0]);
            }
            flymeSplitModeManager = this.splitModeGetInstanceMethod.invoke(null, new Object[] { activity });
            isSplitMode = ((Boolean)this.isSplitModeMethod.invoke(flymeSplitModeManager, new Object[0])).booleanValue();
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        return isSplitMode;
    }

    private boolean needsNavigationBarPadding(Activity activity) {
        // Padding is applied only when all three conditions hold. In landscape, or in split or
        // multi-window mode, the spacer collapses to 0.
        return navigationBarHidden && isPortrait(activity) && !isInMultiWindow(activity);
    }

    private boolean isPortrait(Activity activity) {
        // Square or undefined orientations count as not portrait, so they take the landscape
        // paths.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Theme changes are ignored when the launching intent set IS_FORCE_KEEP. The intent parameter
     * shadows the activity's intent field, so IS_NIGHT_MOD is read from the broadcast itself.
     */
    private class ThemeChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!"ACTION_CHANGE_THEME".equals(intent.getAction())
                    || getIntent().getBooleanExtra("IS_FORCE_KEEP",false)) {
                return;
            }
            boolean isNightModel = intent.getBooleanExtra("IS_NIGHT_MOD",false);
            applyTheme(isNightModel);
        }

    }

    //设置夜间主题
    public void applyNightTheme(){
        // Only calls setTheme and does not call refreshTheme, because it runs in onCreate before
        // any views exist.
        if (isPortrait(this)) {
            setTheme(R.style.Theme_Flyme_Share_Night_NavigationBar);
        } else {
            setTheme(R.style.Theme_Flyme_Share_Night);
        }
    }

    //设置白天的主题
    public void applyDayTheme(){
        // Same orientation rule as the night variant, with the day styles.
        if (isPortrait(this)) {
            setTheme(R.style.Theme_Flyme_Share_Day_NavigationBar);
        } else {
            setTheme(R.style.Theme_Flyme_Share_Day);
        }
    }

    //ShareViewGroup的OnClick 方法
    @Override
    public void onShareItemClick(ResolveInfo info, View v, int position, long id) {

    }
}
