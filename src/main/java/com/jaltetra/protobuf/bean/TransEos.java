/*
 * Carries an EOS account request: wallet identifier, account, an int opType, active and owner
 * strings, and a device name. The six-argument constructor takes them in declaration order, and
 * the copy constructor forwards through it. toString prints opType without quotes and the rest
 * quoted.
 */
package com.jaltetra.protobuf.bean;

import java.io.Serializable;

public class TransEos implements Serializable{
    public String walletSeqNumber;
    public String account;  //账号
    public int opType; //操作类型
    public String active;
    public String owner;
    public String deviceName;

    public TransEos() {
    }

    public TransEos(TransEos te) {
        this(te.walletSeqNumber, te.account, te.opType, te.active, te.owner, te.deviceName);
    }

    /**
     * Five of the six parameters are Strings, so mixing up active and owner, for example, compiles
     * without any warning.
     */
    public TransEos(String walletSeqNumber, String account, int opType, String active, String owner, String deviceName) {
        this.walletSeqNumber = walletSeqNumber;
        this.account = account;
        this.opType = opType;
        this.active = active;
        this.owner = owner;
        this.deviceName = deviceName;
    }

    @Override
    public String toString() {
        return "TransEos{" +
                "walletSeqNumber='" + walletSeqNumber + '\'' +
                ", account='" + account + '\'' +
                ", opType=" + opType +
                ", active='" + active + '\'' +
                ", owner='" + owner + '\'' +
                ", deviceName='" + deviceName + '\'' +
                '}';
    }
}
