/*
 * Keeps one process-wide NavEnvironment built from a factory. The call order matters:
 * setEnvironmentFactory must run first, because getOrCreateEnvironment checks through ak.b that a
 * factory is set before it creates or returns the instance.
 */
package com.google.android.libraries.navigation.internal.uh;

import com.google.android.libraries.navigation.internal.zt.ak;

/** Holds the environment factory and lazily creates the NavEnvironment from it. */

public final class NavEnvironmentHolder {
  /**
   * Guards both the single write of the factory and the first create() call, so setting the
   * factory and creating the environment cannot interleave.
   */
  private static final Object lock = new Object();

  // 单例模式+双重检查锁定(DCL)
  private static volatile NavEnvironment environment;
  // 环境工厂：用于创建环境实例
  private static EnvironmentFactory environmentFactory;

  /**
   * 设置工厂
   * @param environmentFactory 工厂
   */
  public static void setEnvironmentFactory(EnvironmentFactory environmentFactory) {
    synchronized (lock) {
      // 前置检查：确保环境工厂未被配置过
      ak.b(NavEnvironmentHolder.environmentFactory == null, "Environment has already been configured.");
      // 配置工厂
      NavEnvironmentHolder.environmentFactory = environmentFactory;
    }
  }

  // 判断环境是否已配置
  public static boolean isConfigured() {
    // Reports only whether a factory was set, not whether the environment has been created yet.
    return NavEnvironmentHolder.environmentFactory != null;
  }


  /**
   * 获取或创建环境实例
   * 功能：返回导航环境单例，若未创建则通过工厂创建
   * @return 导航环境实例
   */
  public static NavEnvironment getOrCreateEnvironment() {
    // 前置检查：确保环境工厂已配置
    ak.b(isConfigured(), "Environment has not been configured. You must call setNavEnvironment() before getOrCreate().");
    // 快速地检查单例是否已存在（避免加锁开销）
    NavEnvironment navEnvironment = environment;
    if (navEnvironment != null) {
      return navEnvironment;
    }

    // If create() returns null, environment stays null, so every later call enters this block and
    // calls create() again.
    synchronized (lock) {
      // 双重检查：防止在获取锁的过程中有线程已创建实例
      if (environment == null && environmentFactory != null) {
        // 通过工厂创建实例
        environment = environmentFactory.create();
      }
      // 返回环境实例
      return environment;
    }
  }
}
