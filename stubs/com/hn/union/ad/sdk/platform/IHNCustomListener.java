// Stand-in for the SDK, which is not rebuilt here (see README): answers HNCUnionSDK.requestCustomData.
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
    void onSuccess(String customData);

    void onFail(String message);
}
