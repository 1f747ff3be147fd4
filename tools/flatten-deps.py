#!/usr/bin/env python3
"""Developer tool, not run by the build: writes the flattened dependency block of pom.xml.

Usage: python3 tools/flatten-deps.py tools/deps.txt pom.xml

The Gradle-published POMs of androidx modules name AAR-only modules without <type>aar</type> and pin
one another with hard ranges, so Maven cannot resolve them. This resolves the closure of the androidx
and com.google.android groups the way Gradle does (highest requested version wins, the POMs'
constraints count, a Kotlin-multiplatform root module is replaced by its -android/-jvm variant) and
writes each module as one direct dependency with its real type and a *:* exclusion. Other groups are
listed at the highest version the graph asks for and resolved by Maven as usual. POMs are fetched with
`mvn dependency:get`.
"""
import os, re, subprocess, sys
import xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

REPO = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
FLAT = ("androidx.", "com.google.android.")
HAND = {"org.jetbrains.kotlin:kotlin-stdlib", "org.jetbrains.kotlin:kotlin-stdlib-common",
        "org.jetbrains.kotlin:kotlin-stdlib-jdk7", "org.jetbrains.kotlin:kotlin-stdlib-jdk8"}


def vkey(v):
    return [(0, int(p), "") if p.isdigit() else (1, 0, p) for p in re.split(r"[.\-]", v)]


def newer(a, b):
    return b is None or vkey(a) > vkey(b)


def pom_path(g, a, v):
    return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"


def fetch(gavs):
    todo = [x for x in gavs if not os.path.exists(pom_path(*x))]
    def get(x):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", "-Dtransitive=false",
                        f"-Dartifact={x[0]}:{x[1]}:{x[2]}:pom"], capture_output=True)
    with ThreadPoolExecutor(8) as ex:
        list(ex.map(get, todo))


def text(el, tag):
    t = el.find(NS + tag)
    return t.text.strip() if t is not None and t.text else None


def read_pom(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    deps, cons = [], []
    dm = root.find(NS + "dependencyManagement")
    for d in (dm.iter(NS + "dependency") if dm is not None else []):
        cons.append((text(d, "groupId"), text(d, "artifactId"), (text(d, "version") or "").strip("[]")))
    block = root.find(NS + "dependencies")
    for d in (block.findall(NS + "dependency") if block is not None else []):
        if text(d, "optional") == "true" or text(d, "scope") in ("test", "provided", "system"):
            continue
        ver = text(d, "version")
        deps.append((text(d, "groupId"), text(d, "artifactId"), ver.strip("[]") if ver else None))
    return text(root, "packaging") or "jar", deps, cons


def main(deps_file, pom_file):
    direct = []
    for line in open(deps_file):
        line = line.strip()
        if line and not line.startswith("#"):
            p = line.split(":")
            direct.append((p[0], p[1], p[2], p[3] if len(p) > 3 else "compile"))
    info, alias = {}, {}

    missing = set()

    def load(g, a, v, later):
        if (g, a, v) not in info:
            fetch([(g, a, v)] + [(x[0], x[1], versions[x]) for x in later if x in versions])
            if not os.path.exists(pom_path(g, a, v)):
                return None
            info[(g, a, v)] = read_pom(g, a, v)
        return info[(g, a, v)]

    def closure(roots, versions):
        """Walks the graph with the versions known so far; returns the modules reached and the
        highest version that anything asks for, constraints included."""
        seen, asked, stack = set(), {}, list(roots)

        def ask(g, a, v):
            if v:
                asked[(g, a)] = max([x for x in (asked.get((g, a)), v) if x], key=vkey)
                versions.setdefault(alias.get((g, a), (g, a)), v)

        while stack:
            key = stack.pop()
            key = alias.get(key, key)
            if key in seen or f"{key[0]}:{key[1]}" in HAND or key not in versions:
                continue
            if key[0].startswith(FLAT):
                pom = load(key[0], key[1], versions[key], [alias.get(x, x) for x in stack])
                if pom is None:  # not served at this version: a constraint may raise it
                    missing.add(key)
                    continue
                missing.discard(key)
            seen.add(key)
            if not key[0].startswith(FLAT):
                continue
            pack, deps, cons = pom
            variant = [d for d in deps if d[0] == key[0] and d[1] in (key[1] + "-android", key[1] + "-jvm")]
            if variant:  # a multiplatform root: use its variant instead
                seen.discard(key)
                alias[key] = variant[0][:2]
                ask(*variant[0])
                stack.append(variant[0][:2])
                continue
            for dg, da, dv in deps:
                ask(dg, da, dv)
                stack.append((dg, da))
            for cg, ca, cv in cons:
                ask(cg, ca, cv)
        return seen, asked

    versions = {(g, a): v for g, a, v, _ in direct}
    result = {}
    for scope in ("compile", "test"):
        roots = [(g, a) for g, a, v, s in direct if s == "compile" or scope == "test"]
        while True:
            seen, asked = closure(roots, versions)
            changed = False
            for k, v in asked.items():
                k2 = alias.get(k, k)
                if (k2 in seen or k2 in missing) and newer(v, versions.get(k2)):
                    versions[k2] = v
                    changed = True
            if not changed:
                break
        for k in seen:
            result.setdefault(k, scope)
    if missing:
        sys.exit(f"not served: {sorted(missing)}")
    lines = ["    <!-- flattened:begin (written by tools/flatten-deps.py from tools/deps.txt) -->"]
    for (g, a) in sorted(result):
        v, scope = versions[(g, a)], result[(g, a)]
        sc = "" if scope == "compile" else "<scope>test</scope>"
        if g.startswith(FLAT):
            pack = info[(g, a, v)][0]
            typ = "<type>aar</type>" if pack == "aar" else ""
            ex = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
        else:
            typ, ex = "", ""
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{sc}{ex}</dependency>")
    lines.append("    <!-- flattened:end -->")
    pom = open(pom_file).read()
    pom = re.sub(r" *<!-- flattened:begin.*?<!-- flattened:end -->", "\n".join(lines), pom, flags=re.S)
    open(pom_file, "w").write(pom)
    print(f"{len(result)} modules")


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
