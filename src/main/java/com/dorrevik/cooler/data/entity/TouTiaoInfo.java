/*
 * Plain serializable record. It holds string fields for advertiser and campaign ids and names,
 * device identifiers such as imei, oaid, mac and idfa, and the ip, os, model and ua values. It
 * also holds a request id, timestamp, callback URL and callback parameter.
 */
package com.dorrevik.cooler.data.entity;

import java.io.Serializable;

public class TouTiaoInfo implements Serializable {
    public String caid;
    public String aid;
    public String cid;
    public String union_site;
    public String csite;
    public String sl;
    public String ctype;
    public String ip;
    public String os;
    public String model;
    public String ua;
    public String advertiser_id;
    public String cid_name;
    public String aid_name;
    public String campaign_id;
    public String campaign_name;
    public String androidid;
    public String imei;
    public String oaid;
    public String oaid_md;
    public String mac;
    public String idfa;
    public String idfa_md;
    public String ts;
    public String request_id;
    public String geo;
    public String callback_url;
    public String callback_param;
    public String convert_id;
    public String unique_id;
    public String mac_one;
    /**
     * These three int flags, named for register, active and first-withdraw states, default to 0
     * until assigned.
     */
    public int is_register;
    public int is_active;
    public int is_withdraw_one;


}
