/*
 * Holds one coin address with its coin name, coin type and optional contract address as public
 * mutable fields; the copy constructor duplicates all four values and toString prints them.
 */
package com.jaltetra.protobuf.bean;

import java.io.Serializable;

/**
 * Description：地址
 */
public class Address implements Serializable {
    public String coin; //币种名称
    public int coinType; // 代币类型
    public String address; //地址
    public String contractsAddress; //合约地址(主要是区分ERC20, 只有在代币情况下才需要填)

    public Address() {
    }

    /**
     * Copies the four fields from another instance, sharing the same immutable strings; a null
     * argument throws NullPointerException.
     */
    public Address(Address address) {
        this(address.coin, address.address, address.coinType, address.contractsAddress);
    }

    public Address(String coin, String address, int coinType, String contractsAddress) {
        this.coin = coin;
        this.address = address;
        this.coinType = coinType;
        this.contractsAddress = contractsAddress;
    }

    @Override
    public String toString() {
        return "Address{" +
                "coin='" + coin + '\'' +
                ", address='" + address + '\'' +
                ", coinType=" + coinType +
                ", contractsAddress='" + contractsAddress + '\'' +
                '}';
    }
}
