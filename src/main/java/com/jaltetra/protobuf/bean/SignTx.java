/*
 * Pairs a coin name with a hex transaction string; the copy constructor copies both, and toString
 * prints coin unquoted and txHex quoted.
 */
package com.jaltetra.protobuf.bean;

import java.io.Serializable;

public class SignTx implements Serializable {
    public String coin; //币种名称
    public String txHex; //交易hex

    public SignTx() {
    }

    public SignTx(SignTx signTx) {
        this(signTx.coin, signTx.txHex);
    }

    public SignTx(String coin, String txHex) {
        this.coin = coin;
        this.txHex = txHex;
    }

    @Override
    public String toString() {
        return "SignTx{" +
                "coin=" + coin +
                ", txHex='" + txHex + '\'' +
                '}';
    }
}
