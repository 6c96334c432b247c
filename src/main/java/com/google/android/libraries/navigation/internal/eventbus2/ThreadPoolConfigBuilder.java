/*
 * Builder base whose build asks the subclass for a config, then rejects any pool size outside 1 to
 * 2 before returning it.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

public abstract class ThreadPoolConfigBuilder {
   abstract ThreadPoolConfig createConfig();

   public final ThreadPoolConfig build() {
      ThreadPoolConfig config = this.createConfig();
      // Example: a pool size of 0 or 3 fails the check, while 1 and 2 pass, although the message
      // names only the upper bound.
      com.google.android.libraries.navigation.internal.zt.ak.b(config.getPoolSize() > 0 && config.getPoolSize() <= 2, "Thread pool size must be less than or equal to %s", 2);
      return config;
   }

   public abstract ThreadPoolConfigBuilder setThreadCount(int threadCount);

   public abstract ThreadPoolConfigBuilder setUseMainExecutor(boolean useMainExecutor);
}
