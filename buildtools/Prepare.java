/*
 * Prepares the Android resources and classes a JDK-only build needs, all driven from main in a
 * fixed order. A stamp file tells main whether the AAR set changed; only then are classes and res
 * re-extracted by unpack and id declarations regenerated by declareUsedIds. aapt then runs every
 * time, into a temporary folder, after which only the R.java files are synced into
 * generated-sources/r and the Robolectric config is rewritten. main sets the static target first
 * because loadJetifierMap resolves against it when jetify first needs the map.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, generate-sources) with the JDK alone:
 * unpacks the AARs that maven-dependency-plugin copied to target/aars (classes onto the class
 * path, android.support names turned into androidx ones where a library still uses them), runs
 * Debian's aapt over the manifest, src/main/res, src/main/assets and the AARs' res to make every R
 * and the resource APK, and writes the config Robolectric reads.
 * Usage: java buildtools/Prepare.java target
 */
public class Prepare {
    /**
     * Given to aapt with -I so that android: attributes and framework resources used by the app
     * and the AARs resolve.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Old-to-new type names in slash form; null until the first jetify call loads it, then reused
     * for every later class.
     */
    static Map<String, String> jetifier;
    /**
     * Absolute build folder, set at the start of main; the project root is its parent.
     */
    static Path target;

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]).toAbsolutePath();
        Path root = target.getParent();
        Path resDir = target.resolve("aar-res");
        Path stamp = target.resolve("aars/unpacked.stamp");
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        // Unpacked again whenever the set of AARs changes.
        String aarSet = (list(target.resolve("aars/main")) + "" + list(target.resolve("aars/test"))).replace(target.toString(), "");
        // The stamp text is both sorted AAR listings with the target path cut out, e.g.
        // [/aars/main/a.aar][], so moving the project alone does not force a re-unpack.
        boolean fresh = !Files.exists(stamp) || !new String(Files.readAllBytes(stamp), StandardCharsets.UTF_8).equals(aarSet);
        // Clearing aar-res drops res from AARs no longer listed, and the old generated ids file
        // with it.
        if (fresh) deleteTree(resDir);
        Set<String> mainAars = new HashSet<>();
        for (Path aar : list(target.resolve("aars/main"))) {
            mainAars.add(aar.getFileName().toString());
            String name = aar.getFileName().toString().replace(".aar", "");
            Path out = resDir.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                if (fresh) unpack(zip, target.resolve("classes"), out, name.startsWith("refresh-"));
                // Packages and res folders are gathered on every run, even without unpacking,
                // because aapt runs every time and needs them.
                String pkg = manifestPackage(zip);
                if (Files.isDirectory(out.resolve("res")) && pkg != null) {
                    packages.add(pkg);
                    resDirs.add(out.resolve("res"));
                }
            }
        }
        for (Path aar : list(target.resolve("aars/test"))) {
            if (fresh && !mainAars.contains(aar.getFileName().toString())) {
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    unpack(zip, target.resolve("test-classes"), null, false);
                }
            }
        }
        if (fresh) {
            // The stamp is written last, so a failure while unpacking leaves it stale and the next
            // run unpacks again.
            declareUsedIds(resDir, resDirs);
            Files.write(stamp, aarSet.getBytes(StandardCharsets.UTF_8));
        }
        // Added only after declareUsedIds has scanned resDirs, so the generated file is never
        // scanned itself; it persists from the last fresh run.
        resDirs.add(resDir.resolve("_ids/res"));

        // aapt writes to a fresh folder; only changed files are copied over, so a build running
        // beside this one never sees a missing R.
        Path gen = target.resolve("generated-sources/r");
        // The temp folder and the .ap_ named after it are unique per run, so parallel builds never
        // share aapt output.
        Path tmp = Files.createTempDirectory(target, "r-");
        Path apk = target.resolve(tmp.getFileName() + ".ap_");
        // -m writes R.java into package folders under -J; --auto-add-overlay lets a later -S
        // folder add resources the earlier ones lack.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", root.resolve("src/main/AndroidManifest.xml").toString()));
        Path appRes = root.resolve("src/main/res");
        // The app's res comes before every AAR folder, and aapt lets the first -S folder holding a
        // resource take precedence, so the app's values win.
        if (Files.isDirectory(appRes)) Collections.addAll(cmd, "-S", appRes.toString());
        for (Path r : resDirs) Collections.addAll(cmd, "-S", r.toString());
        Path assets = root.resolve("src/main/assets");
        if (Files.isDirectory(assets)) Collections.addAll(cmd, "-A", assets.toString());
        // --extra-packages makes aapt emit an R for each AAR package too; the LinkedHashSet keeps
        // first order and drops repeats, e.g. [a.b, c.d, a.b] gives a.b:c.d.
        Collections.addAll(cmd, "-I", FRAMEWORK, "-J", tmp.toString(), "-F", apk.toString(),
                "--extra-packages", String.join(":", new LinkedHashSet<>(packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Both paths are in target, so the move is a rename and readers see either the old or the
        // new APK whole.
        Files.move(apk, target.resolve("resources.ap_"), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        // The checked-in BuildConfig.java and Manifest.java are the only copies: only R is kept.
        Set<Path> made = new HashSet<>();
        try (Stream<Path> s = Files.walk(tmp)) {
            for (Path f : s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                Path out = gen.resolve(tmp.relativize(f).toString());
                made.add(out);
                // Unchanged files are left alone, keeping their timestamps, so neither the
                // compiler nor a parallel build sees a rewrite.
                if (!Files.exists(out) || !Arrays.equals(Files.readAllBytes(out), Files.readAllBytes(f))) {
                    Files.createDirectories(out.getParent());
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        deleteTree(tmp);
        // Any file under gen not written or confirmed in this run, such as the R of a removed AAR,
        // is deleted.
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path f : s.filter(Files::isRegularFile).filter(f -> !made.contains(f)).collect(Collectors.toList())) Files.delete(f);
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + target.resolve("resources.ap_"),
                "android_custom_package=com.norsatra.rebate"), StandardCharsets.UTF_8);
    }

    /**
     * Only .aar files, sorted so the stamp text does not depend on listing order; a missing folder
     * gives an empty list.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return Collections.emptyList();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /** Classes (classes.jar and libs/*.jar) go to classesDir; res/ goes to resOut/res, rewritten for aapt 1. */
    static void unpack(ZipFile aar, Path classesDir, Path resOut, boolean jetify) throws IOException {
        for (ZipEntry e : Collections.list(aar.entries())) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            // Jars from one AAR share a folder, so a later same-named entry replaces an earlier
            // one.
            if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                try (ZipInputStream jar = new ZipInputStream(aar.getInputStream(e))) {
                    for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                        // META-INF is skipped so no jar's manifest or signature files land among
                        // the classes.
                        if (c.isDirectory() || c.getName().startsWith("META-INF/")) continue;
                        byte[] bytes = jar.readAllBytes();
                        if (jetify && c.getName().endsWith(".class")) bytes = jetify(bytes);
                        Path out = classesDir.resolve(c.getName());
                        Files.createDirectories(out.getParent());
                        Files.write(out, bytes);
                    }
                }
            } else if (resOut != null && n.startsWith("res/")) {
                byte[] bytes = aar.getInputStream(e).readAllBytes();
                // Only values XML is rewritten: <id name="x"/> becomes an id item, and format is
                // removed from android: attrs in either attribute order, e.g. <attr
                // format="dimension" name="android:minWidth"/> becomes <attr
                // name="android:minWidth"/>.
                if (n.endsWith(".xml") && n.startsWith("res/values")) {
                    String xml = new String(bytes, StandardCharsets.UTF_8)
                            .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                            .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                    bytes = xml.getBytes(StandardCharsets.UTF_8);
                }
                Path out = resOut.resolve(n);
                Files.createDirectories(out.getParent());
                Files.write(out, bytes);
            }
        }
    }

    /**
     * Takes the first package="..." in the manifest text; null when the manifest or the attribute
     * is absent.
     */
    static String manifestPackage(ZipFile aar) throws IOException {
        ZipEntry e = aar.getEntry("AndroidManifest.xml");
        if (e == null) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                .matcher(new String(aar.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    /** aapt 1 wants an id declared before a layout refers to it as @id/x. */
    static void declareUsedIds(Path resDir, List<Path> resDirs) throws IOException {
        Set<String> ids = new TreeSet<>();
        // Only plain "@id/x" references count; "@+id/x" declares its own id and does not match.
        Pattern ref = Pattern.compile("\"@id/([A-Za-z0-9_]+)\"");
        for (Path r : resDirs) {
            try (Stream<Path> s = Files.walk(r)) {
                // Files in values* folders are skipped, so only layouts and other non-values XML
                // are scanned.
                for (Path f : s.filter(f -> f.toString().endsWith(".xml") && !f.getParent().getFileName().toString().startsWith("values"))
                        .collect(Collectors.toList())) {
                    Matcher m = ref.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        StringBuilder xml = new StringBuilder("<resources>\n");
        for (String id : ids) xml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Path out = resDir.resolve("_ids/res/values/ids.xml");
        Files.createDirectories(out.getParent());
        Files.write(out, xml.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Renames android.support types to androidx ones in a class file's UTF-8 constants. */
    static byte[] jetify(byte[] cls) throws IOException {
        if (jetifier == null) jetifier = loadJetifierMap();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(cls.length + 256);
        DataOutputStream out = new DataOutputStream(bos);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        Pattern support = Pattern.compile("android/support/[A-Za-z0-9_/]+");
        // Pool entries are numbered 1 to count-1, hence the loop start.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // Tag 1 is a UTF-8 constant; readUTF and writeUTF use the same two-byte-length
                    // modified UTF-8, and a changed length is harmless since the pool is
                    // referenced by index.
                    String s = in.readUTF();
                    Matcher m = support.matcher(s);
                    // Each android/support/... run is replaced by the map entry with exactly that
                    // key, or kept; in Landroid/support/v4/app/Fragment; the match stops at the
                    // semicolon.
                    StringBuffer sb = new StringBuffer();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(jetifier.getOrDefault(m.group(), m.group())));
                    m.appendTail(sb);
                    out.writeUTF(sb.toString());
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                // Long and Double take two pool slots, so the index skips one.
                case 5: case 6:
                    out.writeLong(in.readLong());
                    i++;
                    break;
                default:
                    throw new IOException("constant tag " + tag);
            }
        }
        // Everything after the pool is copied as is; it refers to constants by index, which the
        // rewrite keeps.
        in.transferTo(out);
        out.flush();
        return bos.toByteArray();
    }

    /**
     * Only the text between the "map" and "stringsMap" keys of the jar's JSON config is searched,
     * and only pairs whose key starts with android/ are kept.
     */
    static Map<String, String> loadJetifierMap() throws IOException {
        Path jar = target.resolve("aars/tools/jetifier-core-1.0.0-beta10.jar");
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            String text = new String(zip.getInputStream(zip.getEntry("default.generated.config")).readAllBytes(), StandardCharsets.UTF_8);
            String types = text.substring(text.indexOf("\"map\""), text.indexOf("\"stringsMap\""));
            Map<String, String> map = new HashMap<>();
            Matcher m = Pattern.compile("\"(android/[^\"]+)\": \"([^\"]+)\"").matcher(types);
            while (m.find()) map.put(m.group(1), m.group(2));
            return map;
        }
    }

    /**
     * Reverse order puts children before their parent, e.g. d/f before d, so each directory is
     * empty when deleted.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
