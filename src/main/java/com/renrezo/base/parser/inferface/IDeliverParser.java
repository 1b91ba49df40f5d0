/*
 * Contract that turns the response body for a given URL into a parsed object.
 */
package com.renrezo.base.parser.inferface;

public interface IDeliverParser {
    public Object deliverJson(String url, String json);
}
