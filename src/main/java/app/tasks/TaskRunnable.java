/*
 * Runnable that runs one of several background jobs chosen by kind and posts its outcome through a
 * callback or dispatcher. Kind 0 runs a font callable and posts its result to a handler. Kind 1
 * checks a plugin method call and starts a secure storage worker. Kind 2 asks a vending service
 * whether trial subscriptions are supported and fetches trial data. Any other kind asks for item
 * details. The three object fields mean different things per kind, and each branch casts them to
 * the types stored for it.
 */
package app.tasks;

import app.billing.BillingBinding;
import app.bridge.ResultRelay;
import channel.MethodInvocation;
import lang.Equality;
import app.core.DispatchRunnable;
import app.delivery.DeliveryTask;
import app.details.DetailsFailure;
import app.detailsparse.DetailsParser;
import dispatch.ResultPoster;
import app.listener.DetailsListener;
import callbacks.Receiver;
import app.parsing.BundleParser;
import app.plugin.Notifier;
import app.plugin.PluginHost;
import app.plugin.PluginOptions;
import securestorage.SecureStorage;
import app.query.DetailsQuery;
import app.reply.ReplySender;
import app.status.StatusValue;
import app.trial.TrialFailure;
import app.trialdata.TrialInfo;
import app.vending.VendingService;
import app.vending.VendingServiceProxy;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.google.crypto.tink.internal.f0_2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TaskRunnable implements Runnable {
    public final int kind;
    /**
     * A Handler for kind 0, a PluginHost for kind 1, the trial request for kind 2, and a
     * DetailsQuery for other kinds.
     */
    public Object primary;
    /**
     * The FontRequestCallable, the MethodInvocation, or the VendingService for kinds 2 and above.
     */
    public Object secondary;
    /**
     * The ResultCallback, the Notifier, or the BillingBinding.
     */
    public Object tertiary;

    public TaskRunnable(PluginHost host, MethodInvocation request, Notifier notifier) {
        kind = 1;
        this.primary = host;
        this.secondary = request;
        this.tertiary = notifier;
    }

    /**
     * Takes its kind from the caller. run treats kind 2 as a trial check and any kind other than
     * 0, 1 or 2 as a details query.
     */
    public TaskRunnable(VendingService service, BillingBinding binding, Object obj, int kind) {
        this.kind = kind;
        this.secondary = service;
        this.tertiary = binding;
        this.primary = obj;
    }

    /**
     * All three fields start null, so for kind 0 the caller must assign them before run; a null
     * handler throws when the result is posted.
     */
    public TaskRunnable() {
        kind = 0;
    }

    /**
     * Sends the message, or Unknown error when there is none, plus the full stack trace text to
     * the notifier in tertiary. Because of that it only fits kind 1.
     */
    public void reportError(Exception error) {
        StringWriter stringWriter = new StringWriter();
        error.printStackTrace(new PrintWriter(stringWriter));
        ((Notifier) this.tertiary).error("Exception encountered", error.getMessage() != null ? error.getMessage() : "Unknown error", stringWriter.toString());
    }

    @Override
    public final void run() {
        Bundle trialData;
        switch (this.kind) {
            case 0:
                Object result = null;
                try {
                    // An exception from the callable leaves result null, and that null is still
                    // posted rather than dropped.
                    result = ((FontRequestCallable) this.secondary).call();
                } catch (Exception e) {
                }
                ((Handler) this.primary).post(new DispatchRunnable((ResultCallback) this.tertiary, result, 3, false));
                return;
            case 1:
                PluginHost host = (PluginHost) this.primary;
                try {
                    MethodInvocation request = (MethodInvocation) this.secondary;
                    // Each failed check reports to the notifier and returns without starting a
                    // worker.
                    if (request == null || request.arguments == null) {
                        reportError(new IllegalArgumentException("Method call arguments are null"));
                        return;
                    }
                    Object arguments = request.arguments;
                    if (!(arguments instanceof Map)) {
                        reportError(new IllegalArgumentException("Method call arguments must be a Map"));
                        return;
                    } else if (host.context == null) {
                        ((Notifier) this.tertiary).error("INIT_FAILED", "Plugin is not attached to an Android context", null);
                        return;
                    } else {
                        Object options = ((Map) arguments).get("options");
                        // Absent or non-map options fall back to an empty map for building
                        // PluginOptions.
                        if (!(options instanceof Map)) {
                            options = new HashMap();
                        }
                        PluginOptions pluginOptions = new PluginOptions((Map) options);
                        SecureStorage worker = PluginHost.createWorker(host, pluginOptions);
                        // The worker reports back through a relay that holds this task, the worker
                        // and its options. Exceptions thrown while creating or starting it go to
                        // reportError.
                        worker.start(pluginOptions, new ResultRelay(this, worker, pluginOptions, 9, false));
                        return;
                    }
                } catch (Exception e) {
                    reportError(e);
                    return;
                }
            case 2:
                VendingService service = (VendingService) this.secondary;
                io.sentry.internal.debugmeta.MultiPurposeDelegate trialHost = ((BillingBinding) this.tertiary).trialHost;
                io.sentry.transport.p_2 trialRequest = (io.sentry.transport.p_2) this.primary;
                ResultPoster dispatcher = (ResultPoster) trialHost.j;
                // getClass throws NullPointerException here if the service is null, before any
                // remote call.
                service.getClass();
                ReplySender sender = (ReplySender) trialRequest.h_2;
                try {
                    VendingServiceProxy proxy = (VendingServiceProxy) service;
                    BaseBundle capabilities = proxy.getCapabilities();
                    // Trials count as supported only when capabilities exist and the support flag
                    // is true. Null capabilities or a missing flag both mean unsupported.
                    boolean unsupported = true;
                    if (capabilities != null) {
                        unsupported = true ^ capabilities.getBoolean("INTENT_TRIAL_SUBSCRIPTION_SUPPORT", false);
                    }
                    if (unsupported) {
                        Receiver channel = sender.channel;
                        // The unsupported reply goes out at once through a new sender on the same
                        // channel, not through the dispatcher.
                        new ReplySender(channel, 16).send(new StatusValue(2));
                    } else {
                        Bundle bundle = null;
                        // A null response posts nothing at all.
                        Bundle response = proxy.checkTrial(((Activity) trialHost.i).getPackageName());
                        if (response != null) {
                            Object code = response.get("RESPONSE_CODE");
                            // A response code other than 0 posts a TrialFailure with argument 1. A
                            // success bundle without the trial data key posts one with argument 0.
                            if (Equality.areEqual(code, 0)) {
                                bundle = response;
                            } else {
                                dispatcher.post(new TrialFailure(sender, 1));
                            }
                            if (bundle != null) {
                                if (bundle.containsKey("CHECK_TRIAL_SUBSCRIPTION_DATA")) {
                                    trialData = bundle;
                                } else {
                                    dispatcher.post(new TrialFailure(sender, 0));
                                    trialData = null;
                                }
                                if (trialData != null) {
                                    TrialInfo info = BundleParser.parseTrial(trialData);
                                    // If parsing yields null, nothing is posted.
                                    if (info != null) {
                                        dispatcher.post(new DeliveryTask(info, 6, trialRequest));
                                    }
                                }
                            }
                        }
                    }
                } catch (RemoteException e) {
                    // A RemoteException from either service call is posted as a DeliveryTask of
                    // type 7 carrying the request and the exception.
                    dispatcher.post(new DeliveryTask(trialRequest, 7, e));
                }
                return;
            default:
                VendingService detailsService = (VendingService) this.secondary;
                f0_2 detailsHost = ((BillingBinding) this.tertiary).detailsHost;
                DetailsQuery query = (DetailsQuery) this.primary;
                ResultPoster detailsDispatcher = (ResultPoster) detailsHost.j;
                // Same null check on the service as in the trial branch.
                detailsService.getClass();
                DetailsListener listener = (DetailsListener) query.listener;
                try {
                    Bundle params = new Bundle();
                    // The ids are copied into a new ArrayList because putStringArrayList takes an
                    // ArrayList.
                    params.putStringArrayList("ITEM_ID_LIST", new ArrayList((List) query.itemIds));
                    String productType = androidx.datastore.preferences.protobuf.c_2.e(query.productType);
                    VendingServiceProxy proxy = (VendingServiceProxy) detailsService;
                    Bundle response = proxy.getItemDetails(((Activity) detailsHost.i).getPackageName(), productType, params);
                    if (response != null) {
                        Object code = response.get("RESPONSE_CODE");
                        Bundle checked = null;
                        // Works like the trial branch. A non-zero code posts DetailsFailure with
                        // 1, a missing DETAILS_LIST posts it with 0, and only a non-null parsed
                        // list is delivered as type 4. A null response posts nothing.
                        if (Equality.areEqual(code, 0)) {
                            checked = response;
                        } else {
                            detailsDispatcher.post(new DetailsFailure(1, listener));
                        }
                        if (checked != null) {
                            if (checked.containsKey("DETAILS_LIST")) {
                                response = checked;
                            } else {
                                detailsDispatcher.post(new DetailsFailure(0, listener));
                                response = null;
                            }
                            if (response != null) {
                                ArrayList details = DetailsParser.parseList(response);
                                if (details != null) {
                                    detailsDispatcher.post(new DeliveryTask(details, 4, query));
                                }
                            }
                        }
                    }
                } catch (RemoteException e) {
                    // Remote failures are delivered as type 5 with the query and the exception.
                    detailsDispatcher.post(new DeliveryTask(query, 5, e));
                }
                return;
        }
    }
}
