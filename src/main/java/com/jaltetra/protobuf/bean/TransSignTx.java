/*
 * Pairs a wallet sequence number with a signed-transaction bean so the pair can be serialized and
 * converted to and from its protobuf message.
 */
package com.jaltetra.protobuf.bean;

import java.io.Serializable;

public class TransSignTx implements Serializable {
    public String walletSeqNumber;
    public SignTx signTx;

public TransSignTx() {
}

/**
 * Makes a shallow copy: the new object shares the same SignTx instance as the source.
 */
public TransSignTx(TransSignTx transSignTx) {
        this(transSignTx.walletSeqNumber,transSignTx.signTx);
        }

public TransSignTx(String walletSeqNumber, SignTx signTx) {
        this.walletSeqNumber = walletSeqNumber;
        this.signTx = signTx;
        }

@Override
public String toString() {
        return "TransSignTx{" +
        "walletSeqNumber='" + walletSeqNumber + '\'' +
        ", signTx=" + signTx +
        '}';
        }
}
