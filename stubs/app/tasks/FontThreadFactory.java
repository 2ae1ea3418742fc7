// Replaces androidx.core's RequestExecutor.DefaultThreadFactory.
package app.tasks;

import java.util.concurrent.ThreadFactory;

public class FontThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new FontThread(runnable);
    }
}
