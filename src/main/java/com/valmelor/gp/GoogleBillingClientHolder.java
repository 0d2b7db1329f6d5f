/*
 * Wraps a single BillingClient so callers can run work once the Play billing service is connected.
 * createBillingClient builds the client on the main thread, hands it to the creator callback and
 * then starts a connection. executeServiceRequest later runs a success or fail callback,
 * connecting first if the client is not ready. Connection events pass through an internal listener
 * to the outer listener registered last. The block flag is shared by every connection attempt, and
 * release resets it along with the client.
 */
package com.valmelor.gp;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

//用 block 标志作为简单的锁，避免同时发起多次连接
public class GoogleBillingClientHolder {
    /**
     * Receives the newly built client before its first connection attempt starts, so the caller
     * can keep a reference to it.
     */
    public interface BillingClientCreator {
        void onBillingClientCreated(BillingClient billingClient);
    }

    private BillingClient billingClient;
    /**
     * Forwards each connection event to outerConnectionListener and reads that field at call time,
     * so a listener registered or cleared after a connection began still gets, or stops getting,
     * later events.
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

    /**
     * Set while a connection attempt or an immediate success callback is in progress; a request
     * that arrives meanwhile runs its fail callback at once instead of waiting.
     */
    private boolean block = false;

    /**
     * Queues the runnable on the Android main thread through RxAndroid, so billing calls and
     * listener callbacks start there whatever thread the caller is on.
     */
    private void executeOnMainThread(Runnable runnable) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * Connection attempt with no success or fail callback, used right after the client is built.
     */
    private Runnable startServiceConnection() {
        return startServiceConnection(null, null);
    }

    /**
     * The argument checks run inside the posted task, so an IllegalArgumentException is thrown on
     * the main thread, not to the caller of this method.
     */
    public void createBillingClient(final Context context, final PurchasesUpdatedListener purchasesUpdatedListener, final GoogleBillingClientHolder.BillingClientCreator billingClientCreator) {
        executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                } else {
                    if (purchasesUpdatedListener == null) {
                        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                    } else {
                        billingClient = purchasesUpdatedListener != null ? BillingClient.newBuilder(context).enablePendingPurchases().setListener(purchasesUpdatedListener).build() : BillingClient.newBuilder(context).enablePendingPurchases().build();
                        if (billingClientCreator != null) {
                            billingClientCreator.onBillingClientCreated(billingClient);
                        }
                        // startServiceConnection() is evaluated here, after billingClient was
                        // assigned, so it returns the connecting runnable rather than the empty
                        // one.
                        startServiceConnection().run();
                    }
                }
            }
        });
    }

    /**
     * startServiceConnection is evaluated now on the caller's thread, so its null check sees the
     * current billingClient: if createBillingClient's posted task has not run yet, the request
     * does nothing and neither callback fires.
     */
    public void executeServiceRequest(Runnable executeOnSuccess, Runnable executeOnFail) {
        executeOnMainThread(startServiceConnection(executeOnSuccess, executeOnFail));
    }

    /**
     * Only one outer listener is kept; a second call replaces the first.
     */
    public void registerConnectionListener(GooglePaymentMgr.ConnectionListener connectionListener) {
        outerConnectionListener = connectionListener;
    }

    public void release() {
        // Teardown runs only when isReady() reports true. Otherwise the fields are just cleared.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
        billingClient = null;
        outerConnectionListener = null;
        block = false;
    }

    /**
     * With no client this returns an empty runnable. Otherwise the runnable runs executeOnFail at
     * once if block is set; runs executeOnSuccess synchronously if the client is ready; and if
     * not, starts a connection whose state listener decides the outcome and clears block when
     * setup finishes or the service disconnects.
     */
    private Runnable startServiceConnection(final Runnable executeOnSuccess, final Runnable executeOnFail) {
        return billingClient == null ? new Runnable() {
            @Override
            public void run() {

            }
        } : new Runnable() {
            @Override
            public void run() {
                if (GoogleBillingClientHolder.this.block) {
                    if (executeOnFail != null) {
                        executeOnFail.run();
                    }

                    return;
                }

                GoogleBillingClientHolder.this.block = true;

                if (billingClient.isReady()) {
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }

                    GoogleBillingClientHolder.this.block = false;
                } else {
                    // Reported before startConnection, so listeners see the attempt begin before
                    // any setup result.
                    connectionListener.onStartConnecting();
                    BillingClientStateListener stateListener = new BillingClientStateListener() {
                        @Override
                        public void onBillingServiceDisconnected() {
                            // block is cleared so a later request can reconnect; neither
                            // executeOnSuccess nor executeOnFail runs on this path.
                            connectionListener.onDisconnected();
                            GoogleBillingClientHolder.this.block = false;
                        }

                        @Override
                        public void onBillingSetupFinished(BillingResult billingResult) {
                            // 0 is BillingResponseCode.OK: executeOnSuccess runs before listeners
                            // hear onConnected(true, "0"). On any other code executeOnFail is not
                            // run and only the code is reported as text, e.g. 3 becomes "3".
                            if (billingResult.getResponseCode() == 0) {
                                if (executeOnSuccess != null) {
                                    executeOnSuccess.run();
                                }

                                connectionListener.onConnected(true, String.valueOf(0));
                            } else {
                                connectionListener.onConnected(false, String.valueOf(billingResult.getResponseCode()));
                            }

                            GoogleBillingClientHolder.this.block = false;
                        }
                    };

                    billingClient.startConnection(stateListener);
                }
            }
        };
    }
}
