package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import net.minecraft.class_2960;

/**
 * Stand-in for Minecraft's resource manager: the resource packs are the classpath roots (folders or
 * jars) that hold a pack.mcmeta; their assets/ folders give the namespaces and resources.
 */
public class ResourceManager {
    private final List<Path> packs = new ArrayList<>();

    public ResourceManager() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("pack.mcmeta"))) {
                String s = url.toString();
                packs.add(s.startsWith("jar:")
                        ? FileSystems.newFileSystem(Path.of(URI.create(s.substring(4, s.indexOf("!/"))))).getPath("/")
                        : Path.of(URI.create(s)).getParent());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Set<String> getNamespaces() {
        Set<String> namespaces = new TreeSet<>();
        for (Path pack : packs) {
            if (!Files.isDirectory(pack.resolve("assets"))) continue;
            try (Stream<Path> dirs = Files.list(pack.resolve("assets"))) {
                dirs.forEach(d -> namespaces.add(d.getFileName().toString().replace("/", "")));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return namespaces;
    }

    /**
     * Gives a file path rather than Minecraft's resource object, taken from the first classpath
     * pack that holds the file.
     */
    public Optional<Path> getResource(class_2960 id) {
        return packs.stream().map(p -> p.resolve("assets/" + id.method_12836() + "/" + id.method_12832()))
                .filter(Files::isRegularFile).findFirst();
    }
}
