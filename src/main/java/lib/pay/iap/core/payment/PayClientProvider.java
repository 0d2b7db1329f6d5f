package lib.pay.iap.core.payment;

/** Gives the client that pays through a channel (e.g. "google"). */
public interface PayClientProvider {
    PayClient getClient(String payChannel);
}
