package com.td.core.constants

object TDConst {
    /** Dev mode (verbose SDK logs) is switched on by the setting "td.dev" = "true". */
    fun isDevMode(): Boolean = System.getProperty("td.dev") == "true"
}
