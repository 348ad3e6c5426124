// Stand-in for Minecraft's recipe manager, not the game: finds the first smelting recipe for an input.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class RecipeManager {
    private final List<class_8786<class_3861>> smelting = new ArrayList<>();

    public void add(class_3861 recipe) {
        smelting.add(new class_8786<>(recipe));
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<class_8786<T>> method_8132(class_3956<T> type, class_9696 input, class_1937 world) {
        return smelting.stream()
                .filter(entry -> type == class_3956.field_17546 && entry.comp_1933().ingredient().equals(input.item().item))
                .map(entry -> (class_8786<T>) (Object) entry)
                .findFirst();
    }
}
