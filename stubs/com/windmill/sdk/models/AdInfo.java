package com.windmill.sdk.models;

/** Stand-in for the WindMill SDK's description of a shown ad: its placement id, printed by toString. */
public class AdInfo {
    private final String placementId;

    public AdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "AdInfo{placementId='" + placementId + "'}";
    }
}
