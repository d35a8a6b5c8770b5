// Stand-in for Fabric's Kit type (Fabric is not served by any registry): what Fabric.with takes.
package io.fabric.sdk.android;

public abstract class Kit {
}
