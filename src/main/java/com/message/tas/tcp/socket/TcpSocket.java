package com.message.tas.tcp.socket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * A plain Socket; its constructor connects at once and throws IOException on failure.
 */
public class TcpSocket extends Socket {
    public TcpSocket(InetAddress host, int port) throws IOException {
        super(host, port);
    }
}
