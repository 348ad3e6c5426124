// Stand-in for Fabric Loader's EnvType, not the real one: only what the mod calls.
package net.fabricmc.api;

public enum EnvType {
    CLIENT
}
