/*
 * Writes the command queue to the socket, oldest first, until running is false, and blocks on the
 * semaphore while the queue is empty. A missing socket or a write IOException is reported once
 * through onError and ends the thread; the next send() starts a new one.
 */
package com.message.tas.tcp.socket;

import java.io.IOException;

class WriterTask implements Runnable {

    final TcpConnection connection;

    WriterTask(TcpConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        try {
            while (connection.running) {
                if (connection.socket == null) {
                    if (connection.listener != null) connection.listener.onError();
                    break;
                }
                if (connection.queue.isEmpty()) connection.pending.acquire();
                // A permit left over from earlier sends, or one added by stop(), can wake it with
                // the queue empty; looping back rechecks running.
                if (connection.queue.isEmpty()) continue;
                // Taken after the wait, so a command goes to the socket of the latest connect().
                connection.output = connection.socket.getOutputStream();
                // send() starts a writer only when none is alive, so this is the only thread
                // removing entries, and get(0) and remove(0) take the same command.
                byte[] command = ((byte[]) connection.queue.get(0)).clone();
                connection.queue.remove(0);
                connection.output.write(command);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (connection.listener != null) connection.listener.onError();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
