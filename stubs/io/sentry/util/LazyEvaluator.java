// Replaces Sentry's LazyEvaluator (io.sentry.util.LazyEvaluator): a is getValue, evaluated once.
package io.sentry.util;

public final class LazyEvaluator {
    private final Evaluator evaluator;
    private Object value;

    public LazyEvaluator(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    public synchronized Object a() {
        if (value == null) {
            value = evaluator.evaluate();
        }
        return value;
    }
}
