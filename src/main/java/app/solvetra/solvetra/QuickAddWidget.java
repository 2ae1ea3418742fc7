/*
 * Home-screen widget with an open button and three quick-add buttons for expense, income and
 * transfer. onUpdate reads the language from the "solvetra_widget" preferences and picks the
 * labels and layout for it. It binds each button to a PendingIntent from createPendingIntent,
 * which starts MainActivity with the app.solvetra.QUICK_ADD action and an optional type extra.
 */
package app.solvetra.solvetra;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class QuickAddWidget extends AppWidgetProvider {
    /**
     * Maps a language code to four labels in the order title, expense, income, transfer; onUpdate
     * reads them by index, so every list needs all four.
     */
    public static final Object labelsByLanguage;

    public static PendingIntent createPendingIntent(
            int requestCode, Context context, String type) {
        Intent launchIntent = new Intent(context, MainActivity.class);
        launchIntent.setAction("app.solvetra.QUICK_ADD");
        if (type != null) {
            launchIntent.putExtra("type", type);
        }

        // SINGLE_TOP lets an activity that is already on top receive the intent through
        // onNewIntent instead of a new instance starting.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Each button passes its own request code (0 to 3), because PendingIntents that differ
        // only in their extras would otherwise count as the same one; FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing match.
        PendingIntent result = PendingIntent.getActivity(
                context, requestCode, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        result.getClass();
        return result;
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        context.getClass();
        appWidgetManager.getClass();
        appWidgetIds.getClass();
        SharedPreferences prefs =
                context.getSharedPreferences("solvetra_widget", Context.MODE_PRIVATE);
        String language = prefs.getString("language", "fa");
        if (language == null) {
            language = "fa";
        }

        Object labels = labelsByLanguage;
        String lang = language;
        List<String> labelList = (List<String>) ((Map) labels).get(lang);
        if (labelList == null) {
            // An unknown language falls back to the first entry; mapOf keeps insertion order, so
            // that is the "fa" list.
            labelList = (List<String>) CollectionsKt.first(((Map) labels).values());
        }

        List<String> localized = labelList;
        // Only "en" gets the left-to-right layout; "fa", "ar" and any fallback language use the
        // default layout.
        int layoutRes = lang.equals("en")
                    ? R.layout.widget_quick_add_ltr
                    : R.layout.widget_quick_add;
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutRes);
        views.setTextViewText(R.id.widget_title_text, localized.get(0));
        views.setTextViewText(R.id.widget_expense_text, localized.get(1));
        views.setTextViewText(R.id.widget_income_text, localized.get(2));
        views.setTextViewText(R.id.widget_transfer_text, localized.get(3));
        views.setOnClickPendingIntent(
                R.id.widget_open, createPendingIntent(0, context, null));
        views.setOnClickPendingIntent(
                R.id.widget_expense, createPendingIntent(1, context, "expense"));
        views.setOnClickPendingIntent(
                R.id.widget_income, createPendingIntent(2, context, "income"));
        views.setOnClickPendingIntent(
                R.id.widget_transfer, createPendingIntent(3, context, "transfer"));
        // One RemoteViews is built and pushed unchanged to every widget instance.
        for (int id : appWidgetIds) {
            appWidgetManager.updateAppWidget(id, views);
        }
    }

    static {
        Pair[] pairs = new Pair[]{new Pair("fa", CollectionsKt.listOf(new String[]{"ثبت سریع", "خرج", "درآمد", "انتقال"})),
                new Pair(
                        "ar",
                        CollectionsKt.listOf(new String[]{"إضافة سريعة", "مصروف", "دخل", "تحويل"})),
                new Pair("en",
                        CollectionsKt.listOf(new String[]{"Quick add", "Expense", "Income", "Transfer"}))};
        labelsByLanguage = MapsKt.mapOf(pairs);
    }
}
