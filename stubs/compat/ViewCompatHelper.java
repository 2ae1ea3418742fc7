// Replaces the SDK call View.setAutoHandwritingEnabled(false) that Flutter's ScribePlugin makes (API 33+).
package compat;

public class ViewCompatHelper {
    public static void configureView(android.view.View view) {
        view.setAutoHandwritingEnabled(false);
    }
}
