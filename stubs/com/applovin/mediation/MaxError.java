/*
 * Stand-in for the AppLovin MAX SDK's MaxError (ad service): no members are called.
 */
package com.applovin.mediation;

public interface MaxError {
}
