// Replaces Sentry's ActivityLifecycleIntegration (io.sentry.android.core.ActivityLifecycleIntegration): the TTFD deadline.
package io.sentry.android.core;

import io.sentry.SentryDate;
import io.sentry.r0_2;

public final class ActivityLifecycleIntegration {
    /** finishExceededTtfdSpan: an unfinished TTFD span ends at the TTID end (or its own start), marked deadline exceeded. */
    public static void d(r0_2 ttfdSpan, r0_2 ttidSpan) {
        if (ttfdSpan == null || ttfdSpan.isFinished()) {
            return;
        }
        String description = ttfdSpan.l().description;
        ttfdSpan.l().description = (description == null ? "" : description) + " - Deadline Exceeded";
        SentryDate ttidEnd = ttidSpan != null ? ttidSpan.getFinishDate() : null;
        ttfdSpan.finish("deadline_exceeded", ttidEnd != null ? ttidEnd : ttfdSpan.t());
    }
}
