/*
 * Parses key=value arguments into the shared opt map, which main, inputsStamp and
 * buildFrameworkStub all read. Sources are staged and library classes unpacked first, and only
 * then is the resource work checked against a stamp. The resource steps run in a fixed order:
 * library res is copied and rewritten, all XML text is scanned once for ids and framework names,
 * and the framework stub apk is built. aapt runs only after that, because its command needs the
 * stub apk and the ids directory. The R sources aapt generates are then edited, and the stamp is
 * written last.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * The resource step of both apps, run by Maven in generate-sources as {@code java tools/ResPrep.java key=value ...}.
 *
 * <ol>
 * <li>stages the module's sources: {@code src} is mirrored into {@code staged} (symbolic links), less the paths
 *     and globs listed in {@code excludes} (one a line, relative to {@code src}; {@code excludes=none} stages all);</li>
 * <li>extracts each AAR's classes.jar and libs/*.jar into the class output directory (test AARs into the test one);</li>
 * <li>copies each AAR's res/ and makes it acceptable to Debian's aapt v1: {@code <macro>}s are expanded,
 *     {@code <id>} becomes {@code <item type="id">}, {@code format=} is dropped from {@code android:} attrs in
 *     styleables, fraction and float dimens get a format, and every {@code @+id/} is declared up front;</li>
 * <li>builds a stub "android" package holding the framework attrs and colors newer than framework-res.apk
 *     (API 29), with their ids read from android-all's android.R;</li>
 * <li>runs aapt: R.java (nested classes made non-final) and the resource apk; each AAR package gets an R whose
 *     nested classes extend the app's;</li>
 * <li>writes Robolectric's com/android/tools/test_config.properties into the test class output directory.</li>
 * </ol>
 */
public class ResPrep {

    /**
     * Options parsed from the command line; a key given twice keeps its last value.
     */
    static final Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        for (String a : args) {
            int i = a.indexOf('=');
            // Arguments without '=', or starting with it, are dropped; only the first '=' splits,
            // so "a=b=c" stores key a with value b=c.
            if (i > 0) opt.put(a.substring(0, i), a.substring(i + 1));
        }
        Path out = Paths.get(opt.get("out"));
        Files.createDirectories(out);
        // Staging runs on every call, before the stamp check, and its options are blanked out of
        // the stamp, so changing them alone never forces a resource rebuild.
        if (opt.containsKey("src")) stage(Paths.get(opt.get("src")), Paths.get(opt.get("staged")), opt.getOrDefault("excludes", "none"));

        List<Path> aars = listAars(opt.get("aarDir"));
        List<Path> testAars = listAars(opt.get("testAarDir"));
        Path classes = Paths.get(opt.get("classesDir"));
        Path testClasses = Paths.get(opt.get("testClassesDir"));
        // Extraction also runs before the stamp check; each AAR keeps its own marker, so unchanged
        // ones are skipped even when resources are rebuilt.
        for (Path aar : aars) extractClasses(aar, classes, out);
        for (Path aar : testAars) extractClasses(aar, testClasses, out);

        Path manifest = Paths.get(opt.get("manifest"));
        String appPackage = manifestPackage(Files.readString(manifest));
        // The generated R goes into customPackage when set, otherwise into the manifest's package;
        // the test config always names the manifest's package.
        String rPackage = blank(opt.get("customPackage")) ? appPackage : opt.get("customPackage");
        Path appRes = Paths.get(opt.get("appRes"));
        Path rDir = out.resolve("generated-sources/r");
        Path apk = out.resolve("resources.ap_");

        String stamp = inputsStamp(manifest, appRes, aars);
        Path stampFile = out.resolve("resprep.stamp");
        // A match means the manifest, app res, app assets, AAR list and options are the same as at
        // the last build and the apk exists; the test config is still rewritten because it lives
        // in the test class directory, which the stamp does not cover.
        if (Files.exists(apk) && Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) {
            writeTestConfig(testClasses, manifest, apk, appPackage);
            System.out.println("ResPrep: resources unchanged, " + (System.currentTimeMillis() - t0) + " ms");
            return;
        }

        // library resources
        Path aarRes = out.resolve("aar-res");
        // Both merged trees are wiped first, so files from an AAR that was removed or changed do
        // not linger.
        deleteTree(aarRes);
        // the libraries' assets and the app's, merged as the Android build merges them
        Path assets = out.resolve("assets");
        deleteTree(assets);
        Map<String, Path> libRes = new TreeMap<>();
        Set<String> libPackages = new TreeSet<>();
        for (Path aar : aars) {
            // The AAR's file name without .aar names its resource directory; lib.aar's
            // res/values/x.xml lands at aar-res/lib/res/values/x.xml.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile z = new ZipFile(aar.toFile())) {
                ZipEntry m = z.getEntry("AndroidManifest.xml");
                // An AAR without a manifest contributes no package, so no library R is written for
                // it.
                if (m != null) libPackages.add(manifestPackage(new String(z.getInputStream(m).readAllBytes(), StandardCharsets.UTF_8)));
                boolean any = false;
                for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements(); ) {
                    ZipEntry en = e.nextElement();
                    if (!en.isDirectory() && en.getName().startsWith("assets/")) {
                        Path dest = assets.resolve(en.getName().substring("assets/".length()));
                        Files.createDirectories(dest.getParent());
                        // AARs are walked in sorted order, so when two ship the same asset path
                        // the later name wins; app assets are copied over these further down.
                        try (InputStream in = z.getInputStream(en)) { Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING); }
                    }
                    if (en.isDirectory() || !en.getName().startsWith("res/")) continue;
                    Path dest = aarRes.resolve(name).resolve(en.getName());
                    Files.createDirectories(dest.getParent());
                    try (InputStream in = z.getInputStream(en)) { Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING); }
                    any = true;
                }
                // Only an AAR with at least one res/ file gets a resource directory passed to
                // aapt.
                if (any) libRes.put(name, aarRes.resolve(name).resolve("res"));
            }
        }
        // The app's own packages are dropped, so the library R files written after aapt cannot
        // overwrite the app's R.
        libPackages.remove(appPackage);
        libPackages.remove(rPackage);
        // extraPackages, split on ':' or ',', adds packages that get a library R even when no AAR
        // manifest names them.
        if (!blank(opt.get("extraPackages"))) libPackages.addAll(Arrays.asList(opt.get("extraPackages").split("[:,]")));

        List<Path> resDirs = new ArrayList<>();
        // The app's res goes first in the -S list; aapt gives the leftmost directory precedence,
        // so app resources override library ones of the same name.
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        resDirs.addAll(libRes.values());
        // Library files are rewritten on disk here, before their text is read below, so the id and
        // framework scans see the fixed XML; the app's own res is never rewritten.
        Fixes fx = fixLibraryRes(new ArrayList<>(libRes.values()));
        Set<String> ids = new TreeSet<>();
        Map<String, String> texts = new HashMap<>();
        for (Path d : resDirs) for (Path f : xmlFiles(d)) texts.put(f.toString(), Files.readString(f));
        // Every @+id/ in any app or library XML becomes one id declaration: "@+id/title" yields an
        // item named title. The TreeSet drops duplicates and sorts the names, which may contain
        // dots.
        Matcher idm = Pattern.compile("@\\+id/([\\w.]+)").matcher(String.join("\n", texts.values()));
        while (idm.find()) ids.add(idm.group(1));
        Path idsRes = aarRes.resolve("_ids/res");
        Files.createDirectories(idsRes.resolve("values"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsRes.resolve("values/ids.xml"), sb.append("</resources>\n"));
        resDirs.add(idsRes);

        // stub framework package for what API 29's framework-res.apk lacks
        String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
        String aapt = opt.getOrDefault("aapt", "aapt");
        Path fwStubApk = out.resolve("fwstub.apk");
        // texts holds the XML after the library fixes, so the stub covers names used by both the
        // app and its libraries; it has to exist before the main aapt call, which links against
        // it.
        Map<String, Integer> stubCounts = buildFrameworkStub(aapt, framework, texts.values(), out.resolve("fwstub"), fwStubApk);

        // aapt: R.java + resource apk
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m with -J writes R.java under rDir and -F writes the apk; both the framework apk and
        // the stub are given with -I, so @android: references resolve against either.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-J", rDir.toString(), "-M", manifest.toString(), "-I", framework, "-I", fwStubApk.toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        if (!blank(opt.get("assets")) && Files.isDirectory(Paths.get(opt.get("assets")))) {
            Path appAssets = Paths.get(opt.get("assets"));
            try (Stream<Path> w = Files.walk(appAssets)) {
                for (Path a : w.filter(Files::isRegularFile).toList()) {
                    // App assets land in the same tree after the library ones, replacing any
                    // library file with the same relative path.
                    Path dest = assets.resolve(appAssets.relativize(a).toString());
                    Files.createDirectories(dest.getParent());
                    Files.copy(a, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // The merged tree exists only if some library or app asset was copied, so -A is added only
        // then.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        if (!rPackage.equals(appPackage)) { cmd.add("--custom-package"); cmd.add(rPackage); }
        // With nonConstantId=true, aapt emits R fields that are not compile-time constants.
        if ("true".equals(opt.get("nonConstantId"))) cmd.add("--non-constant-id");
        if (!blank(opt.get("publicOut"))) { cmd.add("-P"); cmd.add(opt.get("publicOut")); }
        cmd.add("-F"); cmd.add(apk.toString());
        run(cmd);

        // app R: nested classes made extendable; one R per library package
        Path rJava = rDir.resolve(rPackage.replace('.', '/')).resolve("R.java");
        // aapt writes the nested classes as final; making them plain static lets each library R
        // below subclass them. The fields inside are left untouched.
        String r = Files.readString(rJava).replaceAll("public static final class (\\w+) \\{", "public static class $1 {");
        Files.writeString(rJava, r);
        List<String> nested = new ArrayList<>();
        // Names are read from the rewritten text, so every nested type aapt produced, such as
        // attr, id or string, gets a matching library class.
        Matcher nm = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (nm.find()) nested.add(nm.group(1));
        for (String p : libPackages) {
            StringBuilder lr = new StringBuilder("package " + p + ";\n\npublic final class R {\n");
            // With app package a.b and library package c.d this writes "public static final class
            // string extends a.b.R.string {}" into c/d/R.java, so c.d.R.string.x reaches the app's
            // field through inheritance and every package shares one set of ids.
            for (String n : nested) lr.append("    public static final class ").append(n).append(" extends ").append(rPackage).append(".R.").append(n).append(" {}\n");
            Path f = rDir.resolve(p.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, lr.append("}\n"));
        }
        writeTestConfig(testClasses, manifest, apk, appPackage);
        // Written last, so an exception anywhere above leaves the previous stamp in place.
        Files.writeString(stampFile, stamp);
        System.out.println("ResPrep: " + libRes.size() + " AAR res dirs, " + libPackages.size() + " library R packages, "
                + fx.macroRefs + " macro refs expanded (" + fx.macros + " macros), " + fx.attrFormats + " android-attr format fixes, "
                + fx.idTags + " <id> tags, " + fx.dimens + " dimen fixes, " + ids.size() + " ids, stub " + stubCounts + ", "
                + (System.currentTimeMillis() - t0) + " ms");
    }

    // ---------------------------------------------------------------- staging

    static void stage(Path src, Path staged, String excludes) throws IOException {
        List<PathMatcher> globs = new ArrayList<>();
        Set<String> exact = new HashSet<>();
        if (!"none".equals(excludes)) {
            // Lines are trimmed, blank and # lines skipped and a trailing slash dropped; a line
            // containing *, ?, [ or { becomes a glob, and any other line is an exact relative
            // path.
            for (String line : Files.readAllLines(Paths.get(excludes))) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.endsWith("/")) line = line.substring(0, line.length() - 1);
                if (line.matches(".*[*?\\[{].*")) globs.add(FileSystems.getDefault().getPathMatcher("glob:" + line));
                else exact.add(line);
            }
        }
        // The staged tree is rebuilt from scratch each run; deleteTree removes the links
        // themselves, not the sources they point to.
        deleteTree(staged);
        int[] n = {0, 0};
        // walkFileTree does not follow links here, so visitFile is called for files only, and
        // directories are created only as a linked file needs them.
        Files.walkFileTree(src, new SimpleFileVisitor<>() {
            @Override public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException {
                Path rel = src.relativize(f);
                // Each ancestor of the relative path is checked, so an exact entry excludes the
                // path and everything under it: "gen" excludes "gen/a/B.java". Separators become
                // '/' so entries match on any platform.
                for (Path p = rel; p != null; p = p.getParent()) {
                    if (exact.contains(p.toString().replace(File.separatorChar, '/'))) { n[1]++; return FileVisitResult.CONTINUE; }
                }
                for (PathMatcher m : globs) if (m.matches(rel)) { n[1]++; return FileVisitResult.CONTINUE; }
                Path dest = staged.resolve(rel);
                Files.createDirectories(dest.getParent());
                // Each staged entry links to the absolute source path, so edits in src show
                // through at once, but added or deleted files need a new run.
                Files.createSymbolicLink(dest, f.toAbsolutePath());
                n[0]++;
                return FileVisitResult.CONTINUE;
            }
        });
        // Created explicitly so the staged directory exists even when src is empty or everything
        // is excluded.
        Files.createDirectories(staged);
        System.out.println("ResPrep: staged " + n[0] + " source files, " + n[1] + " left out (" + excludes + ")");
    }

    // ---------------------------------------------------------------- AAR classes

    static List<Path> listAars(String dir) throws IOException {
        // A blank or missing directory gives an empty list, so an unset aarDir or testAarDir
        // simply means no AARs; sorting fixes the order in which AARs overwrite each other's
        // files.
        if (blank(dir) || !Files.isDirectory(Paths.get(dir))) return List.of();
        try (Stream<Path> s = Files.list(Paths.get(dir))) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static void extractClasses(Path aar, Path dest, Path out) throws IOException {
        // The marker name joins the target directory's name with the AAR's, so one AAR is tracked
        // separately for the class and test class outputs.
        Path mark = out.resolve("aar-extracted").resolve(dest.getFileName() + "-" + aar.getFileName());
        // Size and modification time stand in for content: an AAR that changes keeping both is
        // treated as unchanged.
        String sig = Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis();
        // Extraction is also redone when the target directory is gone, as after a clean.
        if (Files.exists(mark) && Files.readString(mark).equals(sig) && Files.isDirectory(dest)) return;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements(); ) {
                ZipEntry en = e.nextElement();
                String n = en.getName();
                // Only classes.jar and the jars under libs/ are unpacked here; the AAR's res and
                // assets are handled in main.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(z.getInputStream(en))) { unjar(jar, dest); }
                }
            }
        }
        Files.createDirectories(mark.getParent());
        // Written only after every jar is unpacked, so a failure midway leaves no marker and the
        // next run starts over.
        Files.writeString(mark, sig);
    }

    static void unjar(ZipInputStream jar, Path dest) throws IOException {
        for (ZipEntry en; (en = jar.getNextEntry()) != null; ) {
            String n = en.getName();
            // Jar manifests, module descriptors, multi-release copies and signature files are
            // skipped, because many jars share one output directory and these entries describe a
            // single jar.
            if (en.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || n.startsWith("META-INF/versions/") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            Path f = dest.resolve(n);
            Files.createDirectories(f.getParent());
            // Service registration files from different jars are merged instead of overwritten:
            // existing lines first, new ones appended, exact duplicates dropped.
            if (n.startsWith("META-INF/services/") && Files.exists(f)) {
                Set<String> lines = new LinkedHashSet<>(Files.readAllLines(f));
                lines.addAll(Arrays.asList(new String(jar.readAllBytes(), StandardCharsets.UTF_8).split("\n")));
                Files.write(f, lines);
            } else {
                // Copies only the current entry, since the stream ends at that entry's end; any
                // other file with the same path is replaced, so the last jar unpacked wins.
                Files.copy(jar, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------------------------------------------------------------- library res fixes

    static class Fixes { int macros, macroRefs, attrFormats, idTags, dimens; }

    /**
     * Captures a macro's name and its body across lines; trailing whitespace is included so it
     * goes away with the definition.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
    /**
     * Matches a whole opening attr tag whose name is in the android: namespace, self-closing or
     * not.
     */
    static final Pattern ANDROID_ATTR_TAG = Pattern.compile("<attr\\b[^>]*name=\"android:[^\"]*\"[^>]*>");
    /**
     * Matches only a dimen whose sole attribute is name, capturing its value without surrounding
     * whitespace.
     */
    static final Pattern DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([^<]*?)\\s*</dimen>");

    static Fixes fixLibraryRes(List<Path> dirs) throws IOException {
        Fixes fx = new Fixes();
        Map<String, String> macros = new HashMap<>();
        List<Path> files = new ArrayList<>();
        for (Path d : dirs) files.addAll(xmlFiles(d));
        Map<Path, String> texts = new LinkedHashMap<>();
        // First pass: collect every macro definition from all library files and strip it, saving
        // the stripped file at once, so a reference in one file can use a definition from another.
        for (Path f : files) {
            String s = Files.readString(f);
            if (s.contains("<macro")) {
                Matcher m = MACRO.matcher(s);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                s = MACRO.matcher(s).replaceAll("");
                Files.writeString(f, s);
            }
            texts.put(f, s);
        }
        fx.macros = macros.size();
        for (Map.Entry<Path, String> e : texts.entrySet()) {
            String s = e.getValue(), orig = s;
            if (s.contains("@macro/")) {
                // Up to five passes expand macros whose bodies use other macros; deeper nesting
                // stays unexpanded. An unknown macro is skipped by the continue and stays in the
                // text, because appendReplacement copies it along with the next segment.
                for (int pass = 0; pass < 5 && s.contains("@macro/"); pass++) {
                    Matcher m = MACRO_REF.matcher(s);
                    StringBuilder b = new StringBuilder();
                    while (m.find()) {
                        String body = macros.get(m.group(1));
                        if (body == null) continue;
                        m.appendReplacement(b, Matcher.quoteReplacement(body));
                        fx.macroRefs++;
                    }
                    m.appendTail(b);
                    s = b.toString();
                }
            }
            // Only files under a values directory or a qualified one such as values-v21 get the
            // three tag rewrites below.
            boolean values = e.getKey().getParent().getFileName().toString().startsWith("values");
            if (values) {
                Matcher m = ANDROID_ATTR_TAG.matcher(s);
                StringBuilder b = new StringBuilder();
                while (m.find()) {
                    String tag = m.group();
                    // <attr name="android:textColor" format="color"/> becomes <attr
                    // name="android:textColor"/>; the count rises only when a format was actually
                    // removed.
                    String fixed = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
                    if (!fixed.equals(tag)) fx.attrFormats++;
                    m.appendReplacement(b, Matcher.quoteReplacement(fixed));
                }
                m.appendTail(b);
                s = b.toString();
                // Both <id name="x"/> and <id name="x"></id> become <item type="id" name="x"/>,
                // keeping the spacing around name as it was.
                Matcher idt = Pattern.compile("<id(\\s+name=\"[^\"]+\"\\s*)(/>|>\\s*</id>)").matcher(s);
                b = new StringBuilder();
                while (idt.find()) {
                    idt.appendReplacement(b, Matcher.quoteReplacement("<item type=\"id\"" + idt.group(1) + "/>"));
                    fx.idTags++;
                }
                idt.appendTail(b);
                s = b.toString();
                Matcher dm = DIMEN.matcher(s);
                b = new StringBuilder();
                while (dm.find()) {
                    String v = dm.group(2), fmt = null;
                    // A value ending in % or %p gets format fraction and a bare number such as
                    // 0.5, -1 or .25 gets format float; a value with a unit such as 16dp keeps its
                    // dimen tag. <dimen name="r">0.5</dimen> becomes <item type="dimen"
                    // format="float" name="r">0.5</item>.
                    if (v.endsWith("%") || v.endsWith("%p")) fmt = "fraction";
                    else if (v.matches("-?[0-9]*\\.?[0-9]+")) fmt = "float";
                    String rep = fmt == null ? dm.group()
                            : "<item type=\"dimen\" format=\"" + fmt + "\" name=\"" + dm.group(1) + "\">" + v + "</item>";
                    if (fmt != null) fx.dimens++;
                    dm.appendReplacement(b, Matcher.quoteReplacement(rep));
                }
                dm.appendTail(b);
                s = b.toString();
            }
            // orig is the text after macro stripping, which was already saved, so a file is
            // written again only if a later rewrite changed it.
            if (!s.equals(orig)) Files.writeString(e.getKey(), s);
        }
        return fx;
    }

    // ---------------------------------------------------------------- framework stub

    static final Pattern TYPED_REF = Pattern.compile("[@?]android:(\\w+)/(\\w+)");
    /**
     * A bare android:name not followed by a word character or '/' counts as an attribute name; the
     * lookahead rejects android:attr/x, which TYPED_REF handles when it is prefixed by ? or @.
     */
    static final Pattern ATTR_NAME = Pattern.compile("android:(\\w+)(?![\\w/])");

    static Map<String, Integer> buildFrameworkStub(String aapt, String framework, Collection<String> texts, Path dir, Path apk)
            throws Exception {
        Set<String> have = new HashSet<>();
        // The framework's entries are taken from the spec lines of aapt's resource dump; output is
        // read to its end before waitFor, so aapt cannot stall on a full pipe.
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\w+)");
        try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = br.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) have.add(m.group(1) + "/" + m.group(2));
            }
        }
        p.waitFor();
        Set<String> wanted = new TreeSet<>();
        // Every typed reference and every android: attribute name in the scanned XML is wanted;
        // names the framework apk already has are removed afterwards.
        for (String s : texts) {
            Matcher m = TYPED_REF.matcher(s);
            while (m.find()) wanted.add(m.group(1) + "/" + m.group(2));
            m = ATTR_NAME.matcher(s);
            while (m.find()) wanted.add("attr/" + m.group(1));
        }
        wanted.removeAll(have);
        // A null parent keeps the lookup inside the android-all jar and the boot classes, and
        // passing false skips static initialisers; a name that android.R does not declare is
        // skipped.
        URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(opt.get("androidAll")).toUri().toURL()}, null);
        StringBuilder pub = new StringBuilder(), vals = new StringBuilder();
        Map<String, Integer> counts = new TreeMap<>();
        for (String w : wanted) {
            String type = w.substring(0, w.indexOf('/')), name = w.substring(w.indexOf('/') + 1);
            String def;
            // Only these seven types get a placeholder value; any other wanted type, such as
            // drawable, is dropped.
            switch (type) {
                case "attr": def = "<attr name=\"" + name + "\"/>"; break;
                case "color": def = "<color name=\"" + name + "\">#ff000000</color>"; break;
                case "dimen": def = "<dimen name=\"" + name + "\">0dp</dimen>"; break;
                case "bool": def = "<bool name=\"" + name + "\">false</bool>"; break;
                case "integer": def = "<integer name=\"" + name + "\">0</integer>"; break;
                case "string": def = "<string name=\"" + name + "\"></string>"; break;
                case "style": def = "<style name=\"" + name + "\"/>"; break;
                default: continue;
            }
            int id;
            try {
                id = Class.forName("android.R$" + type, false, cl).getField(name).getInt(null);
            } catch (ReflectiveOperationException e) {
                continue;
            }
            // public.xml pins each stub entry to the id android.R gives it, so resources compiled
            // against the stub carry the same ids as the real framework.
            pub.append("  <public type=\"").append(type).append("\" name=\"").append(name)
                    .append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n");
            vals.append("  ").append(def).append('\n');
            counts.merge(type, 1, Integer::sum);
        }
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + vals + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n" + pub + "</resources>\n");
        // -x asks aapt for extending, non-application resource ids, in line with the framework ids
        // pinned in public.xml.
        run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return counts;
    }

    // ---------------------------------------------------------------- helpers

    static void writeTestConfig(Path testClasses, Path manifest, Path apk, String pkg) throws IOException {
        // Robolectric looks this file up on the test classpath; absolute paths keep it valid
        // whatever directory the tests run from.
        Path f = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + pkg + "\n");
    }

    static String inputsStamp(Path manifest, Path appRes, List<Path> aars) throws IOException {
        StringBuilder s = new StringBuilder();
        // Each input adds its path, size and modification time; sorting the walked files keeps the
        // text identical between runs when nothing changed.
        List<Path> files = new ArrayList<>(List.of(manifest));
        if (Files.isDirectory(appRes)) try (Stream<Path> w = Files.walk(appRes)) { w.filter(Files::isRegularFile).sorted().forEach(files::add); }
        if (!blank(opt.get("assets")) && Files.isDirectory(Paths.get(opt.get("assets"))))
            try (Stream<Path> w = Files.walk(Paths.get(opt.get("assets")))) { w.filter(Files::isRegularFile).sorted().forEach(files::add); }
        files.addAll(aars);
        for (Path f : files) s.append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append('\n');
        // Options join the stamp except the staging ones, which the regex blanks: {aapt=aapt,
        // src=/p} becomes {aapt=aapt, }. Changing aapt, framework or a package option therefore
        // forces a rebuild.
        s.append(new TreeMap<>(opt).toString().replaceAll("(src|staged|excludes)=[^,}]*", ""));
        // The stamp is the text's hash and length, not the text itself.
        return Integer.toHexString(s.toString().hashCode()) + ":" + s.length();
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        // A missing directory gives no files; .xml files at any depth are returned, not only those
        // in values directories.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(f -> f.toString().endsWith(".xml") && Files.isRegularFile(f)).collect(Collectors.toList());
        }
    }

    static String manifestPackage(String manifest) {
        // Takes the first package="..." in the text, allowing spaces around '='; a manifest
        // without one stops the run.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(manifest);
        if (!m.find()) throw new IllegalStateException("manifest without package");
        return m.group(1);
    }

    static void run(List<String> cmd) throws Exception {
        // Errors are merged into the output, which is read to its end before waiting so the
        // process cannot stall on a full pipe; kept lines are printed only after it exits.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> kept = new ArrayList<>();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = br.readLine()) != null; ) {
                // known harmless aapt noise: stub attrs found by name, not by id; typeSpec counts
                if (l.contains("is larger than entry count") || l.contains("Package not found for resource #01")
                        || l.contains("ResTable_typeSpec entry count inconsistent")) continue;
                kept.add(l);
            }
        }
        int rc = p.waitFor();
        kept.forEach(System.out::println);
        // The message names only the program and its subcommand, such as "aapt package".
        if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd.subList(0, 2)));
    }

    static void deleteTree(Path d) throws IOException {
        // NOFOLLOW_LINKS makes a dangling link count as existing, so it still gets deleted.
        if (!Files.exists(d, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse path order puts children before their parents, so each directory is empty by
            // the time it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /**
     * An option that starts with ${ counts as unset, like a missing or whitespace-only one, so a
     * placeholder left unresolved acts as an absent option.
     */
    static boolean blank(String s) { return s == null || s.isBlank() || s.startsWith("${"); }
}
