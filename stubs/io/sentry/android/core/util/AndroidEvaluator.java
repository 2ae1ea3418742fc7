// Replaces Sentry's AndroidLazyEvaluator.AndroidEvaluator (io.sentry.android.core.util.AndroidLazyEvaluator$AndroidEvaluator).
package io.sentry.android.core.util;

import android.content.Context;

public interface AndroidEvaluator {
    Object evaluate(Context context);
}
