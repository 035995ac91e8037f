package com.windmill.sdk;

import java.util.Map;

/**
 * Stand-in for what the WindMill SDK's ad requests hold: placement id and options. The user id
 * goes to the ad server, which the stand-in has not.
 */
public class WMAdRequest {
    private final String placementId;
    private final Map<String, Object> options;

    public WMAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.options = options;
    }

    public String getPlacementId() {
        return placementId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }
}
