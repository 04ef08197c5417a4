/*
 * Serializable reply that carries InvitationRecordInfo entries in its single list field.
 */
package com.dorrevik.cooler.net.resp;

import com.dorrevik.cooler.data.entity.InvitationRecordInfo;

import java.io.Serializable;
import java.util.List;

public class InvitationRecordInfoResp implements Serializable {

    public List<InvitationRecordInfo> list;
}
