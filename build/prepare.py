#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml):
1. unpacks the AAR dependencies (classes into target/classes, test AARs into target/test-classes),
   and empties target/classes of an earlier build's classes;
2. makes R.java for the app's packages and the AARs' packages with Debian's aapt, and the
   resource package that Robolectric reads (target/resources.ap_);
3. links the sources that are in the build (src/main/java less build/left-out.txt) into
   target/generated-sources/app.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
APP_SRC = os.path.join(T, "generated-sources", "app")
R_SRC = os.path.join(T, "generated-sources", "r")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
APP_PACKAGE = "com.talsatro.android"


def left_out():
    path = os.environ.get("LEFT_OUT") or os.path.join(ROOT, "build", "left-out.txt")
    with open(path) as f:
        return {l.strip() for l in f if l.strip() and not l.startswith("#")}


def link_sources():
    skip = left_out()
    shutil.rmtree(APP_SRC, ignore_errors=True)
    kept = []
    for d, _, files in os.walk(SRC):
        for name in files:
            full = os.path.join(d, name)
            rel = os.path.relpath(full, SRC)
            if rel in skip:
                continue
            dst = os.path.join(APP_SRC, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.link(full, dst)
            kept.append(full)
    return kept


def unpack(aar, dest, classes_dir):
    if os.path.isdir(dest):
        return
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    os.makedirs(classes_dir, exist_ok=True)
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for m in z.namelist():
                    if m.startswith("META-INF/") and not m.startswith("META-INF/services/") \
                            and not m.endswith(".kotlin_module"):
                        continue
                    z.extract(m, classes_dir)
    values = os.path.join(dest, "res")
    macros = {}
    for d, _, files in os.walk(values):
        for name in files:
            if name.endswith(".xml") and os.path.basename(d).startswith("values"):
                text = open(os.path.join(d, name), encoding="utf-8").read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    # aapt v1 knows no <macro>: inline each @macro/x reference (macros may name other macros)
    def inline(m):
        v = macros[m.group(1)].strip()
        return re.sub(r"@macro/(\w+)", inline, v)
    for d, _, files in os.walk(values):
        for name in files:
            if name.endswith(".xml"):
                p = os.path.join(d, name)
                text = open(p, encoding="utf-8").read()
                fixed = re.sub(r"@macro/(\w+)", inline, text) if macros else text
                if os.path.basename(d).startswith("layout"):
                    fixed = fixed.replace('"@id/', '"@+id/')  # aapt v1 wants an id declared before use
                if os.path.basename(d).startswith("values"):
                    fixed = re.sub(r"<id\s+name=", '<item type="id" name=', fixed)
                    fixed = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", fixed)
                    fixed = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", fixed)
                    fixed = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>',
                                   r'<item name="\1" type="dimen" format="fraction">\2</item>', fixed)
                    # aapt v1 refuses a format on a framework attr inside a styleable
                    fixed = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', fixed)
                if fixed != text:
                    open(p, "w", encoding="utf-8").write(fixed)


def aar_package(dest):
    m = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', m).group(1)


def r_packages(sources):
    pkgs = set()
    for full in sources:
        if not full.endswith((".kt", ".java")):
            continue
        text = open(full, encoding="utf-8", errors="replace").read()
        for m in re.finditer(r"^import\s+([\w.]+)\.R(\.\w+)?(\s+as\s+\w+)?\s*;?\s*$", text, re.M):
            pkgs.add(m.group(1))
        for m in re.finditer(r"(?<![\w.])((?:[a-z]\w*\.)+)R\.(string|drawable|id|layout|color|dimen|style|attr|raw|font|plurals)\.", text):
            if not m.group(1).startswith("android."):
                pkgs.add(m.group(1)[:-1])
        if re.search(r"(?<![\w.])R\.(string|drawable|id|layout|color|dimen|style|attr|raw|font|mipmap|array|xml|bool|integer|plurals|styleable|anim)\.", text):
            pm = re.search(r"^package\s+([\w.]+)", text, re.M)
            if pm:
                pkgs.add(pm.group(1))
    return pkgs


def main():
    sources = link_sources()
    main_aars = {f for f in os.listdir(os.path.join(T, "aars", "main"))} if os.path.isdir(os.path.join(T, "aars", "main")) else set()
    all_dir = os.path.join(T, "aars", "all")
    res_dirs, pkgs = [], set()
    for name in sorted(os.listdir(all_dir)):
        is_main = name in main_aars
        dest = os.path.join(T, "aar", name[:-4])
        unpack(os.path.join(all_dir, name), dest, os.path.join(T, "aar-classes", "main" if is_main else "test"))
        if not is_main:
            continue
        if os.path.isdir(os.path.join(dest, "res")) and os.listdir(os.path.join(dest, "res")):
            res_dirs.append(os.path.join(dest, "res"))
        rtxt = os.path.join(dest, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            pkgs.add(aar_package(dest))
    # target/classes starts from the AAR classes alone, so no class of an earlier build is seen.
    shutil.rmtree(os.path.join(T, "classes"), ignore_errors=True)
    for kind, out in (("main", "classes"), ("test", "test-classes")):
        if os.path.isdir(os.path.join(T, "aar-classes", kind)):
            subprocess.run(["cp", "-al", "--remove-destination", os.path.join(T, "aar-classes", kind) + "/.",
                            os.path.join(T, out)], check=True)
    pkgs |= r_packages(sources)
    pkgs.discard(APP_PACKAGE)
    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", os.path.join(T, "fw", "framework.jar"),
           "-J", R_SRC, "-F", os.path.join(T, "resources.ap_")]
    if os.path.isdir(RES):
        cmd += ["-S", RES]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    if pkgs:
        cmd += ["--extra-packages", ":".join(sorted(pkgs))]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n")
        f.write(f"android_merged_assets={ASSETS}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


main()
