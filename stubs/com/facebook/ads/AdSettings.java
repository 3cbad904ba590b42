/* Stand-in for Facebook Audience Network settings (outside service, not rebuilt). */
package com.facebook.ads;

public class AdSettings {
    private static String[] dataProcessingOptions = new String[0];

    public static void setDataProcessingOptions(String[] options) { dataProcessingOptions = options.clone(); }

    public static String[] getDataProcessingOptions() { return dataProcessingOptions.clone(); }
}
