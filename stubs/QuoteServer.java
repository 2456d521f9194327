/*
 * Stand-in for the exchange's quote server, which can't be had here. It answers the session's
 * header frame, sends a heartbeat every second, keeps the symbols each client asks for, and sends
 * the quotes read from standard input (or given to publish) to the clients that asked for them.
 *
 * Usage: QuoteServer [port]   (0 or none: any free port; the port is printed)
 * Quote line: SYMBOL DATE TIME LAST BID ASK, e.g. 005ABC123 20261216 093005 12.50 12.40 12.60
 */

import com.message.tas.tcp.CommandBuilder;
import com.message.tas.tcp.QuoteTikPart;
import com.taldevan.smaetrader.mobile_core.utils.ByteUtil;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class QuoteServer {
    static final byte HEADER = 0x10;
    static final byte HEARTBEAT = 18;
    static final byte QUOTE = 0x20;
    static final byte SESSION = 0x21;
    static final byte QUOTE_REQUEST = 0x40;

    private final ServerSocket server;
    private final List<Client> clients = new CopyOnWriteArrayList<Client>();

    public QuoteServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "quote-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static void main(String[] args) throws IOException {
        QuoteServer server = new QuoteServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("quote server listening on 127.0.0.1:" + server.getPort());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                server.publish(line);
            }
        }
        server.close();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /**
     * The symbols that the connected clients asked for.
     */
    Set<String> requestedSymbols() {
        Set<String> symbols = new HashSet<String>();
        for (Client client : clients) {
            symbols.addAll(client.symbols);
        }
        return symbols;
    }

    /**
     * Sends one quote line, SYMBOL DATE TIME LAST BID ASK, to each client that asked for SYMBOL.
     */
    public void publish(String line) {
        String[] parts = line.trim().split("\\s+");
        if (parts.length != 6 || !parts[0].matches("\\d{3}.+")) {
            System.err.println("malformed quote line, want SYMBOL DATE TIME LAST BID ASK: " + line);
            return;
        }
        byte[] frame = quoteFrame(Integer.parseInt(parts[0].substring(0, 3)),
                field(QuoteTikPart.GoodsCode, parts[0].substring(3)), field(QuoteTikPart.Date, parts[1]),
                field(QuoteTikPart.Time, parts[2]), field(QuoteTikPart.Last, parts[3]),
                field(QuoteTikPart.Bid, parts[4]), field(QuoteTikPart.Ask, parts[5]));
        for (Client client : clients) {
            if (client.symbols.contains(parts[0])) {
                client.send(frame);
            }
        }
    }

    /**
     * One field of a quote record: its one-byte QuoteTikPart code, then the value.
     */
    static String field(int code, String value) {
        return (char) code + value;
    }

    /**
     * A quote frame of one record: small package {market code, 0}, content PriceSplit then each
     * field as FieldStart, code, ValueStart, value.
     */
    static byte[] quoteFrame(int marketCode, String... fields) {
        StringBuilder record = new StringBuilder().append(QuoteTikPart.PriceSplit);
        for (String field : fields) {
            record.append(QuoteTikPart.FieldStart).append(field.charAt(0)).append(QuoteTikPart.ValueStart)
                    .append(field.substring(1));
        }
        return frame(QUOTE, new byte[]{(byte) marketCode, 0}, record.toString().getBytes(StandardCharsets.UTF_8));
    }

    static byte[] frame(byte bigPackage, byte[] smallPackage, byte[] content) {
        return new CommandBuilder().setBigPackage(bigPackage).setSmallPackage(smallPackage).setContent(content).build();
    }

    public void close() throws IOException {
        server.close();
        for (Client client : clients) {
            client.close();
        }
    }

    private void accept() {
        try {
            while (true) {
                Client client = new Client(server.accept());
                clients.add(client);
                new Thread(client::serve, "quote-client").start();
            }
        } catch (IOException e) {
            // closed
        }
    }

    private class Client {
        final Socket socket;
        final OutputStream out;
        volatile Set<String> symbols = new HashSet<String>();
        private boolean heartbeating;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void serve() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    if (in.readUnsignedByte() != 0xFF) {
                        continue;
                    }
                    byte[] length = new byte[4];
                    in.readFully(length);
                    int size = ByteUtil.bytesToInt(length);
                    if (size < 15) {
                        continue;
                    }
                    byte[] rest = new byte[size - 5];
                    in.readFully(rest);
                    byte bigPackage = rest[0];
                    byte[] content = Arrays.copyOfRange(rest, 9, rest.length - 1);
                    if (bigPackage == SESSION) {
                        send(frame(HEADER, new byte[2], new byte[0]));
                        startHeartbeat();
                    } else if (bigPackage == QUOTE_REQUEST) {
                        symbols = readSymbols(content);
                    }
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                close();
            }
        }

        /**
         * 9-byte records: market code byte, space, goods code, NUL.
         */
        private Set<String> readSymbols(byte[] content) {
            Set<String> requested = new HashSet<String>();
            for (int i = 0; i + 9 <= content.length; i += 9) {
                int end = i + 2;
                while (end < i + 9 && content[end] != 0) {
                    end++;
                }
                requested.add(String.format("%03d", content[i] & 0xFF)
                        + new String(content, i + 2, end - i - 2, StandardCharsets.UTF_8));
            }
            return requested;
        }

        private synchronized void startHeartbeat() {
            if (heartbeating) {
                return;
            }
            heartbeating = true;
            Thread heartbeat = new Thread(() -> {
                try {
                    while (!socket.isClosed()) {
                        Thread.sleep(1000);
                        send(frame(HEARTBEAT, new byte[2], new byte[0]));
                    }
                } catch (InterruptedException e) {
                    // stopped
                }
            }, "quote-heartbeat");
            heartbeat.setDaemon(true);
            heartbeat.start();
        }

        synchronized void send(byte[] frame) {
            try {
                out.write(frame);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            clients.remove(this);
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
