/* Stand-in for AppLovin MAX (outside ad service, not rebuilt): only the members the game SDK calls. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
