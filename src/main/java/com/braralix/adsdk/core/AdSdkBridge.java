/*
 * Routes ad commands from the script layer to the ad component and sends results back. The
 * constructor stores the activity in a static field, which AdBase reads, and registers onScript
 * with JsbBridge. Each "ADHandle" message is JSON with type, switch, id and an optional userId.
 * Type "0" creates and initializes the component; the other known types look up a registered ad by
 * format and either load it or close it. Load results return through OnCallback as another
 * "ADHandle" message.
 */
package com.braralix.adsdk.core;

import android.app.Activity;
import android.util.Log;

import com.cocos.lib.JsbBridge;
import com.braralix.adsdk.sigmob.SigmobSdkComponent;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSdkBridge {
    public static Activity activity;
    private static AdSdkComponent adSdkComponent;
    private static void sendToScript(final String type, final String params) {
        JsbBridge.sendToScript(type, params);
    }

    public AdSdkBridge(Activity _activity) {
        activity = _activity;
        // 从cocosJs层接收数据
        JsbBridge.setCallback(AdSdkBridge::onScript);
    }
    
    public static void onScript(final String type, String params) {
        if (type == null || type.isEmpty()) {
            return;
        }
        if (type.equals("ADHandle")) {
            // 安卓层开始加载、显示广告
            activity.runOnUiThread(()->{
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    String _type = jsonObject.getString("type"); // 广告类型
                    boolean _switch = jsonObject.getBoolean("switch"); // 是否开始加载广告
                    String _id = jsonObject.getString("id"); // 广告id，对应sdk平台申请到的广告id
                    // optString does not throw when userId is missing, while the getString and
                    // getBoolean calls above throw and the message is dropped in the catch.
                    String _userId = jsonObject.optString("userId"); // 用户id，可以不传

                    Log.d("AdSdkBridge", " _type: " + _type + " _switch: " + _switch + " _id: " + _id + " _userId: " + _userId);

                    AdBase ad = null;
                    // Example: {"type":"4","switch":true,"id":"x"} fetches the Interstitial ad and
                    // calls its loadAd with id x; a code with no case, such as "3", leaves ad null
                    // and is ignored.
                    switch (_type) {
                        case "0": // 初始化广告SDK
                            if (!_switch) return;
                            // Each init with switch true builds a new component, replacing any
                            // earlier one and the ads it held.
                            adSdkComponent = new SigmobSdkComponent();
                            adSdkComponent.init(activity, _id);
                            return;
                        case "1": // 激励视频
                            ad = adSdkComponent.onGetADs(AdSdkComponent.E_ADType.Reward);
                            break;
                        case "2": // 开屏广告
                            ad = adSdkComponent.onGetADs(AdSdkComponent.E_ADType.Splash);
                            break;
                        case "4": // 插屏广告
                            ad = adSdkComponent.onGetADs(AdSdkComponent.E_ADType.Interstitial);
                            break;
                        case "7": // 横幅广告
                            ad = adSdkComponent.onGetADs(AdSdkComponent.E_ADType.Banner);
                            break;
                        default:
                            break;
                    }

                    if (ad == null) {
                        return;
                    }
                    // A false switch turns the looked-up ad off (a shown banner is removed) instead
                    // of loading it.
                    if (!_switch) {
                        ad.closeAd();
                        return;
                    }
                    // OnCallback is handed to the ad as its result sink and is called later from
                    // the ad's own listeners.
                    ad.loadAd(_id, _userId, AdSdkBridge::OnCallback);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    // 发送给cocosJs广告显示的返回结果
    private static void OnCallback(Boolean _result, Integer _type, String _userId, String _info)
    {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", _result); // 是否成功显示广告，有些广告在加载、显示出错的时候也会返回false
            // type carries the ad's mType as given to its constructor, not the string code from
            // the request.
            jsonObject.put("type", _type);
            jsonObject.put("userId", _userId);
            jsonObject.put("info", _info); // 返回的log，比如失败的时候可以看这里的log来判断为什么失败
            
            Log.d("AdSdkBridge", "OnCallback: " + jsonObject.toString());
            sendToScript("ADHandle", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
