/*
 * Wraps a single date string; nothing in the class parses it or checks it against the pattern
 * noted on the field.
 */
package com.jaltetra.protobuf.bean;

import java.io.Serializable;

/**
 * Description：时间交互模型
 */
public class TransDate implements Serializable {
    public String date; //时间格式(yyyy-MM-dd HH:mm:ss)

    public TransDate() {
    }

    public TransDate(TransDate date) {
        this(date.date);
    }

    public TransDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        return "TransDate{" +
                "date='" + date + '\'' +
                '}';
    }
}
