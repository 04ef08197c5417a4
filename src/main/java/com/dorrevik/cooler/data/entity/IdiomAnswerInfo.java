/*
 * Answer option holding its display text and the correct answer.
 */
package com.dorrevik.cooler.data.entity;

import java.io.Serializable;

public class IdiomAnswerInfo implements Serializable {
    public String realAnswer;
    public String content;

    /**
     * Parameters run content then realAnswer, the reverse of the field order.
     */
    public IdiomAnswerInfo(String content,String realAnswer) {
        this.content = content;
        this.realAnswer=realAnswer;
    }
}
