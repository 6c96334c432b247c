/*
 * Tracks whether the current user's storage is unlocked on API 24 and newer, and treats older
 * versions as always unlocked. Only a true result is cached, in a volatile static flag, so a
 * locked answer is checked again on the next call. runWhenUnlocked either runs the task at once or
 * registers a receiver for the unlock broadcast, then checks again so an unlock during
 * registration is not missed.
 */
package com.google.android.libraries.navigation.internal.storage;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;
import android.os.UserManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class UserUnlockState {
  /**
   * Starts true below API 24, so the unlock checks return at once there.
   */
  private static volatile boolean unlocked = !isApiSupported();
  private static UserManager cachedUserManager;

  private static boolean unlockChecked = false;

  private UserUnlockState() {
  }

  public static boolean isApiSupported() {
    return Build.VERSION.SDK_INT >= 24;
  }

  public static boolean isStorageReady(Context context) {
    return !isApiSupported() || isUserUnlockedCached(context);
  }

  public static Context getStorageContext(Context context) {
    return isApiSupported() ? getDeviceProtectedContext(context) : context;
  }

  // Tries twice, dropping the cached UserManager whenever it throws.
  private static boolean checkUserUnlocked(Context context) {
    boolean result = false;
    // Example: if the first call throws, the cache is cleared and a fresh manager is tried; two
    // failures leave the result false.
    for (int attempt = 1; attempt <= 2; attempt++) {
      UserManager userManager = getUserManager(context);
      // When no manager is available, the user is treated as unlocked.
      if (userManager == null) {
        return true;
      }
      try {
        result = userManager.isUserUnlocked()
            || !userManager.isUserRunning(Process.myUserHandle());
        break;
      } catch (NullPointerException e) {
        cachedUserManager = null;
      }
    }
    if (result) {
      // Once the user is unlocked, the cached flag stops further checks, so the manager reference
      // is dropped.
      cachedUserManager = null;
    }
    return result;
  }

  private static boolean isUserUnlockedCached(Context context) {
    if (unlocked) {
      return true;
    }
    synchronized (UserUnlockState.class) {
      // Checked again under the lock, so only one thread queries the manager while the others
      // wait.
      if (unlocked) {
        return true;
      }
      boolean checked = checkUserUnlocked(context);
      if (checked) {
        unlocked = checked;
      }
      return checked;
    }
  }

  private static UserManager getUserManager(Context context) {
    if (cachedUserManager == null) {
      cachedUserManager = context.getSystemService(UserManager.class);
    }
    return cachedUserManager;
  }

  private static Context getDeviceProtectedContext(Context context) {
    if (context.isDeviceProtectedStorage()) {
      return context;
    }
    return context.createDeviceProtectedStorageContext();
  }

  public static boolean isLocked(Context context) {
    return isApiSupported() && !isUserUnlockedCached(context);
  }

  public static void runWhenUnlocked(Context context, Runnable runnable) {
    if (!isStorageReady(context)) {
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("android.intent.action.USER_UNLOCKED");
      AtomicBoolean atomicBoolean = new AtomicBoolean();
      UnlockReceiver receiver = new UnlockReceiver(atomicBoolean, runnable);
      context.registerReceiver(receiver, intentFilter);
      // Checks again after registering; the shared flag makes sure the task runs once even if the
      // broadcast also arrives.
      if (isStorageReady(context) && atomicBoolean.compareAndSet(false, true)) {
        context.unregisterReceiver(receiver);
        runnable.run();
      }
    } else {
      runnable.run();
    }
  }
}
