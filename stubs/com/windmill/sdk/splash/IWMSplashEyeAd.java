package com.windmill.sdk.splash;

/** Stand-in for the WindMill SDK's small ad left on screen after a splash; the stand-in has none. */
public interface IWMSplashEyeAd {
}
