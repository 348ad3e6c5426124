// Stand-in for Minecraft's ServerPlayerEntity, not the game: holds a main-hand stack and records what it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1297 {
    public final class_3225 interactionManager;
    public final List<class_2561> messages = new ArrayList<>();
    public class_1799 mainHand = class_1799.EMPTY;

    public class_3222(class_3218 world, class_243 pos) {
        super(world, pos);
        this.interactionManager = new class_3225(this);
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }
}
