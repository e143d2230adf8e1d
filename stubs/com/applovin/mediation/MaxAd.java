/*
 * Stand-in for the AppLovin MAX SDK's MaxAd (ad service): no members are called.
 */
package com.applovin.mediation;

public interface MaxAd {
}
