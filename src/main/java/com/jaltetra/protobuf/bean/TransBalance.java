/*
 * Attaches a list of CoinBalance entries to a wallet identifier; toString prints the list through
 * each entry's own toString.
 */
package com.jaltetra.protobuf.bean;

import java.io.Serializable;
import java.util.List;

public class TransBalance implements Serializable {
    public String walletSeqNumber; //钱包uuid
    public List<CoinBalance> coinBalance;

    public TransBalance() {
    }

    /**
     * Shares the list with the source instance, so adding or removing entries through either one
     * is seen by both.
     */
    public TransBalance(TransBalance transBalance) {
        this(transBalance.walletSeqNumber, transBalance.coinBalance);
    }

    public TransBalance(String walletSeqNumber, List<CoinBalance> coinBalance) {
        this.walletSeqNumber = walletSeqNumber;
        this.coinBalance = coinBalance;
    }

    @Override
    public String toString() {
        return "TransBalance{" +
                "walletSeqNumber='" + walletSeqNumber + '\'' +
                ", coinBalance=" + coinBalance +
                '}';
    }
}
