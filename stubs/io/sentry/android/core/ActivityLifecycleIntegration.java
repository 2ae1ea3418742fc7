// Replaces Sentry's ActivityLifecycleIntegration (io.sentry.android.core.ActivityLifecycleIntegration): the TTFD deadline.
package io.sentry.android.core;

import io.sentry.SentryDate;
import io.sentry.ISpan;

public final class ActivityLifecycleIntegration {
    /** An unfinished TTFD span ends at the TTID end (or its own start), marked deadline exceeded. */
    public static void finishExceededTtfdSpan(ISpan ttfdSpan, ISpan ttidSpan) {
        if (ttfdSpan == null || ttfdSpan.isFinished()) {
            return;
        }
        String description = ttfdSpan.getSpanContext().description;
        ttfdSpan.getSpanContext().description = (description == null ? "" : description) + " - Deadline Exceeded";
        SentryDate ttidEnd = ttidSpan != null ? ttidSpan.getFinishDate() : null;
        ttfdSpan.finish("deadline_exceeded", ttidEnd != null ? ttidEnd : ttfdSpan.getStartDate());
    }
}
