/*
 * Events from TcpConnection and its tasks; onClosed fires only for an unresolvable host.
 */
package com.message.tas.tcp.callback;

public interface TcpListener {
    public void onData(byte[] data);

    public void onConnected();

    public void onError();

    public void onClosed();
}
