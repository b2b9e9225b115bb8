/*
 * Thread that sets its own process-level priority to 9 and then runs the given Runnable.
 */
package unnamed;

public final class PriorityThread extends Thread {
    public PriorityThread(Runnable runnable) {
        super(((Runnable)runnable));
    }

    @Override
    public final void run() {
        // This is set inside run because setThreadPriority affects the calling thread, which here
        // is the new thread.
        android.os.Process.setThreadPriority(9);
        super.run();
    }
}
