package app.solvetra.solvetra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import bridge.DartSide;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Each test gets a fresh application, so preferences written by placeWidget do not carry over from
 * one test to another.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickAddWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /**
     * A null language writes nothing, so the widget falls back to its default language. Any stored
     * value stays until the next write.
     */
    private int placeWidget(String language) {
        if (language != null) {
            app.getSharedPreferences("solvetra_widget", 0).edit().putString("language", language).commit();
        }
        // Without this, getViewFor could return the views from the first draw instead of those
        // from a later update, such as the redraw after widgetLanguage.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        return widgets.createWidget(QuickAddWidget.class, R.layout.widget_quick_add);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void englishUsesLtrLayoutAndEachButtonOpensItsQuickAdd() {
        // The clicks below use the views themselves, so no pending intent needs to be fired by
        // hand.
        View view = widgets.getViewFor(placeWidget("en"));
        assertEquals("Quick add", text(view, R.id.widget_title_text));
        assertEquals("Transfer", text(view, R.id.widget_transfer_text));
        assertEquals(View.LAYOUT_DIRECTION_LTR, view.getRawLayoutDirection());
        int[] buttons = {R.id.widget_open, R.id.widget_expense, R.id.widget_income, R.id.widget_transfer};
        // The open button starts QUICK_ADD with no "type" extra, so its expected value is null.
        String[] types = {null, "expense", "income", "transfer"};
        for (int i = 0; i < buttons.length; i++) {
            view.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop
            // checks only the intent from its own click.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals("app.solvetra.QUICK_ADD", started.getAction());
            assertEquals(types[i], started.getStringExtra("type"));
        }
    }

    @Test
    public void persianByDefaultAndForAnUnknownLanguage() {
        View view = widgets.getViewFor(placeWidget(null));
        assertEquals("ثبت سریع", text(view, R.id.widget_title_text));
        assertEquals(View.LAYOUT_DIRECTION_RTL, view.getRawLayoutDirection());
        // "de" is stored, yet the widget still draws Persian, so an unknown code falls back like a
        // missing one.
        view = widgets.getViewFor(placeWidget("de"));
        assertEquals("خرج", text(view, R.id.widget_expense_text));
    }

    @Test
    public void widgetLanguageStoresAndRedraws() {
        int id = placeWidget("fa");
        DartSide dart = new DartSide();
        // A null result means the call succeeded with no value. The stored language and the widget
        // already placed are both updated before it returns.
        assertEquals(null, dart.call("widgetLanguage", "ar"));
        assertEquals("ar", app.getSharedPreferences("solvetra_widget", 0).getString("language", null));
        assertEquals("إضافة سريعة", text(widgets.getViewFor(id), R.id.widget_title_text));
    }
}
