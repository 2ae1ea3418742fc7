package app.core;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

/**
 * {@link listeners.ResultListener} that reports call telemetry once a task completes.
 */
public final class ThrottledResultListener implements listeners.ResultListener {

    public final int apiId;
    public final ApiKey key;
    public final long timeoutMs;
    public final long startRealtime;
    public final ApiManager manager;

    public ThrottledResultListener(ApiManager manager, int apiId, ApiKey key, long timeoutMs, long startRealtime) {
        this.manager = manager;
        this.apiId = apiId;
        this.key = key;
        this.timeoutMs = timeoutMs;
        this.startRealtime = startRealtime;
    }

    /**
     * Returns null when telemetry is disabled, the apiId is excluded, or the invocation limit is
     * reached. The allow-list takes precedence, and the block-list is checked only when there is
     * no allow-list.
     */
    public static internal.ConnectionTelemetryConfig getThrottleConfig(
        ApiConnection client,
        com.google.android.gms.common.internal.BaseGmsClient options,
        int apiId
    ) {
        internal.ConnectionTelemetryConfig config;
        int[] iArr;

        final internal.ConnectionInfo telemetryConfig = options.connectionInfo;
        if (telemetryConfig == null) {
            config = null;
        } else {
            config = telemetryConfig.telemetryConfiguration;
        }
        if (config == null || !config.enabled) {
            return null;
        }

        // If this API isn't allow-listed, don't report it.
        int[] allowlist = config.methodAllowlist;
        if (allowlist != null) {
            int i = 0;
            while (true) {
                if (i >= allowlist.length) {
                    return null;
                }
                if (allowlist[i] == apiId) {
                    break;
                }
                i++;
            }
        } else {
            // Without an allow-list, skip APIs on the block-list.
            iArr = config.methodBlocklist;
            if (iArr != null) {
                for (int i = 0; i < iArr.length; i++) {
                    if (iArr[i] == apiId) {
                        return null;
                    }
                }
            }
        }

        // and we haven't hit our throttle...
        if (client.invocationCount >= config.maxMethodInvocations) {
            return null;
        }

        return config;
    }

    @Override
    public final void onResult(tasks.Task task) {
        long timeout = this.timeoutMs;

        if (!this.manager.isTelemetryAllowed()) {
            return;
        }

        internal.RootTelemetryConfig rootTelemetryConfiguration =
                internal.RootTelemetryConfigManager.getInstance().config;

        if (rootTelemetryConfiguration != null && !rootTelemetryConfiguration.methodInvocationEnabled) {
            return;
        }

        ApiConnection client =
                (ApiConnection) this.manager.connections.get(this.key);
        if (client == null) {
            return;
        }

        api.ApiClient baseGmsClient = client.client;
        if (!(baseGmsClient instanceof com.google.android.gms.common.internal.BaseGmsClient)) {
            return;
        }

        com.google.android.gms.common.internal.BaseGmsClient gmsClient = (com.google.android.gms.common.internal.BaseGmsClient) baseGmsClient;
        // Timing is reported only for a positive timeout.
        boolean shouldReportIfNoCall = timeout > 0L;
        int statusCode = 0;
        int version;
        int batchPeriod;
        int maxInvocations;

        if (rootTelemetryConfiguration != null) {
            shouldReportIfNoCall &= rootTelemetryConfiguration.timingEnabled;
            batchPeriod = rootTelemetryConfiguration.batchPeriodMillis;
            maxInvocations = rootTelemetryConfiguration.maxMethodInvocations;
            version = rootTelemetryConfiguration.version;

            // A per-client configuration overrides the timing flag and the invocation limit.
            if (gmsClient.connectionInfo != null && !gmsClient.isConnecting()) {
                internal.ConnectionTelemetryConfig throttleConfig =
                        getThrottleConfig(client, gmsClient, this.apiId);
                if (throttleConfig == null) {
                    return;
                } else {
                    shouldReportIfNoCall = throttleConfig.timingEnabled && timeout > 0L;
                    maxInvocations = throttleConfig.maxMethodInvocations;
                }
            }
        } else {
            // Without a root config, the defaults are a 5000 ms batch period, 100 invocations and
            // version 0.
            batchPeriod = 5000;
            maxInvocations = 100;
            version = 0;
        }

        int errorCode;
        if (task.isSuccessful()) {
            errorCode = 0;
        } else {
            Exception e;
            synchronized (task.lock) {
                e = task.exception;
            }
            if (e instanceof api.ApiException) {
                Status status = ((api.ApiException) e).status;
                statusCode = status.statusCode;
                connection.ConnectionResult connectionResult = status.connectionResult;
                if (connectionResult != null) {
                    errorCode = connectionResult.errorCode;
                } else {
                    // -1 marks a failure that carries no connection result.
                    errorCode = -1;
                }
            } else {
                // 101: the task failed with an exception that is not an API exception
                statusCode = 101;
                errorCode = -1;
            }
        }

        long endTime;
        int endTimeInMillis = -1;
        if (shouldReportIfNoCall) {
            endTime = System.currentTimeMillis();
            // Duration since start, cast to int; when timing is off, the duration stays -1 and the
            // start fields are zero.
            endTimeInMillis = (int) (SystemClock.elapsedRealtime() - this.startRealtime);
        } else {
            timeout = 0L;
            endTime = 0L;
        }

        int apiId = this.apiId;

        internal.MethodInvocation telemetryData = new internal.MethodInvocation(apiId, statusCode, errorCode, timeout, endTime, null, null, gmsClient.serviceId, endTimeInMillis);
        TelemetryMessage r =
                new TelemetryMessage(telemetryData, version, batchPeriod, maxInvocations);
        Handler handler = this.manager.handler;
        // Message 18 hands the record to the manager's handler thread.
        handler.sendMessage(handler.obtainMessage(18, r));
    }
}
