// Replaces Sentry's LazyEvaluator (io.sentry.util.LazyEvaluator): its value is evaluated once.
package io.sentry.util;

public final class LazyEvaluator {
    private final Evaluator evaluator;
    private Object value;

    public LazyEvaluator(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    public synchronized Object getValue() {
        if (value == null) {
            value = evaluator.evaluate();
        }
        return value;
    }
}
