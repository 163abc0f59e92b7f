/*
 * Translates between the generated Safegem protobuf messages and the mutable bean classes, with
 * one overloaded beanToProto and protoToBean pair per message type. Text fields travel as UTF-8
 * ByteStrings, so each string is encoded with copyFromUtf8 going out and decoded with toStringUtf8
 * coming in. Composite messages are built by calling the overload for each nested or repeated
 * part; for example, a balance list converts each CoinBalance, which in turn converts its UTXO,
 * EthToken or EosBalance. Fields that may be absent are guarded by a null check going out and a
 * has check coming in, while the rest are always copied.
 */
package com.jaltetra.protobuf.utils;

import com.jaltetra.protobuf.Safegem;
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
import com.google.protobuf.ByteString;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ConvertUtils {

    /**
     * Decodes the date bytes as UTF-8 into the bean's string field; the date text itself is not
     * parsed or validated here.
     */
    public static TransDate protoToBean(Safegem.TransDate date) {
        TransDate transDate = new TransDate();
        transDate.date = date.getDate().toStringUtf8();
        return transDate;
    }

    /**
     * date.date must be non-null, because copyFromUtf8 cannot encode a null string and throws
     * NullPointerException.
     */
    public static Safegem.TransDate beanToProto(TransDate date) {
        return Safegem.TransDate.newBuilder().setDate(ByteString.copyFromUtf8(date.date)).build();
    }

    /**
     * coin and address are required and must be non-null. contractsAddress is optional and is set
     * only when present, so a message built without it reports hasContractsAddress as false on the
     * way back.
     */
    public static Safegem.Address beanToProto(Address address) {
        Safegem.Address.Builder mBuilder = Safegem.Address.newBuilder()
                .setCoin(ByteString.copyFromUtf8(address.coin))
                .setAddress(ByteString.copyFromUtf8(address.address))
                .setCoinType(address.coinType);
        if(address.contractsAddress != null) {
            mBuilder.setContractsAddress(ByteString.copyFromUtf8(address.contractsAddress));
        }
        return mBuilder.build();
    }

    /**
     * Reverses beanToProto(Address). contractsAddress is read only when the message has it, so for
     * a message without it the new bean's field is left untouched.
     */
    public static Address protoToBean(Safegem.Address address) {
        Address bean = new Address();
        bean.coin = address.getCoin().toStringUtf8();
        bean.address = address.getAddress().toStringUtf8();
        bean.coinType = address.getCoinType();
        if(address.hasContractsAddress()) {
            bean.contractsAddress = address.getContractsAddress().toStringUtf8();
        }
        return bean;
    }

    /**
     * Converts the nested Address through its own overload before attaching it, so
     * walletSeqNumber, address and the address's required strings must all be non-null.
     */
    public static Safegem.TransAddress beanToProto(TransAddress address) {
        return Safegem.TransAddress.newBuilder()
                .setWalletSeqNumber(ByteString.copyFromUtf8(address.walletSeqNumber))
                .setAddress(beanToProto(address.address)).build();
    }

    /**
     * The nested address is decoded through protoToBean(Safegem.Address), so the optional
     * contracts address rule applies here as well.
     */
    public static TransAddress protoToBean(Safegem.TransAddress address) {
        TransAddress ta = new TransAddress();
        ta.walletSeqNumber = address.getWalletSeqNumber().toStringUtf8();
        ta.address = protoToBean(address.getAddress());
        return ta;
    }

    /**
     * Each address string becomes its own repeated entry, in the same order. A null address list
     * makes the loop throw, while an empty list yields a message with no addresses. txHash and
     * reserve must be non-null; outSn, value, status and unlockHeight are passed through with no
     * range check.
     */
    public static Safegem.UTXO beanToProto(UTXO utxo) {
        List<ByteString> list = new ArrayList<>();
        for (String s : utxo.address) {
            list.add(ByteString.copyFromUtf8(s));
        }
        return Safegem.UTXO.newBuilder()
                .setTxHash(ByteString.copyFromUtf8(utxo.txHash))
                .setOutSn(utxo.outSn)
                .setValue(utxo.value)
                .setStatus(utxo.status)
                .addAllAddress(list)
                .setUnlockHeight(utxo.unlockHeight)
                .setReserve(ByteString.copyFromUtf8(utxo.reserve))
                .build();
    }

    /**
     * Builds a fresh ArrayList of decoded addresses, so the bean's list can be modified and is
     * independent of the message's own list. Scalar and bytes getters never return null, so txHash
     * and reserve always come back as strings even when the message left them unset.
     */
    public static UTXO protoToBean(Safegem.UTXO utxo) {
        List<String> list = new ArrayList<String>();
        for (ByteString byteString : utxo.getAddressList()) {
            list.add(byteString.toStringUtf8());
        }
        UTXO u = new UTXO();
        u.txHash = utxo.getTxHash().toStringUtf8();
        u.outSn = utxo.getOutSn();
        u.value = utxo.getValue();
        u.status = utxo.getStatus();
        u.address = list;
        u.unlockHeight = utxo.getUnlockHeight();
        u.reserve = utxo.getReserve().toStringUtf8();
        return u;
    }

    /**
     * account, balance and tokenName must be non-null. active and owner are optional and are set
     * only when non-null.
     */
    public static Safegem.EosBalance beanToProto(EosBalance eosBalance) {
        Safegem.EosBalance.Builder mBuilder = Safegem.EosBalance.newBuilder()
                .setAccount(ByteString.copyFromUtf8(eosBalance.account))
                .setBalance(ByteString.copyFromUtf8(eosBalance.balance))
                .setTokenName(ByteString.copyFromUtf8(eosBalance.tokenName));
        if(eosBalance.active != null) {
            mBuilder.setActive(ByteString.copyFromUtf8(eosBalance.active));
        }
        if(eosBalance.owner != null) {
            mBuilder.setOwner(ByteString.copyFromUtf8(eosBalance.owner));
        }
        return mBuilder.build();
    }

    /**
     * Mirrors the optional handling of beanToProto(EosBalance): active and owner are copied only
     * when the message has them.
     */
    public static EosBalance protoToBean(Safegem.EosBalance eosBalance) {
        EosBalance bean = new EosBalance();
        bean.account = eosBalance.getAccount().toStringUtf8();
        bean.balance = eosBalance.getBalance().toStringUtf8();
        bean.tokenName = eosBalance.getTokenName().toStringUtf8();
        if(eosBalance.hasActive()) {
            bean.active = eosBalance.getActive().toStringUtf8();
        }
        if(eosBalance.hasOwner()) {
            bean.owner = eosBalance.getOwner().toStringUtf8();
        }
        return bean;
    }

    /**
     * Only coin is required. Each of utxo, ethToken and eosBalance is converted through its own
     * overload and attached only if the bean holds it.
     */
    public static Safegem.CoinBalance beanToProto(CoinBalance balance) {
        Safegem.CoinBalance.Builder mBuilder = Safegem.CoinBalance.newBuilder();
        mBuilder.setCoin(ByteString.copyFromUtf8(balance.coin));
        if(balance.utxo != null) {
            mBuilder.setUtxo(beanToProto(balance.utxo));
        }
        if(balance.ethToken != null) {
            mBuilder.setEthToken(beanToProto(balance.ethToken));
        }
        if(balance.eosBalance != null) {
            mBuilder.setEosBalance(beanToProto(balance.eosBalance));
        }
        if(balance.eosBalance != null) {
            mBuilder.setEosBalance(beanToProto(balance.eosBalance));
        }
        return mBuilder.build();
    }

    /**
     * Each nested part is decoded only when the message has it, so parts absent from the message
     * are not set on the new bean.
     */
    public static CoinBalance protoToBean(Safegem.CoinBalance balance) {
        CoinBalance bean = new CoinBalance();
        bean.coin = balance.getCoin().toStringUtf8();
        if(balance.hasUtxo()) {
            bean.utxo = protoToBean(balance.getUtxo());
        }
        if(balance.hasEthToken()) {
            bean.ethToken = protoToBean(balance.getEthToken());
        }
        if(balance.hasEosBalance()) {
            bean.eosBalance = protoToBean(balance.getEosBalance());
        }
        return bean;
    }

    /**
     * Converts every CoinBalance, in order, into a list first and then adds them in one
     * addAllCoinBalance call. A null coinBalance list throws in the loop, while an empty one
     * produces a message with no balances.
     */
    public static Safegem.TransBalance beanToProto(TransBalance transBalance) {
        List<Safegem.CoinBalance> list = new ArrayList<>();
        for (CoinBalance coinBalance : transBalance.coinBalance) {
            list.add(beanToProto(coinBalance));
        }
        return Safegem.TransBalance.newBuilder()
                .setWalletSeqNumber(ByteString.copyFromUtf8(transBalance.walletSeqNumber))
                .addAllCoinBalance(list).build();
    }

    /**
     * Decodes each CoinBalance in message order into a new ArrayList owned by the bean.
     */
    public static TransBalance protoToBean(Safegem.TransBalance transBalance) {
        List<CoinBalance> list = new ArrayList<>();
        for (Safegem.CoinBalance coinBalance : transBalance.getCoinBalanceList()) {
            list.add(protoToBean(coinBalance));
        }
        TransBalance tb = new TransBalance();
        tb.walletSeqNumber = transBalance.getWalletSeqNumber().toStringUtf8();
        tb.coinBalance = list;
        return tb;
    }

    /**
     * txHex is carried as the UTF-8 bytes of the hex text, not as the decoded binary it spells.
     * Both coin and txHex must be non-null.
     */
    public static Safegem.SignTx beanToProto(SignTx signTx) {
        return Safegem.SignTx.newBuilder()
                .setCoin(ByteString.copyFromUtf8(signTx.coin))
                .setTxHex(ByteString.copyFromUtf8(signTx.txHex)).build();
    }

    public static SignTx protoToBean(Safegem.SignTx signTx) {
        SignTx bean = new SignTx();
        bean.coin = signTx.getCoin().toStringUtf8();
        bean.txHex = signTx.getTxHex().toStringUtf8();
        return bean;
    }

    /**
     * Wraps the converted SignTx with the wallet sequence number. signTx must be non-null because
     * its overload reads its fields directly.
     */
    public static Safegem.TransSignTx beanToProto(TransSignTx signTx) {
        return Safegem.TransSignTx.newBuilder()
                .setWalletSeqNumber(ByteString.copyFromUtf8(signTx.walletSeqNumber))
                .setSignTx(beanToProto(signTx.signTx)).build();
    }

    /**
     * The nested transaction is decoded through protoToBean(Safegem.SignTx), so txHex comes back
     * as the same hex text that was sent.
     */
    public static TransSignTx protoToBean(Safegem.TransSignTx signTx) {
        TransSignTx tst = new TransSignTx();
        tst.walletSeqNumber = signTx.getWalletSeqNumber().toStringUtf8();
        tst.signTx = protoToBean(signTx.getSignTx());
        return tst;
    }

    /**
     * All three strings are required and must be non-null, because none of them is guarded.
     */
    public static Safegem.TransColdWalletInfo beanToProto(TransColdWalletInfo walletInfo) {
        return Safegem.TransColdWalletInfo.newBuilder()
                .setWalletSeqNumber(ByteString.copyFromUtf8(walletInfo.walletSeqNumber))
                .setWalletName(ByteString.copyFromUtf8(walletInfo.walletName))
                .setDeviceName(ByteString.copyFromUtf8(walletInfo.deviceName)).build();
    }

    public static TransColdWalletInfo protoToBean(Safegem.TransColdWalletInfo walletInfo) {
        TransColdWalletInfo twi = new TransColdWalletInfo();
        twi.walletSeqNumber = walletInfo.getWalletSeqNumber().toStringUtf8();
        twi.walletName = walletInfo.getWalletName().toStringUtf8();
        twi.deviceName = walletInfo.getDeviceName().toStringUtf8();
        return twi;
    }

    /**
     * Unlike most converters here, every string field is optional and is set only when non-null.
     * decimals, transactionCount and isToken are copied with no check.
     */
    public static Safegem.EthToken beanToProto(EthToken ethToken) {
        Safegem.EthToken.Builder mBuilder = Safegem.EthToken.newBuilder();
        if(ethToken.name != null) {
            mBuilder.setName(ByteString.copyFromUtf8(ethToken.name));
        }
        if(ethToken.symbol != null) {
            mBuilder.setSymbol(ByteString.copyFromUtf8(ethToken.symbol));
        }
        mBuilder.setDecimals(ethToken.decimals);
        if(ethToken.contractsAddress != null) {
            mBuilder.setContractsAddress(ByteString.copyFromUtf8(ethToken.contractsAddress));
        }
        if(ethToken.totalSupply != null) {
            mBuilder.setTotalSupply(ByteString.copyFromUtf8(ethToken.totalSupply));
        }
        if(ethToken.balance != null) {
            mBuilder.setBalance(ByteString.copyFromUtf8(ethToken.balance));
        }
        mBuilder.setTransactionCount(ethToken.transactionCount);
        if(ethToken.ethAddress != null) {
            mBuilder.setEthAddress(ByteString.copyFromUtf8(ethToken.ethAddress));
        }
        mBuilder.setIsToken(ethToken.isToken);
        return mBuilder.build();
    }

    /**
     * String fields are read only when present. decimals, transactionCount and isToken are always
     * copied, so an unset one comes back as the message's default value.
     */
    public static EthToken protoToBean(Safegem.EthToken eth) {
        EthToken et = new EthToken();
        if(eth.hasName()) {
            et.name = eth.getName().toStringUtf8();
        }
        if(eth.hasSymbol()) {
            et.symbol = eth.getSymbol().toStringUtf8();
        }
        et.decimals = eth.getDecimals();
        if(eth.hasContractsAddress()) {
            et.contractsAddress = eth.getContractsAddress().toStringUtf8();
        }
        if(eth.hasTotalSupply()) {
            et.totalSupply = eth.getTotalSupply().toStringUtf8();
        }
        if(eth.hasBalance()) {
            et.balance = eth.getBalance().toStringUtf8();
        }
        et.transactionCount = eth.getTransactionCount();
        if(eth.hasEthAddress()) {
            et.ethAddress = eth.getEthAddress().toStringUtf8();
        }
        et.isToken = eth.getIsToken();
        return et;
    }

    /**
     * Each Address goes through its own overload, so every entry's coin and address must be
     * non-null. List order is kept in the repeated field.
     */
    public static Safegem.TransMulAddress beanToProto(TransMulAddress transMulAddress) {
        List<Safegem.Address> list = new ArrayList<>();
        for (Address address : transMulAddress.addressList) {
            list.add(beanToProto(address));
        }
        return Safegem.TransMulAddress.newBuilder()
                .setWalletSeqNumber(ByteString.copyFromUtf8(transMulAddress.walletSeqNumber))
                .addAllAddressList(list).build();
    }

    /**
     * getAddressListList is the generated accessor for the repeated addressList field. Each entry
     * is decoded, in order, into a new list owned by the bean.
     */
    public static TransMulAddress protoToBean(Safegem.TransMulAddress transMulAddress) {
        List<Address> list = new ArrayList<>();
        for (Safegem.Address address : transMulAddress.getAddressListList()) {
            list.add(protoToBean(address));
        }
        TransMulAddress ma = new TransMulAddress();
        ma.walletSeqNumber = transMulAddress.getWalletSeqNumber().toStringUtf8();
        ma.addressList = list;
        return ma;
    }

    /**
     * Unlike the other text fields, body is encoded with the charset named by ProtoUtils.CODING
     * rather than fixed UTF-8. protoToBean(CommonMsg) decodes it with the same charset so the text
     * round-trips; header still uses UTF-8.
     */
    public static Safegem.CommonMsg beanToProto(CommonMsg msg) {
        Safegem.CommonMsg.Builder mBuilder = Safegem.CommonMsg.newBuilder();
        mBuilder.setHeader(ByteString.copyFromUtf8(msg.header));
        mBuilder.setVersion(msg.version);
        // If the charset is not supported, the stack trace is printed and the message is built
        // without a body, so the caller gets no exception.
        try {
            byte [] bytes = msg.body.getBytes(ProtoUtils.CODING);
            mBuilder.setBody(ByteString.copyFrom(bytes));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return mBuilder.build();
    }

    /**
     * Decodes body with ProtoUtils.CODING to match beanToProto(CommonMsg); header is decoded as
     * UTF-8 and version is copied as is.
     */
    public static CommonMsg protoToBean(Safegem.CommonMsg msg) {
        CommonMsg cm = new CommonMsg();
        cm.header = msg.getHeader().toStringUtf8();
        cm.version = msg.getVersion();
        // On an unsupported charset the error is printed and body is left as the new bean had it,
        // while header and version are already filled.
        try {
            cm.body= new String(msg.getBody().toByteArray(),ProtoUtils.CODING);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return cm;
    }

    /**
     * Every field, including active, owner and deviceName, is required here and must be non-null.
     * In EosBalance, by contrast, active and owner are optional.
     */
    public static Safegem.TransEos beanToProto(TransEos eos) {
        return Safegem.TransEos.newBuilder()
                .setWalletSeqNumber(ByteString.copyFromUtf8(eos.walletSeqNumber))
                .setAccount(ByteString.copyFromUtf8(eos.account))
                .setOpType(eos.opType)
                .setActive(ByteString.copyFromUtf8(eos.active))
                .setOwner(ByteString.copyFromUtf8(eos.owner))
                .setDeviceName(ByteString.copyFromUtf8(eos.deviceName)).build();
    }

    /**
     * All fields are read without a has check, so unset text fields come back as strings decoded
     * from the message defaults rather than as null.
     */
    public static TransEos protoToBean(Safegem.TransEos eo) {
        TransEos te = new TransEos();
        te.walletSeqNumber = eo.getWalletSeqNumber().toStringUtf8();
        te.account = eo.getAccount().toStringUtf8();
        te.opType = eo.getOpType();
        te.active = eo.getActive().toStringUtf8();
        te.owner = eo.getOwner().toStringUtf8();
        te.deviceName = eo.getDeviceName().toStringUtf8();
        return te;
    }

    /**
     * Has the same shape as TransEos but without opType and deviceName; all four strings must be
     * non-null.
     */
    public static Safegem.TransRetEos beanToProto(TransRetEos eos) {
        return Safegem.TransRetEos.newBuilder()
                .setWalletSeqNumber(ByteString.copyFromUtf8(eos.walletSeqNumber))
                .setAccount(ByteString.copyFromUtf8(eos.account))
                .setActive(ByteString.copyFromUtf8(eos.active))
                .setOwner(ByteString.copyFromUtf8(eos.owner)).build();
    }

    /**
     * Reads all four text fields unconditionally, mirroring beanToProto(TransRetEos).
     */
    public static TransRetEos protoToBean(Safegem.TransRetEos eo) {
        TransRetEos tre = new TransRetEos();
        tre.walletSeqNumber = eo.getWalletSeqNumber().toStringUtf8();
        tre.account = eo.getAccount().toStringUtf8();
        tre.active = eo.getActive().toStringUtf8();
        tre.owner = eo.getOwner().toStringUtf8();
        return tre;
    }

    /**
     * Only chainId goes through UTF-8 encoding. headBlockTime, lastIrreversibleBlockNum,
     * refBlockPrefix and exp are passed straight to the builder without conversion.
     */
    public static Safegem.TransSignParam beanToProto(TransSignParam sp) {
        return Safegem.TransSignParam.newBuilder()
                .setHeadBlockTime(sp.headBlockTime)
                .setChainId(ByteString.copyFromUtf8(sp.chainId))
                .setLastIrreversibleBlockNum(sp.lastIrreversibleBlockNum)
                .setRefBlockPrefix(sp.refBlockPrefix)
                .setExp(sp.exp).build();
    }

    /**
     * Reads every field unconditionally, mirroring beanToProto(TransSignParam); chainId is the
     * only one decoded from bytes.
     */
    public static TransSignParam protoToBean(Safegem.TransSignParam sp) {
        TransSignParam tsp = new TransSignParam();
        tsp.headBlockTime = sp.getHeadBlockTime();
        tsp.chainId = sp.getChainId().toStringUtf8();
        tsp.lastIrreversibleBlockNum = sp.getLastIrreversibleBlockNum();
        tsp.refBlockPrefix = sp.getRefBlockPrefix();
        tsp.exp = sp.getExp();
        return tsp;
    }
}
