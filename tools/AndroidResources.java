import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Build step (run by Maven in generate-sources): unpacks the AARs that the dependency plugin copied to
 * target/aar (classes into target/classes, res filtered for Debian's aapt v1 into target/aar-res), runs aapt
 * over the app's res and the libraries' res, and writes the R classes: the app's (from aapt), copies for
 * com.android.xvx and com.android.OpenMtaSDK (the latter without anim, which stands as a top-level R$anim
 * in the sources), and one for each library package with the symbols of its own R.txt.
 * Usage: java tools/AndroidResources.java TARGET_DIR AAPT FRAMEWORK_RES_APK
 */
public class AndroidResources {

    static final int MAX_API = 29;
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final String[] R_COPIES = {"com.android.xvx", "com.android.OpenMtaSDK"};

    static Set<String> androidAttrs = new TreeSet<>();
    static Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        String aapt = args[1];
        String framework = args[2];
        Path classes = target.resolve("classes");
        Path resOut = target.resolve("aar-res");
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        Files.createDirectories(resOut);
        // Must run before any unpackRes: both filters drop android: attributes missing from this
        // set, so an empty set would strip them all.
        readFrameworkAttrs(aapt, framework);

        List<String> command = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        Map<String, List<String>> libSymbols = new LinkedHashMap<>();
        // Files come in name order, so the -S order on the aapt command line and the order in
        // which class files overwrite each other are the same on every run.
        for (File aar : sorted(target.resolve("aar"))) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path res = resOut.resolve(name);
            // The stamp is written only after both unpack steps succeed, so a failed unpack is
            // redone on the next run. A changed AAR under an old stamp is not unpacked again.
            // R.txt and the package are read on every run.
            boolean fresh = !Files.exists(resOut.resolve(name + ".stamp"));
            try (ZipFile zip = new ZipFile(aar)) {
                if (fresh) {
                    unpackClasses(zip, classes);
                    unpackRes(zip, res);
                    Files.writeString(resOut.resolve(name + ".stamp"), "");
                }
                String pkg = manifestPackage(zip);
                ZipEntry rTxt = zip.getEntry("R.txt");
                // An AAR without a manifest package or R.txt, or with a blank R.txt, gets no R
                // class of its own.
                if (pkg != null && rTxt != null) {
                    String text = new String(zip.getInputStream(rTxt).readAllBytes(), StandardCharsets.UTF_8);
                    if (!text.isBlank()) {
                        // Two AARs with the same package share one symbol list and so one R class.
                        libSymbols.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(List.of(text.split("\n")));
                    }
                }
            }
            // Only AARs that left resource files get an -S entry.
            if (Files.isDirectory(res)) {
                command.add("-S");
                command.add(res.toString());
            }
        }
        // Test AARs give classes only: their resources are neither packaged nor given an R class.
        File testAars = target.resolve("aar-test").toFile();
        if (testAars.isDirectory()) {
            Path testClasses = target.resolve("test-classes");
            Files.createDirectories(testClasses);
            for (File aar : sorted(testAars.toPath())) {
                try (ZipFile zip = new ZipFile(aar)) {
                    unpackClasses(zip, testClasses);
                }
            }
        }
        if (Files.isDirectory(Paths.get("src/main/assets"))) {
            command.addAll(List.of("-A", "src/main/assets"));
        }
        Files.createDirectories(gen);
        // -m writes R.java under package folders in gen; --output-text-symbols writes
        // target/R.txt, which writeRClasses reads.
        command.addAll(List.of("-I", framework, "-F", target.resolve("resources.ap_").toString(),
                "-m", "-J", gen.toString(), "--output-text-symbols", target.toString()));
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        writeRClasses(target, gen, libSymbols);
    }

    static List<File> sorted(Path dir) {
        File[] files = dir.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // listFiles gives null for a missing folder, which becomes an empty list.
        List<File> list = new ArrayList<>(files == null ? List.of() : List.of(files));
        list.sort(null);
        return list;
    }

    static void readFrameworkAttrs(String aapt, String framework) throws Exception {
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
        Matcher m = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+):").matcher(
                new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) {
            androidAttrs.add(m.group(1));
        }
        // The output is read to the end before waiting, and the exit status is ignored.
        p.waitFor();
    }

    static void unpackClasses(ZipFile aar, Path out) throws IOException {
        for (ZipEntry e : java.util.Collections.list(aar.entries())) {
            String n = e.getName();
            if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                try (ZipInputStream jar = new ZipInputStream(aar.getInputStream(e))) {
                    for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                        // META-INF entries are never copied; a file already present at the same
                        // path is overwritten.
                        if (c.isDirectory() || c.getName().startsWith("META-INF/")) continue;
                        Path dest = out.resolve(c.getName());
                        Files.createDirectories(dest.getParent());
                        Files.write(dest, jar.readAllBytes());
                    }
                }
            }
        }
    }

    static String manifestPackage(ZipFile aar) throws IOException {
        ZipEntry e = aar.getEntry("AndroidManifest.xml");
        if (e == null) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(
                new String(aar.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
        // Only the first package="..." in the manifest text counts.
        return m.find() ? m.group(1) : null;
    }

    // ---- the resource filter for aapt v1 (API 29) ----

    static void unpackRes(ZipFile aar, Path out) throws Exception {
        // Macros are per AAR, so one library's macros never resolve in another.
        macros.clear();
        Map<String, byte[]> files = new LinkedHashMap<>();
        for (ZipEntry e : java.util.Collections.list(aar.entries())) {
            String n = e.getName();
            if (!n.startsWith("res/") || e.isDirectory()) continue;
            String[] parts = n.split("/");
            if (parts.length != 3 || tooNew(parts[1])) continue;
            files.put(n.substring(4), aar.getInputStream(e).readAllBytes());
        }
        // All macros are collected before any file is filtered, so a macro defined in a later
        // values file still resolves.
        for (Map.Entry<String, byte[]> f : files.entrySet()) {
            if (f.getKey().startsWith("values") && f.getKey().endsWith(".xml")) {
                NodeList list = parse(f.getValue()).getElementsByTagName("macro");
                for (int i = 0; i < list.getLength(); i++) {
                    Element m = (Element) list.item(i);
                    macros.put(m.getAttribute("name"), m.getTextContent().trim());
                }
            }
        }
        for (Map.Entry<String, byte[]> f : files.entrySet()) {
            String path = f.getKey();
            byte[] data = f.getValue();
            if (path.endsWith(".xml")) {
                Document doc = parse(data);
                if (path.startsWith("values")) {
                    filterValues(doc);
                } else {
                    // A fresh counter per file numbers its inline resources from 0; it is shared
                    // through the recursion so names stay unique within the file.
                    filterXml(doc, doc.getDocumentElement(), path, out, new int[1]);
                }
                data = serialize(doc);
            }
            Path dest = out.resolve(path);
            Files.createDirectories(dest.getParent());
            Files.write(dest, data);
        }
    }

    static boolean tooNew(String folder) {
        // "drawable-v31" gives 31 > 29 and is dropped; "values-v21" and folders with no -vN are
        // kept.
        Matcher m = Pattern.compile("-v(\\d+)(-|$)").matcher(folder);
        return m.find() && Integer.parseInt(m.group(1)) > MAX_API;
    }

    static void filterValues(Document doc) {
        // The list is built before any change, so removing or replacing nodes does not disturb the
        // loop.
        for (Element e : elements(doc.getDocumentElement())) {
            String tag = e.getTagName();
            String name = e.getAttribute("name");
            if (tag.equals("macro")) {
                e.getParentNode().removeChild(e);
            } else if (tag.equals("id")) {
                // <id name="x"/> becomes <item type="id" name="x"/>; any content of the id is
                // dropped.
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", name);
                e.getParentNode().replaceChild(item, e);
            } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                doc.renameNode(e, null, "item");
                e.setAttribute("type", "dimen");
                e.setAttribute("format", "fraction");
            } else if ((tag.equals("attr") || tag.equals("item")) && name.startsWith("android:")) {
                if (!androidAttrs.contains(name.substring(8))) {
                    e.getParentNode().removeChild(e);
                } else if (tag.equals("attr")) {
                    e.removeAttribute("format");
                }
            }
            // Removed or replaced elements have no parent and are skipped. Only an element whose
            // sole child is text is resolved.
            if (e.getParentNode() != null && e.getChildNodes().getLength() == 1
                    && e.getFirstChild().getNodeType() == Node.TEXT_NODE) {
                String text = e.getTextContent().trim();
                if (text.startsWith("@macro/")) {
                    e.setTextContent(resolveMacro(text));
                }
            }
        }
    }

    static String resolveMacro(String value) {
        // Chains are followed to the end; an undefined macro gives "@null", and a macro cycle
        // never ends.
        while (value.startsWith("@macro/")) {
            value = macros.getOrDefault(value.substring(7), "@null");
        }
        return value;
    }

    static void filterXml(Document doc, Element e, String path, Path out, int[] counter) throws Exception {
        NamedNodeMap attrs = e.getAttributes();
        // Goes backwards because removing an attribute shifts later indices.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !androidAttrs.contains(a.getLocalName())) {
                e.removeAttributeNode(a);
            } else if (a.getValue().startsWith("@id/")) {
                // "@id/x" becomes "@+id/x", so an id referred to but declared nowhere else is
                // created.
                a.setValue("@+id/" + a.getValue().substring(4));
            } else if (a.getValue().startsWith("@macro/")) {
                a.setValue(resolveMacro(a.getValue()));
            }
        }
        for (Element child : elements(e)) {
            if (AAPT_NS.equals(child.getNamespaceURI()) && "attr".equals(child.getLocalName())) {
                // an inline resource becomes a file of its own, referred to by the attribute it stood for
                String attr = child.getAttribute("name");
                // Only the first element child is used; an aapt:attr with none throws.
                Element inner = elements(child).get(0);
                String folder = path.substring(0, path.indexOf('/'));
                // "drawable/ic.xml" with counter 0 gives "ic_inline0", written to
                // drawable/ic_inline0.xml and referred to as "@drawable/ic_inline0".
                String file = path.substring(path.indexOf('/') + 1).replace(".xml", "") + "_inline" + (counter[0]++);
                Document sub = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                Element root = (Element) sub.importNode(inner, true);
                // The imported element carries no namespace declarations from its old ancestors,
                // so android: needs declaring here.
                root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
                sub.appendChild(root);
                // The extracted file is filtered itself first, so nested inline resources are also
                // split out.
                filterXml(sub, root, folder + "/" + file + ".xml", out, counter);
                Path dest = out.resolve(folder + "/" + file + ".xml");
                Files.createDirectories(dest.getParent());
                Files.write(dest, serialize(sub));
                // The resource type is the folder name before its first qualifier: "drawable-v24"
                // gives "drawable".
                String type = folder.split("-")[0];
                // The attribute name must have a prefix; one without a colon throws.
                String prefix = attr.substring(0, attr.indexOf(':'));
                String ns = e.lookupNamespaceURI(prefix);
                if (ns == null && prefix.equals("android")) ns = ANDROID_NS;
                e.setAttributeNS(ns, attr, "@" + type + "/" + file);
                e.removeChild(child);
            } else {
                filterXml(doc, child, path, out, counter);
            }
        }
    }

    static List<Element> elements(Element parent) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element) list.add((Element) nodes.item(i));
        }
        // Only a values file's root is flattened to all descendants, parents before children;
        // elsewhere direct children are enough because filterXml recurses itself.
        if (parent.getOwnerDocument().getDocumentElement() == parent && parent.getTagName().equals("resources")) {
            List<Element> all = new ArrayList<>();
            for (Element e : list) {
                all.add(e);
                all.addAll(elements(e));
            }
            return all;
        }
        return list;
    }

    static Document parse(byte[] data) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed for the getNamespaceURI and getLocalName checks.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(data));
    }

    static byte[] serialize(Document doc) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        t.transform(new DOMSource(doc), new StreamResult(out));
        return out.toByteArray();
    }

    // ---- R classes ----

    static void writeRClasses(Path target, Path gen, Map<String, List<String>> libSymbols) throws IOException {
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            // The limit of 4 keeps an int[] value such as "{ a, b }" whole; the key is "class
            // name".
            if (f.length == 4) merged.put(f[1] + " " + f[2], f[3]);
        }
        Path appR = gen.resolve("com/oblatro/photopia/R.java");
        String app = Files.readString(appR);
        for (String pkg : R_COPIES) {
            String copy = app.replace("package com.oblatro.photopia;", "package " + pkg + ";");
            if (pkg.equals("com.android.OpenMtaSDK")) {
                // (?s) lets the lazy match span lines up to the first "    }" line, which relies
                // on aapt's four-space indenting.
                copy = copy.replaceAll("(?s)    public static final class anim \\{.*?\n    }\n", "");
            }
            write(gen, pkg, copy);
        }
        for (Map.Entry<String, List<String>> lib : libSymbols.entrySet()) {
            String pkg = lib.getKey();
            // Skipped so aapt's own R for the app is not overwritten.
            if (pkg.equals("com.oblatro.photopia")) continue;
            Map<String, Map<String, String>> types = new java.util.TreeMap<>();
            for (String line : lib.getValue()) {
                String[] f = line.trim().split(" ", 4);
                // Blank or short lines are skipped.
                if (f.length < 3) continue;
                String value = merged.get(f[1] + " " + f[2]);
                // A symbol the app build lacks gets an empty array or an alias index, else 0.
                if (value == null) value = f[0].equals("int[]") ? "{ }" : aliasIndex(f[2], merged);
                // TreeMaps sort classes and fields by name; a repeated symbol keeps its last line.
                types.computeIfAbsent(f[1], k -> new java.util.TreeMap<>())
                        .put(f[2], (f[0].equals("int[]") ? "int[] " : "int ") + f[2] + " = " + value);
            }
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Generated by tools/AndroidResources.java. */\npublic final class R {\n");
            for (Map.Entry<String, Map<String, String>> t : types.entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String field : t.getValue().values()) {
                    sb.append("        public static final ").append(field).append(";\n");
                }
                sb.append("    }\n");
            }
            write(gen, pkg, sb.append("}\n").toString());
        }
    }

    /** A styleable index of an attribute that aapt v1 does not know (android:lStar) stands for its app twin. */
    static String aliasIndex(String name, Map<String, String> merged) {
        // "ColorStateListItem_android_lStar" looks up "ColorStateListItem_lStar". Non-styleable
        // symbols are still looked up as styleable, so they usually get "0".
        String twin = merged.get("styleable " + name.replace("_android_", "_"));
        return twin != null ? twin : "0";
    }

    static void write(Path gen, String pkg, String source) throws IOException {
        Path dir = gen.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("R.java"), source);
    }
}
