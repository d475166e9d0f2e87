// Stand-in of Forge's mod launcher for running the mod here: applies its mixins with the real Mixin library.
package net.minecraftforge.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * The JVM's system class loader (-Djava.system.class.loader): defines every class of the class
 * path itself, each passed through the Mixin transformer, so that the mod's mixins are applied to
 * the classes they target. Mixin, ASM, the test and build tools and this package come from the parent.
 */
public class MixinClassLoader extends ClassLoader {

    private static final String[] PARENT_FIRST = {"org.spongepowered.", "org.objectweb.asm.", "com.google.",
        "net.minecraftforge.launcher.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "org.apache.maven.",
        "org.apache.logging."};

    private IMixinTransformer transformer;

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                byte[] bytes = parentFirst(name) ? null : bytesOf(name);
                if (bytes == null) {
                    return super.loadClass(name, resolve);
                }
                bytes = transformer().transformClassBytes(name, name, bytes);
                type = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(type);
            }
            return type;
        }
    }

    private static boolean parentFirst(String name) {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        try {
            ClassLoader.getPlatformClassLoader().loadClass(name); // a JDK class
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** A class file's bytes from the class path (JDK classes too), or null. */
    static byte[] bytesOf(String name) {
        try (InputStream in = MixinClassLoader.class.getClassLoader()
                .getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** Boots Mixin once, on the first class defined, with the mod's config in the DEFAULT phase. */
    private IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            Mixins.addConfiguration("animationmod.mixins.json");
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            try {
                Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Mixin cannot enter its DEFAULT phase", e);
            }
            transformer = StubMixinService.factory.createTransformer();
        }
        return transformer;
    }
}
