package com.cynemex.ai24.net.constants;

/**
 * A paid feature; name() is what the server receives.
 */
public enum FeatureEnum {
    /**
     * name() is what gets sent, so renaming this constant changes the request.
     */
    AI_TOOL
}
