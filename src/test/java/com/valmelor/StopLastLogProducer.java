package com.valmelor;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import app.upload.sls.SlsClient;

/**
 * Before each test, stops the log producer that the last test's application started in this sandbox. Left
 * running, its retries ask for an SLS token with whatever token the next test has stored, and a request
 * made before that test signs in gets 402, which clears the token it then stores (ResponseInterception).
 */
public class StopLastLogProducer implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (SlsClient.INSTANCE.producerClient != null) SlsClient.INSTANCE.producerClient.destroyLogProducer();
    }
}
