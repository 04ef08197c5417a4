/*
 * Serializable reply that carries WithdrawalConfignfo entries in its single list field.
 */
package com.dorrevik.cooler.net.resp;

import com.dorrevik.cooler.data.entity.WithdrawalConfignfo;

import java.io.Serializable;
import java.util.List;

public class WithdrawalConfignfoResp implements Serializable{

    public List<WithdrawalConfignfo> list;
}
