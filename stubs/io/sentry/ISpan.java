// Replaces Sentry's ISpan (io.sentry.ISpan).
package io.sentry;

public interface ISpan {
    SentryDate getStartDate();

    SpanContext getSpanContext();

    boolean isFinished();

    SentryDate getFinishDate();

    void finish(String status, SentryDate finishDate);
}
