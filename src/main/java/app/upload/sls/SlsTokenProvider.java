/*
 * Asked for a fresh log token, given a callback and the current token object.
 */
package app.upload.sls;

public interface SlsTokenProvider {

    void getSlsToken(SlsTokenCallback SlsTokenCallback, SlsToken slsToken);
}
