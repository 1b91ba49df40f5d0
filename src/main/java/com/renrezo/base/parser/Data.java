package com.renrezo.base.parser;

/**
 * 公共的data数据的父接口
 */
public interface Data {
}
