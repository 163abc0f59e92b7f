/*
 * Describes an Ethereum coin or token: name, symbol, decimals, contract address, supply, balance,
 * transaction count, holder address and an isToken flag. Amounts stay Strings, while counts and
 * flags are ints. The nine-argument constructor takes the fields in declaration order, and the
 * copy constructor forwards through it.
 */
package com.jaltetra.protobuf.bean;

import java.io.Serializable;

public class EthToken implements Serializable {
    public String name; //代币名称
    public String symbol; //缩写
    /**
     * An int field, so an unset value reads as 0 rather than null.
     */
    public int decimals; //精确度
    public String contractsAddress; //代币合约地址
    public String totalSupply; //存量
    public String balance; //余额
    public int transactionCount; //交易数量
    public String ethAddress; //eth地址
    public int isToken; //1 合约地址使用, 0 原始币使用

    public EthToken() {
    }

    /**
     * Copies all nine fields in declaration order. Swapping two arguments of the same type, such
     * as contractsAddress and ethAddress, would still compile, so keep this order matched to the
     * constructor below.
     */
    public EthToken(EthToken ethToken) {
        this(ethToken.name, ethToken.symbol, ethToken.decimals, ethToken.contractsAddress, ethToken.totalSupply,
                ethToken.balance, ethToken.transactionCount, ethToken.ethAddress, ethToken.isToken);
    }

    public EthToken(String name, String symbol, int decimals, String contractsAddress, String totalSupply,
                    String balance, int transactionCount, String ethAddress, int isToken) {
        this.name = name;
        this.symbol = symbol;
        this.decimals = decimals;
        this.contractsAddress = contractsAddress;
        this.totalSupply = totalSupply;
        this.balance = balance;
        this.transactionCount = transactionCount;
        this.ethAddress = ethAddress;
        this.isToken = isToken;
    }

    @Override
    public String toString() {
        // isToken is printed inside single quotes even though it is an int, for example
        // isToken='1'.
        return "EthToken{" +
                "name='" + name + '\'' +
                ", symbol='" + symbol + '\'' +
                ", decimals=" + decimals +
                ", contractsAddress='" + contractsAddress + '\'' +
                ", totalSupply='" + totalSupply + '\'' +
                ", balance='" + balance + '\'' +
                ", transactionCount=" + transactionCount +
                ", ethAddress='" + ethAddress + '\'' +
                ", isToken='" + isToken + '\'' +
                '}';
    }
}
