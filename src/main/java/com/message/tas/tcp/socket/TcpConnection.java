/*
 * Owns one socket and two worker threads: a ReaderTask that hands each received chunk to the
 * listener, and a WriterTask that writes queued commands in order. send() appends to the
 * synchronized queue and releases a permit on pending, which the writer takes while the queue is
 * empty. running is the stop flag both tasks poll; stop() clears it and wakes a blocked writer,
 * and close() also closes the socket and streams. The tasks read the package-private fields
 * directly.
 */
package com.message.tas.tcp.socket;

import com.message.tas.tcp.callback.TcpListener;
import com.taldevan.smaetrader.mobile_core.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;

public class TcpConnection {
    TcpSocket socket = null;
    TcpListener listener;
    OutputStream output = null;
    InputStream input = null;
    /**
     * Starts true; connect() and startReader() set it true again.
     */
    volatile boolean running = true;
    byte[] buffer = null;
    /**
     * One permit per queued command, plus any that stop() adds.
     */
    Semaphore pending = new Semaphore(0);
    List queue = Collections.synchronizedList(new ArrayList());
    private InetAddress address;
    /**
     * Volatile so that a replaced ReaderTask sees the new thread and returns.
     */
    volatile Thread readerThread;
    private Thread writerThread;
    private String host;
    private String port;

    public TcpConnection(String host, String port, TcpListener listener) {
        this.host = host;
        this.port = port;
        this.listener = listener;
    }

    private void startWriter() {
        writerThread = new Thread(new WriterTask(this));
        writerThread.start();
    }

    public TcpConnection connect() {
        running = true;
        try {
            // On an unknown host onClosed is reported, but connect() carries on to open the
            // socket.
            address = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            e.printStackTrace();
            if (listener != null) listener.onClosed();
        }
        try {
            // A non-numeric port makes parseInt throw NumberFormatException, which the catch below
            // reports through onError like any socket failure.
            socket = new TcpSocket(address, Integer.parseInt(port));
            // An idle ReaderTask waits in read up to this timeout, then reads on.
            socket.setSoTimeout(10 * 1000);
            socket.setKeepAlive(true);
            LogUtil.e(" TasSocket ", "交易实时行情TCP连接成功!");
            // onConnected comes before startReader, so the listener can queue its first packet and
            // reset its state before any data is delivered.
            if (listener != null) listener.onConnected();
            startReader();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) listener.onError();
        }
        return this;
    }

    public void setRunning(boolean running){
        this.running=running;
    }

    public synchronized void send(byte[] command) {
        // A writer thread starts on the first send, and again once a stopped one has ended.
        if (command != null && (writerThread == null || !writerThread.isAlive())) {
            startWriter();
        }
        // An empty array may start the writer but is never queued.
        if (command != null && command.length > 0) {
            queue.add(command);
            pending.release();
        }
    }

    public synchronized void startReader() {
        // A reader still running ends without closing the connection, which the new one reads.
        if (readerThread != null && readerThread.isAlive()) {
            running = false;
            readerThread.interrupt();
        }
        // readerThread is replaced before running turns true again, so the old task, whatever flag
        // value it reads, finds it is no longer readerThread and returns.
        readerThread = new Thread(new ReaderTask(this));
        running = true;
        readerThread.start();
    }

    public void stop() {
        running = false;
        // If a spare permit exists it is consumed; otherwise one is added, so a writer blocked in
        // acquire wakes, sees running false and ends.
        if (pending != null && !pending.tryAcquire()) {
            pending.release();
        }
    }

    public void close() {
        // stop() runs first so that the reader, whose read fails once the socket closes, finds
        // running false and exits without onError.
        stop();
        try {
            if (socket != null) {
                socket.close();
            }
            if (output != null) {
                output.close();
            }
            if (input != null) {
                input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isRunning() {
        return running;
    }
}
