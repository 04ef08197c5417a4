package com.dorrevik.cooler.net.req;

public class IdiomRequest {
    /**
     * checkpoint must always be sent; if it is left unset, the int goes out as 0.
     */
    public int checkpoint;//	int	关卡，一定要提交，前端根据关卡参数从1开始作为数据例如是10就代表第11关
    /**	int	关卡ID，记得得0开始，例如是1就代表第二关 */
    public int checkpointId;
}
