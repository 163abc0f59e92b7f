/*
 * Carries an EOS account with its active and owner keys, a balance and a token name, all as
 * Strings; the copy constructor copies all five and toString prints them quoted.
 */
package com.jaltetra.protobuf.bean;

import java.io.Serializable;

public class EosBalance implements Serializable {
    public String account; //eos账号
    /**
     * ProtoTest leaves both active and owner null, and toString then prints them as 'null'.
     */
    public String active;
    public String owner;
    /**
     * Kept as a String, so values such as "10" pass through this class without numeric parsing.
     */
    public String balance; //eos账号下币种余额
    public String tokenName; //eos代币名称

    public EosBalance() {
    }

    public EosBalance(EosBalance eosBalance) {
        this(eosBalance.account, eosBalance.active, eosBalance.owner, eosBalance.balance, eosBalance.tokenName);
    }

    public EosBalance(String account, String active, String owner, String balance, String tokenName) {
        this.account = account;
        this.active = active;
        this.owner = owner;
        this.balance = balance;
        this.tokenName = tokenName;
    }

    @Override
    public String toString() {
        return "EosBalance{" +
                "account='" + account + '\'' +
                ", active='" + active + '\'' +
                ", owner='" + owner + '\'' +
                ", balance='" + balance + '\'' +
                ", tokenName='" + tokenName + '\'' +
                '}';
    }
}
