// Stand-in for the GDT ad SDK, which no registry serves: the banner sizes that AdsManager names.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
