package com.renrezo.net.pscontrol;

/**
 * DeliverParser
 *
 */
public interface IDeliverParser {

    /**
     * 解析返回数据
     *
     * @param json
     * @param requestPath
     * @return
     */
    public Object deliverJson(String json, String requestPath);

}
