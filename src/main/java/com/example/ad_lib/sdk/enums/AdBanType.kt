package com.example.ad_lib.sdk.enums

/** Ad types the game can remove; [adType] ends the stored flag's key. */
enum class AdBanType(val adType: Int, val adTypeName: String) {
    REWARD(1, "REWARD"),
    INSERT(2, "INSERT"),
    NATIVE(3, "NATIVE"),
    SPLASH(4, "SPLASH"),
    BANNER(5, "BANNER"),
    ALL(0, "ALL")
}
