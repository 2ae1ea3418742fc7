// Replaces Sentry's Scope (io.sentry.Scope).
package io.sentry;

import app.support.ScopeSnapshot;
import io.sentry.protocol.Contexts;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Scope implements IScope {
    public final SentryOptions options;
    public final Object transactionLock = new Object();
    public volatile ITransaction transaction;
    public Session session;
    public String screen;
    public SentryLevel level;
    public User user;
    public Object request;
    public SentryId replayId = SentryId.EMPTY_ID;
    public ScopeSnapshot propagationContext = new ScopeSnapshot();
    public Contexts contexts = new Contexts();
    public final List<String> fingerprint = new ArrayList<>();
    public final Queue<Breadcrumb> breadcrumbs = new ArrayDeque<>();
    public final Map<String, String> tags = new ConcurrentHashMap<>();
    public final Map<String, Object> extra = new ConcurrentHashMap<>();
    public final List<Object> eventProcessors = new CopyOnWriteArrayList<>();
    public final List<Object> attachments = new CopyOnWriteArrayList<>();

    public Scope(SentryOptions options) {
        this.options = options;
    }

    /** Copy (clone): the new scope has its own collections holding the same entries. */
    public Scope(Scope scope) {
        this.options = scope.options;
        this.transaction = scope.transaction;
        this.session = scope.session;
        this.screen = scope.screen;
        this.level = scope.level;
        this.user = scope.user;
        this.request = scope.request;
        this.replayId = scope.replayId;
        this.propagationContext = scope.propagationContext;
        this.contexts.putAll(scope.contexts);
        this.fingerprint.addAll(scope.fingerprint);
        this.breadcrumbs.addAll(scope.breadcrumbs);
        this.tags.putAll(scope.tags);
        this.extra.putAll(scope.extra);
        this.eventProcessors.addAll(scope.eventProcessors);
        this.attachments.addAll(scope.attachments);
    }

    public void clearTransaction() {
        synchronized (transactionLock) {
            transaction = null;
        }
        for (IScopeObserver observer : options.getScopeObservers()) {
            observer.setTransaction(null);
        }
    }

    /** Stores the id and tells the observers. */
    public void setReplayId(SentryId replayId) {
        this.replayId = replayId;
        for (IScopeObserver observer : options.getScopeObservers()) {
            observer.setReplayId(replayId);
        }
    }

    /** Keeps at most maxBreadcrumbs, dropping the oldest, and tells the observers. */
    public void addBreadcrumb(Breadcrumb breadcrumb) {
        // No beforeBreadcrumb callback runs here, unlike Sentry, where it may drop or alter the
        // breadcrumb first.
        synchronized (breadcrumbs) {
            if (options.getMaxBreadcrumbs() <= 0) {
                return;
            }
            while (breadcrumbs.size() >= options.getMaxBreadcrumbs()) {
                breadcrumbs.poll();
            }
            breadcrumbs.add(breadcrumb);
        }
        for (IScopeObserver observer : options.getScopeObservers()) {
            observer.addBreadcrumb(breadcrumb);
        }
    }

    public void clearBreadcrumbs() {
        synchronized (breadcrumbs) {
            // Observers are not told here; Sentry's Scope passes them the emptied breadcrumbs.
            breadcrumbs.clear();
        }
    }
}
