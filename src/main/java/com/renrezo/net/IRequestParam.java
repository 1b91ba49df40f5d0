/*
 * Describes a request by an integer method code and its URL.
 */
package com.renrezo.net;

/**
 * 网络参数
 *
 */
public interface IRequestParam {
    
    public int requestMethod();

    /**
     * 获取请求Url地址
     * @return
     */
    public String buildRequestUrl();
    
}
