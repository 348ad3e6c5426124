// Stand-in for Minecraft's BlockPos, not the game: only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static class_2338 method_49638(class_243 vec) {
        return method_49637(vec.field_1352, vec.field_1351, vec.field_1350);
    }

    /**
     * Unlike the game's iterator, which reuses one mutable position, this builds a list of new
     * ones, so positions kept from the loop stay valid only here.
     */
    public static Iterable<class_2338> method_10097(class_2338 from, class_2338 to) {
        List<class_2338> positions = new ArrayList<>();
        for (int x = from.method_10263; x <= to.method_10263; x++) {
            for (int y = from.method_10264; y <= to.method_10264; y++) {
                for (int z = from.method_10260; z <= to.method_10260; z++) {
                    positions.add(new class_2338(x, y, z));
                }
            }
        }
        return positions;
    }

    public class_2338 method_10069(int x, int y, int z) {
        return new class_2338(method_10263 + x, method_10264 + y, method_10260 + z);
    }

    public class_2338 method_10081(class_2338 pos) {
        return method_10069(pos.method_10263, pos.method_10264, pos.method_10260);
    }

    public class_2338 method_35830(int factor) {
        return new class_2338(method_10263 * factor, method_10264 * factor, method_10260 * factor);
    }

    public class_2338 method_10062() {
        return this;
    }
}
