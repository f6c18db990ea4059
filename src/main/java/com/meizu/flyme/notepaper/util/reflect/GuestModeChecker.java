/*
 * Asks the platform package service, through hidden classes reached by reflection, whether the
 * device is in guest mode and whether a given package has a guest setting. The constructor gets
 * the "package" binder from ServiceManager.getService and turns it into a package manager object
 * with Stub.asInterface, storing it in packageManager. Both queries need that object: if any step
 * of the lookup failed it stays null and they return false. Failures during a query are printed
 * and also give false, so false means either "no" or "could not ask".
 */
package com.meizu.flyme.notepaper.util.reflect;

import android.os.IBinder;

import java.lang.reflect.Method;

public class GuestModeChecker
{
    private Object packageManager;

    public GuestModeChecker()
    {
        try
        {
            final Class<?> serviceManager = Class.forName("android.os.ServiceManager");
            final Method getService = serviceManager
                    .getMethod("getService", new Class[] { String.class });
            final Object packageService = getService.invoke(null, new Object[] { "package" });
            final Class<?> packageManagerStub = Class.forName("android.content.pm.IPackageManager$Stub");
            final Method asInterface = packageManagerStub.getMethod(
                    "asInterface", new Class[] { IBinder.class });
            packageManager = asInterface.invoke(null, new Object[] { packageService });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public boolean isGuestMode()
    {
        if (packageManager != null)
        {
            try
            {
                // The method is looked up on the Proxy class, so invoke succeeds only when
                // asInterface returned a Proxy instance; otherwise the call throws and the method
                // returns false.
                final Class<?> packageManagerClass = Class.forName("android.content.pm.IPackageManager$Stub$Proxy");
                final Method isGuestModeMehthod = packageManagerClass.getMethod("isGuestMode");
                return (Boolean) isGuestModeMehthod.invoke(packageManager);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return false;
    }

    public boolean isPackageGuest(final String packageName)
    {
        if (packageManager != null)
        {
            try
            {
                final Class<?> packageManagerClass = Class.forName("android.content.pm.IPackageManager$Stub$Proxy");
                final Method getPackageGuestSettingMethod = packageManagerClass.getMethod(
                        "getPackageGuestSetting", new Class[] { String.class, int.class });
                final Class<?> userHandleClass = Class.forName("android.os.UserHandle");
                final Method myUserIdMethod = userHandleClass.getMethod("myUserId");
                // The current process's user id comes from UserHandle.myUserId, so the setting is
                // read for that user only.
                return (Boolean) getPackageGuestSettingMethod.invoke(packageManager, new Object[] {
                        packageName, myUserIdMethod.invoke(null)
                });
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return false;
    }
}
