package com.valmelor;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;

/**
 * The chat input bar's config, set by IMHelper.initRongIM; it keeps the kit's default offer (text and
 * picture).
 */
public class MyExtensionConfig extends DefaultExtensionConfig {
}
