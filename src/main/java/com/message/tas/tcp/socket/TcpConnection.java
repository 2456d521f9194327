package com.message.tas.tcp.socket;

import com.message.tas.tcp.callback.TcpListener;
import com.taldevan.smaetrader.mobile_core.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.Semaphore;

public class TcpConnection {
    TcpSocket socket = null;
    TcpListener listener;
    OutputStream output = null;
    InputStream input = null;
    boolean running = true;
    byte[] buffer = null;
    /**
     * Holds one permit per queued command, so the writer sleeps only while the queue is empty.
     */
    Semaphore pending = new Semaphore(0);
    ArrayList queue = new ArrayList();
    private InetAddress address;
    private Thread readerThread;
    private String host;
    private String port;

    public TcpConnection(String host, String port, TcpListener listener) {
        this.host = host;
        this.port = port;
        this.listener = listener;
    }

    private void startWriter() {
        new Thread(new WriterTask(this)).start();
    }

    public TcpConnection connect() {
        try {
            // On lookup failure onClosed is reported, yet the socket attempt below still runs.
            address = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            e.printStackTrace();
            if (listener != null) listener.onClosed();
        }
        try {
            socket = new TcpSocket(address, Integer.parseInt(port));
            // Reads rarely block on this timeout because ReaderTask polls available() first.
            socket.setSoTimeout(10 * 1000);
            socket.setKeepAlive(true);
            LogUtil.e(" TasSocket ", "交易实时行情TCP连接成功!");
            // onConnected runs before the reader starts, so packets it sends are queued ahead of
            // any incoming data.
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

    public void send(byte[] command) {
        // The writer thread starts on the first send, because output is only set by that thread.
        if (command != null && output == null) {
            startWriter();
        }
        if (command != null && command.length > 0) {
            queue.add(command);
            pending.release();
        }
    }

    public void startReader() {
        if (readerThread != null && readerThread.isAlive()) {
            running = false;
            readerThread.interrupt();
        }
        readerThread = new Thread(new ReaderTask(this));
        readerThread.start();
    }

    public void stop() {
        running = false;
        // Leaves a permit available so a writer blocked in acquire wakes and sees running is
        // false.
        if (pending != null && !pending.tryAcquire()) {
            pending.release();
        }
    }

    public void close() {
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
