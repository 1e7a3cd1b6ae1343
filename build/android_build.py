#!/usr/bin/env python3
"""Android part of the Maven build, run in generate-sources (see pom.xml).

1. Lays target/src-main: links to every source of src/main/java and stubs/ that the pom does not leave out.
2. Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}: their classes go to
   target/classes (test ones to target/test-classes), their res/ is made readable for Debian's aapt v1.
3. Packs src/main/res with the AARs' resources twice: pass 1 to learn the names, pass 2 with a public.xml
   that pins every id of the given R.java files (com/dorvivia/fynch/R.java, androidx/recyclerview/R.java).
   The build fails when a pinned id did not land on its value.
4. Writes the R classes of the library packages with the final ids, and test_config.properties that hands
   the resources apk to Robolectric.
Usage: android_build.py BASEDIR "EXCLUDED SOURCES (one a line)"
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
GIVEN_R = ["com/dorvivia/fynch/R.java", "androidx/recyclerview/R.java"]
SOURCE_ENDINGS = (".java", ".kt")


def log(msg):
    print("[android-build] " + msg, flush=True)


def lay_sources(base, target, excluded):
    out = os.path.join(target, "src-main")
    shutil.rmtree(out, ignore_errors=True)
    roots = [(os.path.join(base, "src/main/java"), excluded), (os.path.join(base, "stubs"), [])]
    count = 0
    for root, skip in roots:
        for dirpath, _, files in os.walk(root):
            for f in files:
                if not f.endswith(SOURCE_ENDINGS):
                    continue
                src = os.path.join(dirpath, f)
                rel = os.path.relpath(src, root)
                if any(rel == x or (x.endswith("/") and rel.startswith(x)) for x in skip):
                    continue
                dst = os.path.join(out, rel)
                if os.path.exists(dst):
                    sys.exit(f"[android-build] {rel} stands in both src/main/java and stubs/")
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(src, dst)
                count += 1
    log(f"{count} sources laid, {len(excluded)} exclusions")


def unpack_aars(target):
    """Returns the unpacked folders of the main AARs, in a stable order. Everything else in the class
    folders is output of an earlier compile and is removed, so that no stale class hides a failure."""
    unpacked = []
    kept = {"classes": set(), "test-classes": set()}
    for kind, classes in (("main", "classes"), ("test", "test-classes")):
        folder = os.path.join(target, "aar", kind)
        if not os.path.isdir(folder):
            continue
        for aar in sorted(os.listdir(folder)):
            if not aar.endswith(".aar"):
                continue
            dest = os.path.join(target, "android/aar", aar[:-4])
            stamp = os.path.join(dest, ".classes-" + classes)
            if os.path.exists(stamp):
                kept[classes].update(open(stamp).read().split("\n"))
            else:
                shutil.rmtree(dest, ignore_errors=True)
                with zipfile.ZipFile(os.path.join(folder, aar)) as z:
                    z.extractall(dest)
                jars = [os.path.join(dest, "classes.jar")]
                libs = os.path.join(dest, "libs")
                if os.path.isdir(libs):
                    jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
                names = []
                for jar in jars:
                    if os.path.exists(jar):
                        with zipfile.ZipFile(jar) as z:
                            for n in z.namelist():
                                if n.endswith("/") or n == "module-info.class" or n.startswith("META-INF/versions/"):
                                    continue
                                z.extract(n, os.path.join(target, classes))
                                names.append(n)
                open(stamp, "w").write("\n".join(names))
                kept[classes].update(names)
            if kind == "main":
                unpacked.append(dest)
    for classes, names in kept.items():
        root = os.path.join(target, classes)
        for dirpath, _, files in os.walk(root):
            for f in files:
                rel = os.path.relpath(os.path.join(dirpath, f), root)
                if f.endswith(".class") and rel not in names:
                    os.remove(os.path.join(dirpath, f))
    return unpacked


# ---- making AAR resources readable for aapt v1 (API 29) ----
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>\s*')
ANDROID_ATTR_FORMAT = re.compile(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?')
FRACTION_DIMEN = re.compile(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>')
LSTAR_ATTR = re.compile(r'<attr\s+name="android:lStar"\s*/>')
LSTAR_USE = re.compile(r'\s+android:lStar="[^"]*"')
QUALIFIER_VERSION = re.compile(r"-v(\d+)(?=-|$)")


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for d in os.listdir(res):
            if d.startswith("values"):
                for f in os.listdir(os.path.join(res, d)):
                    text = open(os.path.join(res, d, f), encoding="utf-8").read()
                    for name, value in MACRO.findall(text):
                        macros[name] = value.strip()
    return macros


def sanitize(src, dest, macros):
    for d in os.listdir(src):
        m = QUALIFIER_VERSION.search(d)
        if m and int(m.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dest, d, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, t)
                continue
            text = open(s, encoding="utf-8").read()
            if "@macro/" in text:
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            text = LSTAR_USE.sub("", text)
            if d.startswith("values"):
                text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
                text = MACRO.sub("", text)
                text = ANDROID_ATTR_FORMAT.sub(r"<attr \1", text)
                text = FRACTION_DIMEN.sub(r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                text = LSTAR_ATTR.sub('<attr name="android_lStar" format="float"/>', text)
            elif d.startswith(("layout", "xml", "menu")):
                text = text.replace('"@id/', '"@+id/')
            open(t, "w", encoding="utf-8").write(text)


def library_res(target, aars):
    dirs = [os.path.join(a, "res") for a in aars if os.path.isdir(os.path.join(a, "res"))]
    macros = collect_macros(dirs)
    out = []
    for res in dirs:
        dest = os.path.join(target, "android/res", os.path.basename(os.path.dirname(res)))
        stamp = dest + ".done"
        if not (os.path.exists(stamp) and os.path.isdir(dest)):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            sanitize(res, dest, macros)
            open(stamp, "w").close()
        if os.listdir(dest):
            out.append(dest)
    return out


# ---- packing and pinning ----
def aapt_package(base, target, res_dirs, apk, extra=()):
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK, "-F", apk]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += list(extra)
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit("[android-build] aapt failed:\n" + r.stderr[-6000:])


def dump_ids(apk):
    out = subprocess.run(["aapt", "dump", "resources", apk], capture_output=True, text=True).stdout
    ids = {}
    for m in re.finditer(r"spec resource 0x([0-9a-f]{8}) [^:]+:([a-z]+)/([^:]+):", out):
        ids[(m.group(2), m.group(3))] = int(m.group(1), 16)
    return ids


def given_r_entries(base):
    entries = []
    for rel in GIVEN_R:
        kind = None
        for line in open(os.path.join(base, "src/main/java", rel), encoding="utf-8"):
            m = re.search(r"static final class (\w+)", line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r"public static (?:final )?int (\w+) = (-?\d+);", line)
            if m and kind != "styleable":
                entries.append((kind, m.group(1), int(m.group(2)) & 0xFFFFFFFF))
    return entries


def field(name):
    return re.sub(r"[.\-:]", "_", name)


def write_public(target, ids, entries):
    by_field = {(t, field(n)): n for (t, n) in ids}
    pins, missing, taken = {}, [], {}
    for kind, fname, value in entries:
        name = by_field.get((kind, fname))
        if name is None:
            missing.append(f"{kind}/{fname} 0x{value:08x}")
            continue
        if taken.get(value, name) != name:
            sys.exit(f"[android-build] two names pinned to 0x{value:08x}: {taken[value]} and {name}")
        taken[value] = name
        pins[(kind, name)] = value
    # aapt v1 wants every type's id fixed by a pin and 0x01 left to attr: pin one resource of each type
    # that no given entry has placed yet, to its given type id (a free entry) or to a free type id.
    given_type = {k: (v >> 16) & 0xFF for k, _, v in entries}
    given_values = {v for _, _, v in entries}
    free = [t for t in range(2, 0x40) if t not in given_type.values()]
    pinned_kinds = {k for (k, _) in pins}
    for kind in sorted({t for (t, _) in ids} - pinned_kinds):
        name = sorted(n for (t, n) in ids if t == kind and (t, field(n)) not in {(k, f) for k, f, _ in entries})[0]
        if kind in given_type:
            value = 0x7F000000 | (given_type[kind] << 16)
            while value in given_values:
                value += 1
        else:
            value = 0x7F000000 | (free.pop(0) << 16)
        pins[(kind, name)] = value
    folder = os.path.join(target, "android/public/values")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "public.xml"), "w") as f:
        f.write("<resources>\n")
        for (kind, name), value in sorted(pins.items(), key=lambda x: x[1]):
            f.write(f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>\n')
        f.write("</resources>\n")
    with open(os.path.join(folder, "ids.xml"), "w") as f:  # ids made by @+id in layouts must exist for public.xml
        f.write("<resources>\n")
        for (kind, name) in sorted(pins):
            if kind == "id":
                f.write(f'  <item type="id" name="{name}"/>\n')
        f.write("</resources>\n")
    open(os.path.join(target, "android/public.missing"), "w").write("\n".join(missing) + "\n")
    return pins, missing


# ---- library R classes ----
def read_symbols(path):
    ints, arrays = {}, {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        if parts[0] == "int":
            ints[(parts[1], parts[2])] = parts[3].strip()
        elif parts[0] == "int[]":
            arrays[(parts[1], parts[2])] = parts[3].strip()
    return ints, arrays


def write_library_r(base, target, aars):
    final_ints, final_arrays = read_symbols(os.path.join(target, "android/gen/R.txt"))
    given = {os.path.dirname(r).replace("/", ".") for r in GIVEN_R}
    packages = {}
    for a in aars:
        rtxt, manifest = os.path.join(a, "R.txt"), os.path.join(a, "AndroidManifest.xml")
        if not (os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(manifest)):
            continue
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if pkg in given:
            continue
        ints, arrays = read_symbols(rtxt)
        p = packages.setdefault(pkg, ({}, {}))
        p[0].update(ints)
        p[1].update(arrays)
    out = os.path.join(target, "generated-sources/android-r")
    shutil.rmtree(out, ignore_errors=True)
    for pkg, (ints, arrays) in packages.items():
        kinds = {}
        for (kind, name), value in ints.items():
            v = final_ints.get((kind, name))
            if v is None:
                v = value if kind == "styleable" else "0"
            kinds.setdefault(kind, []).append(f"    public static final int {name} = {v};")
        for (kind, name), value in arrays.items():
            v = final_arrays.get((kind, name))
            if v is None:
                v = "{ " + ", ".join("0" for x in value.strip("{} ").split(",") if x.strip()) + " }"
            kinds.setdefault(kind, []).append(f"    public static final int[] {name} = {v};")
        folder = os.path.join(out, *pkg.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n")
            for kind in sorted(kinds):
                f.write(f"  public static final class {kind} {{\n")
                f.write("\n".join(sorted(kinds[kind])) + "\n  }\n")
            f.write("}\n")
    log(f"{len(packages)} library R classes written")


def main():
    base = os.path.abspath(sys.argv[1])
    excluded = [x.strip() for x in (sys.argv[2] if len(sys.argv) > 2 else "").splitlines()]
    excluded = [x for x in excluded if x and not x.startswith("#")]
    target = os.path.join(base, "target")
    lay_sources(base, target, excluded)
    aars = unpack_aars(target)
    res_dirs = []
    app_res = os.path.join(base, "src/main/res")
    if os.path.isdir(app_res):
        res_dirs.append(app_res)
    res_dirs += library_res(target, aars)
    android = os.path.join(target, "android")
    aapt_package(base, target, res_dirs, os.path.join(android, "pass1.ap_"))
    entries = given_r_entries(base)
    pins, missing = write_public(target, dump_ids(os.path.join(android, "pass1.ap_")), entries)
    gen = os.path.join(android, "gen")
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(android, "resources.ap_")
    aapt_package(base, target, [os.path.join(android, "public")] + res_dirs, apk,
                 ["-J", gen, "--output-text-symbols", gen])
    final = dump_ids(apk)
    moved = [f"{k}/{n}: 0x{v:08x} became 0x{final.get((k, n), 0):08x}" for (k, n), v in pins.items()
             if final.get((k, n)) != v]
    if moved:
        sys.exit("[android-build] pinned ids moved:\n" + "\n".join(moved[:50]))
    log(f"{len(pins)} ids pinned, {len(missing)} given R entries not defined yet (target/android/public.missing)")
    write_library_r(base, target, aars)
    config = os.path.join(target, "test-classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\n")
        f.write(f"android_merged_manifest={os.path.join(base, 'src/main/AndroidManifest.xml')}\n")
        f.write("android_custom_package=com.dorvivia.fynch\n")


if __name__ == "__main__":
    main()
