// Replaces appcompat's AppCompatDelegateImpl (the action-mode fields the callback wrapper uses).
package delegate;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

public class CompatDelegate {
    public PopupWindow actionModePopup;
    public Window window;
    public Runnable showActionModePopup;
    public View actionModeView;
    public viewanim.ViewAnimator fadeAnimation;
    public Object actionMode;
    public View subDecor;

    /**
     * Empty here; AppCompat's version updates the back-invoked callback on API 33+.
     */
    public void updateBackCallbackState() {
    }
}
