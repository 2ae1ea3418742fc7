// Replaces androidx.core's ViewPropertyAnimatorCompat (ViewCompat.animate).
package viewanim;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class ViewAnimator {
    public final ViewPropertyAnimator animator;

    private ViewAnimator(View view) {
        this.animator = view.animate();
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimator alpha(float value) {
        animator.alpha(value);
        return this;
    }

    public ViewAnimator setListener(delegate.FadeListener listener) {
        // Listener is dropped; androidx.core installs it.
        return this;
    }

    public void cancel() {
        animator.cancel();
    }
}
