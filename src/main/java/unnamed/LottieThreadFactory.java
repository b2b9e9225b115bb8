/*
 * Creates named threads for a pool. Each factory takes a pool number from a shared counter when it
 * is built, then numbers its own threads from 1, giving names such as lottie-1-thread-1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LottieThreadFactory implements ThreadFactory {
   public static final AtomicInteger poolCount = new AtomicInteger(1);
   public final ThreadGroup group;
   public final AtomicInteger threadCount;
   public final String namePrefix;

   public LottieThreadFactory() {
      this.threadCount = new AtomicInteger(1);
      SecurityManager securityManager = System.getSecurityManager();
      // Uses the security manager's thread group when one is installed, and otherwise the creating
      // thread's group.
      this.group = securityManager == null ? Thread.currentThread().getThreadGroup() : securityManager.getThreadGroup();
      this.namePrefix = "lottie-" + poolCount.getAndIncrement() + "-thread-";
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      String name = this.namePrefix + this.threadCount.getAndIncrement();
      ThreadGroup group = this.group;
      Thread thread = new Thread(group, runnable, name, 0L);
      thread.setDaemon(false);
      // Priority 10 is Thread.MAX_PRIORITY. The threads are non-daemon, so they keep the JVM alive
      // while they run.
      thread.setPriority(10);
      return thread;
   }
}
