/*
 * End-to-end tests that run QuoteClient against the QuoteServer stub on loopback. They check what
 * reaches the shared GlobalApplication cache, the EventBus and the printed output. The bus and the
 * cache are static, so subscribers and markets from one test remain for later tests, and the
 * assertions look for specific keys rather than exact lists. Timing is handled by await.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.message.tas.EventBus;
import com.message.tas.tcp.QuoteSession;
import com.message.tas.tcp.socket.TcpConnection;
import com.ysdz.tas.QuoteClient;
import com.ysdz.tas.global.GlobalApplication;
import com.ysdz.tas.trade.data.MarketData;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;

public class QuoteClientTest {

    /**
     * Polls every 20 ms and fails with "timed out" only if the condition is still false after ten
     * seconds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    @Test
    public void quotesFromTheServerUpdateTheCachedMarkets() throws Exception {
        QuoteServer server = new QuoteServer(0);
        List<String> updated = new CopyOnWriteArrayList<String>();
        // Collects every posted key array whatever the event id, so the test can wait for
        // particular markets to update.
        EventBus.register((data, eventId, arg) -> updated.addAll(Arrays.asList((String[]) data)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        QuoteSession session = QuoteClient.start("127.0.0.1", String.valueOf(server.getPort()),
                new PrintStream(out, true), "005ABC123", "007XYZ789");
        // The stub records symbols only from the client's quote request, so this wait shows the
        // request carried both markets.
        await(() -> server.requestedSymbols().containsAll(Arrays.asList("005ABC123", "007XYZ789")));
        assertTrue(out.toString().contains("logged in"));

        // The stub sends each line only to clients that asked for its symbol.
        server.publish("005ABC123 20261216 093005 12.50 12.40 12.60");
        server.publish("007XYZ789 20261216 093006 3.10 3.00 3.20");
        // Keys lose the leading zeros: "005ABC123" is cached and posted as "5ABC123".
        await(() -> updated.contains("5ABC123") && updated.contains("7XYZ789"));
        MarketData abc = GlobalApplication.getInstance().getMarketDataMap().get("5ABC123");
        // Prices and date are expected exactly as sent, and time 093005 as 09:30:05, the form
        // GlobalApplication.formatTime gives.
        assertEquals(Arrays.asList("12.50", "12.40", "12.60", "20261216", "09:30:05"),
                Arrays.asList(abc.getLast(), abc.getBuyPrice(), abc.getSellPrice(), abc.getData(), abc.getAtTime()));
        assertEquals("3.10", GlobalApplication.getInstance().getMarketDataMap().get("7XYZ789").getLast());

        updated.clear();
        // Time 093000 is earlier than the cached 093005, and the test expects this quote to leave
        // ABC unchanged. The later XYZ quote is still expected to arrive.
        server.publish("005ABC123 20261216 093000 11.00 10.90 11.10");
        server.publish("007XYZ789 20261216 093010 3.20 3.10 3.30");
        // Both frames travel in order over one connection, so once the XYZ update is seen the
        // earlier ABC frame has already been handled.
        await(() -> updated.contains("7XYZ789"));
        assertFalse(updated.contains("5ABC123"));
        assertEquals("12.50", abc.getLast());

        session.disconnect();
        assertFalse(session.isConnected());
        // The stub drops a client when its socket closes, so an empty symbol set shows the server
        // saw the disconnect.
        await(() -> server.requestedSymbols().isEmpty());
        server.close();
    }

    @Test
    public void connectingAgainKeepsReading() throws Exception {
        QuoteServer server = new QuoteServer(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        QuoteSession session = QuoteClient.start("127.0.0.1", String.valueOf(server.getPort()),
                new PrintStream(out, true), "011AGAIN1");
        await(() -> server.requestedSymbols().contains("011AGAIN1"));

        // Connects the same session again. The test expects a second "logged in" line and quotes
        // to keep arriving.
        session.connect();
        await(() -> out.toString().indexOf("logged in") != out.toString().lastIndexOf("logged in"));
        await(() -> { // the new connection asks for its markets on the heartbeat after the header
            // Republished on every poll until the new connection has asked for the market. The
            // printed key has lost its leading zero: "11AGAIN1".
            server.publish("011AGAIN1 20261216 093005 1.50 1.40 1.60");
            return out.toString().contains("11AGAIN1 20261216 09:30:05 last 1.50");
        });

        session.disconnect();
        server.close();
    }

    @Test
    public void aServerThatGoesAwayIsReportedOnce() throws Exception {
        // Clears markets left by other tests, so the session has no cached markets to request.
        GlobalApplication.getInstance().getMarketDataMap().clear();
        QuoteServer server = new QuoteServer(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        QuoteSession session = QuoteClient.start("127.0.0.1", String.valueOf(server.getPort()), new PrintStream(out, true));
        await(() -> out.toString().contains("logged in"));
        Thread.sleep(1500); // the heartbeat after the header asks for the markets: none are cached

        // Closing the server ends the client's connection. The extra 500 ms gives a second
        // "disconnected" line time to show up before the check that there is only one.
        server.close();
        await(() -> out.toString().contains("disconnected"));
        Thread.sleep(500);

        assertEquals(out.toString().indexOf("disconnected"), out.toString().lastIndexOf("disconnected"));
        assertFalse(session.isConnected());
    }

    @Test
    public void sendsInQuickSuccessionArriveOnceEachInOrder() throws Exception {
        // A bare socket that accepts only after all the sends, so the 200 one-byte writes are made
        // before anyone reads.
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        TcpConnection connection = new TcpConnection("127.0.0.1", String.valueOf(server.getLocalPort()), null).connect();
        for (int i = 0; i < 200; i++) {
            connection.send(new byte[]{(byte) i});
        }
        Socket socket = server.accept();
        socket.setSoTimeout(5000);
        byte[] received = new byte[200];
        new DataInputStream(socket.getInputStream()).readFully(received);
        // The pause, then the zero available count, shows that no byte arrived twice after the 200
        // expected ones.
        Thread.sleep(300);

        for (int i = 0; i < 200; i++) {
            assertEquals((byte) i, received[i]);
        }
        assertEquals(0, socket.getInputStream().available());
        connection.close();
        server.close();
    }

    @Test
    public void aRefusedConnectionReportsDisconnected() throws Exception {
        // Binding port 0 and closing it again gives a port that should have no listener, so the
        // connection is refused.
        ServerSocket probe = new ServerSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        QuoteClient.start("127.0.0.1", String.valueOf(port), new PrintStream(out, true), "009NOP000");

        // Checked right after start returns, with no wait, so the refusal must already have been
        // printed by then.
        assertTrue(out.toString().contains("disconnected"));
    }
}
