/*
 * Encodable subtype that adds no methods; LocationMessage implements it.
 */
package net.renvatec.api;

public interface Sendable extends Encodable { }
