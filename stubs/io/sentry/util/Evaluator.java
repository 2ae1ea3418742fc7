// Replaces Sentry's LazyEvaluator.Evaluator (io.sentry.util.LazyEvaluator$Evaluator).
package io.sentry.util;

public interface Evaluator {
    Object evaluate();
}
