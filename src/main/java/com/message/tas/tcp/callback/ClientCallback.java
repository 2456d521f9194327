/*
 * Events QuoteSession reports: header seen, retries exhausted, disconnect, each payload chunk.
 */
package com.message.tas.tcp.callback;

public interface ClientCallback {
    public void onReady();

    public void onHeader(byte[] data);

    public void onDisconnected();

    public void onPayload(byte[] data);
}
