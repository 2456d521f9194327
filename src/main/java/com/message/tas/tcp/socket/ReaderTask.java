package com.message.tas.tcp.socket;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;

class ReaderTask implements Runnable {
    final TcpConnection connection;

    ReaderTask(TcpConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        // A read error, or the end of the stream, is reported once and stops the connection.
        while (true) {
            try {
                if (connection.running && Thread.currentThread() == connection.readerThread) {
                    if (connection.socket != null) {
                        connection.input = connection.socket.getInputStream();
                        // Polls available(), sleeping 50 ms after data. With nothing buffered it waits
                        // in a one-byte read, up to the socket timeout, as only a read shows that the
                        // server closed the connection.
                        int size = connection.input.available();
                        if (size > 0) {
                            if (connection.listener != null) {
                                // Each onData call gets whatever bytes had arrived, so frames may
                                // be split or merged across calls.
                                connection.buffer = new byte[connection.input.available()];
                                connection.input.read(connection.buffer);
                                connection.listener.onData(connection.buffer);
                            }
                            Thread.sleep(50);
                        } else {
                            int first = connection.input.read();
                            if (Thread.currentThread() != connection.readerThread) return;
                            if (first < 0) throw new EOFException("closed by the server");
                            connection.buffer = new byte[1 + connection.input.available()];
                            connection.buffer[0] = (byte) first;
                            connection.input.read(connection.buffer, 1, connection.buffer.length - 1);
                            if (connection.listener != null) connection.listener.onData(connection.buffer);
                        }
                        continue;
                    } else {
                        if (connection.listener != null) connection.listener.onError();
                    }
                } else {
                    // Once running is false the reader closes the connection and exits; one that
                    // startReader replaced just exits.
                    synchronized (connection) {
                        if (Thread.currentThread() == connection.readerThread) connection.close();
                    }
                }
                return;
            } catch (SocketTimeoutException e) {
                // nothing arrived within the socket timeout; keep reading
            } catch (IOException e) {
                if (Thread.currentThread() != connection.readerThread) return;
                if (connection.running) {
                    e.printStackTrace();
                    if (connection.listener != null) connection.listener.onError();
                }
                connection.running = false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
