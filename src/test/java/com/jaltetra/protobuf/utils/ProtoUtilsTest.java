/*
 * Round-trip tests for ProtoUtils: each message test builds a bean, encodes it to text, and reads
 * the text back through decodeCommonMsg, which checks the header type, version and enable flag. It
 * then passes the message body to the matching type decoder and compares the result with the
 * original field by field. Other tests run the ProtoTest program and check its printed output,
 * confirm that unset optional fields come back null, pin down the version rules of CommonMsg, and
 * confirm that bad input gives PROTOCOL_ERROR or null instead of an exception.
 */
package com.jaltetra.protobuf.utils;

import com.jaltetra.protobuf.ProtoTest;
import com.jaltetra.protobuf.bean.Address;
import com.jaltetra.protobuf.bean.CoinBalance;
import com.jaltetra.protobuf.bean.CommonMsg;
import com.jaltetra.protobuf.bean.EosBalance;
import com.jaltetra.protobuf.bean.EthToken;
import com.jaltetra.protobuf.bean.SignTx;
import com.jaltetra.protobuf.bean.TransAddress;
import com.jaltetra.protobuf.bean.TransBalance;
import com.jaltetra.protobuf.bean.TransColdWalletInfo;
import com.jaltetra.protobuf.bean.TransDate;
import com.jaltetra.protobuf.bean.TransEos;
import com.jaltetra.protobuf.bean.TransMulAddress;
import com.jaltetra.protobuf.bean.TransRetEos;
import com.jaltetra.protobuf.bean.TransSignParam;
import com.jaltetra.protobuf.bean.TransSignTx;
import com.jaltetra.protobuf.bean.UTXO;
import com.jaltetra.protobuf.utils.ProtoUtils.HeaderType;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ProtoUtilsTest {

    /**
     * A multi-byte wallet name used in most tests, so each round trip also checks that non-ASCII
     * text comes back intact.
     */
    private static final String WALLET = "我的钱包";

    /** Reads the header as a receiver does and returns the body of a current-version message. */
    private static String body(String text, HeaderType type) {
        // Every message text is first unwrapped into a CommonMsg; a decoder for a single type only
        // ever sees the body string returned here.
        CommonMsg msg = ProtoUtils.decodeCommonMsg(text);
        assertEquals(type, msg.getHeaderType());
        assertEquals(ProtoUtils.CURRENT_PROTOCOL_VERSION, msg.version);
        // A message whose version differs from the current one, whether older or newer, fails
        // here, as versionsAndHeaders shows.
        assertTrue(msg.isEnable());
        return msg.body;
    }

    /** The beans have no equals; their toString shows every field. */
    private static void assertFields(Object expected, Object actual) {
        // For example, two TransDate beans holding the same date string print the same text and
        // pass, even though they are different objects.
        assertEquals(expected.toString(), actual.toString());
    }

    @Test
    void date() {
        TransDate date = new TransDate("2018-11-06 11:13:28");
        String text = ProtoUtils.encodeDate(date);
        assertFields(date, ProtoUtils.decodeDate(body(text, HeaderType.TYPE_DATE)));
    }

    @Test
    void addressWithNonAsciiWalletName() {
        TransAddress ta = new TransAddress(WALLET, new Address("eth", "0xabc", 1, "0xdef"));
        String text = ProtoUtils.encodeAddress(ta);
        TransAddress back = ProtoUtils.decodeAddress(body(text, HeaderType.TYPE_ADDR));
        assertEquals(WALLET, back.walletSeqNumber);
        assertFields(ta, back);
    }

    @Test
    void balance() {
        // The UTXO carries a list of two entries, so the encoding of a repeated field is checked
        // as well.
        UTXO utxo = new UTXO("00aa", 1, 10000L, 1, Arrays.asList("Xa", "Xb"), 5L, "safe");
        EthToken eth = new EthToken("Tok", "TK", 18, "0xc", "100", "7", 3, "0xe", 1);
        EosBalance eos = new EosBalance("acct", "EOSactive", "EOSowner", "10", "EOS");
        // Each CoinBalance sets exactly one of its utxo, ethToken and eosBalance parts, so one
        // message covers all three variants.
        TransBalance tb = new TransBalance(WALLET, Arrays.asList(
                new CoinBalance("safe", utxo, null, null),
                new CoinBalance("eth", null, eth, null),
                new CoinBalance("EOS", null, null, eos)));
        String text = ProtoUtils.encodeBalance(tb);
        assertFields(tb, ProtoUtils.decodeBalance(body(text, HeaderType.TYPE_BALANCE)));
    }

    @Test
    void signTx() {
        TransSignTx tst = new TransSignTx(WALLET, new SignTx("safe", "0001abcdef"));
        String text = ProtoUtils.encodeSignTx(tst);
        assertFields(tst, ProtoUtils.decodeSignTx(body(text, HeaderType.TYPE_SIGN_TX)));
    }

    @Test
    void monitor() {
        TransMulAddress tma = new TransMulAddress(WALLET, Arrays.asList(
                new Address("safe", "Xa", 0, ""), new Address("eth", "0xb", 1, "0xc")));
        String text = ProtoUtils.encodeMonitor(tma);
        assertFields(tma, ProtoUtils.decodeMonitor(body(text, HeaderType.TYPE_MONITOR)));
    }

    @Test
    void coldWalletInfo() {
        TransColdWalletInfo info = new TransColdWalletInfo("seq-1", WALLET, "device");
        String text = ProtoUtils.encodeColdWalletInfo(info);
        assertFields(info, ProtoUtils.decodeColdWalletInfo(body(text, HeaderType.TYPE_WALLET)));
    }

    @Test
    void activeErc20() {
        // Large amounts are given as strings, while the decimal count and the two small ints stay
        // numeric.
        EthToken token = new EthToken("EthToken", "ET", 10, "0xc", "10000000", "1000000", 2, "0xe", 1);
        String text = ProtoUtils.encodeActiveERC20(token);
        assertFields(token, ProtoUtils.decodeActiveERC20(body(text, HeaderType.TYPE_ACTIVE)));
    }

    @Test
    void eos() {
        TransEos te = new TransEos(WALLET, "testaccount1", 1, "EOS5a", "EOS5o", "10:12:FE:F3");
        String text = ProtoUtils.encodeEos(te);
        assertFields(te, ProtoUtils.decodeEos(body(text, HeaderType.TYPE_EOS)));
    }

    @Test
    void retEos() {
        TransRetEos tre = new TransRetEos(WALLET, "testaccount1", "EOS7a", "EOS7o");
        String text = ProtoUtils.encodeRetEos(tre);
        assertFields(tre, ProtoUtils.decodeRetEos(body(text, HeaderType.TYPE_RETEOS)));
    }

    @Test
    void eosSignParamKeepsValuesAboveIntRange() {
        // 2196194917 is 48711270 above Integer.MAX_VALUE (2147483647), so this round trip fails if
        // any step carries refBlockPrefix as a 32-bit int; 1542333062500 is also outside int
        // range.
        TransSignParam sp = new TransSignParam(1542333062500L, "cf05", 1210271L, 2196194917L, 120L);
        String text = ProtoUtils.encodeEosSignParam(sp);
        TransSignParam back = ProtoUtils.decodeEosSignParam(body(text, HeaderType.TYPE_EOSSP));
        assertEquals(2196194917L, back.refBlockPrefix);
        assertFields(sp, back);
    }

    @Test
    void programPrintsEachDecodedMessage() throws Exception {
        // System.out is swapped for an in-memory UTF-8 stream and restored in finally, so later
        // tests still print to the console even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try {
            ProtoTest.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Only lines with the decode prefix are counted. The program is expected to print ten of
        // them, none null, and the ninth one (index 8) must be the TransRetEos with the Chinese
        // wallet name intact.
        List<String> decoded = bytes.toString(StandardCharsets.UTF_8).lines()
                .filter(line -> line.startsWith("--- decode obj = ")).toList();
        assertEquals(10, decoded.size());
        decoded.forEach(line -> assertFalse(line.endsWith("= null"), line));
        assertTrue(decoded.get(8).contains("TransRetEos{walletSeqNumber='我的钱包', account='testaccount1'"));
    }

    @Test
    void unsetOptionalFieldsComeBackNull() {
        // A null contractsAddress must come back null rather than as an empty string.
        TransAddress ta = new TransAddress(WALLET, new Address("safe", "Xa", 0, null));
        assertNull(ProtoUtils.decodeAddress(body(ProtoUtils.encodeAddress(ta), HeaderType.TYPE_ADDR))
                .address.contractsAddress);

        // The default constructor leaves every string field unset; all six must survive encoding
        // as null.
        EthToken token = new EthToken();
        EthToken back = ProtoUtils.decodeActiveERC20(body(ProtoUtils.encodeActiveERC20(token), HeaderType.TYPE_ACTIVE));
        assertNull(back.name);
        assertNull(back.symbol);
        assertNull(back.contractsAddress);
        assertNull(back.totalSupply);
        assertNull(back.balance);
        assertNull(back.ethAddress);

        // Active and owner are left null, and the two unused CoinBalance parts must decode to null
        // rather than to empty objects.
        EosBalance eos = new EosBalance("acct", null, null, "10", "EOS");
        TransBalance tb = new TransBalance(WALLET, List.of(new CoinBalance("EOS", null, null, eos)));
        CoinBalance entry = ProtoUtils.decodeBalance(body(ProtoUtils.encodeBalance(tb), HeaderType.TYPE_BALANCE))
                .coinBalance.get(0);
        assertNull(entry.utxo);
        assertNull(entry.ethToken);
        assertNull(entry.eosBalance.active);
        assertNull(entry.eosBalance.owner);
    }

    @Test
    void versionsAndHeaders() {
        // The literal 4 is assumed to be the current protocol version. Only an exact match is
        // enabled; a newer sender (5) also reports that the local protocol needs an update, while
        // an older one (3) does not.
        CommonMsg current = new CommonMsg("*DATE:", 4, "");
        assertTrue(current.isEnable());
        assertFalse(current.checkLocalProtocolUpdate());

        CommonMsg newer = new CommonMsg("*DATE:", 5, "");
        assertFalse(newer.isEnable());
        assertTrue(newer.checkLocalProtocolUpdate());

        CommonMsg older = new CommonMsg("*DATE:", 3, "");
        assertFalse(older.isEnable());
        assertFalse(older.checkLocalProtocolUpdate());

        // Header lookup is exact: without its trailing colon the date header is not recognised.
        assertEquals(HeaderType.TYPE_NONE, ProtoUtils.getHeaderType("*DATE"));
    }

    @Test
    void errors() {
        // Every encoder turns a null bean into the PROTOCOL_ERROR text rather than throwing.
        assertEquals(ProtoUtils.PROTOCOL_ERROR, ProtoUtils.encodeDate(null));
        assertEquals(ProtoUtils.PROTOCOL_ERROR, ProtoUtils.encodeAddress(null));
        assertEquals(ProtoUtils.PROTOCOL_ERROR, ProtoUtils.encodeBalance(null));
        assertEquals(ProtoUtils.PROTOCOL_ERROR, ProtoUtils.encodeSignTx(null));
        assertEquals(ProtoUtils.PROTOCOL_ERROR, ProtoUtils.encodeMonitor(null));
        assertEquals(ProtoUtils.PROTOCOL_ERROR, ProtoUtils.encodeColdWalletInfo(null));
        assertEquals(ProtoUtils.PROTOCOL_ERROR, ProtoUtils.encodeActiveERC20(null));
        assertEquals(ProtoUtils.PROTOCOL_ERROR, ProtoUtils.encodeEos(null));
        assertEquals(ProtoUtils.PROTOCOL_ERROR, ProtoUtils.encodeRetEos(null));
        assertEquals(ProtoUtils.PROTOCOL_ERROR, ProtoUtils.encodeEosSignParam(null));

        assertNull(ProtoUtils.decodeCommonMsg(null));
        // The space and the exclamation mark are outside the Base64 alphabet. Like null and the
        // Base64-shaped text on the next line, this input must give null rather than an exception.
        assertNull(ProtoUtils.decodeCommonMsg("not a message!"));
        assertNull(ProtoUtils.decodeCommonMsg("bm90IGd6aXA="));
        // This text has valid gzip and Base64 layers, so the null must come from the protobuf
        // parsing step.
        assertNull(ProtoUtils.decodeCommonMsg(ZipUtils.gZip("not protobuf".getBytes(StandardCharsets.UTF_8))));
    }
}
