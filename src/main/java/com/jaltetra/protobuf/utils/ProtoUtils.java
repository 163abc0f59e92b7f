/*
 * Converts wallet message beans to and from a gzipped text form that wraps a protobuf payload in a
 * CommonMsg envelope. Each encode method turns its bean into a protobuf message through
 * ConvertUtils, then getHeaderAndProto stores those bytes as an ISO-8859-1 string body under a
 * fixed header and the current version, serializes that envelope and gzips it through ZipUtils. On
 * the way back, decodeCommonMsg unzips and parses the envelope, getHeaderType maps its header
 * string to a HeaderType, and the matching decode method parses the body string into the bean. The
 * decode methods expect the body string, not the zipped text.
 */
package com.jaltetra.protobuf.utils;

import com.jaltetra.protobuf.Safegem;
import com.jaltetra.protobuf.bean.CommonMsg;
import com.jaltetra.protobuf.bean.EthToken;
import com.jaltetra.protobuf.bean.TransAddress;
import com.jaltetra.protobuf.bean.TransBalance;
import com.jaltetra.protobuf.bean.TransColdWalletInfo;
import com.jaltetra.protobuf.bean.TransDate;
import com.jaltetra.protobuf.bean.TransEos;
import com.jaltetra.protobuf.bean.TransMulAddress;
import com.jaltetra.protobuf.bean.TransRetEos;
import com.jaltetra.protobuf.bean.TransSignParam;
import com.jaltetra.protobuf.bean.TransSignTx;

import java.io.UnsupportedEncodingException;

/** 原始协议工具类，能方便实现协议的发送和解码 */
public class ProtoUtils {

  /**
   * Result of getHeaderType: one constant per header string, plus TYPE_NONE for any string
   * matching none of them.
   */
  public enum HeaderType {
    TYPE_DATE(),
    TYPE_ADDR(),
    TYPE_BALANCE(),
    TYPE_SIGN_TX(),
    TYPE_MONITOR(),
    TYPE_WALLET(),
    TYPE_ACTIVE(),
    TYPE_EOS(),
    TYPE_RETEOS(),
    TYPE_EOSSP(),
    TYPE_NONE();
  }

  // 目前的协议版本号
  public static final int CURRENT_PROTOCOL_VERSION = 4;

  // 协议错误返回值
  public static final String PROTOCOL_ERROR = "protocol_error";

  // 协议头部
  private static final String HEADER_DATE = "*DATE:";
  private static final String HEADER_ADDR = "*ADDR:";
  /**
   * Balance messages use this header, which getHeaderType maps to TYPE_BALANCE rather than to a
   * constant of the same name.
   */
  private static final String HEADER_OUTS = "*OUTS:";
  /**
   * Signed-transaction messages use this header, which maps to TYPE_SIGN_TX.
   */
  private static final String HEADER_SEND = "*SEND:";
  private static final String HEADER_MONITOR = "*MON:";
  private static final String HEADER_WALLET = "*WALLET:";
  private static final String HEADER_ACTIVE = "*ACTIVE:";
  private static final String HEADER_EOS = "*EOS:";
  private static final String HEADER_RETEOS = "*RETEOS:";
  private static final String HEADER_EOSSP = "*EOSSP:";

  // 编码
  public static final String CODING = "ISO-8859-1";

  /**
   * A null bean returns the plain PROTOCOL_ERROR string, which is not gzipped, so callers must
   * check for it before treating the result as encoded data.
   */
  public static String encodeDate(TransDate td) {
    if (td == null) {
      return PROTOCOL_ERROR;
    }
    // Bean to protobuf message to raw bytes; the header is added only in the envelope, not inside
    // these bytes.
    byte[] proto = ConvertUtils.beanToProto(td).toByteArray();
    return getHeaderAndProto(HEADER_DATE, proto);
  }

  /**
   * Takes the envelope body, not the gzipped text. A null body throws inside getBytes, is caught,
   * and the method returns null, as does any parse failure.
   */
  public static TransDate decodeDate(String body) {
    try {
      // Must use the same charset as getHeaderAndProto, otherwise the recovered bytes differ from
      // the encoded ones.
      byte[] bytes = body.getBytes(CODING);
      Safegem.TransDate proto = Safegem.TransDate.parseFrom(bytes);
      return ConvertUtils.protoToBean(proto);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static String encodeAddress(TransAddress ta) {
    if (ta == null) {
      return PROTOCOL_ERROR;
    }
    byte[] proto = ConvertUtils.beanToProto(ta).toByteArray();
    return getHeaderAndProto(HEADER_ADDR, proto);
  }

  public static TransAddress decodeAddress(String body) {
    try {
      byte[] bytes = body.getBytes(CODING);
      Safegem.TransAddress proto = Safegem.TransAddress.parseFrom(bytes);
      return ConvertUtils.protoToBean(proto);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static String encodeBalance(TransBalance tb) {
    if (tb == null) {
      return PROTOCOL_ERROR;
    }
    byte[] proto = ConvertUtils.beanToProto(tb).toByteArray();
    // Same flow as encodeDate; only the bean type and header differ, as in each encode method
    // below.
    return getHeaderAndProto(HEADER_OUTS, proto);
  }

  /**
   * Same flow and null-on-failure rule as decodeDate, as in each decode method below.
   */
  public static TransBalance decodeBalance(String body) {
    try {
      byte[] bytes = body.getBytes(CODING);
      Safegem.TransBalance proto = Safegem.TransBalance.parseFrom(bytes);
      return ConvertUtils.protoToBean(proto);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static String encodeSignTx(TransSignTx tst) {
    if (tst == null) {
      return PROTOCOL_ERROR;
    }
    byte[] proto = ConvertUtils.beanToProto(tst).toByteArray();
    return getHeaderAndProto(HEADER_SEND, proto);
  }

  public static TransSignTx decodeSignTx(String body) {
    try {
      byte[] bytes = body.getBytes(CODING);
      Safegem.TransSignTx proto = Safegem.TransSignTx.parseFrom(bytes);
      return ConvertUtils.protoToBean(proto);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static String encodeMonitor(TransMulAddress tma) {
    if (tma == null) {
      return PROTOCOL_ERROR;
    }
    byte[] proto = ConvertUtils.beanToProto(tma).toByteArray();
    return getHeaderAndProto(HEADER_MONITOR, proto);
  }

  public static TransMulAddress decodeMonitor(String body) {
    try {
      byte[] bytes = body.getBytes(CODING);
      Safegem.TransMulAddress proto = Safegem.TransMulAddress.parseFrom(bytes);
      return ConvertUtils.protoToBean(proto);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static String encodeColdWalletInfo(TransColdWalletInfo tcwi) {
    if (tcwi == null) {
      return PROTOCOL_ERROR;
    }
    byte[] proto = ConvertUtils.beanToProto(tcwi).toByteArray();
    return getHeaderAndProto(HEADER_WALLET, proto);
  }

  public static TransColdWalletInfo decodeColdWalletInfo(String body) {
    try {
      byte[] bytes = body.getBytes(CODING);
      Safegem.TransColdWalletInfo proto = Safegem.TransColdWalletInfo.parseFrom(bytes);
      return ConvertUtils.protoToBean(proto);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Encodes an EthToken under the ACTIVE header, which maps to TYPE_ACTIVE.
   */
  public static String encodeActiveERC20(EthToken activeToken) {
    if (activeToken == null) {
      return PROTOCOL_ERROR;
    }
    byte[] proto = ConvertUtils.beanToProto(activeToken).toByteArray();
    return getHeaderAndProto(HEADER_ACTIVE, proto);
  }

  public static EthToken decodeActiveERC20(String body) {
    try {
      byte[] bytes = body.getBytes(CODING);
      Safegem.EthToken proto = Safegem.EthToken.parseFrom(bytes);
      return ConvertUtils.protoToBean(proto);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static String encodeEos(TransEos te) {
    if (te == null) {
      return PROTOCOL_ERROR;
    }
    byte[] proto = ConvertUtils.beanToProto(te).toByteArray();
    return getHeaderAndProto(HEADER_EOS, proto);
  }

  public static TransEos decodeEos(String body) {
    try {
      byte[] bytes = body.getBytes(CODING);
      Safegem.TransEos proto = Safegem.TransEos.parseFrom(bytes);
      return ConvertUtils.protoToBean(proto);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static String encodeRetEos(TransRetEos te) {
    if (te == null) {
      return PROTOCOL_ERROR;
    }
    byte[] proto = ConvertUtils.beanToProto(te).toByteArray();
    return getHeaderAndProto(HEADER_RETEOS, proto);
  }

  public static TransRetEos decodeRetEos(String body) {
    try {
      byte[] bytes = body.getBytes(CODING);
      Safegem.TransRetEos proto = Safegem.TransRetEos.parseFrom(bytes);
      return ConvertUtils.protoToBean(proto);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * EthToken, TransSignParam and the other beans share the envelope format; only the header tells
   * the receiver which decode method to call.
   */
  public static String encodeEosSignParam(TransSignParam tsg) {
    if (tsg == null) {
      return PROTOCOL_ERROR;
    }
    byte[] proto = ConvertUtils.beanToProto(tsg).toByteArray();
    return getHeaderAndProto(HEADER_EOSSP, proto);
  }

  public static TransSignParam decodeEosSignParam(String body) {
    try {
      byte[] bytes = body.getBytes(CODING);
      Safegem.TransSignParam proto = Safegem.TransSignParam.parseFrom(bytes);
      return ConvertUtils.protoToBean(proto);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Entry point for received text: the reverse of the gzip and envelope steps in
   * getHeaderAndProto, returning null on any unzip or parse error.
   */
  public static CommonMsg decodeCommonMsg(String decodeText) {
    try {
      // Unzipping comes first because the envelope bytes were gzipped after serialization.
      byte[] bytes = ZipUtils.unGZip(decodeText);
      Safegem.CommonMsg proto = Safegem.CommonMsg.parseFrom(bytes);
      return ConvertUtils.protoToBean(proto);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Builds the envelope shared by all encode methods and returns its gzipped form as produced by
   * ZipUtils.gZip.
   */
  private static String getHeaderAndProto(String header, byte[] proto) {
    CommonMsg msg = new CommonMsg();
    msg.header = header;
    // Every outgoing message is stamped with version 4, whatever its header.
    msg.version = CURRENT_PROTOCOL_VERSION;
    try {
      // ISO-8859-1 is one of Java's standard charsets, so this catch does not fire in practice; if
      // it did, body would stay unset.
      msg.body = new String(proto, ProtoUtils.CODING);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // The whole envelope, header, version and body, is serialized again, so the payload bytes are
    // nested inside a second protobuf message.
    byte[] srcProto = ConvertUtils.beanToProto(msg).toByteArray();

    // Compression applies to the envelope, not only to the payload.
    return ZipUtils.gZip(srcProto);
  }


  /**
   * Matching uses exact equals, so "*EOS:" and "*EOSSP:" never collide even though one starts with
   * the other. A null header throws NullPointerException on the first comparison.
   */
  public static HeaderType getHeaderType(String header) {
    if (header.equals(HEADER_DATE)) {
      return HeaderType.TYPE_DATE;
    }
    if (header.equals(HEADER_ADDR)) {
      return HeaderType.TYPE_ADDR;
    }
    if (header.equals(HEADER_OUTS)) {
      return HeaderType.TYPE_BALANCE;
    }
    if (header.equals(HEADER_SEND)) {
      return HeaderType.TYPE_SIGN_TX;
    }
    if (header.equals(HEADER_MONITOR)) {
      return HeaderType.TYPE_MONITOR;
    }
    if (header.equals(HEADER_WALLET)) {
      return HeaderType.TYPE_WALLET;
    }
    if (header.equals(HEADER_ACTIVE)) {
      return HeaderType.TYPE_ACTIVE;
    }
    if (header.equals(HEADER_EOS)) {
      return HeaderType.TYPE_EOS;
    }
    if (header.equals(HEADER_RETEOS)) {
      return HeaderType.TYPE_RETEOS;
    }
    if (header.equals(HEADER_EOSSP)) {
      return HeaderType.TYPE_EOSSP;
    }
    // Unknown headers, including ones from a different protocol, fall through to TYPE_NONE rather
    // than failing.
    return HeaderType.TYPE_NONE;
  }
}
