// Stand-in for the account SDK, which is not rebuilt here (see README): answers HNCUnionSDK.login.
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.UserInfo;

public interface IHNELoginResultListener {
    void onSuccess(UserInfo userInfo);

    void onFailure(String err);
}
