/*
 * Answers method-channel calls from the UI side by matching the method name and replying once
 * through the given Receiver, with success, error or notImplemented. Quick calls answer inline.
 * SMS reads, SMS queue writes and backup work are handed to the activity's runInBackground helper
 * or to a new thread, which get the Receiver to reply later. Contact picking and SMS permission
 * requests are two-step: the Receiver is parked in the activity's pendingCallback or pendingResult
 * field, and while a slot is held a second request gets BUSY. onContactPicked completes the
 * contact flow. The update-state query shares static SessionState fields with the runnables it
 * posts.
 */
package bridge;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.Settings;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MainThreadRunnable;

import app.solvetra.solvetra.MainActivity;
import app.solvetra.solvetra.QuickAddWidget;
import app.solvetra.solvetra.ReminderReceiver;

import callbacks.Receiver;

import channel.CallHandler;
import channel.MethodInvocation;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.handlers.MultiPurposeHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;


import results.ActivityOutcome;
import results.OutcomeCallback;

import app.solvetra.tasks.TaskRunnable;

import storage.StorageTask;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.Pair;

public final class MethodChannelHandler implements CallHandler, OutcomeCallback {
    /**
     * Activity that supplies context, system services and the background helper, plus the
     * pendingCallback, pendingResult and pendingType slots that several branches read and clear.
     */
    public final MainActivity activity;

    @Override
    public void onMethodCall(MethodInvocation call, Receiver result) throws NoSuchAlgorithmException {
        // Throws NullPointerException if the shared executor is null, before any method name is
        // matched.
        MainActivity.executor.getClass();
        String methodName = call.method;
        // Dispatch switches on the name's hash and then confirms the name with equals. An
        // unrelated name whose hash collides breaks out and ends at notImplemented, as does any
        // name that is not listed.
        switch (methodName.hashCode()) {
            case -1423240176:
                if (methodName.equals("ackSms")) {
                    // Mode 0 of SmsQueueTask removes every queue entry equal to the call's
                    // argument; runInBackground is given the error code and message for this call.
                    this.activity.runInBackground(result, "SMS_ACK_FAILED", "Unable to update the bank SMS queue", new SmsQueueTask(this.activity, call, 0));
                    return;
                }
                break;
            case -1280179009:
                if (methodName.equals("pickContact")) {
                    MainActivity mainActivity = this.activity;
                    // Only one pick may be outstanding, because the Receiver is parked in a single
                    // field that onContactPicked reads. A second call answers BUSY without
                    // touching the first.
                    if (mainActivity.pendingCallback != null) {
                        result.error("BUSY", "Contact picker already open", null);
                        return;
                    }
                    try {
                        // The Receiver is parked before the launch so it is already in place when
                        // the picker's outcome arrives; no reply is sent here on success.
                        mainActivity.pendingCallback = result;
                        mainActivity.permissionLauncher.launch(new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI));
                        return;
                    } catch (ActivityNotFoundException e) {
                        // When no picker app exists, the slot is cleared again so later picks do
                        // not stay stuck on BUSY.
                        mainActivity.pendingCallback = null;
                        result.error("NO_APP", "No contacts app", null);
                        return;
                    }
                }
                break;
            case -965637313:
                if (methodName.equals("reminderState")) {
                    // Missing arguments default to disabled, zero unreviewed and language fa.
                    // lastEntryDay may stay null and is stored as given.
                    Boolean enabledArg = (Boolean) call.argument("enabled");
                    boolean enabled = enabledArg != null ? enabledArg.booleanValue() : false;
                    Integer unreviewedArg = (Integer) call.argument("unreviewed");
                    int unreviewed = unreviewedArg != null ? unreviewedArg.intValue() : 0;
                    String lastEntryDay = (String) call.argument("lastEntryDay");
                    String language = (String) call.argument("language");
                    if (language == null) {
                        language = "fa";
                    }
                    // apply() writes asynchronously, so in-process readers see the values at once
                    // but the disk copy may lag behind the reply. Any stored paymentDue key is
                    // dropped on every call.
                    this.activity.getSharedPreferences("solvetra_reminder", Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).putInt("unreviewed", unreviewed).putString("lastEntryDay", lastEntryDay).putString("language", language).remove("paymentDue").apply();
                    if (enabled) {
                        Context ctx = this.activity;
                        ReminderScheduler.scheduleDailyReminder(ctx);
                    } else {
                        // Disabling cancels through an equivalent PendingIntent. AlarmManager only
                        // removes an alarm whose PendingIntent matches request code 40 and an
                        // equal intent for ReminderReceiver.
                        Object systemService = this.activity.getSystemService("alarm");
                        systemService.getClass();
                        AlarmManager alarmManager = (AlarmManager) systemService;
                        Context ctx2 = this.activity;
                        Intent intent = new Intent(ctx2, ReminderReceiver.class);
                        PendingIntent broadcast = PendingIntent.getBroadcast(ctx2, 40, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        broadcast.getClass();
                        alarmManager.cancel(broadcast);
                    }
                    result.success(null);
                    return;
                }
                break;
            case -835089807:
                if (methodName.equals("bazaarUpdateState")) {
                    // Update-state requests are coalesced through static SessionState:
                    // requestToken marks a query in flight, ready says whether state can be
                    // returned now, and pendingResults holds the callers waiting for it.
                    ArrayList pending = SessionState.pendingResults;
                    Map state = SessionState.state;
                    // While a query is in flight, a caller gets the current state at once if ready
                    // is set. Otherwise it joins the waiting list, and no second query starts.
                    if (SessionState.requestToken != null) {
                        if (SessionState.ready) {
                            result.success(state);
                            return;
                        }
                        pending.add(result);
                        return;
                    }
                    Map cached = SessionState.cachedState;
                    // A finished result is reused for 60000 ms of elapsedRealtime. For example, if
                    // it was cached at 100000 and asked for at 130000, the gap is 30000 < 60000,
                    // so the cached map is returned. If asked for at 170000, the cache is stale
                    // and a new query starts.
                    if (cached != null && SystemClock.elapsedRealtime() - SessionState.cachedAt < 60000) {
                        result.success(cached);
                        return;
                    }
                    pending.add(result);
                    // A fresh token object identifies this query, so anything holding an older
                    // token can tell it is no longer current, as the catch below checks.
                    Object token = new Object();
                    SessionState.requestToken = token;
                    SessionState.ready = false;
                    // A runnable carrying the token is posted on SessionState.handler 15000 ms
                    // later. The query itself is started next with another object carrying the
                    // same token.
                    SessionState.handler.postDelayed(new MainThreadRunnable(token, 17), 15000);
                    try {
                        Context applicationContext = this.activity.getApplicationContext();
                        applicationContext.getClass();
                        io.sentry.config.a_2.u(applicationContext, new MultiPurposeHandler(token, 16));
                        return;
                    } catch (Exception e) {
                        // only the request that is still current answers the waiting callers
                        if (SessionState.requestToken != token) {
                            return;
                        }
                        // A failed start ends the query. The token is cleared so the next call can
                        // start a new one, and the current state map is cached with the time so
                        // callers within the next 60000 ms reuse it.
                        SessionState.requestToken = null;
                        SessionState.cachedState = state;
                        SessionState.cachedAt = SystemClock.elapsedRealtime();
                        ArrayList waiting = SessionState.pendingResults;
                        // The waiting callers are copied and the shared list is cleared before
                        // anyone is answered. This leaves the list empty again, and a callback
                        // that adds to it cannot disturb this loop.
                        List copy = CollectionsKt.toList(waiting);
                        waiting.clear();
                        for (Receiver callback : (List<Receiver>) copy) {
                            callback.success(state);
                        }
                        return;
                    }
                }
                break;
            case -450020044:
                if (methodName.equals("deviceIdentity")) {
                    // The id stays null when the Android ID is null or blank. Otherwise it is A-
                    // followed by the joined first 12 bytes of a SHA-256 digest.
                    String androidId = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
                    // Manufacturer and model are joined by one space; for example Maker and X1
                    // give Maker X1.
                    String name = Build.MANUFACTURER + ' ' + Build.MODEL;
                    String fp = null;
                    if (!(androidId == null || StringsKt.isBlank(androidId))) {
                        MessageDigest instance = MessageDigest.getInstance("SHA-256");
                        // The digest input is the UTF-8 bytes of the string returned for the fixed
                        // prefix, the device name and the Android ID.
                        byte[] bytes = androidx.datastore.preferences.protobuf.c_2.m("tarazet|", name, "|", androidId).getBytes(Charsets.UTF_8);
                        bytes.getClass();
                        bytes = instance.digest(bytes);
                        bytes.getClass();
                        List digestBytes;
                        // A SHA-256 digest is 32 bytes, so 12 < 32 always holds and only the first
                        // branch runs, keeping bytes 0 to 11. The other branches copy whole arrays
                        // of zero, one or more bytes.
                        int i = 12;
                        if (i < bytes.length) {
                            ArrayList firstBytes = new ArrayList(i);
                            i = 0;
                            for (byte value : bytes) {
                                firstBytes.add(Byte.valueOf(value));
                                i++;
                                if (i == 12) {
                                    break;
                                }
                            }
                            digestBytes = firstBytes;
                        } else {
                            int length = bytes.length;
                            if (length == 0) {
                                digestBytes = Collections.EMPTY_LIST;
                            } else if (length != 1) {
                                ArrayList allBytes = new ArrayList(bytes.length);
                                for (byte value : bytes) {
                                    allBytes.add(Byte.valueOf(value));
                                }
                                digestBytes = allBytes;
                            } else {
                                digestBytes = Collections.singletonList(bytes[0]);
                            }
                        }
                        // With separator, prefix and postfix all empty and limit -1, joinToString
                        // joins all 12 bytes with nothing between them, each one converted by the
                        // JoinTransform given.
                        fp = "A-" + CollectionsKt.joinToString(digestBytes, "", "", "", -1, "...", new io.sentry.flutter.JoinTransform(2));
                    }
                    Pair idPair = new Pair("id", fp);
                    Pair namePair = new Pair("name", name);
                    // Candidate properties are tried in this order, and the first non-empty
                    // trimmed value wins. They are read through reflection on
                    // android.os.SystemProperties.
                    Iterable properties = CollectionsKt.listOf(new String[]{"ro.product.marketname", "ro.product.vendor.marketname", "ro.product.odm.marketname", "ro.vendor.oplus.market.name", "ro.oppo.market.name", "ro.vivo.market.name", "ro.config.marketing_name", "ro.config.devicename"});
                    String marketName = null;
                    try {
                        Method getter = Class.forName("android.os.SystemProperties").getMethod("get", new Class[]{String.class});
                        // Every property is read before any is checked, and a null or non-String
                        // result counts as an empty string, so only a non-empty value can be
                        // chosen.
                        Collection values = new ArrayList(CollectionsKt.collectionSizeOrDefault(properties, 10));
                        for (Object property : properties) {
                            // If any invoke throws, the catch skips the remaining properties and
                            // marketName stays null, even when earlier properties were read.
                            Object invoke = getter.invoke(null, new Object[]{(String) property});
                            String value = invoke instanceof String ? (String) invoke : null;
                            value = value != null ? StringsKt.trim(value).toString() : null;
                            values.add(value == null ? "" : value);
                        }
                        Iterator it = ((List) values).iterator();
                        while (it.hasNext()) {
                            String candidate = (String) it.next();
                            if (candidate.length() > 0) {
                                marketName = candidate;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // system properties unavailable; the device name is tried next
                    }
                    // The global device_name setting is consulted only when no property gave a
                    // value. It is trimmed but may be empty, and the check below rejects an empty
                    // value.
                    if (marketName == null) {
                        try {
                            String deviceName = Settings.Global.getString(this.activity.getContentResolver(), "device_name");
                            marketName = deviceName != null ? StringsKt.trim(deviceName).toString() : null;
                        } catch (Exception e) {
                            // no market name is reported then
                        }
                    }
                    String market = null;
                    // market is reported only when it has 1 to 80 characters and the name does not
                    // already end with it. For example, name Maker X1 with market name X1 gives
                    // null, while market name Pro Max gives Pro Max.
                    if (!(marketName == null || marketName.length() <= 0 || marketName.length() > 80 || name.endsWith(marketName))) {
                        market = marketName;
                    }
                    // All three keys are always present; id and market may map to null.
                    result.success(MapsKt.mapOf(idPair, namePair, new Pair("market", market)));
                    return;
                }
                break;
            case -360022057:
                if (methodName.equals("bazaarRate")) {
                    try {
                        // Opens the store app's details page for this package, with an explicit
                        // target package. The reply is true when an activity started and false
                        // when none could handle the intent; this branch never sends an error.
                        this.activity.startActivity(new Intent("android.intent.action.EDIT", Uri.parse("bazaar://details?id=" + this.activity.getPackageName())).setPackage("com.farsitel.bazaar"));
                        result.success(Boolean.valueOf(true));
                        return;
                    } catch (ActivityNotFoundException e) {
                        result.success(Boolean.valueOf(false));
                        return;
                    }
                }
                break;
            case -286798404:
                if (methodName.equals("widgetLanguage")) {
                    Object labels = QuickAddWidget.labelsByLanguage;
                    Object argument = call.arguments;
                    // Any non-String argument, including none, falls back to language fa. The
                    // value is saved with apply(), so in-process readers see it at once.
                    String language = argument instanceof String ? (String) argument : null;
                    if (language == null) {
                        language = "fa";
                    }
                    this.activity.getSharedPreferences("solvetra_widget", Context.MODE_PRIVATE).edit().putString("language", language).apply();
                    AppWidgetManager manager = AppWidgetManager.getInstance(this.activity);
                    int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(this.activity, QuickAddWidget.class));
                    appWidgetIds.getClass();
                    // onUpdate runs only when at least one quick-add widget is placed, and it is
                    // called directly on a new QuickAddWidget instance.
                    if (appWidgetIds.length != 0) {
                        new QuickAddWidget().onUpdate(this.activity, manager, appWidgetIds);
                    }
                    result.success(null);
                    return;
                }
                break;
            case -123476819:
                if (methodName.equals("smsInbox")) {
                    // Both READ_SMS and RECEIVE_SMS must be granted. The first missing one
                    // triggers a request for both with code 310 and parks the Receiver in
                    // pendingResult; while that slot is held, another request is refused with
                    // BUSY.
                    String[] permissions = new String[]{"android.permission.READ_SMS", "android.permission.RECEIVE_SMS"};
                    int count = permissions.length;
                    int index = 0;
                    boolean missingPermission = false;
                    while (index < count) {
                        if (this.activity.checkSelfPermission(permissions[index]) != PackageManager.PERMISSION_GRANTED) {
                            missingPermission = true;
                        }
                        if (missingPermission) {
                            MainActivity mainActivity2 = this.activity;
                            if (mainActivity2.pendingResult != null) {
                                result.error("BUSY", "Permission request in progress", null);
                                return;
                            }
                            mainActivity2.pendingResult = result;
                            mainActivity2.requestPermissions(permissions, 310);
                            return;
                        }
                        index++;
                    }
                    // Reached only when every permission is granted; the read is handed to
                    // runInBackground as SmsTask mode 2.
                    this.activity.runInBackground(result, "READ_FAILED", "Unable to read device data", new SmsTask(this.activity, 2));
                    return;
                }
                break;
            case -35136397:
                if (methodName.equals("listBackups")) {
                    // Listing backups runs on a new thread with TaskRunnable mode 28, which is
                    // handed the Receiver to reply.
                    new Thread(new TaskRunnable(this.activity, 28, result)).start();
                    return;
                }
                break;
            case 347240634:
                if (methodName.equals("openAppSettings")) {
                    try {
                        // FLAG_ACTIVITY_NEW_TASK opens the system's details screen for this
                        // package in its own task. If no settings screen exists, the reply is
                        // NO_SETTINGS.
                        this.activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.activity.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        result.success(null);
                        return;
                    } catch (ActivityNotFoundException e) {
                        result.error("NO_SETTINGS", "Unable to open app settings", null);
                        return;
                    }
                }
                break;
            case 400048410:
                if (methodName.equals("notificationPermission")) {
                    // Runtime notification permission exists only from API 33 (TIRAMISU), so older
                    // versions and already granted cases skip the request. Success is returned at
                    // once, not after the user answers request code 320.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && this.activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                        this.activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 320);
                    }
                    result.success(null);
                    return;
                }
                break;
            case 540360043:
                if (methodName.equals("smsPermissions")) {
                    // The reply is true only when both READ_SMS and RECEIVE_SMS are granted;
                    // nothing is requested here.
                    result.success(Boolean.valueOf(this.activity.checkSelfPermission("android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED && this.activity.checkSelfPermission("android.permission.RECEIVE_SMS") == PackageManager.PERMISSION_GRANTED));
                    return;
                }
                break;
            case 565268895:
                if (methodName.equals("saveBackup")) {
                    String backupName = (String) call.argument("name");
                    byte[] backupBytes = (byte[]) call.argument("bytes");
                    // Both name and bytes are required; otherwise error BACKUP is sent and no
                    // thread starts. StorageTask mode 4 gets the Receiver so it can reply from its
                    // own thread.
                    if (backupName == null || backupBytes == null) {
                        result.error("BACKUP", "Missing file", null);
                        return;
                    } else {
                        new Thread(new StorageTask(this.activity, backupName, backupBytes, result, 4)).start();
                        return;
                    }
                }
                break;
            case 885464206:
                if (methodName.equals("openReceipt")) {
                    try {
                        byte[] receiptBytes = (byte[]) call.argument("bytes");
                        if (receiptBytes != null) {
                            // Receipts must be under 5242880 bytes (5 MiB). Larger or missing
                            // bytes throw IllegalArgumentException, which the generic catch turns
                            // into OPEN_FAILED.
                            if (receiptBytes.length < 5242880) {
                                String fileName = (String) call.argument("name");
                                if (fileName == null) {
                                    fileName = "receipt";
                                }
                                // Every character that is not a letter, digit, space, dot,
                                // underscore or hyphen becomes an underscore, so the name cannot
                                // carry path separators. For example, a/b?.pdf becomes a_b_.pdf.
                                Collection safeChars = (Collection) new ArrayList(fileName.length());
                                for (char c : fileName.toCharArray()) {
                                    if (!Character.isLetterOrDigit(c) && " ._-".indexOf(c, 0) < 0) {
                                        c = '_';
                                    }
                                    safeChars.add(Character.valueOf(c));
                                }
                                fileName = CollectionsKt.joinToString(safeChars, "", "", "", -1, "...", null);
                                // keep at most the last 160 characters
                                int total = fileName.length();
                                int kept = total;
                                if (160 <= kept) {
                                    kept = 160;
                                }
                                // For a 200-character name, total - kept is 40, so characters 40
                                // to 199 remain. A name of 160 characters or fewer is kept whole,
                                // because the start index is then 0.
                                fileName = fileName.substring(total - kept);
                                fileName.getClass();
                                File dir = new File(this.activity.getCacheDir(), "receipts");
                                dir.mkdirs();
                                // A random UUID prefix keeps receipts with the same name from
                                // overwriting each other in the cache receipts directory.
                                File file = new File(dir, UUID.randomUUID().toString() + "-" + fileName);
                                FileOutputStream stream = new FileOutputStream(file);
                                try {
                                    // On a write failure the throwable is rethrown after the
                                    // stream is passed along with it; an Exception then reaches
                                    // the OPEN_FAILED catch.
                                    stream.write(receiptBytes);
                                } catch (Throwable th) {
                                    io.sentry.config.a_2.c(stream, th);
                                    throw th;
                                }
                                stream.close();
                                // The file is exposed through FileProvider under the package name
                                // plus .receipts, so the viewer gets a content URI rather than a
                                // file path.
                                Uri uri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".receipts", file);
                                String mime = (String) call.argument("mime");
                                // A missing mime type falls back to application/octet-stream. The
                                // read grant flag, together with ClipData holding the same URI,
                                // lets the receiving app open the content URI.
                                Intent viewIntent = new Intent("android.intent.action.VIEW").setDataAndType(uri, mime == null ? "application/octet-stream" : mime).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                viewIntent.setClipData(ClipData.newRawUri("receipt", uri));
                                this.activity.startActivity(viewIntent);
                                result.success(null);
                                return;
                            } else {
                                throw new IllegalArgumentException("File too large");
                            }
                        }
                        throw new IllegalArgumentException("Missing file");
                    } catch (ActivityNotFoundException e) {
                        // This catch sits before the general one, so a missing viewer is reported
                        // as NO_APP rather than OPEN_FAILED.
                        result.error("NO_APP", "No application can open this file type", null);
                        return;
                    } catch (Exception e) {
                        result.error("OPEN_FAILED", "Unable to open receipt", null);
                        return;
                    }
                }
                break;
            case 1159895323:
                if (methodName.equals("takeQuickAdd")) {
                    // The pending quick-add type is sent and then cleared, so it is delivered at
                    // most once; with nothing pending the caller gets null.
                    result.success(this.activity.pendingType);
                    this.activity.pendingType = null;
                    return;
                }
                break;
            case 1265322658:
                if (methodName.equals("recentBankSms")) {
                    // Without READ_SMS the call succeeds with an empty messages list instead of an
                    // error.
                    if (this.activity.checkSelfPermission("android.permission.READ_SMS") != PackageManager.PERMISSION_GRANTED) {
                        result.success(Collections.singletonMap("messages", Collections.EMPTY_LIST));
                        return;
                    }
                    // since and beforeId default to 0, and senders defaults to an empty list. The
                    // inbox is queried only when since is positive and at least one sender is
                    // given; otherwise an empty messages list is returned.
                    Number since = (Number) call.argument("since");
                    long sinceValue = since != null ? since.longValue() : 0;
                    Number beforeId = (Number) call.argument("beforeId");
                    long beforeIdValue = beforeId != null ? beforeId.longValue() : 0;
                    List senders = (List) call.argument("senders");
                    if (senders == null) {
                        senders = Collections.EMPTY_LIST;
                    }
                    if (sinceValue > 0 && !senders.isEmpty()) {
                        this.activity.runInBackground(result, "READ_FAILED", "Unable to reconcile bank SMS", new SmsInboxQuery(this.activity, sinceValue, beforeIdValue, senders));
                        return;
                    }
                    result.success(Collections.singletonMap("messages", Collections.EMPTY_LIST));
                    return;
                }
                break;
            case 1698480194:
                if (methodName.equals("pendingSms")) {
                    this.activity.runInBackground(result, "READ_FAILED", "Unable to read the bank SMS queue", new SmsTask(this.activity, 0));
                    return;
                }
                break;
            case 1874373024:
                if (methodName.equals("setSmsRules")) {
                    // SmsQueueTask mode 1 stores the call's argument as the rules string, or []
                    // when the argument is not a String.
                    this.activity.runInBackground(result, "SMS_RULES_SAVE", "Unable to save bank SMS rules", new SmsQueueTask(this.activity, call, 1));
                    return;
                }
                break;
            case 2010417664:
                if (methodName.equals("bazaarUpdate")) {
                    try {
                        // The reply is true when the call returns normally and false if it throws;
                        // no error is sent either way.
                        io.sentry.config.a_2.R(this.activity);
                        result.success(Boolean.valueOf(true));
                        return;
                    } catch (Exception e) {
                        result.success(Boolean.valueOf(false));
                        return;
                    }
                }
                break;
        }
        // Reached for any name not listed and for a listed hash whose equals check failed.
        result.notImplemented();
    }

    /**
     * Completes a pending pickContact call and does nothing when no Receiver is parked. The slot
     * is cleared before any reply, so a new pick can start.
     */
    @Override
    public void onContactPicked(Object activityResult) {
        ActivityOutcome outcome = (ActivityOutcome) activityResult;
        MainActivity mainActivity = this.activity;
        Receiver pendingResult = mainActivity.pendingCallback;
        if (pendingResult != null) {
            mainActivity.pendingCallback = null;
            Intent intent = outcome.data;
            Uri data = intent != null ? intent.getData() : null;
            Map contact;
            // A cancelled pick, or one without a data URI, is answered with null rather than an
            // error.
            if (outcome.resultCode == Activity.RESULT_OK && data != null) {
                try {
                    // Queries the picked URI for display_name and data1, the number column of
                    // phone data rows. Only the first row is used, and null values become empty
                    // strings.
                    Cursor cursor = mainActivity.getContentResolver().query(data, new String[]{"display_name", "data1"}, (String) null, (String[]) null, (String) null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                String displayName = cursor.getString(0);
                                if (displayName == null) {
                                    displayName = "";
                                }
                                Pair namePair = new Pair("name", displayName);
                                String phone = cursor.getString(1);
                                if (phone == null) {
                                    phone = "";
                                }
                                contact = MapsKt.mapOf(namePair, new Pair("phone", phone));
                            } else {
                                // An empty cursor, like a null one below, answers null.
                                contact = null;
                            }
                        } catch (Throwable t) {
                            io.sentry.config.a_2.c(cursor, t);
                            // The throwable is rethrown after the cursor is handed off with it; an
                            // Exception then reaches the catch below.
                            throw t;
                        }
                        cursor.close();
                    } else {
                        contact = null;
                    }
                    pendingResult.success(contact);
                    return;
                } catch (Exception e) {
                    // reported below
                }
            } else {
                pendingResult.success(null);
                return;
            }
            // Reached only when querying or reading the contact threw an Exception; the caller
            // then gets READ_FAILED.
            pendingResult.error("READ_FAILED", "Unable to read the chosen contact", null);
            return;
        }
    }

    public MethodChannelHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
