#!/usr/bin/env python3
"""Developer tool for growing the build: finds which first-commit files compile together and writes the
<excludes> list of pom.xml for the others.

Runs javac over src/main/java (+ stubs/ + the generated R) with no source path, drops every file that has an
error, and repeats until the rest compiles; the files dropped go into pom.xml as excludes (a whole folder as
folder/*.java when none of its files compile). Needs `mvn generate-sources` first (R and the unpacked AARs).
Usage: python3 build/compile-set.py   (then check with `mvn test`)
"""
import os, re, subprocess, tempfile
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
SRC = 'src/main/java/'
run = lambda *a: subprocess.run(a, capture_output=True, text=True)
cpfile = tempfile.mktemp()
run('mvn', '-q', '-B', 'dependency:build-classpath', '-DincludeScope=compile', '-Dmdep.outputFile=' + cpfile)
cp = open(cpfile).read().strip() + ':target/classes'
files = lambda root: sorted(os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.java'))
allf, extra = files(SRC), files('stubs') + files('target/generated-sources/r')
inc, out = set(allf), tempfile.mkdtemp()
while True:
    args = tempfile.mktemp()
    open(args, 'w').write('\n'.join(sorted(inc) + extra))
    r = run('javac', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '100000', '-d', out, '-cp', cp,
            '-sourcepath', '/nonexistent', '-implicit:none', '@' + args)
    bad = set(re.findall(r'^(\S+\.java):\d+: error:', r.stderr, re.M))
    print(f'{len(inc)} files, {len(bad & inc)} with errors', flush=True)
    if bad - inc:
        print('errors outside src/main/java:\n' + r.stderr[:5000])
        raise SystemExit(1)
    if not bad:
        break
    inc -= bad
dirs = {}
for f in allf:
    dirs.setdefault(os.path.dirname(f), []).append(f)
lines = []
for d in sorted(dirs):
    ex = [f for f in dirs[d] if f not in inc]
    if len(ex) == len(dirs[d]):
        lines.append(d[len(SRC):] + '/*.java')
    else:
        lines += [f[len(SRC):] for f in ex]
pom = open('pom.xml').read()
body = ''.join(f'\n            <exclude>{l}</exclude>' for l in lines)
pom = re.sub(r'(<excludes>\s*<!--EXCLUDES-->).*?(\n\s*</excludes>)', lambda m: m.group(1) + body + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(f'{len(inc)} of {len(allf)} files in the build; {len(lines)} exclude lines written')
