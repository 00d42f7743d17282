// Stand-in for the ad SDK, which is not rebuilt here (see README): the ad types the app asks for.
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    BANNER, INTERSTITIAL, REWARDVIDEO, FULLVIDEO, FEED, INFEED
}
