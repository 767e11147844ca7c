#!/usr/bin/env python3
"""Build step run by Maven (generate-sources).

1. Unpacks the AARs Maven copied (target/aar-files) and puts their classes into target/classes, where the Kotlin and
   Java compilers and the tests see them.
2. Copies each AAR's res/ with the rewrites Debian's aapt 1 needs, runs aapt once for the app and
   the libraries (R.java into target/generated-sources/r, the resource package target/resources.ap_)
   and writes the test_config.properties that points Robolectric at them.
Usage: android_prep.py <project dir>
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            # The .kotlin_module files let Kotlin find the libraries' top-level functions.
            if (name.endswith(".class") and not name.startswith("META-INF/")) or name.endswith(".kotlin_module"):
                z.extract(name, dest)


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*(/>|></id>)', r'<item type="id" name="\1"/>', text)
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)

    def dedupe(match):
        seen, out = set(), []
        for line in match.group(0).split("\n"):
            m = re.match(r'\s*<attr name="([^"]+)"\s*/>\s*$', line)
            if m:
                if m.group(1) in seen:
                    continue
                seen.add(m.group(1))
            out.append(line)
        return "\n".join(out)
    return re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe, text, flags=re.S)


def copy_res(src, dest, macros):
    for folder in os.listdir(src):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dest, folder, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not name.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                text = fix_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
            for name_, value in macros.items():
                text = text.replace("@macro/" + name_, value)
            open(out, "w", encoding="utf-8").write(text)


os.makedirs(classes, exist_ok=True)
for aar in os.listdir(os.path.join(target, "aar-files")):
    dest = os.path.join(aars, aar[:-4])
    if not os.path.isdir(dest):
        with zipfile.ZipFile(os.path.join(target, "aar-files", aar)) as z:
            z.extractall(dest)
res_dirs, packages, macros = [], [], {}
for lib in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    root = os.path.join(aars, lib)
    jars = [os.path.join(root, "classes.jar")]
    if os.path.isdir(os.path.join(root, "libs")):
        jars += [os.path.join(root, "libs", j) for j in os.listdir(os.path.join(root, "libs"))]
    for jar in jars:
        if os.path.isfile(jar):
            unpack_jar(jar, classes)
    manifest = os.path.join(root, "AndroidManifest.xml")
    if os.path.isfile(manifest):
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        if package:
            packages.append(package.group(1))
    values = os.path.join(root, "res", "values", "values.xml")
    if os.path.isfile(values):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(values, encoding="utf-8").read()))
    if os.path.isdir(os.path.join(root, "res")) and os.listdir(os.path.join(root, "res")):
        res_dirs.append(os.path.join(root, "res"))

fixed = os.path.join(target, "aar-res")
shutil.rmtree(fixed, ignore_errors=True)
args = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
        "-S", os.path.join(base, "src/main/res")]
for i, res in enumerate(res_dirs):
    dest = os.path.join(fixed, str(i))
    copy_res(res, dest, macros)
    args += ["-S", dest]
gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, "resources.ap_")
args += ["-A", os.path.join(base, "src/main/assets"), "-I", FRAMEWORK, "-J", gen, "-F", apk,
         "--extra-packages", ":".join(sorted(set(packages)))]
subprocess.run(args, check=True)
# The framework aapt knows (API 29) has no android:lStar, which the libraries read through
# R.styleable.ColorStateListItem_android_lStar: that index points at their own lStar attribute.
for folder, _, files in os.walk(gen):
    for name in files:
        path = os.path.join(folder, name)
        text = open(path, encoding="utf-8").read()
        if "ColorStateListItem_lStar" in text and "ColorStateListItem_android_lStar" not in text:
            text = re.sub(r"(public static final int ColorStateListItem_lStar = (\d+);)",
                          r"\1 public static final int ColorStateListItem_android_lStar = \2;", text)
            open(path, "w", encoding="utf-8").write(text)

config_dir = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config_dir, exist_ok=True)
with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n"
            "android_custom_package=com.landenex.kiosko\n"
            % (apk, os.path.join(base, "src/main/AndroidManifest.xml"), os.path.join(base, "src/main/assets")))
