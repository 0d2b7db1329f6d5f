package net.zalvilix;

import json.JsonConverter;

import net.ixvatra.IncomingMessage;

public class IncomingMessageConverter extends MessageConverter<IncomingMessage> {

    public JsonConverter gson = new JsonConverter();

    @Override
    public Object convert(IncomingMessage source) {
        int msgType = source.msgType;
        Class<?> clz = typeMap.get(msgType);
        return clz == null ? null : gson.fromJson(source.content, clz);
    }

}
