// Replaces Sentry's LazyEvaluator.Evaluator (io.sentry.util.LazyEvaluator$Evaluator): g is evaluate.
package io.sentry.util;

public interface Evaluator {
    Object g();
}
