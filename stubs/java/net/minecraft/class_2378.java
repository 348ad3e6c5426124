// Stand-in for Minecraft's Registry, not the game: an entry exists where its data file is on the class path.
package net.minecraft;

import java.util.Optional;

public final class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;

    class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        String file = "data/" + id.namespace() + "/" + key.method_29177().path() + "/" + id.path() + ".json";
        return Optional.ofNullable(getClass().getClassLoader().getResource(file))
                .map(found -> new class_6880.class_6883<>(class_5321.method_29179(key, id)));
    }
}
