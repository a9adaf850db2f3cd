// Stands in for AppLovin's SDK configuration.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
