/*
 * Holds one unspent transaction output as a plain serializable bean that mirrors the protobuf UTXO
 * message field by field. The converter fills it from wire data or turns it back into a message.
 */
package com.jaltetra.protobuf.bean;

import java.io.Serializable;
import java.util.List;

public class UTXO implements Serializable {
    public String txHash;
    public int outSn;
    public long value;
    public int status;
    public List<String> address;
    public long unlockHeight;
    public String reserve;

public UTXO() {
}

/**
 * Makes a shallow copy: the address list is shared with the source, so adding to or removing from
 * it changes both objects.
 */
public UTXO(UTXO utxo) {
        this(utxo.txHash,utxo.outSn,utxo.value,utxo.status,utxo.address,utxo.unlockHeight,utxo.reserve);
        }

public UTXO(String txHash, int outSn, long value, int status, List<String> address, long unlockHeight, String reserve) {
        this.txHash = txHash;
        this.outSn = outSn;
        this.value = value;
        this.status = status;
        this.address = address;
        this.unlockHeight = unlockHeight;
        this.reserve = reserve;
        }

@Override
public String toString() {
        return "UTXO{" +
        "txHash='" + txHash + '\'' +
        ", outSn=" + outSn +
        ", value='" + value + '\'' +
        ", status=" + status +
        ", address='" + address + '\'' +
        ", unlockHeight=" + unlockHeight +
        ", reserve='" + reserve + '\'' +
        '}';
        }

}
