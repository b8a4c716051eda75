/*
 * Runs one of two build steps, chosen by the first argument: unpack or aapt. unpack flattens the
 * jars inside each .aar into one classes directory and copies each library's res/, R.txt and
 * manifest into AAR_DIR/<name>/. aapt reads those AAR_DIR/<name>/ folders, so unpack with an
 * AAR_DIR must run before it. aapt compiles each library's filtered res once, compiles the app's
 * res on every run, then links them all against the framework package into R sources and a
 * resources package. Stamp files let both steps skip work they have already done.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's Android steps, run by exec-maven-plugin with the JDK's single-file launcher.
 *
 *   unpack AARS_FILE CLASSES_DIR [AAR_DIR]
 *       AARS_FILE holds a class path of .aar files. Their classes.jar and libs/*.jar go into
 *       CLASSES_DIR; their res/, R.txt and AndroidManifest.xml into AAR_DIR/<name>/.
 *   aapt AAR_DIR MANIFEST RES_DIR ASSETS_DIR GEN_DIR APK_OUT WORK_DIR
 *       Filters a copy of each library's res for framework-res.apk (API 29), compiles it and the
 *       app's res with aapt2, and links R classes (app and library packages) and the resources
 *       package that Robolectric reads.
 */
public class AndroidBuild {
    /**
     * Passed to aapt2 link with -I; its API 29 level is why filterLibraryRes drops newer platform
     * resources.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        switch (args[0]) {
            case "unpack" -> unpack(Path.of(args[1]), Path.of(args[2]), args.length > 3 ? Path.of(args[3]) : null);
            case "aapt" -> aapt(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]), Path.of(args[4]),
                    Path.of(args[5]), Path.of(args[6]), Path.of(args[7]));
            default -> throw new IllegalArgumentException(args[0]);
        }
    }

    static void unpack(Path aarsFile, Path classes, Path aarDir) throws IOException {
        String list = Files.readString(aarsFile).trim();
        Path stamp = classes.resolve(".aars");
        // The stamp holds the trimmed class path of the last completed run. It is written only at
        // the end, so a run that fails partway is redone next time.
        if (Files.exists(stamp) && Files.readString(stamp).equals(list)) return;
        Files.createDirectories(classes);
        for (String aar : list.split(File.pathSeparator)) {
            if (aar.isBlank()) continue;
            // The library folder name is the jar file name without ".aar", e.g. "/repo/foo.aar"
            // gives "foo".
            String name = Path.of(aar).getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                            extractJar(jar, classes);
                        }
                    } else if (aarDir != null && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                        Path out = aarDir.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        Files.writeString(stamp, list);
    }

    static void extractJar(ZipInputStream jar, Path classes) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Leaves out module descriptors, multi-release copies and per-jar signature files,
            // none of which fit a merged class directory.
            if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")
                    || n.matches("META-INF/.*\\.(SF|RSA|DSA|MF)")) continue;
            Path out = classes.resolve(n).normalize();
            // Entries whose normalized path falls outside classes, such as ones holding "..", are
            // skipped.
            if (!out.startsWith(classes)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void aapt(Path aarDir, Path manifest, Path res, Path assets, Path gen, Path apk, Path work) throws Exception {
        Files.createDirectories(work);
        // --non-final-ids makes the R fields non-final. --auto-add-overlay lets later -R inputs
        // add resources, not only override them. The app's flat file is added after every
        // library's, so its resources win.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "--non-final-ids", "--auto-add-overlay",
                "-I", FRAMEWORK, "--manifest", manifest.toString(), "--java", gen.toString(),
                "-o", apk.toString()));
        if (Files.isDirectory(assets)) link.addAll(List.of("-A", assets.toString()));
        // A TreeSet keeps --extra-packages sorted and free of repeats when libraries share a
        // package.
        Set<String> packages = new TreeSet<>();
        List<Path> libs;
        try (Stream<Path> s = Files.list(aarDir)) {
            libs = s.filter(p -> Files.isDirectory(p.resolve("res"))).sorted().toList();
        }
        String appPackage = packageOf(manifest);
        for (Path lib : libs) {
            Path rTxt = lib.resolve("R.txt");
            // Only libraries with a non-empty R.txt get an R class of their own. The app's package
            // is left out because the link already writes it.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                String p = packageOf(lib.resolve("AndroidManifest.xml"));
                if (!p.equals(appPackage)) packages.add(p);
            }
            Path flat = work.resolve(lib.getFileName() + ".zip");
            Path stamp = work.resolve(lib.getFileName() + ".done");
            // Only the .done stamp's existence is checked, so a library's res is compiled once per
            // WORK_DIR. Later changes to that res are not seen.
            if (!Files.exists(stamp)) {
                Path copy = work.resolve(lib.getFileName().toString()).resolve("res");
                // Clears leftovers of an earlier run that stopped before writing its stamp.
                deleteTree(copy.getParent());
                filterLibraryRes(lib.resolve("res"), copy);
                run("aapt2", "compile", "--dir", copy.toString(), "-o", flat.toString());
                Files.writeString(stamp, "");
            }
            link.addAll(List.of("-R", flat.toString()));
        }
        Path appFlat = work.resolve("app.zip");
        Files.deleteIfExists(appFlat);
        run("aapt2", "compile", "--dir", res.toString(), "-o", appFlat.toString());
        link.addAll(List.of("-R", appFlat.toString()));
        if (!packages.isEmpty()) link.addAll(List.of("--extra-packages", String.join(":", packages)));
        // Emptied first, so R sources from packages no longer linked do not remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        run(link.toArray(String[]::new));
    }

    static String packageOf(Path manifest) throws IOException {
        // Takes the first package="..." in the raw text, without parsing the XML.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    /** framework-res.apk is API 29: drop what names newer platform resources, and expand macros. */
    static void filterLibraryRes(Path from, Path to) throws IOException {
        // Macros are gathered from all files first, so a file can use a macro defined in another
        // file.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) {
            files = s.filter(Files::isRegularFile).toList();
        }
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            // Skips qualifier folders -v30 to -v39, such as values-v31, which name resources newer
            // than API 29.
            if (dir.matches(".*-v3[0-9].*")) continue;
            Path out = to.resolve(from.relativize(f).toString());
            Files.createDirectories(out.getParent());
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, out);
                continue;
            }
            String xml = Files.readString(f);
            xml = macro.matcher(xml).replaceAll("");
            // Up to five passes resolve macros whose values name other macros. An unknown name
            // keeps its whole @macro/ text, and quoteReplacement keeps any $ or \ in a value
            // literal.
            for (int i = 0; i < 5 && xml.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(xml);
                xml = m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            // The framework at API 29 has no android:lStar, so the declaration becomes a local
            // float attribute.
            xml = xml.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            Files.writeString(out, xml);
        }
    }

    static void run(String... cmd) throws Exception {
        // aapt2's output goes to the build's own console, and a non-zero exit code throws.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("failed: " + String.join(" ", cmd).substring(0, 200));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Sorted in reverse so that children are deleted before their parent folders.
            for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
        }
    }
}
