/*
 * Keeps the current NavigationState and replaces it whenever new e_2 settings arrive. The
 * constructor stores a bw.a supplier whose body registers the listener with the registry's a()
 * result on the given executor and builds the first LoadedState from US.a(). getState reads
 * whichever supplier stateFuture holds at that moment. Each non-null update becomes a new
 * LoadedState, which is stored in stateFuture and then published through the StateBroadcaster.
 */
package com.google.android.libraries.navigation.internal.navstateimpl;

import com.google.android.libraries.navigation.internal.navproto.ar;
import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.act.at;
import com.google.android.libraries.navigation.internal.act.au;
import com.google.android.libraries.navigation.internal.notification.rules.i_2;
import com.google.android.libraries.navigation.internal.notification.rules.y;
import com.google.android.libraries.navigation.internal.ku.b;
import com.google.android.libraries.navigation.internal.navstate3.NavigationState;
import com.google.android.libraries.navigation.internal.navstate3.StateSource;
import com.google.android.libraries.navigation.internal.config.e_2;
import com.google.android.libraries.navigation.internal.config.j_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.wn.g_2;
import com.google.android.libraries.navigation.internal.wn.h_2;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zt.bw;
import com.google.android.libraries.navigation.internal.zv.dq;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.ei;

import java.util.Iterator;

/**
 * Supplies the current NavigationState and publishes a new one whenever the settings change.
 */
public class NavigationStateManager implements StateSource {

  public static final com.google.android.libraries.navigation.internal.zx.b LOGGER =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/ke/f");
  public final StateBroadcaster stateBroadcaster;
  public final com.google.android.libraries.navigation.internal.afr.a<b> settingsProvider;
  /**
   * Volatile, so a replacement written on the listener's thread is seen by getState on any other
   * thread.
   */
  public volatile bt<NavigationState> stateFuture;

  /**
   * The synchronized method locks the listener object, so two updates never build states at once
   * and the last one to run leaves its state in stateFuture.
   */
  private final h_2<e_2> listener =
      new h_2<e_2>() {
        @Override
        public synchronized void a(g_2<e_2> value) {
          aq.BACKGROUND_THREADPOOL.a(true);
          e_2 settings = value.d();
          // A null settings value is ignored, leaving the previous state in place.
          if (settings != null) {
            NavigationState state = new LoadedState(settings, settingsProvider.a());
            // Stored before publish, so getState already returns the new state when observers are
            // told of it.
            stateFuture = () -> ak.a(state);
            stateBroadcaster.publish(state);
          }
        }
      };

  public NavigationStateManager(
      com.google.android.libraries.navigation.internal.afr.a<b> settingsProvider,
      com.google.android.libraries.navigation.internal.afr.a<e_2> US,
      StateBroadcaster broadcaster,
      j_2 registry,
      bf executor) {
    this.settingsProvider = settingsProvider;
    this.stateBroadcaster = broadcaster;
    // The lambda both registers the listener and loads the initial state; each later update
    // overwrites this supplier.
    this.stateFuture =
        bw.a(
            () -> {
              j_2 reliableSettingsRegistry = registry;
              reliableSettingsRegistry
                  .a()
                  .b(NavigationStateManager.this.listener, executor);
              return new LoadedState(US.a(), NavigationStateManager.this.settingsProvider.a());
            });
  }

  @Override
  public NavigationState getState() {
    return stateFuture.a();
  }

  /**
   * Its fields are final and are filled only in the constructor, from one e_2 settings object and
   * the rule set.
   */
  public static final class LoadedState implements NavigationState {

    private final boolean enabled;
    private final dy<ar.a.a_2> keys;
    private final eg<Integer, at.c> groupsById;
    private final eg<ar.a.a_2, at.a> infoByKey;

    LoadedState(e_2 US, b rules) {
      au existing = US.C();
      boolean enabledValue = false;
      // Bit 2 of a_6 gates the flag: with a_6 = 3, 3 & 2 = 2 so c.b is read; with a_6 = 1, 1 & 2 =
      // 0 and enabled stays false.
      if (existing != null && ((existing.a_6 & 2) != 0 ? 1 : 0) != 0) {
        at notificationSettings = existing.c;
        enabledValue =
            (notificationSettings == null
                    ? at.d
                    : notificationSettings)
                .b;
      }
      this.enabled = enabledValue;
      // Missing settings or a null c both fall back to the at.d default, so the group loop always
      // has a c_3 list to read.
      at config = existing == null ? null : existing.c;
      if (config == null) {
        config = at.d;
      }
      ei remainingGroups = new ei<>();
      for (at.c groupSettings : config.c_3) {
        remainingGroups.a(groupSettings.b, groupSettings);
      }
      this.groupsById = remainingGroups.a();
      dx builder = dy.i();
      Iterator it =
          ((dq) rules.a().values()).iterator();
      while (it.hasNext()) {
        ar.a.a_2 key = ((y) it.next()).d(US);
        if (key != null) {
          builder.b(key);
        }
      }
      this.keys = builder.a();
      ei infoMapBuilder = new ei<>();
      Iterator it2 =
          ((dq) rules.a().values()).iterator();
      while (it2.hasNext()) {
        // A second pass over the same rules collects info per key; a rule whose c result or info
        // is null adds nothing, so getInfo returns null for its key.
        i_2 challengeRule = ((y) it2.next()).c(US);
        if (challengeRule != null) {
          ar.a.a_2 key2 = challengeRule.a();
          at.a info = challengeRule.b();
          if (info != null) {
            infoMapBuilder.a(key2, info);
          }
        }
      }
      this.infoByKey = infoMapBuilder.a();
    }

    @Override
    public Integer getGroupId(ar.a.a_2 key) {
      // Example: info with b = 5 returns 5; info whose b equals UNKNOWN_GROUP's d, or no info at
      // all, returns null.
      at.a result = getInfo(key);
      if (result != null) {
        int i = result.b;
        if (i != ((at.d) null).UNKNOWN_GROUP.d) {
          return Integer.valueOf(i);
        }
      }
      return null;
    }

    @Override
    public dy<ar.a.a_2> getKeys() {
      return this.keys;
    }

    @Override
    public Iterable<at.c> getGroups() {
      return this.groupsById.values();
    }

    @Override
    public boolean isMarked(ar.a.a_2 key) {
      // Keys without info count as not marked; otherwise the info's c flag decides.
      at.a state = getInfo(key);
      if (state == null) {
        return false;
      }
      return state.c;
    }

    @Override
    public at.a getInfo(ar.a.a_2 key) {
      return this.infoByKey.get(key);
    }
  }
}
