package com.dorrevik.cooler.net.req;

/**
 * oppo 上报数据
 */
public class OppoActiveDataRequest {

    /**
     * 合作方event上报类型
     */
    public int type;
    /**
     * 合作方上报用户取值：IMEI买量，OAID渠道买量
     */
    public String imei;
    /**
     * 合作方上报数据类型 用户取值1：激活，2：点击，3：特定资源下载，4：有效流程，5：键盘事件，6：自定义事件
     */
    public int dataType;
    /**
     * 合作方上报数据发生的时间
     */
    public Long timestamp;
    /**
     * 合作方上报应用包名
     */
    public String pkg;
    /**
     * 合作方上报渠道
     */
    public String ouId;
    /**
     * 合作方上报应用商注册的应用ID
     */
    public int appType;
    /**
     * 合作方上报上报的推广参数
     */
    public long adId;
    /**
     * 合作方上报用于校验Body参数
     */
    public String requestId;
    /**
     * 合作方上报购买动作属性
     */
    public int customType;
    /**
     * 合作方上报内容所产生的额度
     */
    public long payAmount;
    /**
     * 合作方上报用户IP
     */
    public String clientIp;
    /**
     * 合作方上报
     */
    public String mac;
    /**
     * 合作方上报，当Body转换类型:2:点击时
     */
    public int ascribeType;
    /**
     * 合作方上报渠道
     */
    public int channel;
}
