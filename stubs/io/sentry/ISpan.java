// Replaces Sentry's ISpan (io.sentry.ISpan): t = getStartDate, l = getSpanContext.
package io.sentry;

public interface ISpan {
    SentryDate t();

    SpanContext l();

    boolean isFinished();

    SentryDate getFinishDate();

    void finish(String status, SentryDate finishDate);
}
