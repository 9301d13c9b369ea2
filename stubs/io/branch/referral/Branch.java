// Stand-in for the Branch SDK: holds the latest referring params; no Branch service runs here.
package io.branch.referral;

import org.json.JSONObject;

public class Branch {
    private static final Branch INSTANCE = new Branch();
    public JSONObject latestReferringParams = new JSONObject();

    public static Branch getInstance() {
        return INSTANCE;
    }

    public JSONObject getLatestReferringParams() {
        return latestReferringParams;
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
