/*
 * Runs a round trip for each message bean and prints the results to the console. Each section
 * builds a sample object, encodes it to a String with ProtoUtils, and parses that String into a
 * CommonMsg envelope. When the envelope's version equals the local protocol version, it decodes
 * the envelope's body with the matching ProtoUtils decoder and prints the result. Every section
 * reuses one CommonMsg variable, so each must reassign it before testing it. The sections run in a
 * fixed order and share no data, except that the monitor section reuses the Address built for the
 * address section.
 */
package com.jaltetra.protobuf;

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
import com.jaltetra.protobuf.utils.ProtoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; all work happens inside main, section by section.
 */
public class ProtoTest {


    /**
     * Any exception from an encode or decode call is not caught here, so it ends main and the
     * sections after the failing one never run.
     */
    public static void main(String[] args) throws Exception {

        // ---------------------------------Date-----------------------------
        TransDate dateBean = new TransDate("2018-11-06 11:13:28");
        // Each section reads in two stages: decodeCommonMsg takes the whole encoded String, and
        // the type-specific decoder takes only the body extracted from it.
        String encodeDate = ProtoUtils.encodeDate(dateBean);
        // 解协议头
        CommonMsg msg = ProtoUtils.decodeCommonMsg(encodeDate);
        if (msg.isEnable()) { // 版本号与本地protobuf版本一致
            System.out.println("--- msg date = " + encodeDate);
            System.out.println("--- msg header = " + msg.header);
            // getHeaderType hands the header string to ProtoUtils.getHeaderType; this is the only
            // section that prints the header type.
            System.out.println("--- msg header type= " + msg.getHeaderType());
            TransDate retDate = ProtoUtils.decodeDate(msg.body);
            System.out.println("--- decode obj = " + retDate);
        } else if (msg.checkLocalProtocolUpdate()) {
        }

        // ---------------------------------Address-----------------------------
        Address address = new Address("safe", "XmhqaoMqbVHX2S5GhcqMf5EVA5HsJHx3mi", 0, "");
        // The Address built above is also added twice to the monitor list further down, so all
        // three uses refer to this one instance.
        TransAddress ta = new TransAddress("我的钱包", address);
        String encodeAddr = ProtoUtils.encodeAddress(ta);
        msg = ProtoUtils.decodeCommonMsg(encodeAddr);
        if (msg.isEnable()) {
            System.out.println("--- msg hedaer = " + msg.header);
            TransAddress retAddr = ProtoUtils.decodeAddress(msg.body);
            System.out.println("--- decode obj = " + retAddr);
        } else if (msg.checkLocalProtocolUpdate()) {
        }

        // ---------------------------------Balance-----------------------------
        List<CoinBalance> coinBalanceList = new ArrayList<>();
        // Builds two entries that fill only coin and utxo, while ethToken and eosBalance stay
        // null, leaving one populated sub-object per entry. A fresh UTXO and address list are made
        // on each pass, so the two entries share no objects.
        for (int i = 0; i < 2; i++) {
            CoinBalance balance = new CoinBalance();
            balance.coin = "safe";
            UTXO utxo = new UTXO();
            utxo.txHash = "000166f5c3bac05863b87627fa450e407527db39737b95249610f757e8058808";
            utxo.outSn = 1;
            utxo.value = 10000L;
            utxo.status = '1';
            // This list is scoped to the loop body, which is why the monitor section can later
            // declare another variable with the same name.
            List<String> addressList = new ArrayList<>();
            addressList.add("XmhqaoMqbVHX2S5GhcqMf5EVA5HsJHx3mi");
            utxo.address = addressList;
            utxo.unlockHeight = 0L;
            utxo.reserve = "safe";
            balance.utxo = utxo;
            coinBalanceList.add(balance);
        }

        // Two eth entries set ethToken with isToken 1, while name, symbol, decimals and
        // totalSupply keep their defaults (null or 0).
        for (int i = 0; i < 2; i++) {
            CoinBalance balance = new CoinBalance();
            balance.coin = "eth";
            EthToken ethBalance = new EthToken();
            ethBalance.balance = "1000000";
            ethBalance.transactionCount = 1;
            ethBalance.contractsAddress = "0x000166f5c3bac05863b87627fa450e407527db39737b95249610f757e8058808";
            ethBalance.ethAddress = "0x000166f5c3bac05863b87627fa450e407527db39737b95249610f757e8058808";
            ethBalance.isToken = 1;
            balance.ethToken = ethBalance;
            coinBalanceList.add(balance);
        }

        // Two EOS entries set only account, balance and tokenName; active and owner on EosBalance
        // stay null.
        for (int i = 0; i < 2; i++) {
            CoinBalance balance = new CoinBalance();
            balance.coin = "EOS";
            EosBalance eosBalance = new EosBalance();
            eosBalance.account = "testaccount";
            eosBalance.balance = "10";
            eosBalance.tokenName = "EOS";
            balance.eosBalance = eosBalance;
            coinBalanceList.add(balance);
        }

        // The list now holds six entries in this order: two safe, two eth, two EOS, which gives a
        // fixed expectation for the printed decode result.
        TransBalance tb = new TransBalance("我的钱包", coinBalanceList);
        String encodeBalance = ProtoUtils.encodeBalance(tb);
        msg = ProtoUtils.decodeCommonMsg(encodeBalance);
        if (msg.isEnable()) {
            System.out.println("--- msg hedaer = " + msg.header);
            // decodeBalance works on the body only, so if the version check above fails, this list
            // is never rebuilt from the encoded form.
            TransBalance retBalance = ProtoUtils.decodeBalance(msg.body);
            System.out.println("--- decode obj = " + retBalance);
        } else if (msg.checkLocalProtocolUpdate()) {
        }

        // ---------------------------------Send-----------------------------
        SignTx signTx = new SignTx();
        signTx.coin = "safe";
        // Concatenates four 64-character hex strings into one 256-character txHex.
        signTx.txHex = "000166f5c3bac05863b87627fa450e407527db39737b95249610f757e8058808" +
                "000166f5c3bac05863b87627fa450e407527db39737b95249610f757e8058808" +
                "000166f5c3bac05863b87627fa450e407527db39737b95249610f757e8058808" +
                "000166f5c3bac05863b87627fa450e407527db39737b95249610f757e8058808";


        // Built with the no-argument constructor and public field writes; the two-argument SignTx
        // and TransSignTx style constructors would reach the same state.
        TransSignTx tst  = new TransSignTx();
        tst.walletSeqNumber = "我的钱包";
        tst.signTx = signTx;

        String encodeSend = ProtoUtils.encodeSignTx(tst);
        msg = ProtoUtils.decodeCommonMsg(encodeSend);
        if (msg.isEnable()) {
            System.out.println("--- msg hedaer = " + msg.header);
            TransSignTx retSignTx = ProtoUtils.decodeSignTx(msg.body);
            System.out.println("--- decode obj = " + retSignTx);
        } else if (msg.checkLocalProtocolUpdate()) {
        }

        // ---------------------------------Monitor-----------------------------
        List<Address> addressList = new ArrayList<>();
        // Adds the same Address reference twice, so the list holds two entries pointing to one
        // object; a later change to address would show through both.
        for (int i = 0; i < 2; i++) {
            addressList.add(address);
        }

        TransMulAddress tma = new TransMulAddress();
        tma.walletSeqNumber = "我的钱包";
        tma.addressList = addressList;
        String encodeMonitor = ProtoUtils.encodeMonitor(tma);
        msg = ProtoUtils.decodeCommonMsg(encodeMonitor);
        if (msg.isEnable()) {
            System.out.println("--- msg hedaer = " + msg.header);
            TransMulAddress retTma = ProtoUtils.decodeMonitor(msg.body);
            System.out.println("--- decode obj = " + retTma);
        } else if (msg.checkLocalProtocolUpdate()) {
        }

        // ---------------------------------WalletInfo-----------------------------
        TransColdWalletInfo walletInfo = new TransColdWalletInfo();
        // Each of the three fields gets a 128-character string made from two 64-character pieces.
        walletInfo.walletSeqNumber = "000166f5c3bac05863b87627fa450e407527db39737b95249610f757e8058808" +
                "000166f5c3bac05863b87627fa450e407527db39737b95249610f757e8058808";
        walletInfo.walletName = "000166f5c3bac05863b87627fa450e407527db39737b95249610f757e8058808" +
                "000166f5c3bac05863b87627fa450e407527db39737b95249610f757e8058808";
        walletInfo.deviceName = "000166f5c3bac05863b87627fa450e407527db39737b95249610f757e8058808" +
                "000166f5c3bac05863b87627fa450e407527db39737b95249610f757e8058808";
        String encodeWalletInfo = ProtoUtils.encodeColdWalletInfo(walletInfo);
        msg = ProtoUtils.decodeCommonMsg(encodeWalletInfo);
        if (msg.isEnable()) {
            System.out.println("--- msg hedaer = " + msg.header);
            TransColdWalletInfo retWalletInfo = ProtoUtils.decodeColdWalletInfo(msg.body);
            System.out.println("--- decode obj = " + retWalletInfo);
        } else if (msg.checkLocalProtocolUpdate()) {
        }

        // ---------------------------------Erc20-----------------------------
        EthToken ethToken = new EthToken();
        // isToken is never set here, so it keeps the int default 0, unlike the balance entries
        // above, which set it to 1.
        ethToken.name = "EthToken";
        ethToken.symbol = "ET";
        ethToken.decimals = 10;
        ethToken.totalSupply = "10000000";
        ethToken.contractsAddress = "000166f5c3bac05863b87627fa450e407527db39737b95249610f757e8058808";
        ethToken.balance = "1000000";
        ethToken.transactionCount = 2;
        ethToken.ethAddress = "000166f5c3bac05863b87627fa450e407527db39737b95249610f757e8058808";
        String encodeEthToken = ProtoUtils.encodeActiveERC20(ethToken);
        msg = ProtoUtils.decodeCommonMsg(encodeEthToken);
        if (msg.isEnable()) {
            System.out.println("--- msg hedaer = " + msg.header);
            // decodeActiveERC20 returns a bare EthToken with no walletSeqNumber, unlike the
            // wallet-tagged wrappers decoded in most other sections.
            EthToken et = ProtoUtils.decodeActiveERC20(msg.body);
            System.out.println("--- decode obj = " + et);
        } else if (msg.checkLocalProtocolUpdate()) {
        }

        // ---------------------------------Eos-----------------------------
        TransEos transEos = new TransEos();
        transEos.walletSeqNumber = "我的钱包";
        transEos.account = "testaccount1";
        transEos.opType = 1;
        transEos.active = "EOS5000166f5c3bac05863b87627fa450e407527db39737b95249610f757e805";
        transEos.owner = "EOS5000166f5c3bac05863b87627fa450e407527db39737b95249610f757e805";
        transEos.deviceName = "10:12:FE:F3";
        String encodeEos = ProtoUtils.encodeEos(transEos);
        msg = ProtoUtils.decodeCommonMsg(encodeEos);
        if (msg.isEnable()) {
            System.out.println("--- msg hedaer = " + msg.header);
            TransEos te = ProtoUtils.decodeEos(msg.body);
            System.out.println("--- decode obj = " + te);
        } else if (msg.checkLocalProtocolUpdate()) {
        }

        // Carries the same wallet and account as the TransEos above, but has no opType or
        // deviceName and uses different strings for active and owner.
        TransRetEos retEos = new TransRetEos();
        retEos.walletSeqNumber = "我的钱包";
        retEos.account = "testaccount1";
        retEos.active = "EOS7000166f5c3bac05863b87627fa450e407527db39737b95249610f757e80588086";
        retEos.owner = "EOS7000166f5c3bac05863b87627fa450e407527db39737b95249610f757e80588086";

        String encodeRetEos = ProtoUtils.encodeRetEos(retEos);
        msg = ProtoUtils.decodeCommonMsg(encodeRetEos);
        if (msg.isEnable()) {
            System.out.println("--- msg hedaer = " + msg.header);
            TransRetEos tre = ProtoUtils.decodeRetEos(msg.body);
            System.out.println("--- decode obj = " + tre);
        } else if (msg.checkLocalProtocolUpdate()) {
        }

        // ---------------------------------EosSignParam-----------------------------
        TransSignParam signParam = new TransSignParam();
        // The lowercase l suffix makes each literal a long, which Java autoboxes into the Long
        // fields of TransSignParam.
        signParam.headBlockTime = 1542333062500l;
        signParam.chainId = "cf057bbfb72640471fd910bcb67639c22df9f92470936cddc1ade0e2f2e7dc4f";
        signParam.lastIrreversibleBlockNum = 1210271l;
        // 2196194917 is above Integer.MAX_VALUE (2147483647), so this literal would not compile
        // without its long suffix.
        signParam.refBlockPrefix = 2196194917l;
        signParam.exp = 120l;
        String encodeSignParam = ProtoUtils.encodeEosSignParam(signParam);
        msg = ProtoUtils.decodeCommonMsg(encodeSignParam);
        if (msg.isEnable()) {
            System.out.println("--- msg hedaer = " + msg.header);
            TransSignParam tsp = ProtoUtils.decodeEosSignParam(msg.body);
            System.out.println("--- decode obj = " + tsp);
        } else if (msg.checkLocalProtocolUpdate()) {
        }

    }

}
