/*
 * Declares an unchecked exception with no fields or extra constructors.
 */
package com.solnelin.pianocompanionengine.services;

public class ServiceRuntimeException extends RuntimeException {
}
