/*
 * Runs the quote feed over a TcpConnection as a small state machine kept in the serial number of
 * state. connect() leads to onConnected, which queues the session header packet and sets the
 * number to -1. At -1, a chunk with 0xFF at byte 0 and 0x10 at byte 5 goes to onHeader and moves
 * the state to 0; any other chunk costs a 2 s sleep and a retry count. At 0, the next chunk is not
 * passed on but triggers the quote request built from every cached MarketData symbol, and the
 * state moves to 1, after which each chunk goes to onPayload. onData is called by the connection's
 * reader task, so its sleeps delay further reads.
 */
package com.message.tas.tcp;

import com.message.tas.tcp.callback.ClientCallback;
import com.message.tas.tcp.callback.LoginCallback;
import com.message.tas.tcp.callback.TcpListener;
import com.message.tas.tcp.socket.TcpConnection;
import com.ysdz.tas.global.GlobalApplication;
import com.ysdz.tas.trade.data.MarketData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 行情连接Session
 */
public class QuoteSession implements TcpListener {
    /**
     * Handshake step: -1 waiting for the header reply, 0 ready to send the quote request, 1
     * passing payloads on; only onConnected and onData set it.
     */
    private SerialNumberHolder state;
    private TcpConnection connection = null;
    private ClientCallback listener = null;
    /**
     * Used only by the payload branch of onData.
     */
    private Object lock = new Object();
    /**
     * 连接失败次数
     */
    private int retryCount = 0;

    /**
     * Only builds the TcpConnection; nothing is opened until connect().
     */
    public QuoteSession(String host, String port, ClientCallback callback) {
        this.state = new SerialNumberHolder();
        this.listener = callback;
        connection = new TcpConnection(host, port, this);
    }

    /**
     * Resolves the host and opens the socket on the calling thread, so it blocks until that
     * succeeds or fails; the outcome arrives through onConnected or onError.
     */
    public void connect() {
        connection.connect();
    }

    /**
     * The login is the SessionHeader packet sent on connect, once more. onLoggedIn fires as soon
     * as it is queued, not on any reply; nothing happens while the connection is stopped.
     */
    public void sendLogin(LoginCallback callback) {
        if (connection != null && connection.isRunning()) {
            connection.send(buildSessionHeaderPacket());
            if (callback != null) {
                callback.onLoggedIn();
            }
        }
    }

    @Override
    public void onData(byte[] data) {
        if (state.getSerialNumber() == -1) {
            if (data[0] == (byte) 0xFF && data[5] == (byte) 0x10) {
                state.setSerialNumber(0);
                if (listener != null) {
                    listener.onHeader(data);
                }
            } else {
                // retryCount never resets, so from the 102nd non-matching chunk in this object's
                // life (101 already counted) each further one stops the connection and calls
                // onReady again, and the sleep below still runs.
                if (retryCount > 100) {
                    connection.setRunning(false);//停止线程
                    if (listener != null) {
                        listener.onReady();
                    }
                }
                state.setSerialNumber(-1);
                try {
                    retryCount++;
                    // This stalls the reader thread 2 s before it reads again.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else if (state.getSerialNumber() == 0) {
            // If the connection has stopped, the state stays 0 and the next chunk tries again.
            if (connection != null && connection.isRunning()) {
                connection.send(buildQuotePacket());
                state.setSerialNumber(1);
            }
        } else if (state.getSerialNumber() == 1) {
            // The 50 ms sleep runs while lock is held, so another caller in this branch waits at
            // least that long after each payload.
            synchronized (lock) {
                if (listener != null) listener.onPayload(data);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                state.setSerialNumber(1);
            }
        }
    }

    /**
     * 获取连接的状态
     *
     * @return true 连接中
     * false 失败
     */
    public boolean isConnected() {
        // TcpConnection starts running as true, so this returns true even before connect() and
        // reports only the flag, not whether a socket is open.
        return connection != null ? connection.isRunning() : false;
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // close() clears running first, so the reader, whose read fails once the socket closes,
        // exits without onError and no onDisconnected follows.
        if (connection != null) {
            connection.close();
        }
    }

    @Override
    public void onConnected() {
        if (connection != null && connection.isRunning()) {
            connection.send(buildSessionHeaderPacket());
            // Resetting to -1 also restarts the handshake after a reconnect; TcpConnection calls
            // this before it starts the reader.
            state.setSerialNumber(-1);
        }
    }

    @Override
    public void onError() {
        if (listener != null) {
            // Reached on a connect failure and on read or write errors alike.
            listener.onDisconnected();
        }
    }

    @Override
    public void onClosed() {

    }

    /**
     * Builds a new SessionHeader on each call; the packet content is its token bytes.
     */
    private byte[] buildSessionHeaderPacket() {
        SessionHeader header = new SessionHeader();
        CommandBuilder builder = new CommandBuilder();
        builder.setBigPackage(header.getType()).setSmallPackage(header.getSmallPackage()).setContent(header.getToken());
        return builder.build();
    }

    /**
     * Returns null on failure, such as no cached markets or a symbol under 9 characters; send()
     * drops null, so nothing is queued.
     */
    private byte[] buildQuotePacket() {
        String[] symbols = getSymbols();
        RecordEncoder encoder = new RecordEncoder();
        byte[] result = null;
        try {
            byte[] fixed = encoder.encodeRecords(symbols);
            MessageFrame frame = new MessageFrame(fixed);
            CommandBuilder builder = new CommandBuilder();
            builder.setBigPackage(frame.getType()).setSmallPackage(frame.getSmallPackage()).setContent(frame.getData());
            result = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private String[] getSymbols() {
        // Every cached market is requested, one symbol per entry, in HashMap iteration order,
        // which is unspecified.
        HashMap<String, MarketData> markets = GlobalApplication.getInstance().getMarketDataMap();
        String[] symbols = null;

        if (!markets.isEmpty()) {
            Iterator<Map.Entry<String, MarketData>> iter = markets.entrySet().iterator();
            symbols = new String[markets.size()];
            int i = 0;
            while (iter.hasNext()) {
                Map.Entry<String, MarketData> entry = iter.next();
                MarketData marketData = entry.getValue();
                symbols[i] = marketData.getSymbol();
                i++;
            }

        }
        // Null rather than an empty array when the map is empty.
        return symbols;
    }
}
