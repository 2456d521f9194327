/*
 * Feeds TradeMessageParser frames built with QuoteServer.quoteFrame for market code 8, so goods
 * code X is looked up under key "8X" in the shared cache. Each test uses its own keys so the tests
 * do not collide. JUnit makes a new instance for each test, and each instance registers its own
 * subscriber, so `updated` holds only keys posted after that instance was made. Subscribers from
 * earlier instances stay registered but fill their own lists.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.message.tas.EventBus;
import com.message.tas.tcp.QuoteTikPart;
import com.message.tas.tcp.TradeMessageParser;
import com.ysdz.tas.global.GlobalApplication;
import com.ysdz.tas.trade.data.MarketData;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class TradeMessageParserTest {
    private final List<String> updated = new CopyOnWriteArrayList<String>();

    public TradeMessageParserTest() {
        EventBus.register((data, eventId, arg) -> updated.addAll(Arrays.asList((String[]) data)));
    }

    /**
     * The symbol is "00" plus the key, so "8SPLIT1" gets symbol "008SPLIT1", the 3-digit form
     * QuoteClient uses.
     */
    private static MarketData cache(String key) {
        MarketData data = new MarketData();
        data.setSymbol("00" + key);
        GlobalApplication.getInstance().getMarketDataMap().put(key, data);
        return data;
    }

    /**
     * Uses a new parser for each frame, so no bytes carry over between calls.
     */
    private static void parse(byte[] frame) {
        new TradeMessageParser(frame).parsePackets();
    }

    /**
     * One record with the goods code field followed by one other field.
     */
    private static byte[] quote(String goodsCode, byte code, String value) {
        return QuoteServer.quoteFrame(8, QuoteServer.field(QuoteTikPart.GoodsCode, goodsCode), QuoteServer.field(code, value));
    }

    @Test
    public void joinsAFrameSplitOverTwoFeeds() {
        MarketData data = cache("8SPLIT1");
        byte[] frame = quote("SPLIT1", QuoteTikPart.Last, "12.50");

        // Ten bytes are fewer than the 14 a frame needs before its content, so nothing can be
        // applied until the rest is fed.
        TradeMessageParser parser = new TradeMessageParser(Arrays.copyOfRange(frame, 0, 10));
        parser.parsePackets();
        assertNull(data.getLast());
        parser.feed(Arrays.copyOfRange(frame, 10, frame.length));
        parser.parsePackets();

        assertEquals("12.50", data.getLast());
        assertEquals(Arrays.asList("8SPLIT1"), updated);
    }

    @Test
    public void keepsASplitFrameAfterFeedsEndingOnFrameBoundaries() {
        MarketData data = cache("8SPLIT2");
        byte[] other = quote("NOTSET", QuoteTikPart.Last, "1.00");
        // Two whole NOTSET frames in each feed, so every feed ends exactly on a frame boundary.
        // The SPLIT2 frame split after them must still be joined.
        byte[] twoFrames = new byte[2 * other.length];
        System.arraycopy(other, 0, twoFrames, 0, other.length);
        System.arraycopy(other, 0, twoFrames, other.length, other.length);
        byte[] frame = quote("SPLIT2", QuoteTikPart.Last, "12.50");

        TradeMessageParser parser = new TradeMessageParser(twoFrames);
        parser.parsePackets();
        parser.feed(twoFrames);
        parser.parsePackets();
        parser.feed(Arrays.copyOfRange(frame, 0, 10));
        parser.parsePackets();
        parser.feed(Arrays.copyOfRange(frame, 10, frame.length));
        parser.parsePackets();

        assertEquals("12.50", data.getLast());
    }

    @Test
    public void aFrameThatFailsIsNotParsedAgain() {
        // The cached date on 8FAIL01 is the only difference from 8FAIL02, and the test relies on
        // it to make the first frame fail. The second frame must still be applied, so the failed
        // bytes must not be retried.
        cache("8FAIL01").setData("20261216");
        MarketData data = cache("8FAIL02");

        TradeMessageParser parser = new TradeMessageParser(quote("FAIL01", QuoteTikPart.Last, "1.00"));
        parser.parsePackets();
        parser.feed(quote("FAIL02", QuoteTikPart.Last, "2.00"));
        parser.parsePackets();

        assertEquals("2.00", data.getLast());
    }

    @Test
    public void skipsHeartbeatsAndGoodsNotCached() {
        MarketData data = cache("8BEAT01");
        byte[] heartbeat = quote("BEAT01", QuoteTikPart.Last, "12.50");
        // Byte 5 is the big-package code, as FrameTest shows. 18 is QuoteServer.HEARTBEAT, so this
        // frame's quote content must be ignored.
        heartbeat[5] = 18;

        parse(heartbeat);
        // Nothing is cached under 8NOTSET, so nothing may be stored or posted.
        parse(quote("NOTSET", QuoteTikPart.Last, "12.50"));

        assertNull(data.getLast());
        assertTrue(updated.isEmpty());
    }

    @Test
    public void highestAndLowestFollowTheCachedLast() {
        MarketData data = cache("8HILO01");
        data.setLast("14.00");
        data.setHighest("13.00");
        data.setLowest("11.00");

        // A ChangePercent field must leave highest alone.
        parse(quote("HILO01", QuoteTikPart.ChangePercent, "1.5"));
        assertEquals("13.00", data.getHighest());
        // The three highest checks all match the larger of the cached highest and the cached last,
        // not the value sent. 13.00 against last 14.00 gives 14.00, 14.00 against 10.50 keeps
        // 14.00, and 9.50 against 10.20 gives 10.20.
        parse(quote("HILO01", (byte) QuoteTikPart.Highest, "14.00"));
        // For lowest, 10.00 is refused when last is 14.00 and accepted when last is 10.50. Below,
        // 8.00 is refused when last is 10.20 and lowest is 9.00.
        parse(quote("HILO01", (byte) QuoteTikPart.Lowest, "10.00"));
        assertEquals("14.00", data.getHighest());
        assertEquals("11.00", data.getLowest());

        data.setLast("10.50");
        parse(quote("HILO01", (byte) QuoteTikPart.Highest, "15.00"));
        parse(quote("HILO01", (byte) QuoteTikPart.Lowest, "10.00"));
        assertEquals("14.00", data.getHighest());
        assertEquals("10.00", data.getLowest());

        data.setLast("10.20");
        data.setHighest("9.50");
        data.setLowest("9.00");
        parse(quote("HILO01", (byte) QuoteTikPart.Highest, "10.20"));
        parse(quote("HILO01", (byte) QuoteTikPart.Lowest, "8.00"));
        assertEquals("10.20", data.getHighest());
        assertEquals("9.00", data.getLowest());
    }

    @Test
    public void colorsFollowARiseThenAFall() {
        MarketData data = cache("8COLOR1");
        String goods = QuoteServer.field(QuoteTikPart.GoodsCode, "COLOR1");

        // The first frame has no earlier last or bid to compare with, so the colors keep 0. Then
        // last rises from 12.00 to 12.50 and bid from 11.90 to 12.40, giving RED for both. Last
        // falls to 12.10 and bid to 12.00, giving GREEN for both.
        parse(QuoteServer.quoteFrame(8, goods, QuoteServer.field(QuoteTikPart.Last, "12.00"), QuoteServer.field(QuoteTikPart.Bid, "11.90")));
        parse(QuoteServer.quoteFrame(8, goods, QuoteServer.field(QuoteTikPart.Last, "12.50"), QuoteServer.field(QuoteTikPart.Bid, "12.40")));
        assertEquals(Arrays.asList(MarketData.RED, MarketData.RED), Arrays.asList(data.getUpDownPriceColor(), data.getUpDownColor()));

        parse(QuoteServer.quoteFrame(8, goods, QuoteServer.field(QuoteTikPart.Last, "12.10"), QuoteServer.field(QuoteTikPart.Bid, "12.00")));
        assertEquals(Arrays.asList(MarketData.GREEN, MarketData.GREEN), Arrays.asList(data.getUpDownPriceColor(), data.getUpDownColor()));
    }
}
