// Stand-in for the one-key login gateway SDK (com.mobile.auth.gatewayauth), a sign-in service:
// the listener that receives the token result as a JSON string.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
