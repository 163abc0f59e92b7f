/*
 * Holds four Strings: wallet identifier, account, active and owner, matching TransEos without its
 * opType and deviceName.
 */
package com.jaltetra.protobuf.bean;

import java.io.Serializable;

/**
 * Result of an EOS account request. toString shows the four fields.
 */
public class TransRetEos implements Serializable {
    public String walletSeqNumber;
    public String account;  //账号
    public String active;
    public String owner;

    public TransRetEos() {
    }

    /**
     * Forwards to the four-argument constructor with the source's fields; a null argument throws
     * NullPointerException.
     */
    public TransRetEos(TransRetEos te) {
        this(te.walletSeqNumber, te.account, te.active, te.owner);
    }

    public TransRetEos(String walletSeqNumber, String account, String active, String owner) {
        this.walletSeqNumber = walletSeqNumber;
        this.account = account;
        this.active = active;
        this.owner = owner;
    }

    @Override
    public String toString() {
        return "TransRetEos{" +
                "walletSeqNumber='" + walletSeqNumber + '\'' +
                ", account='" + account + '\'' +
                ", active='" + active + '\'' +
                ", owner='" + owner + '\'' +
                '}';
    }
}
