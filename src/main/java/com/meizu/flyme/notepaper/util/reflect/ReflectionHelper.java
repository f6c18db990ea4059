/*
 * Reaches hidden or vendor-specific framework members by reflection: handler queue checks,
 * recorder pause and resume, a view root's last touch point, status bar icon tint, product region,
 * component permission checks, a settings key and MP3 recorder constants. Looked-up Method objects
 * are cached in static fields on first successful use, so later calls skip the lookup. Constant
 * results are cached in static fields whose sentinel (-1 or null) means not read yet. Every caught
 * failure is printed and the caller gets a fallback instead: false, -1, 0, an empty string or a
 * given default.
 */
package com.meizu.flyme.notepaper.util.reflect;

import android.app.Activity;
import android.graphics.Point;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionHelper
{
    /**
     * Method caches filled by the method that uses them; null means not looked up yet, and a
     * failed lookup leaves it null, so the lookup is tried again on the next call.
     */
    private static Method hasCallbacksMethod;
    private static Method setStatusBarDarkIconMethod;
    private static Method checkComponentPermissionMethod;

    /**
     * Both are filled in setLastTouchPoint: the first yields a view's ViewRootImpl, the second is
     * then called on that object.
     */
    private static Method getViewRootImplMethod;
    private static Method getLastTouchPointMethod;

    /**
     * Same meaning as the other Method caches: filled on the first pauseRecorder or resumeRecorder
     * call that finds the method.
     */
    private static Method pauseMethod = null;
    private static Method resumeMethod = null;

    /**
     * 缓存BuildExt.isProductInternational的结果：-1 未读取，1 是，0 否
     */
    private static int productInternationalState = -1;

    /**
     * 缓存MzSettings.System.BOTTOM_BUTTON_STYLE_OTHER_APP的值，读取失败时为空串
     */
    private static String bottomButtonStyle = null;

    /**
     * 缓存MediaRecorder.OutputFormat.MPEG_3的值，-1 表示未读取
     */
    private static int mpeg3OutputFormat = -1;

    /**
     * Cache for MediaRecorder.AudioEncoder.MPEG_3; -1 means not read yet, and getMpeg3AudioEncoder
     * fills it on its first call.
     */
    private static int mpeg3AudioEncoder = -1;

    /**
     * Calls the hidden Handler.hasCallbacks method via reflection.<br>
     *
     * @param handler
     *            A <code>Handler</code> instance
     * @param runnable
     *            A instance of <code>Runnable</code>
     * @return true is the <code>runnable</code> has in <code>handler</code>'s queue, or false.
     */
    public static boolean hasCallbacks(final Handler handler, final Runnable runnable)
    {
        try
        {
            if (hasCallbacksMethod == null)
            {
                Class<?> cls = Class.forName("android.os.Handler");
                hasCallbacksMethod = cls.getDeclaredMethod("hasCallbacks", Runnable.class);
                // getDeclaredMethod can return a non-public member, so access is opened once, at
                // the time it is cached.
                if (!hasCallbacksMethod.isAccessible())
                {
                    hasCallbacksMethod.setAccessible(true);
                }
            }

            return (Boolean) hasCallbacksMethod.invoke(handler, runnable);
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
        // Reached only after one of the caught exceptions, so a failed call reports false, the
        // same as "not queued".
        return false;
    }

    /**
     * 这个函数用于反射MediaRecorder的pause方法
     * @param recorder
     * @return 反射成功,则返回0;反射失败,返回-1
     */
    public static int pauseRecorder(MediaRecorder recorder)
    {
        // Starts as success; only the catch switches it to -1. Catching Exception covers both a
        // failed lookup and an exception thrown by pause itself, which invoke wraps in
        // InvocationTargetException.
        int stateflag = 0;
        try
        {
            if (pauseMethod == null)
            {
                Class<?> cls = Class.forName("android.media.MediaRecorder");
                pauseMethod = cls.getDeclaredMethod("pause");
                if (!pauseMethod.isAccessible())
                {
                    pauseMethod.setAccessible(true);
                }
            }
            pauseMethod.invoke(recorder);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            stateflag = -1;
        }
        return stateflag;
    }

    /**
     * 这个函数用于反射MediaRecorder的resume方法
     * @param recorder
     * @return 反射成功,则返回0;反射失败,返回-1
     */
    public static int resumeRecorder(MediaRecorder recorder)
    {
        int stateflag = 0;
        try
        {
            if (resumeMethod == null)
            {
                Class<?> cls = Class.forName("android.media.MediaRecorder");
                resumeMethod = cls.getDeclaredMethod("resume");
                if (!resumeMethod.isAccessible())
                {
                    resumeMethod.setAccessible(true);
                }
            }
            resumeMethod.invoke(recorder);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            stateflag = -1;
        }
        return stateflag;
    }

    /**
     * 反射ViewRootImpl类
     * @param view
     * @param point 用于接收最后触摸点的坐标
     */
    public static void setLastTouchPoint(View view, Point point)
    {
        try
        {
            if (getViewRootImplMethod == null)
            {
                Class<?> cls = Class.forName("android.view.View");
                getViewRootImplMethod = cls.getDeclaredMethod("getViewRootImpl");
                if (!getViewRootImplMethod.isAccessible())
                {
                    getViewRootImplMethod.setAccessible(true);
                }
            }

            // Cached separately from the View method, so if this lookup fails the first cache is
            // kept and only this one is tried again next time.
            if (getLastTouchPointMethod == null)
            {
                Class<?> cls01 = Class.forName("android.view.ViewRootImpl");
                getLastTouchPointMethod = cls01.getDeclaredMethod("getLastTouchPoint", Point.class);
                if (!getLastTouchPointMethod.isAccessible())
                {
                    getLastTouchPointMethod.setAccessible(true);
                }
            }
            // Nothing is returned: getLastTouchPoint writes its result into the caller's point,
            // and failures are only printed.
            Object object = getViewRootImplMethod.invoke(view);
            getLastTouchPointMethod.invoke(object, point);
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Return the value of a static int field of the given class.<br>
     *
     * @param className
     *            The name of class
     * @param fieldName
     *            The int field name in the class, declared as static
     * @param defaultValue
     *            When field not exist or other exception occur, return this value
     * @return The int value of specified field, return default value if not found or occur exception
     */
    public static int getStaticIntField(final String className, final String fieldName, final int defaultValue)
    {
        // Starts at the default so every caught failure falls through to returning it; for example
        // a missing MPEG_3 field in getMpeg3OutputFormat yields the passed 3.
        int value = defaultValue;
        try
        {
            Class<?> cls = Class.forName(className);
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            // The null receiver works because the field is read as a static one.
            value = field.getInt(null);
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
        return value;
    }

    public static void setActivityStatusBarDark(Activity activity, boolean dark)
    {
        try
        {
            // Unlike the other caches, access is opened without checking isAccessible first; this
            // runs only until a lookup succeeds.
            if (setStatusBarDarkIconMethod == null)
            {
                Class<?> cls = Class.forName("android.app.Activity");
                setStatusBarDarkIconMethod = cls.getDeclaredMethod("setStatusBarDarkIcon", Boolean.TYPE);
                setStatusBarDarkIconMethod.setAccessible(true);
            }
            // dark is boxed and matched to the primitive boolean parameter by invoke.
            setStatusBarDarkIconMethod.invoke(activity, dark);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static boolean isProductInternational()
    {
        // -1 holds only until the first call: success stores 1 or 0 and failure stores 0, so later
        // calls return the cached answer without reflection.
        if (productInternationalState == -1)
        {
            try
            {
                final Class<?> clsbuildExt = Class.forName("android.os.BuildExt");
                final Method methodIsInt = clsbuildExt.getMethod("isProductInternational");
                final boolean result = (Boolean) methodIsInt.invoke(null);
                productInternationalState = result ? 1 : 0;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // A missing class or method, or a null result that fails unboxing, counts as not
                // international and is cached like a real answer.
                productInternationalState = 0;
            }
        }
        return productInternationalState == 1;
    }

    public static int checkComponentPermission(final String permission, final int uid, final int flags,
            final boolean exported)
    {
        // 0 is both the start value and the value returned after any failure, so callers cannot
        // tell a failed call from a real 0.
        int result = 0;
        try
        {
            if (checkComponentPermissionMethod == null)
            {
                Class<?> activityManagerClass = Class.forName("android.app.ActivityManager");
                // Looked up with getMethod, so only a public method matches; it is invoked with a
                // null receiver as a static method.
                checkComponentPermissionMethod = activityManagerClass.getMethod("checkComponentPermission",
                        String.class, int.class, int.class, boolean.class);
            }
            result = (Integer) checkComponentPermissionMethod.invoke(null, permission, uid, flags, exported);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    public static String getBottomButtonStyle()
    {
        // A failed read stores "" so it is not retried; if the field itself holds null the cache
        // stays null and the read runs again next call.
        if (bottomButtonStyle == null)
        {
            try
            {
                Class<?> cls = Class.forName("android.provider.MzSettings$System");
                Field field = cls.getDeclaredField("BOTTOM_BUTTON_STYLE_OTHER_APP");
                bottomButtonStyle = (String) field.get(null);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                bottomButtonStyle = "";
            }
        }
        return bottomButtonStyle;
    }

    public static int getMpeg3OutputFormat()
    {
        // getStaticIntField never throws, so after the first call this holds either the platform
        // value or the default 3.
        if (mpeg3OutputFormat == -1)
        {
            mpeg3OutputFormat = getStaticIntField(
                    "android.media.MediaRecorder$OutputFormat", "MPEG_3",
                    3);
        }
        return mpeg3OutputFormat;
    }

    public static int getMpeg3AudioEncoder()
    {
        if (mpeg3AudioEncoder == -1)
        {
            // Same scheme as getMpeg3OutputFormat, with 1 as the value used when the constant
            // cannot be read.
            mpeg3AudioEncoder = getStaticIntField("android.media.MediaRecorder$AudioEncoder",
                    "MPEG_3", 1);
        }

        return mpeg3AudioEncoder;
    }
}
