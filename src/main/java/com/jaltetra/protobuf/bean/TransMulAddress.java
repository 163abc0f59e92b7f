/*
 * Attaches a list of Address entries to a wallet identifier; toString prints the whole list
 * through Address.toString.
 */
package com.jaltetra.protobuf.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description：批量地址
 */
public class TransMulAddress implements Serializable {
    public String walletSeqNumber; //钱包uuid
    public List<Address> addressList; //地址列表

    public TransMulAddress() {
    }

    /**
     * Shares the list with the source. ProtoTest's list holds one Address twice, and such repeats
     * are kept as they are.
     */
    public TransMulAddress(TransMulAddress transMulAddress) {
        this(transMulAddress.walletSeqNumber, transMulAddress.addressList);
    }

    public TransMulAddress(String walletSeqNumber, List<Address> addressList) {
        this.walletSeqNumber = walletSeqNumber;
        this.addressList = addressList;
    }

    @Override
    public String toString() {
        return "TransMulAddress{" +
                "walletSeqNumber='" + walletSeqNumber + '\'' +
                ", addressList=" + addressList +
                '}';
    }
}
