// Stand-in for the Umeng share/sign-in library (not served by any registry): only the members this app
// calls. No platform is available here, so its keys are not used.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
