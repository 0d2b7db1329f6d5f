/*
 * Converts an IncomingMessage by parsing its content as JSON into the class registered in typeMap
 * for its msgType.
 */
package net.zalvilix;

import com.valmelor.JsonUtil;

import net.ixvatra.IncomingMessage;

public class IncomingMessageConverter extends MessageConverter<IncomingMessage> {

    public JsonUtil gson = new JsonUtil();

    @Override
    public Object convert(IncomingMessage source) {
        int msgType = source.msgType;
        Class<?> clz = typeMap.get(msgType);
        // An unregistered msgType yields null rather than an exception.
        return clz == null ? null : JsonUtil.parseDataC(source.content, clz);
    }

}
