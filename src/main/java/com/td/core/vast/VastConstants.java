/*
 * Groups the VAST XML element names, attribute names and tracking event values as string constants
 * in three nested holder classes. Each holder, like the outer class, has a private constructor and
 * one eagerly built INSTANCE. The constants are static, so callers read them through the class
 * names rather than through any instance.
 */
package com.td.core.vast;

/**
 * Constants used in VAST (Video Ad Serving Template) documents.
 *
 * This object contains the XML tag names, attribute names and tracking
 * event identifiers of VAST XML documents for video ads.
 */
public final class VastConstants {
    /**
     * Holds no state; every constant is reached statically, so this object serves only as a shared
     * reference.
     */
    public static final VastConstants INSTANCE = new VastConstants();

    /**
     * Keeps INSTANCE the only object of this class.
     */
    private VastConstants() {}

    /**
     * VAST XML tag names.
     */
    public static final class VastTags {
        // Root tags
        public static final String VAST = "VAST";
        /**
         * XML names are case-sensitive, so these values must match the document exactly; for
         * example "InLine" needs the capital L.
         */
        public static final String AD = "Ad";

        // Inline
        public static final String INLINE = "InLine";


        // Creative
        public static final String CREATIVES = "Creatives";
        /**
         * Singular and plural names differ by one trailing letter, so a match against CREATIVES
         * never finds CREATIVE elements.
         */
        public static final String CREATIVE = "Creative";
        public static final String LINEAR = "Linear";
        public static final String COMPANION = "Companion";
        /**
         * In VAST, CompanionAds is the wrapper that holds the individual Companion elements.
         */
        public static final String COMPANIONADS = "CompanionAds";

        // Media
        public static final String MEDIAFILES = "MediaFiles";
        /**
         * In VAST, MediaFiles wraps one or more MediaFile entries.
         */
        public static final String MEDIAFILE = "MediaFile";

        // Resources
        public static final String STATICRESOURCE = "StaticResource";
        /**
         * The capitalisation differs between "IFrame" and "HTML", so each value must be copied
         * exactly.
         */
        public static final String IFRAMERESOURCE = "IFrameResource";
        public static final String HTMLRESOURCE = "HTMLResource";

        // Duration
        public static final String DURATION = "Duration";

        // Tracking
        public static final String TRACKINGEVENTS = "TrackingEvents";
        /**
         * In VAST, each Tracking element names its event in an attribute whose value is one of the
         * VastEvents strings.
         */
        public static final String TRACKING = "Tracking";

        // Video clicks
        public static final String VIDEOCLICKS = "VideoClicks";
        public static final String CLICKTHROUGH = "ClickThrough";
        public static final String CLICKTRACKING = "ClickTracking";

        // Companion clicks
        public static final String COMPANIONCLICKTHROUGH = "CompanionClickThrough";
        /**
         * These are the companion counterparts of the ClickThrough and ClickTracking names used
         * under VideoClicks.
         */
        public static final String COMPANIONCLICKTRACKING = "CompanionClickTracking";

        // Error
        public static final String ERROR = "Error";

        // Impression
        public static final String IMPRESSION = "Impression";

        // Ad info
        public static final String ADTITLE = "AdTitle";
        public static final String DESCRIPTION = "Description";

        // Icons structure
        public static final String ICONS = "Icons";
        /**
         * In VAST, Icons wraps Icon elements, and the three icon click and view names below belong
         * inside an Icon.
         */
        public static final String ICON = "Icon";
        public static final String ICONCLICKTHROUGH = "IconClickThrough";
        public static final String ICONCLICKTRACKING = "IconClickTracking";
        public static final String ICONVIEWTRACKING = "IconViewTracking";

        /**
         * Same pattern as the outer class: one shared object, no state.
         */
        public static final VastTags INSTANCE = new VastTags();

        private VastTags() {}
    }

    /**
     * VAST XML attributes.
     */
    public static final class VastAttributes {
        // Size attributes
        public static final String HEIGHT = "height";
        /**
         * Attribute names are all lowercase, unlike the element names above.
         */
        public static final String WIDTH = "width";

        /**
         * Same single shared object as the other holders.
         */
        public static final VastAttributes INSTANCE = new VastAttributes();

        private VastAttributes() {}
    }

    /**
     * VAST tracking events.
     */
    public static final class VastEvents {
        /**
         * Values are lowerCamelCase, as event attribute values are in VAST, and comparisons
         * against them are case-sensitive.
         */
        public static final String COMPLETE = "complete";
        /**
         * In VAST, the three quartile events mark 25%, 50% and 75% of the linear duration.
         */
        public static final String FIRSTQUARTILE = "firstQuartile";
        public static final String MIDPOINT = "midpoint";
        public static final String THIRDQUARTILE = "thirdQuartile";
        public static final String CLOSELINEAR = "closeLinear";
        public static final String CREATIVEVIEW = "creativeView";
        public static final String MUTE = "mute";
        public static final String PAUSE = "pause";
        public static final String PROGRESS = "progress";
        public static final String RESUME = "resume";
        public static final String SKIP = "skip";
        public static final String START = "start";
        public static final String UNMUTE = "unmute";

        /**
         * Same single shared object as the other holders.
         */
        public static final VastEvents INSTANCE = new VastEvents();

        private VastEvents() {}
    }
}
