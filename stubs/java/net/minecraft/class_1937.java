// Stand-in for Minecraft's World, not the game: a block map, the spawned entities and the explosions.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_1922 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_1927> explosions = new ArrayList<>();
    private final RegistryManager registryManager = new RegistryManager();

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public RegistryManager method_30349() {
        return registryManager;
    }

    public DamageSources method_48963() {
        return new DamageSources();
    }

    /**
     * Unlike the game's ray-cast blast, which weighs resistance and can drop loot, this deletes
     * each allowed non-air block within ceil(power*2), six at power 3, ignoring fire.
     */
    public void method_55117(class_1297 entity, DamageSource damageSource, class_5362 behavior, double x, double y, double z, float power, boolean createFire, class_7867 sourceType) {
        class_1927 explosion = new class_1927(new class_243(x, y, z), power);
        explosions.add(explosion);
        int reach = (int) Math.ceil(power * 2.0F);
        class_2338 center = class_2338.method_49637(x, y, z);
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-reach, -reach, -reach), center.method_10069(reach, reach, reach))) {
            class_2680 state = method_8320(pos);
            if (!state.method_26215() && class_243.method_24953(pos).method_1025(explosion.center()) <= reach * reach
                    && behavior.method_29554(explosion, this, pos, state, power)) {
                blocks.remove(pos);
            }
        }
    }

    public enum class_7867 {
        field_40891
    }
}
