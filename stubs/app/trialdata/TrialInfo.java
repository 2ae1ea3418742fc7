// Replaces Poolakey's TrialSubscriptionInfo.
package app.trialdata;

public class TrialInfo {
    public final boolean isAvailable;
    public final int trialPeriodDays;

    public TrialInfo(boolean isAvailable, int trialPeriodDays) {
        this.isAvailable = isAvailable;
        this.trialPeriodDays = trialPeriodDays;
    }
}
