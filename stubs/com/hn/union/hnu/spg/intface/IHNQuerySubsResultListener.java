// Stand-in for the billing SDK, which is not rebuilt here (see README): answers the subscription queries.
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.EPSubscriptionInfo;

import java.util.List;

public interface IHNQuerySubsResultListener {
    void onSuccess(List<EPSubscriptionInfo> subsStatusList);

    void onFailure(String err);
}
