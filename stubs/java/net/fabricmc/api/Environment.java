// Stand-in for Fabric Loader's Environment, not the real one: marks a class as client only.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
