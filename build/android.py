#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aars, then makes R.java and target/resources.ap_ with
Debian's aapt.

Each AAR's classes.jar (and libs/*.jar) goes into target/classes, where Kotlin, javac and the tests find it.

The app's src/main/res comes first; each AAR unpacked in target/aar follows, so that library code finds
its own R class (each library package gets an R whose classes extend the app's, with the same ids). Debian's aapt knows
the framework of API 29 only: attributes and values of later APIs are taken out of the libraries' copies.
Usage: aapt.py BASEDIR TARGETDIR FRAMEWORK_APK
"""
import os, re, shutil, subprocess, sys, zipfile, io

basedir, target, framework = sys.argv[1:4]
aar_dir = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
SKIP = re.compile(r"META-INF/(MANIFEST\.MF|[^/]*\.(SF|RSA|DSA))$")
for aar in sorted(os.listdir(os.path.join(target, "aars"))):
    unpacked = os.path.join(aar_dir, aar[:-4])
    if os.path.isdir(unpacked):
        continue
    with zipfile.ZipFile(os.path.join(target, "aars", aar)) as z:
        for entry in z.namelist():
            if entry.startswith("res/") or entry in ("AndroidManifest.xml", "R.txt"):
                z.extract(entry, unpacked)
            elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                    for name in jar.namelist():
                        if not name.endswith("/") and not SKIP.match(name):
                            jar.extract(name, classes)
    os.makedirs(unpacked, exist_ok=True)
res_copy = os.path.join(target, "aar-res")
r_out = os.path.join(target, "generated-sources", "r")

dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
known = set(re.findall(r"android:(\w+/\w+):", dump))

def unknown(ref):
    """ref like 'attr/lStar' or 'color/system_neutral1_500'."""
    return ref not in known

ATTR = re.compile(r'\s+android:(\w+)\s*=\s*"[^"]*"')
REF = re.compile(r'[?@]\*?android:(?:(\w+)/)?(\w+)')
ITEM = re.compile(r'<item\s+name="android:(\w+)"[^>]*?(?:/>|>.*?</item>)', re.S)
STYLEABLE_ATTR = re.compile(r'<attr\b[^>]*?\bname="android:(\w+)"[^>]*?(?:/>|>.*?</attr>)', re.S)
MACRO = re.compile(r'<macro\b.*?</macro>|<macro\b[^>]*/>', re.S)

def dedupe_styleable(m):
    seen, kept = set(), []
    for a in re.finditer(r'<attr\b[^>]*?\bname="([\w:]+)"[^>]*?(?:/>|>.*?</attr>)|<!--.*?-->', m.group(2), re.S):
        name = a.group(1)
        if name and name not in seen:
            seen.add(name)
            kept.append(a.group(0))
    return m.group(1) + "\n".join(kept) + m.group(3)

dropped = {}  # styleable -> the android: attrs taken out of it (API 30+), put back into R below

def note_dropped(m):
    for a in STYLEABLE_ATTR.finditer(m.group(0)):
        if unknown("attr/" + a.group(1)):
            dropped.setdefault(m.group(1), set()).add(a.group(1))
    return m.group(0)

def sanitize(text, macros):
    text = MACRO.sub("", text)
    re.sub(r'<declare-styleable\s+name="(\w+)"[^>]*>.*?</declare-styleable>', note_dropped, text, flags=re.S)
    for _ in range(5):
        text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'@id/', '@+id/', text)
    text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:)', r'\1\2', text)
    text = re.sub(r'(<attr\b[^>]*?\bname="android:\w+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', dedupe_styleable, text, flags=re.S)
    text = ITEM.sub(lambda m: "" if unknown("attr/" + m.group(1)) else m.group(0), text)
    text = STYLEABLE_ATTR.sub(lambda m: "" if unknown("attr/" + m.group(1)) else m.group(0), text)
    text = ATTR.sub(lambda m: m.group(0) if m.group(1) in ("id",) or not unknown("attr/" + m.group(1)) else "", text)
    # an element or item whose value names a framework resource that API 29 lacks goes
    def bad_value(s):
        for t, n in REF.findall(s):
            if unknown((t or "attr") + "/" + n):
                return True
        return False
    text = re.sub(r'<(item|color|dimen|string|drawable|integer|bool)\b[^>]*>[^<]*</\1>', lambda m: "" if bad_value(m.group(0)) else m.group(0), text)
    text = re.sub(r'\s+[\w:]+="[?@]\*?android:[^"]*"', lambda m: "" if bad_value(m.group(0)) else m.group(0), text)
    return text

packages, res_dirs = [], []
shutil.rmtree(res_copy, ignore_errors=True)
for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
    src = os.path.join(aar_dir, name)
    manifest = os.path.join(src, "AndroidManifest.xml")
    if not os.path.exists(manifest):
        continue
    package = re.search(r'package="([\w.]+)"', open(manifest, encoding="utf-8").read()).group(1)
    res = os.path.join(src, "res")
    if os.path.isdir(res) and os.listdir(res):
        dst = os.path.join(res_copy, name)
        macros = {}
        for d, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml") and os.path.basename(d).startswith("values"):
                    macros.update(re.findall(r'<macro\s+name="(\w+)">([^<]*)</macro>', open(os.path.join(d, f), encoding="utf-8").read()))
        for d, _, files in os.walk(res):
            rel = os.path.relpath(d, res)
            version = re.search(r"-v(\d+)(?:-|$)", rel)
            if version and int(version.group(1)) > 29:
                continue  # the framework aapt knows is API 29
            os.makedirs(os.path.join(dst, rel), exist_ok=True)
            for f in files:
                s, t = os.path.join(d, f), os.path.join(dst, rel, f)
                if f.endswith(".xml"):
                    with open(t, "w", encoding="utf-8") as out:
                        out.write(sanitize(open(s, encoding="utf-8").read(), macros))
                else:
                    shutil.copyfile(s, t)
        res_dirs.append(dst)
    if package != "ru.talvira.app" and package not in packages:
        packages.append(package)

# The app's res as written, but for ids that a layout names before it declares them, which aapt
# (unlike aapt2) wants declared with @+id.
app_res = os.path.join(target, "app-res")
shutil.rmtree(app_res, ignore_errors=True)
shutil.copytree(os.path.join(basedir, "src/main/res"), app_res)
for d, _, files in os.walk(app_res):
    for f in files:
        if f.endswith(".xml"):
            p = os.path.join(d, f)
            text = open(p, encoding="utf-8").read()
            open(p, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/'))

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", r_out,
       "-M", os.path.join(basedir, "src/main/AndroidManifest.xml"), "-I", framework,
       "-F", os.path.join(target, "resources.ap_"), "-S", app_res]
for d in res_dirs:
    cmd += ["-S", d]
assets = os.path.join(basedir, "src/main/assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
shutil.rmtree(r_out, ignore_errors=True)
os.makedirs(r_out)
result = subprocess.run(cmd, capture_output=True, text=True)
if result.returncode != 0:
    sys.stderr.write(result.stdout + result.stderr)
    sys.exit(result.returncode)

# The app's R keeps its ids; every other R package (each AAR's, and those the code names in
# build/r-packages.txt) gets a small R whose classes extend the app's, so the same ids serve both.
app_r = os.path.join(r_out, "ru", "talvira", "app", "R.java")
text = open(app_r, encoding="utf-8").read()
text = text.replace("public static final class", "public static class")

# Library code reads the index of an android: attr of a later API in its styleables (androidx.core reads
# ColorStateListItem_android_lStar): such attrs go back into the arrays with the framework's ids, which
# Robolectric's Android knows, in id order, and every index of that styleable follows.
android_jar = os.path.expanduser("~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/"
                                 "android-all-15-robolectric-14663667-2.jar")
javap = subprocess.run(["javap", "-constants", "-cp", android_jar, "android.R$attr"], capture_output=True, text=True).stdout
framework_ids = {n: int(v) for n, v in re.findall(r"public static final int (\w+) = (-?\d+);", javap)}

def restore(text, styleable, attrs):
    array = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % styleable, text)
    fields = re.findall(r"public static final int %s_(\w+) = (\d+);" % styleable, text)
    if not array or not attrs:
        return text
    ids = [int(v, 16) for v in re.findall(r"0x([0-9a-fA-F]+)", array.group(1))]
    by_index = {int(i): name for name, i in fields}
    entries = [(ids[i], by_index[i]) for i in range(len(ids)) if i in by_index]
    entries += [(framework_ids[a], "android_" + a) for a in attrs if a in framework_ids]
    entries.sort()
    body = ", ".join("0x%08x" % i for i, _ in entries)
    text = text[:array.start(1)] + " " + body + " " + text[array.end(1):]
    text = re.sub(r"\s*public static final int %s_\w+ = \d+;" % styleable, "", text)
    decl = "".join("\n        public static final int %s_%s = %d;" % (styleable, name, i) for i, (_, name) in enumerate(entries))
    at = text.index("};", text.index("public static final int[] %s = {" % styleable)) + 2
    return text[:at] + decl + text[at:]

for styleable, attrs in sorted(dropped.items()):
    text = restore(text, styleable, sorted(attrs))
open(app_r, "w", encoding="utf-8").write(text)
kinds = re.findall(r"public static class (\w+)", text)
extra = set(packages) | set(open(os.path.join(basedir, "build/r-packages.txt")).read().split())
for package in sorted(extra - {"ru.talvira.app"}):
    folder = os.path.join(r_out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    body = "".join(f"    public static class {k} extends ru.talvira.app.R.{k} {{}}\n" for k in kinds)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as out:
        out.write(f"package {package};\n\npublic final class R {{\n{body}}}\n")
