package com.salesforce.marketingcloud;

/**
 * Stand-in for Salesforce's MarketingCloudSdk, which the project names only as a field type. No
 * Marketing Cloud backend is reachable here, so no SDK instance is ever handed out.
 */
public class MarketingCloudSdk {

    private MarketingCloudSdk() {
    }
}
