/*
 * Attaches one Address to a wallet identifier.
 */
package com.jaltetra.protobuf.bean;

import java.io.Serializable;

/**
 * Description：地址交互信息
 */
public class TransAddress implements Serializable {
    public String walletSeqNumber; //钱包uuid
    public Address address; //地址信息

    public TransAddress() {
    }

    /**
     * Shallow copy: the new instance refers to the same Address object, so changing that object's
     * fields affects both.
     */
    public TransAddress(TransAddress transAddress) {
        this(transAddress.walletSeqNumber, transAddress.address);
    }

    public TransAddress(String walletSeqNumber, Address address) {
        this.walletSeqNumber = walletSeqNumber;
        this.address = address;
    }

    @Override
    public String toString() {
        return "TransAddress{" +
                "walletSeqNumber='" + walletSeqNumber + '\'' +
                ", address=" + address +
                '}';
    }
}
