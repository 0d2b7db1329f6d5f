package net.renvatec.api;

/**
 * 常用对象等标记接口, 用于标记实现该接口的对象在某种场景下具有某些特殊的意义.
 */
public interface Marker { }
