// Stand-in for the Google Mobile Ads SDK (play-services-ads), whose API classes are not served here.
// No ad is ever served: every load ends in the SDK's no-fill failure, so the callers' failure paths run.
package com.google.android.gms.ads;

public class ResponseInfo {

    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
