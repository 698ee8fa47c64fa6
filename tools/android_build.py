#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, phase generate-sources).

Unpacks the AARs that Maven copied to target/aars, puts their classes into target/classes,
mends their resources for Debian's aapt (v1), makes R and target/resources.ap_ with aapt, and
writes the test_config.properties through which Robolectric finds the resources.
Usage: android_build.py <basedir> <target>
"""
import os, re, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unzip_classes(jar_bytes_path, dest):
    with zipfile.ZipFile(jar_bytes_path) as z:
        for n in z.namelist():
            # kotlin_module files let kotlinc find the libraries' top-level functions (e.g. toUri)
            if n.endswith('/') or (n.startswith('META-INF/') and not n.endswith('.kotlin_module')):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))


def mend_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = '\n'.join(l for l in text.split('\n') if 'android:lStar' not in l)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen:
                return ''
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', '', a.group(0)) if name.startswith('android:') else a.group(0)
        return re.sub(r'<attr\b[^>]*/>', attr, m.group(0))
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)


def mend_res(res):
    for root, _, files in os.walk(res):
        for fn in files:
            if not fn.endswith('.xml'):
                continue
            p = os.path.join(root, fn)
            with open(p, encoding='utf-8') as f:
                text = f.read()
            folder = os.path.basename(root)
            new = mend_values(text) if folder.startswith('values') else text
            if folder.startswith('layout'):
                new = new.replace('"@id/', '"@+id/')
            if 'android:lStar' in new:
                new = '\n'.join(l for l in new.split('\n') if 'android:lStar' not in l)
            if new != text:
                with open(p, 'w', encoding='utf-8') as f:
                    f.write(new)


def unpack(aar, dest):
    stamp = os.path.join(dest, '.unpacked')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    if os.path.isdir(os.path.join(dest, 'res')):
        mend_res(os.path.join(dest, 'res'))
    open(stamp, 'w').close()


def add_id_2(r_java):
    """Some first-commit files read their view ids from R.id_2 (how the decompiled R split them):
    R gets that nested class with the same values as R.id."""
    with open(r_java, encoding='utf-8') as f:
        text = f.read()
    m = re.search(r'public static final class id \{(.*?)\n    \}', text, re.S)
    if m and 'class id_2' not in text:
        text = text.replace(m.group(0), m.group(0) + '\n    public static final class id_2 {' + m.group(1) + '\n    }', 1)
        with open(r_java, 'w', encoding='utf-8') as f:
            f.write(text)


def main():
    base, target = sys.argv[1], sys.argv[2]
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    aars = os.path.join(target, 'aars')
    res_dirs, packages = [], []
    for fn in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not fn.endswith('.aar'):
            continue
        dest = os.path.join(aars, fn[:-4])
        unpack(os.path.join(aars, fn), dest)
        for jar in [os.path.join(dest, 'classes.jar')] + [
                os.path.join(dest, 'libs', j) for j in (os.listdir(os.path.join(dest, 'libs'))
                                                       if os.path.isdir(os.path.join(dest, 'libs')) else [])]:
            if os.path.exists(jar):
                unzip_classes(jar, classes)
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        with open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8') as f:
            pkg = re.search(r'package="([^"]+)"', f.read()).group(1)
        if os.path.isdir(res) and os.listdir(res):
            packages.append(pkg)

    test_aars = os.path.join(target, 'test-aars')
    for fn in sorted(os.listdir(test_aars)) if os.path.isdir(test_aars) else []:
        if fn.endswith('.aar'):
            dest = os.path.join(test_aars, fn[:-4])
            unpack(os.path.join(test_aars, fn), dest)
            unzip_classes(os.path.join(dest, 'classes.jar'), os.path.join(test_aars, 'classes'))

    gen = os.path.join(target, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen,
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(base, 'src', 'main', 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-I', FRAMEWORK]
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)

    add_id_2(os.path.join(gen, 'com', 'tornevo', 'new_atulya_academy', 'R.java'))

    cfg = os.path.join(target, 'test-config', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_custom_package=com.tornevo.new_atulya_academy\n')


if __name__ == '__main__':
    main()
