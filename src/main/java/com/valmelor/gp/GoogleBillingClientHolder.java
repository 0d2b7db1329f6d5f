package com.valmelor.gp;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import g.c.a.a.d_2;
import g.c.a.a.e0;
import g.c.a.a.e_2;
import g.c.a.a.f0;
import g.c.a.a.f_2;
import g.c.a.a.h_2;
import g.c.a.a.l_2;
import g.c.a.a.y;
import g.c.a.a.z;
import g.i.a.e.e.d.i_2;

import h.a.o.a.a;

import java.util.List;
import java.util.Objects;

//用 block 标志作为简单的锁，避免同时发起多次连接
public class GoogleBillingClientHolder {
    public interface BillingClientCreator {
        void onBillingClientCreated(d_2 billingClient);
    }

    private d_2 billingClient;
    /**
     * Forwards every connection event to the outer listener, which is re-read on each call, so a
     * listener registered later or cleared by release takes effect at once.
     */
    private final GooglePaymentMgr.ConnectionListener connectionListener = new GooglePaymentMgr.ConnectionListener() {
        @Override
        public void onConnected(boolean isConnected, String errCode) {
            if (outerConnectionListener != null) {
                outerConnectionListener.onConnected(isConnected, errCode);
            }
        }

        @Override
        public void onDisconnected() {
            if (outerConnectionListener != null) {
                outerConnectionListener.onDisconnected();
            }
        }

        @Override
        public void onStartConnecting() {
            if (outerConnectionListener != null) {
                outerConnectionListener.onStartConnecting();
            }
        }
    };
    private GooglePaymentMgr.ConnectionListener outerConnectionListener;

    private boolean block = false;

    /**
     * The posted runnable checks for null, so callers may pass a null runnable.
     */
    private void executeOnMainThread(Runnable runnable) {
        a.a().b(new Runnable() {
            @Override
            public void run() {
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    private Runnable startServiceConnection() {
        return startServiceConnection(null, null);
    }

    /**
     * The argument checks run inside the posted runnable, so a null context or listener throws
     * there and not in the caller.
     */
    public void createBillingClient(final Context context, final l_2 purchasesUpdatedListener, final GoogleBillingClientHolder.BillingClientCreator billingClientCreator) {
        executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                } else {
                    if (purchasesUpdatedListener == null) {
                        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                    } else {
                        billingClient = purchasesUpdatedListener != null ? new e_2(true, context, purchasesUpdatedListener) : new e_2(null, true, context);
                        if (billingClientCreator != null) {
                            billingClientCreator.onBillingClientCreated(billingClient);
                        }
                        // The connection starts only after the creator callback, so that callback
                        // can register listeners before any connection event fires.
                        startServiceConnection().run();
                    }
                }
            }
        });
    }

    /**
     * startServiceConnection runs now, not on the posted thread. If no client exists yet it
     * returns a no-op, and neither executeOnSuccess nor executeOnFail runs.
     */
    public void executeServiceRequest(Runnable executeOnSuccess, Runnable executeOnFail) {
        executeOnMainThread(startServiceConnection(executeOnSuccess, executeOnFail));
    }

    /**
     * Only one outer listener is held. A new call replaces the previous one.
     */
    public void registerConnectionListener(GooglePaymentMgr.ConnectionListener connectionListener) {
        outerConnectionListener = connectionListener;
    }

    public void release() {
        // Teardown runs only when b() reports true. Otherwise the fields are just cleared.
        if (billingClient != null && billingClient.b()) {
            e_2 impl = (e_2) billingClient;
            Objects.requireNonNull(impl);

            try {
                impl.d.a();
                if (impl.g_4 != null) {
                    y billingClientServiceConnection = impl.g_4;
                    synchronized (billingClientServiceConnection.a) {
                        billingClientServiceConnection.c = null;
                        billingClientServiceConnection.b = true;
                    }
                }

                // Unbinds only when both g_4 and f are set. g_4 is nulled afterwards so the
                // connection is not unbound twice.
                if (impl.g_4 != null && impl.f != null) {
                    i_2.e("BillingClient", "Unbinding from service.");
                    impl.e.unbindService(impl.g_4);
                    impl.g_4 = null;
                }

                impl.f = null;
                if (impl.v != null) {
                    impl.v.shutdownNow();
                    impl.v = null;
                }
            } catch (Exception e) {
                i_2.g("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                // Set in finally so the client is marked 3 even if teardown throws. The branch at
                // state 3 below then refuses to reconnect it.
                impl.a = 3;
            }
        }
        billingClient = null;
        outerConnectionListener = null;
        // Clears the flag so a later client is not refused by a request still pending on this one.
        block = false;
    }

    private Runnable startServiceConnection(final Runnable executeOnSuccess, final Runnable executeOnFail) {
        // Which runnable is returned depends on billingClient when this is called, not when the
        // runnable runs.
        return billingClient == null ? new Runnable() {
            @Override
            public void run() {

            }
        } : new Runnable() {
            @Override
            public void run() {
                // A request that arrives while another holds the flag fails at once through
                // executeOnFail. It is not queued.
                if (GoogleBillingClientHolder.this.block) {
                    if (executeOnFail != null) {
                        executeOnFail.run();
                    }

                    return;
                }

                // Set before the connection check. Every path below must clear it, either directly
                // or through a stateListener callback.
                GoogleBillingClientHolder.this.block = true;

                if (billingClient.b()) {
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }

                    GoogleBillingClientHolder.this.block = false;
                } else {
                    connectionListener.onStartConnecting();
                    f_2 stateListener = new f_2() {
                        @Override
                        public void onBillingServiceDisconnected() {
                            connectionListener.onDisconnected();
                            GoogleBillingClientHolder.this.block = false;
                        }

                        @Override
                        public void onBillingSetupFinished(h_2 billingResult) {
                            // A code of 0 counts as success. executeOnSuccess runs before
                            // onConnected(true), and any other code is passed on as the error
                            // string.
                            if (billingResult.a_4 == 0) {
                                if (executeOnSuccess != null) {
                                    executeOnSuccess.run();
                                }

                                connectionListener.onConnected(true, String.valueOf(0));
                            } else {
                                connectionListener.onConnected(false, String.valueOf(billingResult.a_4));
                            }

                            GoogleBillingClientHolder.this.block = false;
                        }
                    };

                    //手动完成计费服务的连接流程：注册广播接收器并绑定 Play 商店的计费服务
                    e_2 impl = (e_2) billingClient;
                    if (impl.b()) {
                        i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                        stateListener.onBillingSetupFinished(z.k);
                    } else if (impl.a == 1) {
                        i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                        stateListener.onBillingSetupFinished(z.d);
                    } else if (impl.a == 3) {
                        i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                        stateListener.onBillingSetupFinished(z.l);
                    } else {
                        // Marked 1 before registering and binding, so a second attempt in the
                        // meantime takes the branch for state 1 above.
                        impl.a = 1;
                        f0 broadcastManager = impl.d;
                        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                        e0 receiver = broadcastManager.b;
                        Context receiverContext = broadcastManager.a;
                        // The c flag keeps the receiver from being registered more than once
                        // across reconnects.
                        if (!receiver.c) {
                            receiverContext.registerReceiver(receiver.d.b, filter);
                            receiver.c = true;
                        }

                        i_2.e("BillingClient", "Starting in-app billing setup.");
                        impl.g_4 = new y(impl, stateListener);
                        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        List<ResolveInfo> services = impl.e.getPackageManager().queryIntentServices(intent, 0);
                        if (services != null && !services.isEmpty()) {
                            ServiceInfo serviceInfo = services.get(0).serviceInfo;
                            if (serviceInfo != null) {
                                String packageName = serviceInfo.packageName;
                                String serviceName = serviceInfo.name;
                                // Binds only to a service whose package is com.android.vending.
                                // Any other result falls through to the reset below.
                                if ("com.android.vending".equals(packageName) && serviceName != null) {
                                    ComponentName component = new ComponentName(packageName, serviceName);
                                    Intent bindIntent = new Intent(intent);
                                    bindIntent.setComponent(component);
                                    bindIntent.putExtra("playBillingLibraryVersion", impl.b_3);
                                    // Flag 1 is Context.BIND_AUTO_CREATE. On success the flag
                                    // stays set until a stateListener callback runs.
                                    if (impl.e.bindService(bindIntent, impl.g_4, 1)) {
                                        i_2.e("BillingClient", "Service was bonded successfully.");
                                        return;
                                    }

                                    i_2.f("BillingClient", "Connection to Billing service is blocked.");
                                } else {
                                    i_2.f("BillingClient", "The device doesn't have valid Play Store.");
                                }
                            }
                        }

                        // Every failed path ends here. State goes back to 0 so a later request can
                        // retry, and the listener call clears the flag.
                        impl.a = 0;
                        i_2.e("BillingClient", "Billing service unavailable on device.");
                        stateListener.onBillingSetupFinished(z.c);
                    }
                }
            }
        };
    }
}
