/*
 * Envelope read from an encoded String: a header, an int version and a body that the type-specific
 * decoders take. The two version checks compare version with ProtoUtils.CURRENT_PROTOCOL_VERSION.
 */
package com.jaltetra.protobuf.bean;

import com.jaltetra.protobuf.utils.ProtoUtils;

import java.io.Serializable;

public class CommonMsg implements Serializable {
    public String header; //消息签名（proto版本号+消息名）
    public int version; //消息的版本号
    public String body; //消息体，具体的json数据

    public CommonMsg() {
    }

    public CommonMsg(CommonMsg msg) {
        this(msg.header, msg.version, msg.body);
    }

    public CommonMsg(String header, int version, String body) {
        this.header = header;
        this.version = version;
        this.body = body;
    }

    /**
     * True only on an exact match; a version above or below the local constant gives false.
     */
    public boolean isEnable() {
        if (version == ProtoUtils.CURRENT_PROTOCOL_VERSION) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only for a strictly higher version; an equal or lower one gives false, so at most one
     * of the two checks holds for a message.
     */
    public boolean checkLocalProtocolUpdate() {
        if (version > ProtoUtils.CURRENT_PROTOCOL_VERSION) {
            return true;
        } else {
            return false;
        }
    }

    public ProtoUtils.HeaderType getHeaderType() {
        return ProtoUtils.getHeaderType(header);
    }
}
