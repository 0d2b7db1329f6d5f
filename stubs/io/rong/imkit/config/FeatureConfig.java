/* Stand-in for RongCloud IMKit's feature configuration (io.rong.imkit.config; IM SDK, not served here): the image engine that loads portraits. */
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;

public class FeatureConfig {

    private GlideKitImageEngine kitImageEngine = new GlideKitImageEngine();

    FeatureConfig() {
    }

    public void setKitImageEngine(GlideKitImageEngine engine) {
        kitImageEngine = engine == null ? new GlideKitImageEngine() : engine;
    }

    public GlideKitImageEngine getKitImageEngine() {
        return kitImageEngine;
    }
}
