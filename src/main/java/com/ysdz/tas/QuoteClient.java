/*
 * Caches the markets given as symbols, connects a QuoteSession that reports back through the
 * ClientCallback methods, and prints quotes announced on the EventBus. The server's header
 * triggers the login. Each payload goes to a single TradeMessageParser kept across calls, so bytes
 * left over from one read are joined with the next. onEvent ignores every event id but 10001002,
 * treats that event's data as an array of market keys, and prints each cached quote.
 */
package com.ysdz.tas;

import com.message.tas.EventBus;
import com.message.tas.tcp.QuoteSession;
import com.message.tas.tcp.TradeMessageParser;
import com.message.tas.tcp.callback.ClientCallback;
import com.ysdz.tas.global.GlobalApplication;
import com.ysdz.tas.trade.data.MarketData;

import java.io.PrintStream;
import java.util.Arrays;

/**
 * Starts the quote side: caches the markets to watch, connects a QuoteSession, feeds what it
 * receives to TradeMessageParser and prints each updated quote.
 * Usage: QuoteClient host port symbol... (symbol: 3-digit market code then goods code, "005ABC123")
 */
public class QuoteClient implements ClientCallback, EventBus.Subscriber {
    private final PrintStream out;
    private QuoteSession session;
    private TradeMessageParser parser;

    private QuoteClient(PrintStream out) {
        this.out = out;
    }

    public static void main(String[] args) {
        start(args[0], args[1], System.out, Arrays.copyOfRange(args, 2, args.length));
    }

    public static QuoteSession start(String host, String port, PrintStream out, String... symbols) {
        GlobalApplication app = GlobalApplication.getInstance();
        for (String symbol : symbols) {
            MarketData data = new MarketData();
            data.setSymbol(symbol);
            // Parsing the 3-digit prefix drops its leading zeros, so "005ABC123" gives market code
            // "5" and map key "5ABC123". A prefix that is not a number throws
            // NumberFormatException.
            String marketCode = String.valueOf(Integer.parseInt(symbol.substring(0, 3)));
            app.getMarketDataMap().put(app.getMarketKey(symbol.substring(3), marketCode), data);
        }
        QuoteClient client = new QuoteClient(out);
        // Subscribers are static and never removed, so every call to start adds one more printer
        // that receives all later posts.
        EventBus.register(client);
        client.session = new QuoteSession(host, port, client);
        client.session.connect();
        return client.session;
    }

    @Override
    public void onEvent(Object data, String eventId, int arg) {
        if (!"10001002".equals(eventId)) {
            return;
        }
        for (String key : (String[]) data) {
            MarketData quote = GlobalApplication.getInstance().getMarketDataMap().get(key);
            // Every posted key must already be in the map; a key that is not there leaves quote
            // null.
            out.println(key + " " + quote.getData() + " " + quote.getAtTime() + " last " + quote.getLast()
                    + " bid " + quote.getBuyPrice() + " ask " + quote.getSellPrice());
        }
    }

    @Override
    public void onReady() {
        out.println("no header from the server, stopped");
    }

    @Override
    public void onHeader(byte[] data) {
        out.println("header received, logging in");
        // Login is sent only once the header has arrived. The callback prints the "logged in" line
        // that the tests wait for.
        session.sendLogin(() -> out.println("logged in"));
    }

    @Override
    public void onDisconnected() {
        out.println("disconnected");
    }

    @Override
    public void onPayload(byte[] data) {
        // The first payload creates the parser; later payloads are appended with feed, so a frame
        // cut across two reads can still be completed.
        if (parser == null) {
            parser = new TradeMessageParser(data);
        } else {
            parser.feed(data);
        }
        parser.parsePackets();
    }
}
