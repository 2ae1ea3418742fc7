// Replaces Poolakey's trial-data extraction (CheckTrialSubscriptionFunction.extractTrialDataFromBundle).
package app.parsing;

import android.os.Bundle;

import app.trialdata.TrialInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class BundleParser {
    private BundleParser() {
    }

    /** Null when the data is not valid JSON. */
    public static TrialInfo parseTrial(Bundle bundle) {
        try {
            JSONObject json = new JSONObject(bundle.getString("CHECK_TRIAL_SUBSCRIPTION_DATA"));
            return new TrialInfo(json.optBoolean("isAvailable"), json.optInt("trialPeriodDays"));
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
