// Replaces Sentry's PersistingScopeObserver (io.sentry.cache.PersistingScopeObserver): keeps the scope in .scope-cache files.
package io.sentry.cache;

import app.solvetra.tasks.TaskRunnable;
import io.sentry.IScope;
import io.sentry.IScopeObserver;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SpanContext;
import io.sentry.Breadcrumb;
import io.sentry.protocol.Contexts;
import io.sentry.protocol.SentryId;
import io.sentry.util.LazyEvaluator;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public final class PersistingScopeObserver implements IScopeObserver {
    public static final String SCOPE_CACHE = ".scope-cache";
    public final SentryOptions options;
    /** The breadcrumbs file queue, built on first use (MultiPurposeHandler.evaluate()). */
    public final LazyEvaluator breadcrumbsQueue;

    public PersistingScopeObserver(SentryOptions options) {
        this.options = options;
        this.breadcrumbsQueue = new LazyEvaluator(new app.handlers.MultiPurposeHandler(this, 12));
    }

    /** store: writes the entity as JSON to the named file of the scope cache. */
    public void store(Object entity, String fileName) {
        File cacheDir = CacheUtils.ensureCacheDir(options, SCOPE_CACHE);
        if (cacheDir == null) {
            options.getLogger().log(SentryLevel.INFO, "Cache dir is not set, cannot store in scope cache");
            return;
        }
        File file = new File(cacheDir, fileName);
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))) {
            options.getSerializer().serialize(entity, writer);
        } catch (Throwable e) {
            options.getLogger().log(SentryLevel.ERROR, e, "Error persisting entity: %s", fileName);
        }
    }

    /** delete: removes the named file of the scope cache. */
    public void delete(String fileName) {
        File cacheDir = CacheUtils.ensureCacheDir(options, SCOPE_CACHE);
        if (cacheDir == null) {
            options.getLogger().log(SentryLevel.INFO, "Cache dir is not set, cannot delete from scope cache");
            return;
        }
        File file = new File(cacheDir, fileName);
        options.getLogger().log(SentryLevel.DEBUG, "Deleting %s from scope cache", fileName);
        if (file.exists() && !file.delete()) {
            options.getLogger().log(SentryLevel.INFO, "Failed to delete: %s", file.getAbsolutePath());
        }
    }

    private void serializeToDisk(Runnable task) {
        try {
            options.getExecutorService().submit(new TaskRunnable(this, 20, task));
        } catch (Throwable e) {
            options.getLogger().log(SentryLevel.ERROR, "Serialization task could not be scheduled", e);
        }
    }

    @Override
    public void setTrace(SpanContext spanContext, IScope scope) {
        serializeToDisk(() -> {
            if (spanContext == null) {
                delete("trace.json");
            } else {
                store(spanContext, "trace.json");
            }
        });
    }

    @Override
    public void setContexts(Contexts contexts) {
        serializeToDisk(new TaskRunnable(this, 18, contexts));
    }

    @Override
    public void setTransaction(String transaction) {
        serializeToDisk(new TaskRunnable(this, 19, transaction));
    }

    @Override
    public void setReplayId(SentryId replayId) {
        serializeToDisk(new TaskRunnable(this, 15, replayId));
    }

    @Override
    public void addBreadcrumb(Breadcrumb breadcrumb) {
        serializeToDisk(new TaskRunnable(this, 17, breadcrumb));
    }
}
