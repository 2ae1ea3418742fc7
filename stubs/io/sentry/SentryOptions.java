// Replaces Sentry's SentryOptions (io.sentry.SentryOptions).
package io.sentry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SentryOptions {
    /** System property that points Spotlight at a collector on this machine. */
    public static final String SPOTLIGHT_URL_PROPERTY = "sentry.spotlight.url";

    private final ILogger logger = new LogcatLogger();
    private final JsonSerializer serializer = new JsonSerializer(this);
    private final List<IScopeObserver> scopeObservers = new CopyOnWriteArrayList<>();
    private final MainThreadChecker mainThreadChecker = new MainThreadChecker();
    private final io.sentry.transport.ICurrentDateProvider dateProvider = System::currentTimeMillis;
    private SentryExecutorService executorService;
    private String cacheDirPath;
    private long shutdownTimeoutMillis = 2000;
    /**
     * Fixed at 100 with no setter; Sentry also defaults to 100 but lets it be set.
     */
    private final int maxBreadcrumbs = 100;

    public ILogger getLogger() {
        return logger;
    }

    public JsonSerializer getSerializer() {
        return serializer;
    }

    public List<IScopeObserver> getScopeObservers() {
        return scopeObservers;
    }

    public MainThreadChecker getMainThreadChecker() {
        return mainThreadChecker;
    }

    public io.sentry.transport.ICurrentDateProvider getDateProvider() {
        return dateProvider;
    }

    public synchronized SentryExecutorService getExecutorService() {
        if (executorService == null) {
            executorService = new SentryExecutorService();
        }
        return executorService;
    }

    /** Never null: the system property, else the local Spotlight stream on this machine. */
    public String getSpotlightConnectionUrl() {
        return System.getProperty(SPOTLIGHT_URL_PROPERTY, "http://localhost:8969/stream");
    }

    public String getCacheDirPath() {
        return cacheDirPath;
    }

    public void setCacheDirPath(String cacheDirPath) {
        this.cacheDirPath = cacheDirPath;
    }

    public long getShutdownTimeoutMillis() {
        return shutdownTimeoutMillis;
    }

    public int getMaxBreadcrumbs() {
        return maxBreadcrumbs;
    }
}
