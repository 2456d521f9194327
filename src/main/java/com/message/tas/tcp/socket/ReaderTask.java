package com.message.tas.tcp.socket;

import java.io.IOException;

class ReaderTask implements Runnable {
    final TcpConnection connection;

    ReaderTask(TcpConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        // Errors while reading are reported and the loop keeps polling until stopped
        while (true) {
            try {
                if (connection.running) {
                    if (connection.socket != null) {
                        connection.input = connection.socket.getInputStream();
                        // Polls available() instead of blocking in read, sleeping 50 ms after data
                        // and 150 ms when idle.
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
                            Thread.sleep(150);
                        }
                        continue;
                    } else {
                        if (connection.listener != null) connection.listener.onError();
                    }
                } else {
                    // Once running is false the reader closes the connection and exits.
                    connection.close();
                }
                return;
            } catch (IOException e) {
                e.printStackTrace();
                if (connection.listener != null) connection.listener.onError();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
