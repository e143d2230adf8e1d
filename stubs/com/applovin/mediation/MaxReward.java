/*
 * Stand-in for the AppLovin MAX SDK's MaxReward (ad service): no members are called.
 */
package com.applovin.mediation;

public interface MaxReward {
}
