// Stand-in of Forge 1.20.1 for running the mod here: only what the mod calls, plus the least host behaviour.
package net.minecraftforge.fml.javafmlmod;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

/**
 * What Forge does for a mod once its mixins are in place: finds each mod file by its
 * META-INF/mods.toml, scans it for the {@link Mod} class of each declared mod id, constructs it with
 * its own mod bus, then posts {@link FMLClientSetupEvent} on that bus.
 */
public final class ModLoader {

    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final String MOD_DESC = "L" + Mod.class.getName().replace('.', '/') + ";";

    private ModLoader() {
    }

    /** Loads every mod on the class path. */
    public static void loadMods() throws Exception {
        List<FMLJavaModLoadingContext> contexts = new ArrayList<>();
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            List<String> ids = new ArrayList<>();
            Matcher m = MOD_ID.matcher(new String(toml.openStream().readAllBytes()));
            while (m.find()) {
                ids.add(m.group(1));
            }
            for (String className : scanForMods(toml.toURI())) {
                Class<?> type = Class.forName(className, true, loader);
                if (!ids.contains(type.getAnnotation(Mod.class).value())) {
                    throw new IllegalStateException(className + " is not declared in " + toml);
                }
                FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext();
                contexts.add(FMLJavaModLoadingContext.current);
                type.getDeclaredConstructor().newInstance();
                FMLJavaModLoadingContext.current = null;
            }
        }
        for (FMLJavaModLoadingContext context : contexts) {
            context.getModEventBus().post(new FMLClientSetupEvent());
        }
    }

    private static List<String> scanForMods(URI toml) throws Exception {
        if (toml.getScheme().equals("jar")) {
            FileSystems.newFileSystem(toml, Map.of());
        }
        Path root = Path.of(toml).getParent().getParent();
        List<String> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                    private String name;

                    @Override
                    public void visit(int v, int access, String name, String sig, String sup, String[] ifs) {
                        this.name = name;
                    }

                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (descriptor.equals(MOD_DESC)) {
                            found.add(name.replace('/', '.'));
                        }
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        return found;
    }
}
