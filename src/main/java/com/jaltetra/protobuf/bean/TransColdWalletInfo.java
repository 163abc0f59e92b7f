/*
 * Holds a wallet identifier, a wallet name and a device name as three Strings; the copy
 * constructor copies them, and toString prints each in quotes.
 */
package com.jaltetra.protobuf.bean;

import java.io.Serializable;

/**
 * Description：冷钱包信息
 */
public class TransColdWalletInfo implements Serializable {
    public String walletSeqNumber; //钱包交易序列号
    public String walletName;
    public String deviceName; //冷钱包设备名称

    public TransColdWalletInfo() {
    }

    public TransColdWalletInfo(TransColdWalletInfo transColdWalletInfo) {
        this(transColdWalletInfo.walletSeqNumber, transColdWalletInfo.walletName, transColdWalletInfo.deviceName);
    }

    /**
     * Takes the three strings in declaration order; because all of them are Strings, swapped
     * arguments compile without error.
     */
    public TransColdWalletInfo(String walletSeqNumber, String walletName, String deviceName) {
        this.walletSeqNumber = walletSeqNumber;
        this.walletName = walletName;
        this.deviceName = deviceName;
    }

    @Override
    public String toString() {
        return "TransColdWalletInfo{" +
                "walletSeqNumber='" + walletSeqNumber + '\'' +
                ", walletName='" + walletName + '\'' +
                ", deviceName='" + deviceName + '\'' +
                '}';
    }
}
