// Stand-in for the SDK, which is not rebuilt here (see README): answers HNCUnionSDK.quit.
package com.hn.union.hnu.spg.intface;

public interface IHNQuitResultListener {
    void onQuit();

    void onCancel();
}
