/*
 * Groups one coin name with three optional per-chain sub-objects; ProtoTest fills exactly one of
 * utxo, ethToken or eosBalance per entry and leaves the others null.
 */
package com.jaltetra.protobuf.bean;

import java.io.Serializable;

public class CoinBalance implements Serializable {
    public String coin; //币种名称
    public UTXO utxo; //utxo
    public EthToken ethToken;  //eth币
    public EosBalance eosBalance; //eos币

    public CoinBalance() {
    }

    /**
     * Shallow copy: the new instance points to the same UTXO, EthToken and EosBalance objects, so
     * a change made through either instance shows in both.
     */
    public CoinBalance(CoinBalance coinBalance) {
        this(coinBalance.coin, coinBalance.utxo, coinBalance.ethToken, coinBalance.eosBalance);
    }

    public CoinBalance(String coin, UTXO utxo, EthToken ethToken, EosBalance eosBalance) {
        this.coin = coin;
        this.utxo = utxo;
        this.ethToken = ethToken;
        this.eosBalance = eosBalance;
    }

    @Override
    public String toString() {
        return "CoinBalance{" +
                "coin=" + coin +
                ", utxo=" + utxo +
                ", ethToken=" + ethToken +
                ", eosBalance=" + eosBalance +
                '}';
    }
}
