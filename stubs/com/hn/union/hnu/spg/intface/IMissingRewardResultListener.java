// Stand-in for the billing SDK, which is not rebuilt here (see README): answers HNCUnionSDK.checkMissingOrders.
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.PaymentResultInfo;

public interface IMissingRewardResultListener {
    void onSuccess(PaymentResultInfo paymentResultInfo);

    void onFailure(String errMsg);
}
