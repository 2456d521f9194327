/*
 * QuoteSession.sendLogin calls this once the login packet is queued.
 */
package com.message.tas.tcp.callback;

public interface LoginCallback {
    public void onLoggedIn();
}
