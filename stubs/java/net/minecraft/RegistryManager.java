// Stand-in for Minecraft's registry manager, not the game: hands out the data-driven registries.
package net.minecraft;

import java.util.Optional;

public final class RegistryManager {
    @SuppressWarnings("unchecked")
    public <E> Optional<class_2378<E>> method_46759(class_5321<? extends class_2378<? extends E>> key) {
        return Optional.of(new class_2378<>((class_5321<class_2378<E>>) (Object) key));
    }
}
