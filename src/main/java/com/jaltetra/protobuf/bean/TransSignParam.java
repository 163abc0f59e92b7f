/*
 * Holds EOS signing parameters as boxed Long values plus a chain id string, so any field left
 * unset is null rather than 0, and toString prints it as null.
 */
package com.jaltetra.protobuf.bean;

import java.io.Serializable;

public class TransSignParam implements Serializable {
    public Long headBlockTime; //头区块时间
    public String chainId; //链号
    public Long lastIrreversibleBlockNum; //上次不可逆区块号
    /**
     * Long rather than Integer: ProtoTest's sample value 2196194917 exceeds the int maximum of
     * 2147483647.
     */
    public Long refBlockPrefix; //交易所在区块前缀
    public Long exp; //过期时间

    public TransSignParam() {
    }

    /**
     * Copies the Long references; because Long is immutable, nothing done to the source can change
     * the copy's numbers.
     */
    public TransSignParam(TransSignParam tsp) {
        this(tsp.headBlockTime, tsp.chainId, tsp.lastIrreversibleBlockNum, tsp.refBlockPrefix, tsp.exp);
    }

    public TransSignParam(Long headBlockTime, String chainId, Long lastIrreversibleBlockNum, Long refBlockPrefix, Long exp) {
        this.headBlockTime = headBlockTime;
        this.chainId = chainId;
        this.lastIrreversibleBlockNum = lastIrreversibleBlockNum;
        this.refBlockPrefix = refBlockPrefix;
        this.exp = exp;
    }

    @Override
    public String toString() {
        return "TransSignParam{" +
                "headBlockTime=" + headBlockTime +
                ", chainId='" + chainId + '\'' +
                ", lastIrreversibleBlockNum=" + lastIrreversibleBlockNum +
                ", refBlockPrefix=" + refBlockPrefix +
                ", exp=" + exp +
                '}';
    }
}
