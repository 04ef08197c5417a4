/*
 * Serializable reply that carries InvitationInfo entries in its single list field.
 */
package com.dorrevik.cooler.net.resp;

import com.dorrevik.cooler.data.entity.InvitationInfo;

import java.io.Serializable;
import java.util.List;

public class InvitationRedSplitRecordInfoResp implements Serializable {

    public List<InvitationInfo> list;
}
