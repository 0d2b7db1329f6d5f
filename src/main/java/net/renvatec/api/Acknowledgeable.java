/*
 * Empty marker interface that declares no methods for implementing types to carry.
 */
package net.renvatec.api;

public interface Acknowledgeable { }
