// Stand-in for the billing SDK, which is not rebuilt here (see README): answers HNCUnionSDK.pay.
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.PaymentResultInfo;

public interface IHNEPayResultListener {
    void onSuccess(PaymentResultInfo paymentResultInfo);

    void onCancel();

    void onFailure(String errMsg);
}
