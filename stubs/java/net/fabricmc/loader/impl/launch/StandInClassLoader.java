// Stand-in for Fabric Loader's launcher, not the real one: the system class loader that weaves game, Fabric and mod classes with Mixin.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class StandInClassLoader extends ClassLoader {
    private boolean booted;

    public StandInClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!(name.startsWith("net.minecraft.") || name.startsWith("net.fabricmc.") || name.startsWith("me.garlator."))
                || name.startsWith(getClass().getPackageName() + ".")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                bootMixin();
                byte[] bytes = StandInMixinService.transformer.transformClassBytes(name, name, StandInMixinService.classBytes(name));
                if (bytes == null) {
                    throw new ClassNotFoundException(name);
                }
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(loaded);
            }
            return loaded;
        }
    }

    private synchronized void bootMixin() {
        if (booted) {
            return;
        }
        booted = true;
        MixinBootstrap.init();
        // Reads only the "mixins" list of the one fabric.mod.json that its parent finds, whereas
        // Fabric Loader gathers the mixin configs of every loaded mod.
        try (InputStream in = getParent().getResourceAsStream("fabric.mod.json")) {
            for (JsonElement config : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mixin could not start", e);
        }
    }
}
