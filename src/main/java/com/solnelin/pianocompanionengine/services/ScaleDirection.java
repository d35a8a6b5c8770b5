/*
 * Direction values a Scale stores; the four-argument Scale constructor uses None.
 */
package com.solnelin.pianocompanionengine.services;

public enum ScaleDirection
{
    None,
    Descending
}
