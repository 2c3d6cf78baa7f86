#!/usr/bin/env python3
"""The resource step of the build: Debian's aapt (v1) links the app's src/main/res with the res of
every AAR that libs/ unpacked, and writes

  target/generated-sources/r   R.java for com.cyroren.pz (aapt), and for each AAR's package and each
                               other package whose R the code imports, with the app's final ids;
  target/resources.apk         the linked resources and manifest that Robolectric loads;
  target/R.txt                 the symbols of the whole table;
  target/AndroidManifest.xml   the manifest as a merger leaves it (elements marked tools:node="remove"
                               dropped), which Robolectric reads as the merged manifest.

aapt v1 predates some syntax that aapt2 writes into AARs, so it reads rewritten copies of their res
(target/aar-res), never the unpacked originals. The first commit's androidx/recyclerview/R.java (in
src/pending) keeps its numeric ids: a generated public.xml pins its dimens and ids to them. Its attrs
can't be pinned: aapt v1 requires attr to be the package's first type (0x7f01....), and that R names
0x7f04.... for them, so RecyclerView's own attributes (app:layoutManager...) would read nothing; the
build takes the R generated here, with the pinned dimens and ids and the attrs aapt gives.

Usage: resources.py APP_DIR LIBS_TARGET ANDROID_JAR
"""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

APP, LIBS, ANDROID_JAR = sys.argv[1:4]
ROOT = os.path.dirname(os.path.abspath(APP.rstrip('/')))
SRC = os.path.join(ROOT, 'src', 'main')
OUT = os.path.join(APP, 'target')
PACKAGE = 'com.cyroren.pz'
# Packages whose R the code imports besides the app's and the AARs' own.
EXTRA_PACKAGES = ['spay.sdk', 'ru.alneria.sdk']


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<(overlayable|staging-public-group-final|staging-public-group|public-group)\b(?!-).*?</\1>', '', text, flags=re.S)

    def styleable(m):
        body, seen = m.group(2), set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            if name.startswith('android:'):
                return re.sub(r'\s+format="[^"]*"', '', a.group(0))
            return a.group(0)
        body = re.sub(r'<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>', attr, body, flags=re.S)
        return m.group(1) + body + m.group(3)
    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    # percent dimens are aapt2's; aapt v1 takes them as fractions
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+)%\s*</dimen>', r'<item name="\1" type="dimen" format="float">0.\2</item>', text)
    return text


def copy_aar_res(src, dst, macros):
    for dirpath, _, files in os.walk(src):
        rel = os.path.relpath(dirpath, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            s, d = os.path.join(dirpath, f), os.path.join(dst, rel, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            if rel.startswith('values'):
                for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', text, re.S):
                    macros[m.group(1)] = m.group(2).strip()
                text = re.sub(r'<macro\b.*?</macro>', '', text, flags=re.S)
                text = rewrite_values(text)
            open(d, 'w', encoding='utf-8').write(text)


def resolve_macros(dirs, macros):
    for _ in range(5):
        for k, v in macros.items():
            macros[k] = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
    for d in dirs:
        for dirpath, _, files in os.walk(d):
            for f in files:
                if f.endswith('.xml'):
                    p = os.path.join(dirpath, f)
                    t = open(p, encoding='utf-8').read()
                    if '@macro/' in t:
                        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
                        open(p, 'w', encoding='utf-8').write(t)


def declared_ids(dirs):
    """Every @id/ and @+id/ name, declared up front: aapt v1 rejects forward references."""
    ids = set()
    for d in dirs:
        for dirpath, _, files in os.walk(d):
            for f in files:
                if f.endswith('.xml'):
                    t = open(os.path.join(dirpath, f), encoding='utf-8', errors='replace').read()
                    ids.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', t))
    return ids


def kept_r_public():
    """public.xml for the ids of the first commit's own androidx/recyclerview/R.java."""
    path = os.path.join(ROOT, 'src', 'pending', 'java', 'androidx', 'recyclerview', 'R.java')
    text = open(path).read()
    rows = []
    for cls, body in re.findall(r'class (dimen|id) \{(.*?)\n    \}', text, re.S):
        for name, value in re.findall(r'\b([A-Za-z0-9_]+)\s*=\s*(\d{10})\s*;', body):
            rows.append(f'    <public type="{cls}" name="{name}" id="0x{int(value):08x}"/>')
    return '<resources>\n' + '\n'.join(sorted(set(rows))) + '\n</resources>\n'


def aar_package(d):
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read())
    return m.group(1)


def read_rtxt(path):
    rows = []
    for line in open(path):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            rows.append(parts)
    return rows


def write_r(package, rows, values, gen):
    """R.java for a package: the symbols in rows, each with the app's value."""
    by_class = {}
    for kind, cls, name, _ in rows:
        if (cls, name) in values:
            by_class.setdefault(cls, {})[name] = (kind, values[(cls, name)][1])
    out = [f'package {package};\n', 'public final class R {']
    for cls in sorted(by_class):
        out.append(f'  public static final class {cls} {{')
        for name, (kind, value) in sorted(by_class[cls].items()):
            if kind == 'int[]':
                out.append(f'    public static final int[] {name} = {value};')
            else:
                out.append(f'    public static final int {name} = {value};')
        out.append('  }')
    out.append('}')
    d = os.path.join(gen, *package.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out) + '\n')


def main():
    aar_root = os.path.join(LIBS, 'aar')
    work = os.path.join(OUT, 'aar-res')
    shutil.rmtree(work, ignore_errors=True)
    gen_res = os.path.join(OUT, 'gen-res')
    shutil.rmtree(gen_res, ignore_errors=True)
    os.makedirs(os.path.join(gen_res, 'values'))
    macros, res_dirs, libs = {}, [], []
    for name in sorted(os.listdir(aar_root)):
        d = os.path.join(aar_root, name)
        if os.path.exists(os.path.join(d, 'R.txt')) and os.path.exists(os.path.join(d, 'AndroidManifest.xml')):
            libs.append((aar_package(d), os.path.join(d, 'R.txt')))
        res = os.path.join(d, 'res')
        if os.path.isdir(res) and os.listdir(res):
            copy_aar_res(res, os.path.join(work, name), macros)
            res_dirs.append(os.path.join(work, name))
    resolve_macros(res_dirs, macros)
    app_res = os.path.join(SRC, 'res')
    all_dirs = [app_res] + res_dirs
    ids = declared_ids([d for d in all_dirs if os.path.isdir(d)])
    open(os.path.join(gen_res, 'values', 'ids_declared.xml'), 'w').write(
        '<resources>\n' + ''.join(f'    <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
    open(os.path.join(gen_res, 'values', 'public.xml'), 'w').write(kept_r_public())
    gen = os.path.join(OUT, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(SRC, 'AndroidManifest.xml'), '-I', ANDROID_JAR,
           '-J', gen, '-F', os.path.join(OUT, 'resources.apk'), '--output-text-symbols', OUT]
    for d in [app_res, gen_res] + res_dirs:
        if os.path.isdir(d):
            cmd += ['-S', d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    rows = read_rtxt(os.path.join(OUT, 'R.txt'))
    values = {(cls, name): (kind, value) for kind, cls, name, value in rows}
    done = {PACKAGE}
    for package, rtxt in libs:
        if package not in done:
            write_r(package, read_rtxt(rtxt), values, gen)
            done.add(package)
    for package in EXTRA_PACKAGES:
        if package not in done:
            write_r(package, rows, values, gen)
            done.add(package)


def write_merged_manifest():
    ns = {'android': 'http://schemas.android.com/apk/res/android', 'tools': 'http://schemas.android.com/tools'}
    for prefix, uri in ns.items():
        ET.register_namespace(prefix, uri)
    tree = ET.parse(os.path.join(SRC, 'AndroidManifest.xml'))
    node = '{%s}node' % ns['tools']
    for parent in tree.iter():
        for child in [c for c in parent if c.get(node) == 'remove']:
            parent.remove(child)
    tree.write(os.path.join(OUT, 'AndroidManifest.xml'), encoding='utf-8', xml_declaration=True)


main()
write_merged_manifest()
