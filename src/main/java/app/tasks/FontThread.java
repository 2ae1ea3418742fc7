/*
 * Worker thread that sets its own priority to 10, Android's background level, from inside run,
 * because setThreadPriority acts on the calling thread.
 */
package app.tasks;

public final class FontThread extends Thread {
    public final int priority;

    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = 10;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
