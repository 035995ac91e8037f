/*
 * Registry holding one ad per format. onSetADs returns false and keeps the old ad when the format
 * is already taken, and onGetADs returns null for a format that was never registered.
 */
package com.braralix.adsdk.core;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public abstract class AdSdkComponent {
    public enum E_ADType{
            Splash, Reward, Banner, Interstitial
    }

    private Map<E_ADType, AdBase> ads = new HashMap<>();

    protected abstract void init(Activity _activity, String _appId);

    public boolean onSetADs(E_ADType _type, AdBase _ad){
        if (ads.containsKey(_type)) {
            return false;
        }
        ads.put(_type, _ad);
        return true;
    }

    public AdBase onGetADs(E_ADType _type){
        if (!ads.containsKey(_type)) {
            return null;
        }
        return ads.get(_type);
    }
}
